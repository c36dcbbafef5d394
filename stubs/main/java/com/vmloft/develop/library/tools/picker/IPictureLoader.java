/* Stand-in for the VMLibrary tools (not served): the picture loader type of its picker. */
package com.vmloft.develop.library.tools.picker;

/**
 * Loader the picture picker uses to show pictures; the app declares no members on it.
 */
public interface IPictureLoader {
}
