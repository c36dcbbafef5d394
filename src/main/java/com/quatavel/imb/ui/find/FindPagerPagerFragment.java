/*
 * Shows one category's article list, paged by pull-to-refresh and load more. The category id comes
 * from the constructor and is kept in the fragment arguments. initData builds the adapter, creates
 * apiObserver bound to the refresh layout, then requests page 1. The observer asks for pages
 * through onNetRefresh. A refresh replaces the adapter's data and a load-more appends to it, so
 * page 1 must arrive before any later page.
 */
package com.quatavel.imb.ui.find;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ArticleEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.FloafMenuHelper;
import com.quatavel.imb.tools.LFloatMenu;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.utils.VMLog;

public class FindPagerPagerFragment extends AppLazyFragment {
    @BindView(R.id.findPageRv)
    RecyclerView findPageRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private FindPageAdapter adapter;
    private ApiObserver<ArticleEntity> apiObserver;
    /**
     * Category sent with every article request and used for each row's label.
     */
    private String cate_id;

    /**
     * Empty constructor for the system to use when it recreates the fragment; cate_id is then read
     * from the arguments in onCreate.
     */
    public FindPagerPagerFragment() {
    }

    /**
     * Keeps cate_id in the arguments too, so a fragment that the system recreates gets it back.
     */
    public FindPagerPagerFragment(String cate_id) {
        this.cate_id = cate_id;
        Bundle args = new Bundle();
        args.putString("cate_id", cate_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments so both the direct-construction path and recreation end with the
        // same value.
        cate_id = getArguments().getString("cate_id");
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_find_pager_pager;
    }


    @Override
    protected void initData() {
        initList();
    }

    /**
     * Order matters: getArticle subscribes apiObserver, so initNetWork must run before the first
     * request.
     */
    private void initList() {
        adapter = new FindPageAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        findPageRv.setLayoutManager(gridLayoutManager);
        findPageRv.setAdapter(adapter);
        initNetWork();
        getArticle(1);
    }

    /**
     * Shows a two-item floating menu anchored at the view; the chosen item's id is only logged.
     */
    private void showAdv(View view) {
        LFloatMenu.ItemBean itemBean1 = new LFloatMenu.ItemBean(1, "赞助商提供的广告信息", R.color.app_black);
        LFloatMenu.ItemBean itemBean2 = new LFloatMenu.ItemBean(2, "我不感兴趣", R.color.app_gold_2);
        FloafMenuHelper.showFloatMenu(getContext(), view, i -> {
            VMLog.d("点击了悬浮菜单 %d", i);
        }, itemBean1, itemBean2);
    }

    private void initNetWork() {
        // Tied to smartRefreshLayout, which drives refresh and load-more. onNetRefresh gets the
        // page number to fetch, and responses are routed to doOnRefresh or doOnLoadMore.
        apiObserver = new ApiObserver<ArticleEntity>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                getArticle(page);
            }

            @Override
            public void doOnLoadMore(ArticleEntity response) {
                adapter.addData(response);
            }

            @Override
            public void doOnRefresh(ArticleEntity response) {
                adapter.setData(response);
                setEndIconTag(response.getShopping_cart_num());
            }

            @Override
            public void doOnError(Throwable e) {
            }
        };
    }

    /**
     * Requests 20 articles per page for this category, sending the stored user token.
     */
    private void getArticle(int pageNo) {
        APIRequest.getInstance().createApi(APIService.class)
                .getInfo(App.getToken(), pageNo, 20, cate_id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    /**
     * Has three groups and no headers or footers. Groups 0 and 1 always have no children; group 2
     * has one child per news item. Every child reports view type 0, so every row is bound by the
     * TYPE0 branch. With 20 news items, group 2 shows 20 rows.
     */
    private class FindPageAdapter extends GroupedRecyclerViewAdapter {
        static final int TYPE0 = 0;
        static final int TYPE1 = 1;
        static final int TYPE2 = 2;
        static final int TYPE3 = 3;

        private ArticleEntity articleEntity;

        /**
         * Must follow a setData, because it appends to the news list of the entity stored there.
         */
        public void addData(ArticleEntity response) {
            articleEntity.getNews().addAll(response.getNews());
            notifyDataChanged();
        }

        public void setData(ArticleEntity response) {
            articleEntity = response;
            notifyDataChanged();
        }

        public FindPageAdapter(Context context) {
            super(context);

        }

        @Override
        public int getGroupCount() {
            return 3;
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            return false;
        }

        @Override
        public boolean hasFooter(int groupPosition) {
            return false;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Before the first successful refresh there is no data, so every group is empty.
            if (articleEntity == null)
                return 0;
            if (groupPosition == 0)
                return 0;
            if (groupPosition == 1)
                return 0;
            return articleEntity.getNews().size();
        }

        @Override
        public int getHeaderLayout(int groupPosition) {
            return 0;
        }

        @Override
        public int getFooterLayout(int groupPosition) {
            return 0;
        }

        @Override
        public int getChildLayout(int groupPosition) {
            switch (groupPosition) {
                case 0:
                    return R.layout.item_find_page_0;
                case 1:
                    return R.layout.item_find_page_1;
                case 2:
                    return R.layout.item_find_page_2;
                case 3:
                    return R.layout.item_find_page_3;
            }
            return R.layout.item_find_page_0;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

        }

        @Override
        public int getChildViewType(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
            switch (holder.getItemViewType()) {
                case TYPE0:
                    ArticleEntity.NewsBean news = articleEntity.getNews().get(childPosition);
                    FImageUtils.loadImage(FindPagerPagerFragment.this.getContext(), news.getPic(), (ImageView) holder.get(R.id.imageView00));
                    holder.setText(R.id.textView00, news.getTitle());
                    holder.setText(R.id.textView03, newStatus(cate_id));
                    // s_time holds seconds and is multiplied by 1000 for milliseconds. For
                    // example, "60" becomes 60000 before formatting as a date.
                    holder.setText(R.id.textView02, FTimeUtils.getTime(Long.parseLong(news.getS_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE));
                    // Tapping a row opens the detail page for that article's id.
                    holder.itemView.setOnClickListener(view -> ARouter.goInfoDetails(FindPagerPagerFragment.this.getContext(), news.getId()));
                    break;
                case TYPE1:
                    break;
                case TYPE2:
                    break;
                case TYPE3:
                    break;
            }

        }

        // Category label shown for a cate_id
        private String newStatus(String cate_id) {
            // The ids handled here are the ones FindPagerFragment gives its pages, so each row's
            // label matches its tab title. Any other id gives an empty label.
            switch (cate_id) {
                case "1":
                    return "鉴赏测评";
                case "6":
                    return "明星名表";
                case "7":
                    return "行情解读";
                case "8":
                    return "保养维修";
                case "9":
                    return "行业动态";
                case "10":
                    return "品牌资讯";
            }
            return "";
        }
    }
}
