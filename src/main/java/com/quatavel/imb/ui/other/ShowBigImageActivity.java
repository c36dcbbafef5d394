/*
 * Displays one image full-screen under an empty title, using parameters passed through ARouter.
 * initData reads the VMParams. When what is 0, str0 is loaded into showBigImg as the image
 * address; any other value leaves the view empty. Swipe-back is the inverse of the base class
 * setting.
 */
package com.quatavel.imb.ui.other;

import android.widget.ImageView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.vmloft.develop.library.tools.router.VMParams;

public class ShowBigImageActivity extends AppActivity {

    @BindView(R.id.showBigImg)
    ImageView showBigImg;

    @Override
    protected int layoutId() {
        return R.layout.activity_show_big_image;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("");
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params = (VMParams) ARouter.getParams(this);

        if (params.what == 0) {
            String url = params.str0;
            FImageUtils.loadImage(getContext(), url, showBigImg);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }
}
