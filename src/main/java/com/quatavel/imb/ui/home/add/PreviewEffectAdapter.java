/*
 * Shows goods in a RecyclerView with one row per entry of the list passed to the constructor;
 * setData swaps in a single goods entry and redraws. Each bound row loads the main picture and
 * fills name, price and a joined line of details from the entry's one bean and, when it is
 * present, its info bean. The adapter keeps the list object it was given rather than a copy, so it
 * and its caller share the same list.
 */
package com.quatavel.imb.ui.home.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.request.entity.GoodsDetailsEntity;

import java.util.List;

/**
 * Rows of the goods preview: the main picture, name, price and the main details of each goods entry.
 */
public class PreviewEffectAdapter extends RecyclerView.Adapter<PreviewEffectAdapter.Holder> {
    private final List<GoodsDetailsEntity> data;
    private final Context context;

    public PreviewEffectAdapter(List<GoodsDetailsEntity> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /** Shows the given goods; type is the kind of goods previewed, all kinds show alike. */
    public void setData(GoodsDetailsEntity goods, int type) {
        // Clears the caller's list itself, so after this call that list holds exactly one entry
        // and getItemCount returns 1.
        data.clear();
        data.add(goods);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_preview_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GoodsDetailsEntity.OneBean one = data.get(position).getOne();
        GoodsDetailsEntity.InfoBean info = data.get(position).getInfo();
        FImageUtils.loadImage(context, one.getPic(), holder.img);
        holder.name.setText(one.getName());
        holder.price.setText(one.getPrice());
        // Joins the non-empty details with two spaces and skips null or empty ones, so no leading
        // or doubled gap appears; for model "M1", empty quality, no info bean, null annexs,
        // province "P" and city "C" the text is "M1  P  C".
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{one.getModel(), one.getQuality(), info == null ? null : info.getBuy_year(),
                one.getAnnexs(), one.getProvince(), one.getCity()}) {
            if (s != null && !s.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "  ").append(s);
            }
        }
        holder.info.setText(sb);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;
        final TextView price;
        final TextView info;

        Holder(View view) {
            super(view);
            img = view.findViewById(R.id.previewImg);
            name = view.findViewById(R.id.previewNameTv);
            price = view.findViewById(R.id.previewPriceTv);
            info = view.findViewById(R.id.previewInfoTv);
        }
    }
}
