/* Stand-in for the VMLibrary tools (not served): pager adapter over a fragment list. */
package com.vmloft.develop.library.tools.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments.
 */
public class VMFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList;

    public VMFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragmentList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
