/* Stand-in for the PictureSelector library (not served): the picker's cache files. */
package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * The picker's cache. The stand-in hands back the given files as they are and writes no cache
 * copies, so there is nothing to delete.
 */
public class PictureFileUtils {
    public static void deleteCacheDirFile(Context context) {
    }
}
