/*
 * MultiAdapter item that shows each entry's image, loads it through FImageUtils and opens a
 * large-image screen via ARouter when tapped. getView stores the inflated ImageView in a field,
 * and setData fills that same field, so each setData must follow the getView for its view.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.lemon.multi.adapter.MultiAdapter;

import com.quatavel.imb.R;
import com.quatavel.imb.router.ARouter;

import java.util.ArrayList;
import java.util.List;

public class CustomMultiAdapter extends MultiAdapter<CustomMultiAdapter.MultiData> {

    private ImageView multiIv;
    /**
     * Collects every image path passed to setData, in call order; duplicates are kept.
     */
    private List<String> objects = new ArrayList<>();

    public CustomMultiAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_multi_view, parent, false);
        multiIv = (ImageView) view.findViewById(R.id.multiIv);
        return view;
    }

    @Override
    public void setData(CustomMultiAdapter.MultiData data) {
        super.setData(data);
        objects.add(data.image);
        FImageUtils.loadImage(mContext,data.image,multiIv);
        // The listener captures this item's data, so a tap opens the image set here even after
        // multiIv points to a later view.
        multiIv.setOnClickListener(v -> {
            ARouter.goBigImage(mContext, data.image);
        });

    }

    @Override
    public void setOnItemClick() {
        super.setOnItemClick();

    }

    public class MultiData {
        private String image;
        private int pos;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }

}
