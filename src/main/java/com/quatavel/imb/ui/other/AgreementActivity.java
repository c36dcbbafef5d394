/*
 * Shows the user service agreement on a scrolling page whose large title shrinks toward the top
 * bar as the content scrolls. inits finds the header image, the ObservableScrollView and the large
 * title, then registers this activity for scroll callbacks. On each scroll, onScrollChanged fades
 * in the overlay view over, then scales the large title and moves it sideways. The scale falls
 * linearly from 1 at the top to 0 once scrollY reaches the vertical gap between the large title
 * and the top-bar title.
 */
package com.quatavel.imb.ui.other;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.tools.ObservableScrollView;
import com.quatavel.imb.tools.ObservableScrollViewCallbacks;
import com.quatavel.imb.tools.ScrollState;
import com.quatavel.imb.tools.ScrollUtils;

public class AgreementActivity extends AppActivity implements ObservableScrollViewCallbacks {
    private View mImageView;
    private ObservableScrollView mScrollView;
    private TextView mTitleView;
    @BindView(R.id.over)
    View over;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleView)
    View titleView;
    private static final float MAX_TEXT_SCALE_DELTA = 1.0f;
    private int th1;
    private int th2;
    private int tt1;
    private int tt2;
    private int tt3;

    @Override
    protected int layoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {
        setTopBarMod(0);
        setTopTitle("用户服务协议");
        inits();
    }

    /**
     * Returns the inverse of the base class setting, so this screen's swipe-back behaviour is the
     * opposite of the default.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    private void inits() {

        mImageView = findViewById(R.id.image);
        mScrollView = (ObservableScrollView) findViewById(R.id.scroll);
        // Without this registration onScrollChanged is never called.
        mScrollView.setScrollViewCallbacks(this);

        mTitleView = (TextView) findViewById(R.id.title);

    }


    /**
     * Positions are read here rather than in inits because views report a valid top and left only
     * after layout.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        th1 = mTitleView.getTop();
        th2 = mTitleView.getLeft();

        tt1 = titleTv.getTop();
        tt2 = titleTv.getLeft();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

        Log.d("AgreementActivity", "scrollY:" + scrollY);

        // The span over which the overlay fades in: the distance from the bottom of the top bar to
        // the bottom of the header image.
        float flexibleRange = mImageView.getBottom() - titleView.getBottom();

        // With a range of 400 px, a scrollY of 100 gives an alpha of 0.25, and the alpha is capped
        // at 1 from 400 px onward.
        over.setAlpha(Math.min((float) scrollY / (flexibleRange), (float) Math.max(0, 1)));
        float scale = ScrollUtils.getFloat((float) (mTitleView.getTop() - scrollY) / flexibleRange, 0, 1);

        Log.d("AgreementActivity", "(mTitleView.getTop() - scrollY):" + (mTitleView.getTop() - scrollY));
        Log.d("AgreementActivity", "(mTitleView.getTop() - scrollY)/ flexibleRange:" + (mTitleView.getTop() - scrollY) / (flexibleRange));
        Log.d("AgreementActivity", "flexibleRange:" + (flexibleRange));

        // The vertical gap between the large title and the top-bar title. With a gap of 300 px, a
        // scrollY of 150 gives scale1 = 0.5.
        float cc = mTitleView.getTop() - titleTv.getTop();

        Log.d("AgreementActivity", "cc:" + cc);

        float scale1 = (cc - scrollY) / (cc);

        Log.d("AgreementActivity", "scrollY / mTitleView.getTop():" + scale1);
        Log.d("AgreementActivity", "scrollY / (mTitleView.getTop() - titleView.getBottom()):" + (scrollY / (mTitleView.getTop() - titleView.getBottom())));

        float s = mTitleView.getTextSize();
        float b = titleTv.getTextSize();

        float temp1 = b / s;
        Log.d("AgreementActivity", "temp1:" + temp1);

        float temp2;
        if (temp1 > 1) {
            temp2 = s / b;
        } else {
            temp2 = temp1;
        }
        // Clamping to 0..1 keeps the title from growing when scrollY is below 0 and from turning
        // negative, which would mirror it, once scrollY passes cc.
        float sc = ScrollUtils.getFloat(scale1, 0, 1);

        Log.d("AgreementActivity", "temp2:" + temp2);
        Log.d("AgreementActivity", "b/ s:" + temp1);
        Log.d("AgreementActivity", "scale:____" + scale);

        mTitleView.setScaleX(sc);
        mTitleView.setScaleY(sc);

        Log.d("AgreementActivity", "sc:" + sc);
        Log.d("AgreementActivity", "mTitleView.getLeft(5):" + mTitleView.getLeft());

        // As sc falls from 1 to 0, the title moves left by up to the gap between its left edge and
        // the left edge of the top-bar title. A 40 px gap with sc 0.5 gives -20 px.
        mTitleView.setTranslationX(0 - (mTitleView.getLeft() - titleTv.getLeft()) * (1 - sc));
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }
}
