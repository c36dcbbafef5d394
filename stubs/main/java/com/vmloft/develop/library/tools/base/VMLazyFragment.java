/* Stand-in for the VMLibrary tools (not served): base fragment that loads its data lazily. */
package com.vmloft.develop.library.tools.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Lazy base fragment: initView() runs when the view is created, initData() once the view exists
 * and the page is shown to the user (its user-visible hint).
 */
public abstract class VMLazyFragment extends Fragment {
    protected Context mContext;
    /** Whether the pager shows this page (its user-visible hint). */
    protected boolean isVisible = true;
    private boolean isPrepared;
    private boolean isDataLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isDataLoaded = false;
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    private void lazyLoad() {
        if (isPrepared && isVisible && !isDataLoaded) {
            isDataLoaded = true;
            initData();
        }
    }

    protected abstract int layoutId();

    protected abstract void initView();

    protected abstract void initData();
}
