/*
 * Lists the stores/agencies of one brand, whose id arrives as the router parameter str0. Every
 * onResume builds a fresh ApiObserver and requests the list, so returning from the add/edit screen
 * reloads it; the observer hands results to AgencyAdapter.setData. The add button is shown, and
 * the adapter allows editing a row on tap or deleting it on long press behind a confirm dialog,
 * only when the logged-in user's id equals that brand id. The adapter always appends one footer
 * row, which shows a no-data message when the list is empty.
 */
package com.quatavel.imb.ui.brand;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BrandEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.List;

public class AgencyActivity extends AppActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private ApiObserver<List<BrandEntity>> apiObserver;
    private AgencyAdapter adapter;
    @BindView(R.id.addAgencyTv)
    RTextView addAgencyTv;
    private String id;

    @Override
    protected void onResume() {
        super.onResume();
        // initNetWork must run first, because agencyList subscribes the apiObserver it creates.
        initNetWork();
        agencyList();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_agency;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("品牌门店/代理店");
        // id is the brand whose agencies are listed; it is sent with each list request and
        // compared with the user's id for owner-only actions.
        id = ((VMParams) ARouter.getParams(this)).str0;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new AgencyAdapter(getContext(), id);
        rvList.setAdapter(adapter);
        // All rows come from a single request, so load-more is turned off and only pull-to-refresh
        // remains.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The add button keeps its layout visibility unless the user owns this brand.
        if(App.getUser_2().getId().equals(id)){
            addAgencyTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initNetWork() {
        // Tied to the refresh layout: a pull refresh calls onNetRefresh, which repeats the
        // request, and a successful response replaces the adapter's data.
        apiObserver = new ApiObserver<List<BrandEntity>>(mSmartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean b, int i) {
                agencyList();
            }

            @Override
            public void doOnRefresh(List<BrandEntity> list) {
                adapter.setData(list);
            }

            @Override
            public void doOnLoadMore(List<BrandEntity> list) {

            }

            @Override
            public void doOnError(Throwable throwable) {

            }
        };
    }

    @OnClick({R.id.addAgencyTv})
    void addAgency() {
        // Passes no entity, unlike a row tap, which passes the entity to edit.
        ARouter.goAddAgency(getContext(),null);
    }

    private void agencyList() {
        APIRequest.getInstance().createApi(APIService.class)
                .agencyList(App.getToken(),id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    /**
     * Static nested adapter; it keeps only a Context and the brand id, and holds the list it
     * displays.
     */
    public static class AgencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private LayoutInflater inflater;
        private List<BrandEntity> data;
        /**
         * View type of the trailing footer; normal rows use the base class's default type 0.
         */
        private static final int FOOT_NO_DATA = 1;
        private String id;

        public AgencyAdapter(Context mContext, String id) {
            this.context = mContext;
            this.inflater = LayoutInflater.from(context);
            this.id = id;
            data = new ArrayList<>();
        }

        /**
         * Replaces the list and redraws every row, footer included, so the no-data state updates
         * too.
         */
        public void setData(List<BrandEntity> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position, equal to data.size(), is the footer; with 3 items, positions
            // 0 to 2 are rows and 3 is the footer.
            if (position + 1 == data.size() + 1)
                return FOOT_NO_DATA;
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOT_NO_DATA) {
                return new FootViewHolder(inflater.inflate(R.layout.layout_no_data_footview, parent, false));
            }
            return new AgencyViewHolder(inflater.inflate(R.layout.item_choose_repair, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FootViewHolder) {
                // The footer row is always present, so its content is hidden once any item exists;
                // with none, the owner sees one message and other users another.
                if (data.size() > 0) {
                    ((FootViewHolder) holder).noDataLl.setVisibility(View.GONE);
                } else {
                    ((FootViewHolder) holder).noDataLl.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).noDataTv.setText(App.getUser_2().getId().equals(id) ? "您还未添加代理店" : "没有代理店");
                }
            }
            if (holder instanceof AgencyViewHolder) {
                // position is below data.size() here, because the last position is taken by the
                // footer.
                BrandEntity entity = data.get(position);
                ((AgencyViewHolder) holder).nameTv.setText(entity.getName());
                ((AgencyViewHolder) holder).phoneTv.setText(entity.getPhone());
                FImageUtils.loadImage(context, entity.getShop_pic(), ((AgencyViewHolder) holder).repairIv);
                ((AgencyViewHolder) holder).timeTv.setText(entity.getOpen_time());
                ((AgencyViewHolder) holder).addTv.setText(entity.getAddress_info());
                // A long press starts deletion only for the brand owner, and it returns true in
                // every case, consuming the event so the click listener does not also fire.
                holder.itemView.setOnLongClickListener(v -> {
                    if(App.getUser_2().getId().equals(id)){
                        del(entity.getId(),position);
                    }
                    return true;
                });
                // A tap opens the add/edit screen with this entity, again only for the owner.
                holder.itemView.setOnClickListener(v -> {
                    if(App.getUser_2().getId().equals(id)){
                        ARouter.goAddAgency(context,entity);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // One extra row for the footer: an empty list gives 1, and 4 items give 5.
            return data != null ? 1 + data.size() : 1;
        }

        /**
         * Shows a centered, cancelable confirm dialog. Close and cancel only dismiss it; confirm
         * calls delbrand with the row's id and position, then dismisses.
         */
        private void del(String id, final int pos) {
            ViewHolder holder = new ViewHolder(R.layout.dialog_confirm_purchase);
            final DialogPlus dialog = DialogPlus.newDialog(context)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentBackgroundResource(R.color.app_transparent)
                    .setContentHolder(holder)
                    .create();
            dialog.show();
            holder.getView(R.id.close).setOnClickListener(v -> {
                dialog.dismiss();
            });

            holder.setText(R.id.title, "确认删除");
            holder.setText(R.id.content, "是否确认删除?");
            holder.setText(R.id.agreeBuyTv, "确认");
            holder.setText(R.id.cancelBuyTv, "取消");
            holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
                delbrand(id, pos);
                dialog.dismiss();
            });
            holder.getView(R.id.cancelBuyTv).setOnClickListener(v -> dialog.dismiss());
        }

        /**
         * Deletes the entry on the server. On status 1 it removes the item at pos and redraws the
         * list; otherwise it toasts the server's message, and a network error toasts its own
         * message.
         */
        void delbrand(String id, int pos) {
            APIRequest.getInstance().createApi(APIService.class)
                    .delBrand(App.getToken(), id)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        if (bean.getStatus() == 1) {
                            data.remove(pos);
                            notifyDataSetChanged();
                        } else {
                            T.showAnimToast(context, bean.getMsg());
                        }
                    }, e -> {
                        T.showAnimToast(context, e.getMessage());
                    });
        }

        class FootViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.noDataIv)
            ImageView noDataIv;
            @BindView(R.id.noDataTv)
            TextView noDataTv;
            @BindView(R.id.noDataLl)
            View noDataLl;

            public FootViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class AgencyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.repairIv)
            ImageView repairIv;
            @BindView(R.id.nameTv)
            TextView nameTv;
            @BindView(R.id.timeTv)
            TextView timeTv;
            @BindView(R.id.addTv)
            TextView addTv;
            @BindView(R.id.phoneTv)
            TextView phoneTv;

            public AgencyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
