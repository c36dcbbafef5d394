/*
 * Displays an image-posting guidelines page: a titled top bar and a single image loaded from a
 * fixed URL into img03.
 */
package com.quatavel.imb.ui.home.add;

import android.widget.ImageView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;

public class SpecificationActivity extends AppActivity {

    @BindView(R.id.img03)
    ImageView img03;

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's answer, so swipe-back here is the inverse of
        // the base default.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_specification;
    }

    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(0);
        setTopTitle("发图规范");

    }

    @Override
    protected void initData() {
        super.initData();
        // img03 must already be bound when this runs, because the image is loaded straight into
        // it.
        FImageUtils.loadImage(getContext(), "http://files.shop.example/Public/images/fatuguifan.png", img03);
    }

}
