/*
 * Base activity for app screens. initUI turns on swipe-back for the page, makes the status bar
 * translucent with dark icons, binds the annotated views through ButterKnife and then sizes the
 * status-bar spacer; initData optionally registers the activity on the event bus. Subclasses
 * override isSupportSwipeBack, useEventBus, useTwoBackFinish and setEndBtnClick to change
 * behavior, and call setTopBarMod and the title helpers to configure the shared top bar.
 * SwipeBackHelper receives onCreate, onPostCreate and onDestroy calls in lifecycle order, and
 * onDestroy also releases the bindings and unregisters from the bus.
 */
package com.quatavel.imb.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.tellevel.fastandrutils.utils.FStatusBarUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.IVMTopBar;
import com.quatavel.imb.utils.AUtils;
import com.quatavel.imb.utils.event.BusFactory;
import com.quatavel.imb.utils.swipbackhelper.SwipeBackHelper;
import com.quatavel.imb.utils.swipbackhelper.SwipeListener;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.base.VMBActivity;
import com.vmloft.develop.library.tools.utils.VMDimen;

public abstract class AppActivity extends VMBActivity {

    /**
     * Modes for setTopBarMod. Each value selects a fixed set of icons and click handlers, and the
     * values must stay distinct because setTopBarMod tests them with separate if statements.
     */
    protected static final int BAR_MOD_ONE_BACK = 0;// 一个返回键
    protected static final int BAR_MOD_TWO_BACK = 1;// 一个返回键、一个客服
    /**
     * Shows the same icons as BAR_MOD_TWO_BACK, but setTopBarMod gives its end icon an empty
     * handler instead of opening customer service; BAR_MOD_BACK_CUS is configured the same way.
     */
    protected static final int BAR_MOD_TWO_OTHER = 2;// 一个返回键、一个客服
    protected static final int BAR_MOD_BACK_BUY = 3;// 一个返回键、一个购买套餐
    protected static final int BAR_MOD_BACK_CUS = 4;// 一个返回键、一个客服
    protected static final int BAR_MOD_CUS_BUY = 5;// 一个客服、一个购买套餐
    /**
     * BAR_MOD_TXT_END and BAR_MOD_SEARCH take their end-button handler from setEndBtnClick, so a
     * subclass reacts to the button by overriding that method.
     */
    protected static final int BAR_MOD_TXT_END = 6;// 一个返回键、一个文字
    protected static final int BAR_MOD_SEARCH = 7;// 一个取消（搜索）

    /**
     * Bound with findOptionalViewAsType, so it stays null when the layout has no common_top_bar;
     * every helper below checks for that first.
     */
    @BindView(R.id.common_top_bar)
    protected IVMTopBar mTopBar;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. Starting at 0 means
     * the first press always falls outside the 2000 ms window.
     */
    private long mPressedTime = 0;
    /**
     * Found with a plain findViewById, so it is null when the layout lacks common_top_space.
     */
    @BindView(R.id.common_top_space)
    protected View mTopSpaceView;
    protected Unbinder unbinder;

    @Override
    protected void initUI() {
        SwipeBackHelper.onCreate(this);
        // Both the swipe-enable flag and the touch-intercept flag follow isSupportSwipeBack, which
        // is read only here, so an override must already give its final answer when initUI runs.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(isSupportSwipeBack())//设置是否可滑动
                .setSwipeEdge(200)
                .setSwipeEdgePercent(0.2f)
                .setSwipeSensitivity(0.5f)
                .setScrimColor(Color.TRANSPARENT)//滑动边缘的背景底色
                .setClosePercent(0.8f)//触发关闭Activity百分比
                .setSwipeRelateEnable(false)//是否与下一级activity联动(微信效果)。默认关
                .setSwipeRelateOffset(500)
                .setDisallowInterceptTouchEvent(isSupportSwipeBack())
                .addListener(new SwipeListener() {
                    @Override
                    public void onScroll(float percent, int px) {//滑动的百分比与距离
                    }

                    @Override
                    public void onEdgeTouch() {//当开始滑动
                    }

                    @Override
                    public void onScrollToClose() {//当滑动关闭
                    }
                })
        ;
        // Binding must precede setupTopBar, because mTopSpaceView stays null until ButterKnife
        // fills it.
        AUtils.setTranslucentBar(mActivity);
        FStatusBarUtils.setStatusBarDarktMode(mActivity);
        // 绑定 ButterKnife
        unbinder = ButterKnife.bind(mActivity);
        // 设置顶部状态栏
        setupTopBar();
    }

    @Override
    protected void initData() {
        // useEventBus is checked only here, while onDestroy unregisters whatever this returned.
        if (useEventBus()) {
            BusFactory.getBus().register(this);
        }
    }

    public Context getContext() {
        return mActivity;
    }

    protected Activity getActivity() {
        return mActivity;
    }

    protected EditText getSearchView() {
        if (mTopBar == null) {
            return null;
        }
        return mTopBar.getSearchView();
    }

    /**
     * Applies one bar mode by setting icons and attaching click lambdas that hold this activity.
     * An unknown mode value leaves the bar untouched, and nothing is reset before a mode is
     * applied.
     */
    protected void setTopBarMod(int mod, String... txt) {
        if (mTopBar == null) {
            return;
        }
        // 一个返回键
        if (mod == BAR_MOD_ONE_BACK) {
            // 设置图标
            mTopBar.setIcon(R.mipmap.back_icon);
            // 添加点击事件
            mTopBar.setIconListener(view -> {
                // Routes through onBackPressed, so the two-press exit rule also applies to the
                // bar's back icon.
                onBackPressed();
            });
        }

        // 一个返回键、一个客服
        if (mod == BAR_MOD_TWO_BACK) {
            // 设置图标
            mTopBar.setIcon(R.mipmap.back_icon);
            mTopBar.setEndIcon(R.mipmap.customer_service_icon);
            mTopBar.setEndIconListener(view -> {//客服
                ARouter.goChatCustomerService(this, null, 0);
            });

            mTopBar.setIconListener(view -> {
                onBackPressed();
            });
        }
        // 一个返回键、一个客服
        if (mod == BAR_MOD_TWO_OTHER) {
            mTopBar.setIcon(R.mipmap.back_icon);
            mTopBar.setEndIcon(R.mipmap.customer_service_icon);
            mTopBar.setEndIconListener(view -> {});

            mTopBar.setIconListener(view -> {
                onBackPressed();
            });
        }
        // 一个返回键、一个购买套餐
        if (mod == BAR_MOD_BACK_BUY) {
            // 设置图标
            mTopBar.setIcon(R.mipmap.back_icon);
            mTopBar.setEndIcon(R.mipmap.buy_package);
            mTopBar.setEndIconListener(view -> {//套餐
                ARouter.goBuyCar(this);
            });

            mTopBar.setIconListener(view -> {
                onBackPressed();
            });
        }
        // 一个返回键、一个客服
        if (mod == BAR_MOD_BACK_CUS) {
            // 设置图标
            mTopBar.setIcon(R.mipmap.back_icon);
            mTopBar.setEndIcon(R.mipmap.customer_service_icon);
            mTopBar.setEndIconListener(view -> {});

            mTopBar.setIconListener(view -> {
                onBackPressed();
            });
        }
        // 一个客服、一个购买套餐
        if (mod == BAR_MOD_CUS_BUY) {
            // 设置图标
            mTopBar.setIcon(R.mipmap.customer_service_icon);
            mTopBar.setEndIcon(R.mipmap.buy_package);
            mTopBar.setEndIconListener(view -> {//套餐
                ARouter.goBuyCar(this);
            });

            mTopBar.setIconListener(view -> {//客服
                ARouter.goChatCustomerService(this, null, 0);
            });
        }
        // 一个返回键、一个文字
        if (mod == BAR_MOD_TXT_END) {
            mTopBar.setIcon(R.mipmap.back_icon);
            mTopBar.setEndBtnListener(setEndBtnClick());
            mTopBar.setIconListener(view -> {
                onBackPressed();
            });
        }
        // 一个取消按钮（搜索）
        if (mod == BAR_MOD_SEARCH) {
            // Passes 0 to setIcon in place of an icon resource and attaches no start-icon
            // listener; only the end button gets a handler.
            mTopBar.setIcon(0);
            mTopBar.setEndBtn("取消");
            mTopBar.setEndBtnListener(setEndBtnClick());
        }
    }

    /**
     * Default handler for the end button in BAR_MOD_TXT_END and BAR_MOD_SEARCH. It does nothing,
     * and setTopBarMod fetches it again on each call.
     */
    protected View.OnClickListener setEndBtnClick() {
        View.OnClickListener click = view -> {
        };
        return click;
    }

    /**
     * Changes the label only when the bar already has an end button.
     */
    protected void setEndBtnText(String str) {
        if (mTopBar != null && mTopBar.getEndBtn() != null) {
            mTopBar.setEndBtn(str);
        }
    }

    protected ImageView getSearchCleanImg() {
        if (mTopBar == null) {
            return null;
        }
        return mTopBar.getSearchCleanImg();
    }

    protected void setEndIconTag(int num) {
        if (mTopBar == null) {
            return;
        }
        mTopBar.setEndIconTag(num);
    }

    /**
     * 设置顶部状态栏
     */
    private void setupTopBar() {
        if (mTopSpaceView == null) {
            return;
        }
        // 设置占位高度
        mTopSpaceView.getLayoutParams().height = VMDimen.getStatusBarHeight();
    }

    protected void setTopSearch() {
        if (mTopBar != null) {
            mTopBar.setTopSearch();
        }
    }

    protected IVMTopBar getTopBar() {
        return mTopBar;
    }

    /**
     * 设置标题内容
     */
    protected void setTopTitle(int resId) {
        if (mTopBar == null) {
            return;
        }
        mTopBar.setTitle(resId);
    }

    /**
     * 设置标题内容
     */
    protected void setTopTitle(String title) {
        if (mTopBar == null) {
            return;
        }
        mTopBar.setTitle(title);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Paired with the SwipeBackHelper.onCreate call in initUI and the onDestroy call below.
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls mTopBar and mTopSpaceView, so afterwards the top-bar helpers return
        // without acting.
        super.onDestroy();
        // 取消绑定 ButterKnife
        if (unbinder != null) {
            unbinder.unbind();
        }
        SwipeBackHelper.onDestroy(this);
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Example with useTwoBackFinish on: a first press at 10000000 ms gives 10000000 minus 0,
        // which is over 2000, so the prompt shows and mPressedTime becomes 10000000. A press at
        // 10001500 gives 1500, so the activity finishes and the process exits. A gap of exactly
        // 2000 also exits, while 2500 shows the prompt again.
        if (useTwoBackFinish()) {
            long mNowTime = System.currentTimeMillis();//获取第一次按键时间
            if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
                T.showAnimToast(this, "再按一次退出程序");
                mPressedTime = mNowTime;
            } else {//退出程序
                finish();
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
        } else {
            finish();
        }
    }

    /**
     * 是不是可以滑动返回，默认是
     */
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * 是否使用事件总线
     *
     * @return 默认不开启
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 是否开启两次点击退出应用
     *
     * @return 默认不开启
     */
    protected boolean useTwoBackFinish() {
        return false;
    }
}
