/*
 * Lists the user's bills page by page in a pull-to-refresh list. initUI builds the adapter and the
 * shared ApiObserver bound to the refresh layout, then requests page 1. Each later page request
 * comes from the observer's onNetRefresh hook with the page number it supplies. Results go to
 * doOnRefresh, which replaces the list, or to doOnLoadMore, which appends to it, and every request
 * asks for 20 entries.
 */
package com.quatavel.imb.ui.me.fund;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BillEntity;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FundDetailsActivity extends AppActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * One observer instance is subscribed to every page request, so whatever paging state
     * ApiObserver keeps is shared across pages.
     */
    private ApiObserver<BillEntity> apiObserver;
    private FundAdapter adapter;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(4);
        setTopTitle("资金明细");

        adapter = new FundAdapter(R.layout.item_fund_details);
        // A grid with span count 1 lays the bills out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        // The empty view appears while the adapter holds no bills; -1 and the two nulls are passed
        // as they stand.
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(this), -1, null, null));

        // netRequest subscribes the apiObserver field, so the observer must be built before the
        // first request.
        initNetRequest();
        netRequest(1);

    }

    private void initNetRequest() {
        apiObserver = new ApiObserver<BillEntity>(smartRefreshLayout) {

            @Override
            public void onNetRefresh(boolean is_refresh, int page) {
                netRequest(page);
            }

            @Override
            public void doOnLoadMore(BillEntity result) {
                // Load-more results are appended after the rows already shown.
                adapter.addData(result.getBills());
            }

            @Override
            public void doOnError(Throwable e) {

            }

            @Override
            public void doOnRefresh(BillEntity result) {
                // Refresh results replace the whole list, dropping any pages loaded earlier.
                adapter.setNewData(result.getBills());
            }
        };
    }

    private void netRequest(int page) {
        // The page size is fixed at 20, and the page number comes from initUI or the observer.
        APIRequest.getInstance().createApi(APIService.class).bill(App.getToken(), page, 20).compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class value, so swipe-back is enabled here exactly when
        // the base class would disable it.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_fund_details;
    }


    private class FundAdapter extends BaseQuickAdapter<BillEntity.BillsBean, BaseViewHolder> {

        public FundAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillEntity.BillsBean item) {
            // Type "0" gets a "+" sign and any other type gets "-", so type "0" with money "12.5"
            // shows "+ " followed by the formatted price; getType() must not be null, since equals
            // is called on it.
            helper.setText(R.id.billTitleTv, item.getRemark())
                    .setText(R.id.billMoneyTv, String.format("%s %s", item.getType().equals("0")? "+":"-", PriceHelper.priceToString(item.getMoney())))
                    .setText(R.id.billTimeTv, FTimeUtils.getTime(Long.parseLong(item.getC_time())*1000, FTimeUtils.DEL_FORMAT_DATE));
        }

    }
}
