/*
 * Lists a shop's repairers in a RecyclerView and reloads them from the repairers API every time
 * the fragment resumes. The ApiObserver is recreated on each resume and subscribed to the request;
 * its refresh callback replaces the adapter's data, and a refresh request issues the same call
 * again. Tapping a row opens the add-engineer screen with that row's entity. A long press opens a
 * confirmation dialog whose confirm button calls delRepairer and removes the row only when the
 * response status is 1.
 */
package com.quatavel.imb.ui.service;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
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
 * The engineers tab of a repair shop: lists its repairers; a tap edits one, a long press deletes it
 * after confirmation, and the bottom button adds one.
 */
public class EngineerFragment extends AppLazyFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Recreated by initNetWork on each resume; repairers must run after it is set, because it is
     * passed straight to subscribe.
     */
    private ApiObserver<List<EngineerEntity>> apiObserver;
    private EngineerAdapter adapter;
    /**
     * Sent as the second argument of every repairers request.
     */
    private String id;

    @Override
    protected int layoutId() {
        return R.layout.fragment_engineer;
    }

    @Override
    protected void initView() {
        super.initView();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EngineerAdapter(R.layout.item_engineer);
        rvList.setAdapter(adapter);
        // Load-more is off; the list arrives through refreshes only.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer must exist before repairers subscribes it, hence this order; running on
        // every resume reloads the list when the user returns from the add screen.
        initNetWork();
        repairers(1);
    }

    @OnClick(R.id.addEngineerTv)
    void addEngineer() {
        // Passing null gives the add screen no entity, unlike a row tap, which passes that row's
        // entity.
        ARouter.goAddEngineer(getContext(), null, 0);
    }

    /**
     * page is not passed to the API, so every call fetches the same list.
     */
    private void repairers(int page) {
        APIRequest.getInstance().createApi(APIService.class).repairers(App.getToken(), id)
                .compose(ARXUtils.threadScheduler()).subscribe(apiObserver);
    }

    private void initNetWork() {
        apiObserver = new ApiObserver<List<EngineerEntity>>(mSmartRefreshLayout) {
            // Handles refresh requests by issuing the same repairers call with the page it
            // receives.
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                repairers(page);
            }

            // Replaces the whole list with the response.
            @Override
            public void doOnRefresh(List<EngineerEntity> data) {
                adapter.setNewData(data);
            }

            @Override
            public void doOnLoadMore(List<EngineerEntity> data) {
            }

            @Override
            public void doOnError(Throwable e) {
            }
        };
    }

    /** One row per repairer, numbered by position. */
    private class EngineerAdapter extends BaseQuickAdapter<EngineerEntity, BaseViewHolder> {

        EngineerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, EngineerEntity item) {
            // Labels count from 1: the row at adapter position 0 shows 维修师1, and position 2 shows
            // 维修师3.
            holder.setText(R.id.indexTv, "维修师" + (holder.getAdapterPosition() + 1));
            holder.setText(R.id.nameTv, item.getName());
            holder.setText(R.id.wrokTv, item.getJob());
            holder.setText(R.id.qualificateTv, item.getRemark());
            // The tap passes the row's entity, unlike the add button, which passes null.
            holder.itemView.setOnClickListener(view -> ARouter.goAddEngineer(getContext(), item, 0));
            holder.itemView.setOnLongClickListener(view -> {
                // The position is read when the long press happens, not when the row was bound, so
                // it reflects any moves made since then.
                del(item.getId(), holder.getAdapterPosition());
                return true;
            });
        }

        /**
         * Shows a centered confirmation dialog; only the confirm button sends the delete, while
         * close and cancel just dismiss it.
         */
        private void del(String id, int pos) {
            ViewHolder viewHolder = new ViewHolder(R.layout.dialog_confirm_purchase);
            DialogPlus dialog = DialogPlus.newDialog(getContext())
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
            // The dialog closes right after the request is sent, before the response arrives; the
            // toast and the removal come later from the subscriber.
            viewHolder.getView(R.id.agreeBuyTv).setOnClickListener(view -> {
                APIRequest.getInstance().createApi(APIService.class).delRepairer(App.getToken(), id)
                        .compose(ARXUtils.threadScheduler())
                        .subscribe(bean -> {
                            T.showAnimToast(getContext(), bean.getMsg());
                            // The server's message is shown either way; the row is removed only on
                            // status 1, at the position captured at the long press.
                            if (bean.getStatus() == 1) {
                                remove(pos);
                            }
                        }, throwable -> T.showAnimToast(getContext(), "删除失败"));
                dialog.dismiss();
            });
            viewHolder.getView(R.id.cancelBuyTv).setOnClickListener(view -> dialog.dismiss());
        }
    }
}
