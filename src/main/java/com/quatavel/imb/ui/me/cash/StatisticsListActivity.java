/*
 * Shows every record of one promotion statistic as a paged, pull-to-refresh list. initUI reads the
 * data type from the router params and picks the title, row layout and empty text from it.
 * initData builds the shared ApiObserver and asks for page 1. The observer's onNetRefresh callback
 * supplies the next page number, which re-runs distribList, and its results go to doOnRefresh
 * (replace) or doOnLoadMore (append). initObserver must therefore run before the first
 * distribList, since that call subscribes the apiObserver field.
 */
package com.quatavel.imb.ui.me.cash;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.AException;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.PromotionEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.List;

/**
 * The full, paged promotion statistics of PromotionFragment's "查看全部": params.what is the data
 * type (1 referred users, 2 their commission orders), shown in that fragment's row layouts.
 */
public class StatisticsListActivity extends AppActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * 1 selects users; any other value is treated as orders by the title, the layout choice and
     * convert alike.
     */
    private int dataType;
    private StatisticsAdapter adapter;
    /**
     * One instance is subscribed to every page request, so the first page and later pages share
     * it.
     */
    private ApiObserver<List<PromotionEntity.OrdersBean>> apiObserver;

    @Override
    protected int layoutId() {
        return R.layout.activity_my_promotion;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Assumes the router params are a VMParams; any other type fails this cast.
        dataType = ((VMParams) ARouter.getParams(this)).what;
        setTopBarMod(0);
        setTopTitle(dataType == 1 ? "全部用户" : "全部订单");

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Both layouts must hold headIv, userNameTv and timeTv; only the order layout needs
        // orderNoTv and cashTv.
        adapter = new StatisticsAdapter(dataType == 1 ? R.layout.item_promotion_user : R.layout.item_promotion_order);
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 100,
                dataType == 1 ? "没有相关的用户" : "没有相关的订单", null));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must come before distribList, which subscribes the apiObserver field and would otherwise
        // get null.
        initObserver();
        distribList(1);
    }

    private void distribList(int page) {
        // Sends the token, the page, a page size of 10 and dataType, so the data type chosen in
        // initUI decides what every page contains.
        APIRequest.getInstance().createApi(APIService.class)
                .distribList(App.getToken(), page, 10, dataType)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    private void initObserver() {
        // Built around smartRefreshLayout; the two success callbacks split a first page, which
        // replaces the rows, from later pages, which are appended.
        apiObserver = new ApiObserver<List<PromotionEntity.OrdersBean>>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                distribList(page);
            }

            @Override
            public void doOnRefresh(List<PromotionEntity.OrdersBean> data) {
                adapter.setNewData(data);
            }

            @Override
            public void doOnLoadMore(List<PromotionEntity.OrdersBean> data) {
                adapter.addData(data);
            }

            @Override
            public void doOnError(Throwable e) {
                // A refused page shows the server's message; an empty one just ends the list.
                if (!(e instanceof AException) || ((AException) e).getCode() != AException.NO_DATA) {
                    T.showAnimToast(getContext(), e.getMessage());
                }
            }
        };
    }

    /** One row per user or order; the order rows add the order number and the commission. */
    private class StatisticsAdapter extends BaseQuickAdapter<PromotionEntity.OrdersBean, BaseViewHolder> {

        public StatisticsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionEntity.OrdersBean item) {
            FImageUtils.loadCircleImage(getContext(), (ImageView) helper.getView(R.id.headIv), item.getHeadimgurl());
            helper.setText(R.id.userNameTv, item.getUsername());
            // c_time is read as whole seconds in a decimal string and multiplied by 1000 to get
            // milliseconds, e.g. "1500" becomes 1500000. A null or non-numeric value throws
            // NumberFormatException here.
            helper.setText(R.id.timeTv, FTimeUtils.getTime(Long.parseLong(item.getC_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE));
            // User rows leave orderNoTv and cashTv alone, since their layout has no use for the
            // order number or commission.
            if (dataType != 1) {
                helper.setText(R.id.orderNoTv, item.getOrder_number());
                helper.setText(R.id.cashTv, "+¥" + item.getMoney());
            }
        }
    }
}
