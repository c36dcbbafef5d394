/*
 * Shows a paged list of demand posts from the API, 20 per page, in a single-column grid inside a
 * pull-to-refresh layout. Pull-to-refresh resets page to 1 and replaces the list, while load-more
 * increments page and appends to it. The isLoadMore flag, set by the refresh listener and read by
 * the response observer, picks which of these two paths a reply takes. Each row shows the post's
 * name, poster, date and picture, and has a view that opens a chat with the poster. A tap on
 * issueTv routes to the release-customization screen.
 */
package com.quatavel.imb.ui.home.add;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.DemandEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 需求定制
 */
public class DemandCustomActivity extends AppActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.issueListView)
    RecyclerView issueListView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView21)
    ImageView imageView21;
    IssueAdapter adapter;
    /**
     * Page number sent with each request; starts at 1, and a failed load-more decrements it so
     * that the next attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * Set by the listener before every request; getMessage's callbacks read it to choose between
     * append and replace, and between finishLoadMore and finishRefresh.
     */
    private boolean isLoadMore = false;

    @Override
    public boolean isSupportSwipeBack() {
        // Reports the inverse of whatever the base activity returns for swipe-back support.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(1);
        setTopTitle("求购信息大厅");
        adapter = new IssueAdapter(R.layout.item_demand);
        // A grid with a span count of 1 lays the rows out as a plain vertical list.
        issueListView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        issueListView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 1 shown, load-more requests page 2; if that call fails,
                // doOnError sets page back to 1.
                page++;
                isLoadMore = true;
                getMessage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                page = 1;
                getMessage();
            }
        });
        // The first load runs with page 1 and isLoadMore false, so its result replaces the adapter
        // data and ends the refresh state.
        getMessage();
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads two fixed remote images into the header image views; these do not depend on the
        // list data.
        FImageUtils.loadImage(getContext(), "http://files.example/Public/images/20191127/customized_img_customized.png", imageView21);
        FImageUtils.loadImage(getContext(), "http://files.example/Public/images/20191021/service_message.png", imageView);
    }

    @OnClick({R.id.issueTv})
    void click(View view) {
        if (view.getId() == R.id.issueTv) {
            ARouter.goReleaseCustomization(getContext());
        }
    }

    /**
     * Requests the current page with a page size of 20 and applies ARXUtils.threadScheduler before
     * subscribing; the result either replaces or extends the adapter's data, depending on
     * isLoadMore.
     */
    private void getMessage() {
        APIRequest.getInstance().createApi(APIService.class)
                .demand(page, 20)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<DemandEntity>() {

                    @Override
                    public void doOnNext(DemandEntity value) {
                        if (isLoadMore) {
                            smartRefreshLayout.finishLoadMore(true);
                            // Appends the new page's goods below the rows already shown.
                            adapter.addData(value.getGoods());
                        } else {
                            smartRefreshLayout.finishRefresh(true);
                            adapter.setNewData(value.getGoods());
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        if (isLoadMore) {

                            smartRefreshLayout.finishLoadMore(false);
                            // Undoes the increment made in onLoadMore, so the failed page is
                            // requested again on the next load-more.
                            page--;
                        } else {
                            smartRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_demand_custom;
    }

    /**
     * Binds each DemandEntity.GoodsBean to one item_demand row.
     */
    private class IssueAdapter extends BaseQuickAdapter<DemandEntity.GoodsBean, BaseViewHolder> {

        public IssueAdapter( int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, DemandEntity.GoodsBean goodsBean) {
            // c_time is parsed as a long before the multiplication below, so a value that is not
            // numeric throws NumberFormatException while the row binds.
            baseViewHolder.setText(R.id.textView, goodsBean.getName());
            baseViewHolder.setText(R.id.textView57, goodsBean.getUsername());
            // c_time is given in seconds
            baseViewHolder.setText(R.id.timeTv, FTimeUtils.getTime(Long.parseLong(goodsBean.getC_time()) * 1000, FTimeUtils.MD_FORMAT_DATE));
            FImageUtils.loadImage(DemandCustomActivity.this.getContext(), goodsBean.getPic(), (ImageView) baseViewHolder.getView(R.id.demandItemImg));
            // The chat target's id comes from IMHelper.makeId on the poster's uid, and its avatar
            // is the post's picture; the sender's name and avatar are read from App.getUser_2() at
            // the moment of the click.
            baseViewHolder.getView(R.id.gtView).setOnClickListener(view -> {
                IMUtils.ChatEntity chatEntity=new IMUtils.ChatEntity();
                chatEntity.setChatToId(IMHelper.makeId(goodsBean.getUid()));
                chatEntity.setChatToName(goodsBean.getUsername());
                chatEntity.setChatToAcatar(goodsBean.getPic());
                chatEntity.setMyAvatar(App.getUser_2().getAvatar());
                chatEntity.setMyName(App.getUser_2().getUsername());
                ARouter.goChat(DemandCustomActivity.this.getContext(),chatEntity);
            });
        }

    }
}
