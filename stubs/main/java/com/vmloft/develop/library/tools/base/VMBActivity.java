/* Stand-in for the VMLibrary tools (not served): base activity. */
package com.vmloft.develop.library.tools.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base activity: sets the content view from layoutId(), then calls initUI() and initData().
 */
public abstract class VMBActivity extends FragmentActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(layoutId());
        initUI();
        initData();
    }

    protected abstract int layoutId();

    protected abstract void initUI();

    protected abstract void initData();
}
