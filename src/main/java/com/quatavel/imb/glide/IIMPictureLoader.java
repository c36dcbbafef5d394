/*
 * Extends the picker library's IPictureLoader interface without adding any methods.
 */
package com.quatavel.imb.glide;

import com.vmloft.develop.library.tools.picker.IPictureLoader;

public interface IIMPictureLoader extends IPictureLoader {
}
