/*
 * One tab of the appraisal home screen: a vertical list of IdInfoListEntity rows, one for each
 * appraisal. Its type, 1 or 2, is stored in the arguments, so a restored instance keeps it. When
 * the fragment starts loading data it asks the host activity to load page 1. Results come back
 * through setNewData and addData. Tapping a row opens that appraisal's case screen.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.request.entity.IdInfoListEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;

import java.util.List;

public class AppraisalHomeFragment extends AppLazyFragment {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private AppraisalHomeAdapter adapter;
    /**
     * 1 or 2. It is read back from the arguments in onCreate, so instances built with the
     * no-argument constructor get it too.
     */
    private int type;

    /**
     * Used when the framework recreates the fragment. The type then comes from the saved
     * arguments.
     */
    public AppraisalHomeFragment() {
    }

    public AppraisalHomeFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        // Putting type in the arguments lets the activity's initFragment match restored instances
        // by type.
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    protected void initData() {
        // Casts the host, so this fragment only works inside AppraisalHomeActivity. identify
        // chooses the tab from the pager's current item, not from this fragment's type.
        super.initData();
        ((AppraisalHomeActivity) getActivity()).identify(1);
    }

    /**
     * Replaces the whole list. adapter is created in initView, so this and addData must only be
     * called after the view exists.
     */
    public void setNewData(List<IdInfoListEntity> data) {
        adapter.setNewData(data);
    }

    /**
     * Appends data to the end of the current list.
     */
    public void addData(List<IdInfoListEntity> data) {
        adapter.addData(data);
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new AppraisalHomeAdapter(R.layout.item_shop_comment_2);
        rvList.setAdapter(adapter);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_appraisal_home;
    }


    private class AppraisalHomeAdapter extends BaseQuickAdapter<IdInfoListEntity, BaseViewHolder> {

        public AppraisalHomeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, IdInfoListEntity item) {
            FImageUtils.loadCircleImage(mContext, ((ImageView) helper.getView(R.id.userIv)), item.getHeadimgurl());
            helper.setText(R.id.userNameTv, item.getUsername());
            helper.setText(R.id.watchTypeTv, item.getBrand_name() + item.getSerie_name() + item.getModel());
            helper.setText(R.id.remarkTv, item.getRemark());
            FImageUtils.loadImage(mContext, item.getPic(), ((ImageView) helper.getView(R.id.imageView01)));
            FImageUtils.loadImage(mContext, item.getLeft_pic(), ((ImageView) helper.getView(R.id.imageView02)));
            FImageUtils.loadImage(mContext, item.getRight_pic(), ((ImageView) helper.getView(R.id.imageView03)));
            // c_time is in seconds and is multiplied by 1000 to get milliseconds; for example, 1
            // becomes 1000.
            helper.setText(R.id.timeTv, FTimeUtils.getTime(Long.valueOf(item.getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));
            helper.getView(R.id.replyLl).setVisibility(View.VISIBLE);
            helper.setText(R.id.replyTv, item.getShop_name() + ":" + item.getReply_remark());
            helper.getView(R.id.appraisalResultIv).setVisibility(View.VISIBLE);
            // Any status other than "1" shows the failure icon.
            if (item.getReply_status().equals("1")) {
                FImageUtils.loadImageRes(mContext, ((ImageView) helper.getView(R.id.appraisalResultIv)), R.mipmap.icon_appraisal_result_suc);
            } else {
                FImageUtils.loadImageRes(mContext, ((ImageView) helper.getView(R.id.appraisalResultIv)), R.mipmap.icon_appraisal_result_fau);
            }
            // Type 1 maps to 0 and type 2 to 1, the same mapping identify uses between tabs and
            // types. The last argument is always "1".
            helper.itemView.setOnClickListener(view -> ARouter.goAppraisalCase(AppraisalHomeFragment.this.getContext(), item.getId(), type == 1 ? 0 : 1, "1"));
        }
    }
}
