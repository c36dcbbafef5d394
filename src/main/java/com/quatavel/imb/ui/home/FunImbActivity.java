/*
 * Activity that shows one remote image under a fixed title, with the base swipe-back setting
 * inverted.
 */
package com.quatavel.imb.ui.home;

import android.widget.ImageView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;

/**
 * 玩转爱名表
 */
public class FunImbActivity extends AppActivity {

    @BindView(R.id.funImg)
    ImageView funImg;

    @Override
    protected int layoutId() {
        return R.layout.activity_fun_imb;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("玩转爱名表");
        // The image is loaded once, when the UI is set up.
        FImageUtils.loadImage(getContext(),"http://files.app.example/Public/images/wanzhuan.png",funImg);
    }
}
