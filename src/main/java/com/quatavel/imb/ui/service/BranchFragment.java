/*
 * Shows a shop's branches in a vertical list with a trailing footer that appears only when the
 * list is empty. Each resume rebuilds the response observer and requests the whole branch list,
 * and the observer replaces the adapter's data. The add button opens the branch editor with no
 * entity. A row click opens it with that row's entity. A long press asks for confirmation and then
 * deletes the branch on the server, removing the row when the reply's status is 1. View fields are
 * filled by the generated bindings for the fragment and both holders.
 */
package com.quatavel.imb.ui.service;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.RepairListEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BranchFragment extends AppLazyFragment {

    /**
     * Rebuilt on every resume, so it must exist before shopBranchs subscribes it to a request.
     */
    private ApiObserver<List<RepairListEntity>> apiObserver;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private BranchAdapter adapter;
    /**
     * Sent as the second argument of the branch list request alongside the login token.
     */
    private String id;

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        adapter= new BranchAdapter(getContext());
        rvList.setAdapter(adapter);
        // Load-more is switched off because the whole list comes back in one response, which is
        // also why doOnLoadMore is left empty.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initNetWork must run first: shopBranchs subscribes whatever apiObserver holds at that
        // moment. Running both on resume refetches the list when the user returns from the branch
        // editor.
        initNetWork();
        shopBranchs(1);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.addBranchTv})
    void addBranch() {
        // Passes null as the entity, whereas a row click passes that row's entity to the same
        // route.
        ARouter.goAddBranch(getContext(), null);
    }


    //  无需分页,有接口调接口。
    private void shopBranchs(int page) {
        // The page argument is not used in the request; the call always asks for the full list and
        // hands the result to apiObserver on the schedulers chosen by threadScheduler.
        APIRequest.getInstance().createApi(APIService.class).shopBranchs(App.getToken(),id).compose(ARXUtils.threadScheduler()).subscribe(apiObserver);
    }

    private void initNetWork() {
        // The observer is tied to the refresh layout. A pull-to-refresh calls onNetRefresh, which
        // re-requests the list. A successful refresh reaches doOnRefresh, which swaps the list
        // shown by the adapter.
        apiObserver = new ApiObserver<List<RepairListEntity>>(mSmartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                shopBranchs(page);
            }

            @Override
            public void doOnRefresh(List<RepairListEntity> repairListEntities) {
                adapter.setData(repairListEntities);
            }

            @Override
            public void doOnLoadMore(List<RepairListEntity> repairListEntities) {
            }

            @Override
            public void doOnError(Throwable e) {

            }
        };
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_branch;
    }


    /**
     * Shows one row per branch plus one extra footer slot after the last branch, using two view
     * types.
     */
    public static class BranchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        /**
         * Starts as an empty list so the footer logic and item count work before the first
         * response arrives.
         */
        private List<RepairListEntity> data=new ArrayList<>();

        private Context context;
        private LayoutInflater inflater;

        /**
         * Distinct from 0, the default type returned by super.getItemViewType, which marks
         * ordinary branch rows.
         */
        private static final int FOOT_NO_DATA = 1;

        public BranchAdapter(Context context){
            this.context=context;
            this.inflater=LayoutInflater.from(context);
        }

        public void setData(List<RepairListEntity> data){
            this.data=data;
            this.notifyDataSetChanged();
        }

        public int getItemViewType(int position) {
            // The condition reduces to position == data.size(), the slot just past the last
            // branch; with 3 branches, positions 0 to 2 are rows and position 3 is the footer.
            if (position + 1 == data.size() + 1) {
                return FOOT_NO_DATA;
            }
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            if (i == FOOT_NO_DATA) {
                return new FootViewHolder(inflater.inflate(R.layout.layout_no_data_footview, viewGroup, false));
            }else {
                return new BranchViewHolder(inflater.inflate(R.layout.item_branch,viewGroup,false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            if (holder instanceof FootViewHolder) {
                // The footer slot is always present, but its no-data view shows only when there
                // are no branches, so an empty list shows just the no-data message.
                if (data.size() > 0) {
                    ((FootViewHolder) holder).noDataLl.setVisibility(View.GONE);
                } else {
                    ((FootViewHolder) holder).noDataLl.setVisibility(View.VISIBLE);
                }
            }

            if (holder instanceof BranchViewHolder){
                // Safe to index with i here because footer positions were already routed to
                // FootViewHolder, so i is below data.size().
                final RepairListEntity entity=data.get(i);
                ((BranchViewHolder)holder).nameTv.setText(entity.getName());
                ((BranchViewHolder)holder).timeTv.setText(entity.getOpen_time());
                ((BranchViewHolder)holder).phoneTv.setText(entity.getPhone());
                ((BranchViewHolder)holder).addTv.setText(entity.getAdd());
                // The long press uses the entity captured at bind time for the id, and passes i so
                // a successful delete can remove that position.
                holder.itemView.setOnLongClickListener(v -> {
                    del(entity.getId(),i);
                    return true;
                });
                // This listener reads data.get(i) when clicked, not the entity captured above.
                holder.itemView.setOnClickListener(view -> ARouter.goAddBranch(context, data.get(i)));

            }

        }

        @Override
        public int getItemCount() {
            // Branch count plus one footer slot, so an empty list yields 1 and a null list also
            // yields 1.
            return null!=data?data.size() + 1:1;
        }

        /**
         * Builds and shows a centered, cancelable confirm dialog whose confirm button starts the
         * server delete for this id and position.
         */
        private void del(String id,int i) {
            ViewHolder holder = new ViewHolder(R.layout.dialog_confirm_purchase);
            DialogPlus dialogPlus = DialogPlus.newDialog(context)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentBackgroundResource(R.color.app_transparent)
                    .setContentHolder(holder)
                    .create();
            dialogPlus.show();
            View close = holder.getView(R.id.close);
            close.setOnClickListener(view1 -> dialogPlus.dismiss());
            holder.setText(R.id.title, "确认删除");
            holder.setText(R.id.content, "是否确认删除?");
            holder.setText(R.id.agreeBuyTv, "确认");
            holder.setText(R.id.cancelBuyTv, "取消");
            // Confirm starts delBranch and closes the dialog at once; the row is not removed until
            // the server replies.
            holder.getView(R.id.agreeBuyTv).setOnClickListener(view1 -> {
                delBranch(id,i);
                dialogPlus.dismiss();
            });
            holder.getView(R.id.cancelBuyTv).setOnClickListener(view1 -> dialogPlus.dismiss());
        }

        /**
         * Shows the server's message either way, and only a status of 1 removes the row. For
         * example, deleting position 1 from 3 branches leaves 2, and after notifyDataSetChanged
         * the footer moves from position 3 to 2. A failed request shows the throwable's message
         * instead.
         */
        private void delBranch(String id,int i) {
            APIRequest.getInstance().createApi(APIService.class).delBranch(App.getToken(),id).compose(ARXUtils.threadScheduler()).subscribe(new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean bean) throws Exception {
                    T.showAnimToast(context,bean.getMsg());
                    if (bean.getStatus()==1){
                        data.remove(i);
                        notifyDataSetChanged();
                    }

                }
            }, throwable -> T.showAnimToast(context, throwable.getMessage()));
        }
        /**
         * ButterKnife.bind fills these fields through the generated
         * BranchFragment$BranchAdapter$BranchViewHolder_ViewBinding class.
         */
        public static class BranchViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.nameTv)
            TextView nameTv;
            @BindView(R.id.timeTv)
            TextView timeTv;
            @BindView(R.id.phoneTv)
            TextView phoneTv;
            @BindView(R.id.addTv)
            TextView addTv;

            public BranchViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
        /**
         * The no-data container, icon and text are filled through the generated FootViewHolder
         * binding. Only the container's visibility is changed at bind time.
         */
        public static class FootViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.noDataTv)
            TextView noDataTv;
            @BindView(R.id.noDataIv)
            ImageView noDataIv;
            @BindView(R.id.noDataLl)
            View noDataLl;

            public FootViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
