/*
 * Shows a paged list of recycling listings fetched from the recover API, twenty per page, with
 * pull-to-refresh and load-more driven by SmartRefreshLayout. The refresh listener sets page and
 * isLoadMore before calling getMessage. The result callbacks read isLoadMore again to decide
 * whether to append or replace the adapter data and which finish call to make. initUI starts the
 * first load at page 1, and initData loads two banner images from fixed URLs. RecyclingAdapter
 * fills each item_recycling row with the entry's price, name, user name, time and picture.
 */
package com.quatavel.imb.ui.home.add;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.RecyclingEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class WatchRecyclingActivity extends AppActivity {
    @BindView(R.id.issueListView)
    RecyclerView issueListView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.imageView21)
    ImageView imageView21;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Assigned in initUI before the first getMessage call, because the result callbacks write into
     * it.
     */
    RecyclingAdapter adapter;
    /**
     * One-based page number sent to the API. It is incremented before a load-more request and
     * rolled back if that request fails.
     */
    private int page = 1;
    /**
     * Read when the response arrives, not when the request is sent, so it decides append versus
     * replace for whichever request completes.
     */
    private boolean isLoadMore = false;

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_watch_recycling;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(1);
        setTopTitle("名表回收");
        adapter = new RecyclingAdapter(R.layout.item_recycling);
        // A grid with a span count of 1 lays the items out as a single column.
        issueListView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        issueListView.setAdapter(adapter);
        issueListView.setNestedScrollingEnabled(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: on page 2, load-more requests page 3. If that fails, doOnError sets
                // page back to 2, so the next load-more asks for 3 again.
                page++;
                isLoadMore = true;
                getMessage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                // Refresh restarts from page 1 and replaces the whole list on success.
                page = 1;
                getMessage();
            }
        });
        // The initial load runs with page 1 and isLoadMore false, so it takes the refresh path.
        getMessage();
    }

    @Override
    protected void initData() {
        super.initData();
        FImageUtils.loadImage(getContext(), "http://files.shop.example/Public/images/20191021/recovery_banner_recovery.png", imageView21);
        FImageUtils.loadImage(getContext(), "http://files.shop.example/Public/images/20191021/service_message.png", imageView);
    }

    @OnClick(R.id.issueTv)
    void releaseCustomization() {
        ARouter.goRecyclingWatch(getContext());
    }

    private void getMessage() {
        // Requests the current page with a page size of 20.
        APIRequest.getInstance().createApi(APIService.class).recover(page, 20)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<RecyclingEntity>() {
                    @Override
                    public void doOnNext(RecyclingEntity data) {
                        if (isLoadMore) {
                            smartRefreshLayout.finishLoadMore(true);
                            // Appending keeps the items already shown from earlier pages.
                            adapter.addData(data.getGoods());
                        } else {
                            smartRefreshLayout.finishRefresh(true);
                            // setNewData replaces everything, which both the first load and a
                            // pull-to-refresh need.
                            adapter.setNewData(data.getGoods());
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        if (isLoadMore) {
                            smartRefreshLayout.finishLoadMore(false);
                            // Undoes the increment from onLoadMore so the failed page is requested
                            // again. A failed refresh leaves page at 1.
                            page--;
                        } else smartRefreshLayout.finishRefresh(false);
                    }
                });
    }

    class RecyclingAdapter extends BaseQuickAdapter<RecyclingEntity.GoodsBean, BaseViewHolder> {

        public RecyclingAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecyclingEntity.GoodsBean item) {
            // c_time is a string treated as seconds and multiplied by 1000 to get milliseconds;
            // for example, "1500" becomes 1500000. A non-numeric value makes parseLong throw while
            // the row is being bound.
            helper.setText(R.id.priceTv, PriceHelper.priceToString(item.getPrice()))
                    .setText(R.id.textView, item.getName())
                    .setText(R.id.textView57, item.getUsername())
                    .setText(R.id.timeTv, FTimeUtils.getTime(Long.parseLong(item.getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE));
            FImageUtils.loadImage(WatchRecyclingActivity.this.getContext(), item.getPic(), (ImageView) helper.getView(R.id.demandItemImg));
        }
    }

}
