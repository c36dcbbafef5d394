/*
 * Shows a share image and a scroll-down hint, both loaded from fixed remote addresses. A scroll
 * listener hides the hint when the ScrollView reaches the bottom and shows it again when the user
 * scrolls back up.
 */
package com.quatavel.imb.ui.me.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment;

public class ShareFragment extends AppLazyFragment {

    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.dropIv)
    ImageView dropIv;
    @BindView(R.id.scroll)
    ScrollView scroll;

    /**
     * Stores the last state so that visibility changes only when the view moves into or out of the
     * bottom position.
     */
    private boolean isScrollToEnd = false;

    @Override
    protected int layoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initData() {
        super.initData();
        // The listener is attached before the images load, so it also reacts to scrolling while
        // they arrive.
        onScrolled();
        FImageUtils.loadImage(getContext(), "http://files.promo-host.example/Public/images/20191216/WechatIMG.png", shareIv);
        FImageUtils.loadImage(getContext(), "http://files.promo-host.example/Public/images/20191209/xiahuagif.gif", dropIv);
    }

    // Hides the scroll-down hint once the content is scrolled to the bottom.
    private void onScrolled() {
        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = scroll.getChildAt(0);
                // The bottom is reached when the child's height equals the scroll offset plus the
                // viewport height; for example, a 2000 px child, an 800 px viewport and a scrollY
                // of 1200 hide the hint. A missing child counts as not at the bottom.
                if (null != view && view.getMeasuredHeight() == scroll.getScrollY() + scroll.getHeight()) {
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
}
