/*
 * Shows a share screen of two remote images inside a scroll view, with a share button that opens
 * the share dialog for a link carrying the current user's id. initUI sets the top bar and installs
 * the scroll listener, and initData loads the images into shareIv and dropIv. The listener hides
 * dropIv while the view sits at its bottom and shows it again once it leaves. onActivityResult
 * passes results on to the Umeng share SDK.
 */
package com.quatavel.imb.ui.me.cash;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.entity.ShareDataEntity;
import com.quatavel.imb.ui.helper.ShareDialogHelper;
import com.umeng.socialize.UMShareAPI;

public class GoShareActivity extends AppActivity {
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.dropIv)
    ImageView dropIv;
    @BindView(R.id.scroll)
    ScrollView scroll;

    @OnClick(R.id.shareTv)
    void share() {
        ShareDataEntity entity = new ShareDataEntity("http://m.shop.example/extension/?pid=" + App.getUser_2().getId()
                , "示例商城APP", "分享商家一起赚钱看谁行业影响力大");
        ShareDialogHelper.getInstance()
                .setContext(getSupportFragmentManager(), this, new int[]{7, 0})
                .initDialog()
                .shareContent(entity)
                .show();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("分享赚钱");
        onScrolled();
    }

    @Override
    protected void initData() {
        super.initData();
        FImageUtils.loadImage(getContext(), "http://files.shop.example/Public/images/20200217/fenxiangzhuanqianclient.png", shareIv);
        FImageUtils.loadImage(getContext(), "http://files.shop.example/Public/images/20191209/xiahuagif.gif", dropIv);
    }

    /**
     * Remembers whether the last scroll event was at the bottom, so the visibility of dropIv
     * changes only when that state flips rather than on every event.
     */
    private boolean isScrollToEnd = false;

    /**
     * 通过监听 ScrollView，判断页面滑动到底部的时候隐藏 滑动图标
     */
    private void onScrolled() {
        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = scroll.getChildAt(0);
                // Counts as the bottom when the content height equals the scroll offset plus the
                // visible height. For example, with content of 2000 px, a view of 800 px and
                // scrollY of 1200, 1200 + 800 = 2000. A missing child counts as not at the bottom.
                if (view != null && view.getMeasuredHeight() == scroll.getScrollY() + scroll.getHeight()) {
                    //scrollview滑动到底部
                    if (!isScrollToEnd) {
                        isScrollToEnd = true;
                        dropIv.setVisibility(View.GONE);
                    }
                } else {
                    if (isScrollToEnd) {
                        isScrollToEnd = false;
                        dropIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needed so that the share SDK can finish a share begun from share().
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_go_share;
    }
}
