/*
 * Shows two banner images loaded from remote URLs and opens a different screen through the router
 * depending on which image is tapped.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;

public class MyAppraisalActivity extends AppActivity {
  @BindView(R.id.inkindIv) ImageView inkindIv;
  @BindView(R.id.onlineIv) ImageView onlineIv;

  @Override protected int layoutId() {
    return R.layout.activity_my_appraisal;
  }

  @Override protected void initUI() {
    super.initUI();
    setTopBarMod(0);
    setTopTitle("我的鉴定");
    FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200106/myshiwujianding.png", inkindIv);
    FImageUtils.loadImage(getContext(), "http://files.watchshop.example/Public/images/20200106/xianshangjianding.png", onlineIv);
  }

  @OnClick({
      R.id.inkindIv, R.id.onlineIv
  }) void onClikc(View v) {
    switch (v.getId()) {
      case R.id.inkindIv:
        ARouter.goAppraisalOrder(getContext());
        break;
      case R.id.onlineIv:
        ARouter.goOnlineApp(getContext());
        break;
    }
  }
}
