/*
 * Shows organization entries in a list, one row each, and takes its type from the chooser screen.
 * The type changes the address label when it is 3, and it is passed on when a row opens the
 * organization's detail route. setData replaces the list and addData appends to it, and both
 * redraw the whole list.
 */
package com.quatavel.imb.ui.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.request.entity.RepairListEntity;
import com.quatavel.imb.router.ARouter;

import java.util.List;

public class ChooseRepairAdapter extends RecyclerView.Adapter<ChooseRepairAdapter.ChooseRepairViewHolder> {

    /**
     * Stays null until setData, and getItemCount reports 0 in that state.
     */
    private List<RepairListEntity> data;

    private Context mContext;
    private LayoutInflater mInflater;
    private int type;

    public ChooseRepairAdapter(Context mContext, int type) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.type = type;
    }

    public void setData(List<RepairListEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<RepairListEntity> data) {
        // Appends to the list last given to setData, so setData must have received a list that can
        // be added to first.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChooseRepairViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ChooseRepairViewHolder(mInflater.inflate(R.layout.item_choose_repair, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseRepairViewHolder chooseRepairViewHolder, int i) {
        final RepairListEntity entity = data.get(i);
        chooseRepairViewHolder.nameTv.setText(entity.getShop_name());
        chooseRepairViewHolder.timeTv.setText(entity.getOpen_time());
        chooseRepairViewHolder.phoneTv.setText(entity.getContact_phone());
        // Only type 3 sets a different address label; for other types the label keeps its layout
        // text.
        if (type == 3) {
            chooseRepairViewHolder.addTextTv.setText("鉴定地址：");
        }
        chooseRepairViewHolder.addTv.setText(entity.getAdd());
        FImageUtils.loadImage(mContext, entity.getShop_pic(), chooseRepairViewHolder.repairIv);
        chooseRepairViewHolder.itemView.setOnClickListener(v -> {
            // The id and type reach the detail route together, so the same screen can serve repair
            // and appraisal organizations.
            ARouter.goMechanism(mContext, entity.getId(), type);
        });

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    static
    class ChooseRepairViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.addTv)
        TextView addTv;
        @BindView(R.id.repairIv)
        ImageView repairIv;
        @BindView(R.id.phoneTv)
        TextView phoneTv;
        @BindView(R.id.addTextTv)
        TextView addTextTv;

        public ChooseRepairViewHolder(@NonNull View itemView) {

            super(itemView);
            // Fills the fields through the generated
            // ChooseRepairAdapter$ChooseRepairViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
