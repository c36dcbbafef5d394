/*
 * Lazy-loading base fragment. initView binds views and sizes the status-bar spacer, and initData
 * registers on the event bus when useEventBus returns true. It shares the activity's top-bar
 * helpers, and onDestroyView unbinds and unregisters. setTopBarMod configures icons for
 * BAR_MOD_ONE_BACK, BAR_MOD_TWO_OTHER and BAR_MOD_CUS_BUY; other modes only size the spacer.
 */
package com.quatavel.imb.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatavel.imb.R;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.IVMTopBar;
import com.quatavel.imb.utils.event.BusFactory;
import com.vmloft.develop.library.tools.base.VMLazyFragment;
import com.vmloft.develop.library.tools.utils.VMDimen;

public abstract class AppLazyFragment extends VMLazyFragment {

    protected static final int BAR_MOD_ONE_BACK = 0;    // 一个返回键
    protected static final int BAR_MOD_TWO_BACK = 1;    // 一个返回键、一个客服
    protected static final int BAR_MOD_TWO_OTHER = 2;   // 一个返回键、一个客服
    protected static final int BAR_MOD_BACK_BUY = 3;    // 一个返回键、一个购买套餐
    protected static final int BAR_MOD_BACK_CUS = 4;    // 一个返回键、一个客服
    protected static final int BAR_MOD_CUS_BUY = 5;     // 一个客服、一个购买套餐

    private Unbinder unbinder;

    @BindView(R.id.common_top_bar)
    protected IVMTopBar mTopBar;
    @BindView(R.id.common_top_space)
    protected View mTopSpaceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance is not destroyed on configuration change, while its view is, so
        // bindings are released in onDestroyView.
        setRetainInstance(true);
    }

    @Override
    protected void initView() {
        // 绑定 ButterKnife
        unbinder = ButterKnife.bind(this, getView());
        // 设置顶部状态栏
        setupTopBar();
    }

    @Override
    protected void initData() {
        // Registration is tied to initData here, unlike AppFragment, which registers inside init.
        if (useEventBus()) {
            BusFactory.getBus().register(this);
        }
    }

    /**
     * Returns the mContext field inherited from VMLazyFragment in place of Fragment's own
     * getContext.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    protected void setTopBarMod(int mod) {
        if (mTopBar == null) {
            return;
        }
        if (mTopSpaceView != null) {
            // 设置占位高度
            mTopSpaceView.getLayoutParams().height = VMDimen.getStatusBarHeight();
        }
        // 一个返回键
        if (mod == BAR_MOD_ONE_BACK) {
            // 设置图标
            mTopBar.setIcon(R.mipmap.back_icon);
            // 添加点击事件
            mTopBar.setIconListener(view -> {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            });
        }
        // 一个返回键、一个客服
        if (mod == BAR_MOD_TWO_OTHER) {
            mTopBar.setIcon(R.mipmap.back_icon);
            mTopBar.setEndIcon(R.mipmap.customer_service_icon);
            mTopBar.setEndIconListener(view -> {});

            // Both icons in this mode get listeners that do nothing.
            mTopBar.setIconListener(view -> {});
        }
        // 客服、购买套餐
        if (mod == BAR_MOD_CUS_BUY) {
            // 设置图标
            mTopBar.setIcon(R.mipmap.customer_service_icon);
            mTopBar.setEndIcon(R.mipmap.buy_package);
            mTopBar.setEndIconListener(view -> {//套餐
                ARouter.goBuyCar(getActivity());
            });

            // Uses getContext(), which returns mContext, while the end icon passes getActivity().
            mTopBar.setIconListener(view -> {//客服
                ARouter.goChatCustomerService(getContext(), null, 0);
            });
        }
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

    protected void setTopSearch() {
        if (mTopBar == null) {
            return;
        }
        mTopBar.setTopSearch();
    }

    protected EditText getSearchView() {
        if (mTopBar == null) {
            return null;
        }
        return mTopBar.getSearchView();
    }

    protected ImageView getSearchCleanImg() {
        if (mTopBar == null) {
            return null;
        }
        return mTopBar.getSearchCleanImg();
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

    protected void setEndIconTag(int num) {
        if (mTopBar == null) {
            return;
        }
        mTopBar.setEndIconTag(num);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消绑定 ButterKnife
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消绑定 ButterKnife
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so the guarded unbind in onDestroy is skipped; a second unbind would throw.
            unbinder = null;
        }
        BusFactory.getBus().unregister(this);
    }

    /**
     * 是否使用事件总线
     *
     * @return 默认不开启
     */
    protected boolean useEventBus() {
        return false;
    }
}
