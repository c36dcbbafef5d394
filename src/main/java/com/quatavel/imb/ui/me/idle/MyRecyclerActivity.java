/*
 * A list screen whose title comes from a route parameter. It fetches data from the myRecycle
 * endpoint into a one-column RecyclerView inside a SmartRefreshLayout. initData builds the adapter
 * first, then the shared ApiObserver, then starts the request. The observer's refresh callback
 * runs the request again.
 */
package com.quatavel.imb.ui.me.idle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

public class MyRecyclerActivity extends AppActivity {
    @BindView(R.id.myGoodsRv)
    RecyclerView myGoodsRv;
    @BindView(R.id.myGoodsRl)
    SmartRefreshLayout myGoodsRl;

    private MyAdapter adapter;//适配器
    private ApiObserver<String> apiObserver;//网络

    @Override
    protected int layoutId() {
        return R.layout.activity_my_recycler;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(1);
        // The cast assumes the router delivered a VMParams. A what of 0 or 1 picks the title; any
        // other value leaves the title unset.
        VMParams vmParams = (VMParams) ARouter.getParams(this);
        if (vmParams.what == 0) {
            setTopTitle("我的回收");
        }
        if (vmParams.what == 1) {
            setTopTitle("我的定制");
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's setting, so whatever the base default is, this
        // screen has the other one.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new MyAdapter(R.layout.item_recycler);
        myGoodsRv.setAdapter(adapter);
        myGoodsRv.setLayoutManager(new GridLayoutManager(this, 1));
        // The observer must exist before netWork subscribes it, so initNetWork has to run first.
        initNetWork();
        netWork();
    }

    /*初始化网络请求*/
    private void initNetWork() {
        apiObserver = new ApiObserver<String>(myGoodsRl) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                // The page argument is not used, so every refresh or load-more repeats the same
                // request.
                netWork();
            }

            @Override
            public void doOnLoadMore(String data) {
            }

            @Override
            public void doOnRefresh(String data) {
            }

            @Override
            public void doOnError(Throwable e) {
            }
        };
    }

    /**
     * Requests switch threads through ARXUtils.threadScheduler and report to apiObserver, which is
     * tied to myGoodsRl.
     */
    private void netWork() {
        APIRequest.getInstance().createApi(APIService.class).myRecycle()
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
        APIRequest.getInstance().createApi(APIService.class).myRecycle()
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);

    }

    //列表Adapter
    class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * The row count is fixed at 20, whatever the adapter's data list holds.
         */
        @Override
        public int getItemCount() {
            return 20;
        }

        @Override
        protected void convert(BaseViewHolder helper, String bean) {
        }
    }
}
