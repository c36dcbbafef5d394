/*
 * An activity subclass whose only customization is returning its own layout resource id.
 */
package com.quatavel.imb.ui;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;

/**
 * 发布闲置
 */
public class IssueIdleActivity extends AppActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_issue_idle;
    }
}
