/*
 * Backs a RecyclerView whose row 0 is a header with an image and a no-comments notice, and whose
 * other rows each show one RepairEntity comment. setData rebuilds the list with a blank
 * placeholder at index 0, so list indexes line up with adapter positions, and addData appends more
 * comments. getItemViewType picks the header only for position 0, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row from the bean at that same position.
 */
package com.quatavel.imb.ui.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dranotor.resthttp.request.RestHttp;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.lemon.multi.MultiView;

import com.quatavel.imb.R;
import com.quatavel.imb.request.entity.RepairEntity;

import java.util.ArrayList;
import java.util.List;

public class RepairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = RepairAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Once setData has run, index 0 holds the header placeholder and comment beans start at index
     * 1.
     */
    private List<RepairEntity.CommentsBean> data;
    private int HEAD_VIEWHOLDER = 0;
    private int COMMENT_VIEWHOLDER = 1;

    public RepairAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        data = new ArrayList<>();
    }

    /**
     * Replaces all rows, so an empty list leaves only the placeholder and a count of 1. No change
     * is signalled here, so the RecyclerView shows the new rows only after the caller notifies it.
     */
    public void setData(List<RepairEntity.CommentsBean> data) {
        this.data.clear();
        // placeholder entry for the header row
        this.data.add(new RepairEntity.CommentsBean());
        this.data.addAll(data);
    }

    /**
     * Appends after the existing rows. The header slot stays at index 0 only if setData ran first;
     * otherwise the first appended comment would be bound as the header.
     */
    public void addData(List<RepairEntity.CommentsBean> data) {
        for (int i = 0; i < data.size(); i++) {
            this.data.add(data.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD_VIEWHOLDER;
        } else {
            return COMMENT_VIEWHOLDER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_VIEWHOLDER) {
            return new HeadViewHolder(inflater.inflate(R.layout.item_maintenance_head, parent, false));
        } else {
            return new MaintenanceViewHolder(inflater.inflate(R.layout.item_maintenance_comment, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            String url = "http://files.repair-shop.example/Public/images/20191112/weixiuLogo.png";
            FImageUtils.loadImage(mContext, url, ((HeadViewHolder) holder).serviceIv);
            // A size below 2 means only the placeholder is present, so the no-comments notice is
            // shown. For example, setData with an empty list gives size 1 and VISIBLE.
            if (data.size() < 2) {
                ((HeadViewHolder) holder).isNoCommentLl.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).isNoCommentLl.setVisibility(View.GONE);
            }

        }
        if (holder instanceof MaintenanceViewHolder) {
            // The bean is read at the raw position because the placeholder already fills index 0.
            // c_time is treated as seconds and multiplied by 1000 to get milliseconds, so 1500
            // becomes 1500000. A null or non-numeric value makes Long.parseLong throw.
            RepairEntity.CommentsBean bean = data.get(position);
            FImageUtils.loadCircleImage(mContext, ((MaintenanceViewHolder) holder).userIv, bean.getHeadimgurl());
            ((MaintenanceViewHolder) holder).userNameTv.setText(bean.getUsername());
            ((MaintenanceViewHolder) holder).watchTypeTv.setText(bean.getGoods_name());
            ((MaintenanceViewHolder) holder).proContentTv.setText(bean.getGoods_remark());
            ((MaintenanceViewHolder) holder).serContentTv.setText(bean.getRemark());

            ((MaintenanceViewHolder) holder).timeTv.setText(FTimeUtils.getTime(Long.parseLong(bean.getC_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE));
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class MaintenanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userIv)
        ImageView userIv;
        @BindView(R.id.imgsMv)
        MultiView imgsMv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.watchTypeTv)
        TextView watchTypeTv;
        @BindView(R.id.proContentTv)
        TextView proContentTv;
        @BindView(R.id.serContentTv)
        TextView serContentTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.commentTv)
        TextView commentTv;

        public MaintenanceViewHolder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields through the matching _ViewBinding class, which
            // throws if the layout lacks any of these ids.
            ButterKnife.bind(this, itemView);
            RestHttp.initialize(mContext);
        }
    }


    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.serviceIv)
        ImageView serviceIv;
        @BindView(R.id.isNoCommentLl)
        LinearLayout isNoCommentLl;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
