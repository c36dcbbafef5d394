/*
 * Shows a vertical list of branches for one shop, fetched from the API on the first data load and
 * on pull-to-refresh. initData relies on initUI, which creates the shared ApiObserver and the
 * adapter and reads the routed id and type. The type picks the endpoint: identifyShopBranchs for
 * type 3, shopBranchs for any other value. Both endpoints deliver into the same observer, whose
 * refresh callback replaces the adapter's data. The adapter always adds one footer row, which
 * shows an empty-state message when the list is empty.
 */
package com.quatavel.imb.ui.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.RepairListEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.List;

public class AllBranchActivity extends AppActivity {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private BranchAdapter adapter;
    /**
     * One observer serves both endpoints and every refresh. It must exist before shopBranchs
     * subscribes it.
     */
    private ApiObserver<List<RepairListEntity>> apiObserver;
    /**
     * Shop id taken from the route params' str0 and sent with each request.
     */
    private String id;
    /**
     * Taken from the route params' what; 3 selects the identify endpoint.
     */
    private int type;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        // The observer reads adapter only inside its callbacks, so it can be created before the
        // adapter.
        initNetWork();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new BranchAdapter(getContext());
        rvList.setAdapter(adapter);
        // Load-more is off, and doOnLoadMore does nothing, so the whole list arrives in one
        // response.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The cast assumes the screen was opened through ARouter with VMParams.
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        type = params.what;
        setTopTitle("分机构");
    }

    @Override
	protected void initData() {
        super.initData();
        // Starts the first fetch; the page number is not passed on to either endpoint.
        shopBranchs(1);
    }

    //根据分机构（维修店）和门店id查询所以分机构列表
    private void shopBranchs(int page) {
        // The two type checks exclude each other, so each call makes exactly one request. For
        // example, type 3 goes to identifyShopBranchs, and type 0 or 2 goes to shopBranchs.
        if (type != 3){
            APIRequest.getInstance().createApi(APIService.class).shopBranchs(App.getToken(), id)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(apiObserver);
        }

        if (type == 3){
            APIRequest.getInstance().createApi(APIService.class).identifyShopBranchs(App.getToken(), id)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(apiObserver);
        }
    }

    private void initNetWork() {
        apiObserver = new ApiObserver<List<RepairListEntity>>(mSmartRefreshLayout) {
            @Override
            public void doOnRefresh(List<RepairListEntity> data) {
                // Each response replaces the whole list instead of appending to it.
                adapter.setData(data);
            }

            @Override
            public void doOnLoadMore(List<RepairListEntity> data) {
            }

            @Override
            public void doOnError(Throwable e) {
            }

            @Override
            public void onNetRefresh(boolean refresh, int page) {
                // Pull-to-refresh re-sends the request chosen by type.
                shopBranchs(page);
            }
        };
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_all_branch;
    }

    /**
     * Positions 0 to data.size()-1 are branch rows, and position data.size() is the footer.
     */
    public static class BranchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<RepairListEntity> data = new ArrayList<>();
        /**
         * Footer view type; branch rows use the default type 0 returned by super.
         */
        private static final int FOOT_NO_DATA = 1;
        private Context context;
        private LayoutInflater inflater;

        public BranchAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public void setData(List<RepairListEntity> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The check is equivalent to position == data.size(). With 3 branches, positions 0–2
            // are rows and position 3 is the footer.
            if (position + 1 == data.size() + 1) {
                return FOOT_NO_DATA;
            }
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOT_NO_DATA) {
                return new FootViewHolder(inflater.inflate(R.layout.layout_no_data_footview, parent, false));
            }
            return new BranchViewHolder(inflater.inflate(R.layout.item_branch, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FootViewHolder) {
                // The footer hides its content when branches exist, so its text appears only for
                // an empty list.
                if (data.size() > 0) {
                    ((FootViewHolder) holder).noDataLl.setVisibility(View.GONE);
                } else {
                    ((FootViewHolder) holder).noDataLl.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).noDataTv.setText("没有分机构");
                }
            }
            if (holder instanceof BranchViewHolder) {
                // Reached only for positions below data.size(), so get stays in range.
                RepairListEntity entity = data.get(position);
                ((BranchViewHolder) holder).nameTv.setText(entity.getName());
                ((BranchViewHolder) holder).timeTv.setText(entity.getOpen_time());
                ((BranchViewHolder) holder).phoneTv.setText(entity.getPhone());
                ((BranchViewHolder) holder).addTv.setText(entity.getAdd());

                ((BranchViewHolder) holder).rightIv.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            if (data != null) {
                // The extra 1 is the footer row.
                return data.size() + 1;
            }

            // With null data, only the footer row is counted.
            return 1;
		}

		public static class BranchViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.nameTv)
			TextView nameTv;
			@BindView(R.id.timeTv)
			TextView timeTv;
			@BindView(R.id.phoneTv)
			TextView phoneTv;
			@BindView(R.id.addTv)
			TextView addTv;
			@BindView(R.id.rightIv)
			ImageView rightIv;

			/**
			 * The ButterKnife bind fills the annotated fields from the row view.
			 */
			public BranchViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}

        public static class FootViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.noDataLl)
            View noDataLl;
            @BindView(R.id.noDataIv)
            ImageView noDataIv;
            @BindView(R.id.noDataTv)
            TextView noDataTv;

            /**
             * Binds the empty-state views from the footer layout.
             */
            public FootViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
