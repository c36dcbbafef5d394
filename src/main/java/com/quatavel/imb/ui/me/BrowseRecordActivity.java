/*
 * Shows the user's browsing records as a paged, single-column list loaded from the server with the
 * login token, 20 items per request. initData builds the adapter and its empty view, creates the
 * one ApiObserver that every request reuses, then asks for page 1. The observer is tied to the
 * SmartRefreshLayout and calls back into requestNet with the next page number. It then either
 * replaces the list on a refresh or appends to it on a load-more.
 */
package com.quatavel.imb.ui.me;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BrowseRecordEntity;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class BrowseRecordActivity extends AppActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private BrowseAdapter adapter;
    /**
     * Created once in initNetWork and passed to every page request, so all loads on this screen
     * share its paging state.
     */
    private ApiObserver<List<BrowseRecordEntity>> apiObserver;

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts whatever the base activity reports for swipe-back support.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("我的浏览");
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new BrowseAdapter(R.layout.item_browse_record);
        // A span count of 1 makes the grid behave as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter.isUseEmpty(true);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), -1, null, null));
        // Must run before requestNet, which subscribes apiObserver; in the other order the first
        // request would get a null observer.
        initNetWork();
        requestNet(1);
    }

    private void initNetWork() {
        apiObserver = new ApiObserver<List<BrowseRecordEntity>>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int nextPager) {
                // ApiObserver works out nextPager, so pull-to-refresh and load-more both go
                // through this one request path.
                requestNet(nextPager);
            }

            @Override
            public void doOnLoadMore(List<BrowseRecordEntity> data) {
                adapter.addData(data);
            }

            @Override
            public void doOnRefresh(List<BrowseRecordEntity> data) {
                // A refresh result replaces everything shown, and an empty result brings up the
                // empty view set in initData.
                adapter.setNewData(data);
            }

            @Override
            public void doOnError(Throwable throwable) {

            }
        };
    }

    private void requestNet(int pager) {
        APIRequest.getInstance().createApi(APIService.class).browseRecord(App.getToken(), pager, 20)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_browse_record;
    }

    private class BrowseAdapter extends BaseQuickAdapter<BrowseRecordEntity, BaseViewHolder> {

        public BrowseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrowseRecordEntity item) {
            FImageUtils.loadImage(getContext(), item.getPic(), (ImageView) helper.getView(R.id.imageView15));
            helper.setText(R.id.textView35, item.getName());
            helper.setText(R.id.textView36, item.getSubname());
            // The state line combines the item's quality and has_annex values through PriceHelper.
            helper.setText(R.id.textView37, PriceHelper.makeState(item.getQuality(), item.getHas_annex()));
            helper.setText(R.id.textView38,  PriceHelper.priceToString(item.getGoods_price()));

        }
    }
}
