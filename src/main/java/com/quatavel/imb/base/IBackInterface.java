/*
 * Declares one callback, setBackFragment, that hands a Fragment to its implementer.
 */
package com.quatavel.imb.base;

import androidx.fragment.app.Fragment;

public interface IBackInterface {
    void setBackFragment(Fragment fragment);
}
