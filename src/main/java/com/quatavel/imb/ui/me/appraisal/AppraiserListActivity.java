/*
 * Shows the appraiser list for the current token, lets the user add an appraiser or open one in
 * the engineer editor, and deletes one after a confirm dialog. initUI sets up a vertical list with
 * the adapter and turns off load-more. initData then builds the shared ApiObserver and requests
 * the list, and the result replaces the adapter data. Pull-to-refresh goes back through the
 * observer into the same request. A delete removes the row from the adapter only once the server
 * answers with status 1.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.EngineerEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 鉴定师列表
 */

public class AppraiserListActivity extends AppActivity {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Shared by every list request; it is only assigned in initNetWork, so it must exist before
     * identifys subscribes it.
     */
    private ApiObserver<List<EngineerEntity>> apiObserver;

    private AppraiserAdapter adapter;
    /**
     * Passed as it stands, together with the token, in each list request.
     */
    private String id;

    @Override
    protected int layoutId() {
        return R.layout.activity_appraiser_list;
    }

    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(0);
        setTopTitle("鉴定师");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new AppraiserAdapter(R.layout.item_engineer);
        rvList.setAdapter(adapter);

        // The list comes back whole in one request, so pull-up paging is off and doOnLoadMore has
        // nothing to do.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @OnClick(R.id.addBranchTv)
    void addBranch() {
        // A null entity opens the editor empty, unlike a row click, which passes the tapped item
        // with the same mode value 3.
        ARouter.goAddEngineer(getContext(),null,3);
    }

    @Override
    protected void initData() {
        super.initData();

        // Order matters: identifys subscribes apiObserver, which is null until initNetWork has
        // run.
        initNetWork();
        identifys(1);
    }

    /**
     * 鉴定师列表
     */
    private void identifys(int page) {
        // The page argument is not sent; the request carries only the token and id, so every
        // refresh reloads the full list.
        APIRequest.getInstance()
                .createApi(APIService.class)
                .identifys(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);

    }

    private void initNetWork() {
        apiObserver = new ApiObserver<List<EngineerEntity>>(mSmartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean refresh, int page) {
                // Pull-to-refresh lands here and reissues the same request through this observer.
                identifys(page);
            }

            @Override
            public void doOnRefresh(List<EngineerEntity> data) {
                // Replaces the rows rather than appending to them, so a refresh never duplicates
                // entries.
                adapter.setNewData(data);
            }

            @Override
            public void doOnLoadMore(List<EngineerEntity> data) {

            }

            @Override
            public void doOnError(Throwable ex) {

            }
        };
    }

    private class AppraiserAdapter extends BaseQuickAdapter<EngineerEntity, BaseViewHolder> {

        public AppraiserAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final EngineerEntity item) {
            // The label is numbered from the row's current adapter position, so the third row
            // reads 鉴定师3.
            holder.setText(R.id.indexTv, "鉴定师" + (holder.getAdapterPosition() + 1));
            holder.setText(R.id.nameTv, item.getName());
            holder.setText(R.id.wrokTv, item.getJob());
            holder.setText(R.id.qualificateTv, item.getRemark());

            holder.itemView.setOnLongClickListener(view -> {
                // The position is read when the row is long-pressed and is later passed to remove,
                // so it names the row that was pressed.
                del(item.getId(), holder.getAdapterPosition());
                return true;
            });
            holder.itemView.setOnClickListener(view -> {
                ARouter.goAddEngineer(AppraiserListActivity.this.getContext(),item,3);
            });
        }


        private void del(String id, int pos) {
            // Builds a centered, wrap-sized confirm dialog on a transparent background; its texts
            // and button handlers are set after show.
            ViewHolder viewHolder = new ViewHolder(R.layout.dialog_confirm_purchase);
            final DialogPlus dialog = DialogPlus.newDialog(AppraiserListActivity.this.getContext())
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentBackgroundResource(R.color.app_transparent)
                    .setContentHolder(viewHolder)
                    .create();
            dialog.show();
            viewHolder.getView(R.id.close).setOnClickListener(view -> dialog.dismiss());
            viewHolder.setText(R.id.title, "确认删除");
            viewHolder.setText(R.id.content, "是否确认删除?");
            viewHolder.setText(R.id.agreeBuyTv, "确认");
            viewHolder.setText(R.id.cancelBuyTv, "取消");
            viewHolder.getView(R.id.agreeBuyTv).setOnClickListener(view -> {
                // The dialog closes straight away; the row stays until the server reply arrives.
                delRepairer(id,pos);
                dialog.dismiss();
            });
            viewHolder.getView(R.id.cancelBuyTv).setOnClickListener(view -> {
                dialog.dismiss();
            });
        }

        private void delRepairer(String id,int pos){
            APIRequest
                    .getInstance()
                    .createApi(APIService.class)
                    .delIdentify(App.getToken(),id)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(baseBean -> {
                        // The server message is shown whether or not the delete succeeded.
                        T.showAnimToast(AppraiserListActivity.this.getContext(),baseBean.getMsg());
                        // Only status 1 removes the row at the captured position; any other status
                        // leaves the list unchanged.
                        if(baseBean.getStatus() == 1){
                            remove(pos);
                        }
                    }, throwable -> T.showAnimToast(AppraiserListActivity.this.getContext(), "删除失败"));
        }
    }
}
