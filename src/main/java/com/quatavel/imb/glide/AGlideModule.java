/*
 * Subclasses Glide's AppGlideModule unchanged, inheriting all of its default behavior.
 */
package com.quatavel.imb.glide;

import com.bumptech.glide.module.AppGlideModule;

public class AGlideModule extends AppGlideModule {

}
