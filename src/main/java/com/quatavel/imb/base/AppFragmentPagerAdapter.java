/*
 * Passes a fragment manager and fragment list straight to VMFragmentPagerAdapter and adds no
 * behavior of its own.
 */
package com.quatavel.imb.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vmloft.develop.library.tools.adapter.VMFragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager Adapter
 */
public class AppFragmentPagerAdapter extends VMFragmentPagerAdapter {

    public AppFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
