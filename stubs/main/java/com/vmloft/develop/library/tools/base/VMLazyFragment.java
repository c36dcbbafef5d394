/* Stand-in for the VMLibrary tools (not served): base fragment that loads its data lazily. */
package com.vmloft.develop.library.tools.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Lazy base fragment: initView() runs when the view is created, initData() the first time the
 * fragment is resumed (that is, shown).
 */
public abstract class VMLazyFragment extends Fragment {
    protected Context mContext;
    private boolean isDataLoaded;
    /** Whether the pager shows this page (its user-visible hint). */
    protected boolean isVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        isDataLoaded = false;
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded) {
            isDataLoaded = true;
            initData();
        }
    }

    protected abstract int layoutId();

    protected abstract void initView();

    protected abstract void initData();
}
