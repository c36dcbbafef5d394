/*
 * Hosts one FindPagerFragment in the R.id.fl container of its layout. It is added under a fixed
 * tag, so a fragment the system recreates is found by that tag and not added twice.
 */
package com.quatavel.imb.ui.find;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;

public class FindActivity extends AppActivity {

    private static final String fragmentTag = "messagePagerFragment";
    private FindPagerFragment findPagerFragment;

    @Override
    protected int layoutId() {
        return R.layout.activity_forward;
    }

    @Override
    protected void initUI() {
        super.initUI();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Reuse a fragment the fragment manager has restored; add a fresh one only when none
        // exists.
        findPagerFragment = (FindPagerFragment) fm.findFragmentByTag(fragmentTag);
        if (findPagerFragment == null) {
            findPagerFragment = new FindPagerFragment();
            // The fragment is placed straight into a container rather than into a pager, so it is
            // marked visible to the user directly.
            findPagerFragment.setUserVisibleHint(true);
            fragmentTransaction.add(R.id.fl, findPagerFragment, fragmentTag);
            fragmentTransaction.commit();
        }
    }
}
