/*
 * Watch appraisal screen that shows a remote image and a commit button. Tapping commit posts a
 * sticky MainJumpBean for HomePagerFragment and then closes the screen.
 */
package com.quatavel.imb.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 手表鉴定
 */
public class WatchIdentifyActivity extends AppActivity {

    @BindView(R.id.img)
    ImageView img;

    @Override
    protected int layoutId() {
        return R.layout.activity_watch_identify;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(1);
        setTopTitle("腕表鉴定");
        FImageUtils.loadImage(getContext(), "http://files.app.example/Public/images/img_appraisal.png", img);
    }

    /**
     * The switch keys on the view id, though only commitTv is bound to this handler.
     */
    @OnClick(R.id.commitTv)
    void click(View view) {
        switch (view.getId()) {
            case R.id.commitTv:
                // A sticky post is held by EventBus, so a subscriber that registers after this
                // activity finishes still receives it.
                EventBus.getDefault().postSticky(new HomePagerFragment.MainJumpBean("0",1,0));
                finish();
                break;
        }
    }
}
