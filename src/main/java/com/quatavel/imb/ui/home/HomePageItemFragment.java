/*
 * Fragment that lays out a fixed list of brands in an expandable grid. The list is copied in
 * through the constructor and handed to GridViewAdapter in initData. Each cell loads the brand
 * logo, shows its name, and runs a search for that name when tapped.
 */
package com.quatavel.imb.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppFragment;
import com.quatavel.imb.request.entity.HomePageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.ExpandableGridView;

import java.util.ArrayList;
import java.util.List;

public class HomePageItemFragment extends AppFragment {
    @BindView(R.id.recommendGv)
    ExpandableGridView recommendGv;
    /**
     * The no-argument constructor leaves this empty, so the grid then shows no cells.
     */
    private List<HomePageEntity.ResultBean.BrandsBean> brands = new ArrayList<>();

    public HomePageItemFragment(List<HomePageEntity.ResultBean.BrandsBean> brands) {
        // Copies the elements, so later changes to the caller's list do not reach the grid; a null
        // argument throws.
        this.brands.addAll(brands);
    }

    public HomePageItemFragment() {
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_main_home_page_item_01;
    }

    @Override
    protected void initData() {
        // The adapter receives the fragment's own list rather than a copy.
        GridViewAdapter gridviewAdapter=new GridViewAdapter(mContext);
        recommendGv.setAdapter(gridviewAdapter);
        gridviewAdapter.setData(brands);
    }

    private void setClick(View v, String brandId) {
        // Opens the brand shop for brandId, passing 0 as the third argument.
        v.setOnClickListener(v1 -> ARouter.goBrandShop(getContext(), brandId, 0));
    }

    /**
     * GridViewAdapter.
     * 适配推荐品牌
     */
    public class GridViewAdapter extends BaseAdapter {
        private List<HomePageEntity.ResultBean.BrandsBean> data;
        private Context mContext;

        public GridViewAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public void setData(List<HomePageEntity.ResultBean.BrandsBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports zero cells until setData has supplied a list.
            return data != null ? data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // A cell is inflated only when there is no recycled view; the holder kept in the tag
            // saves repeated findViewById calls.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_grid_recommend_brand, null);
                mViewHolder.headIv = convertView.findViewById(R.id.headIv);
                mViewHolder.nameTv = convertView.findViewById(R.id.nameTv);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            FImageUtils.loadImage(mContext,data.get(position).getLogo(),mViewHolder.headIv);
            mViewHolder.nameTv.setText(data.get(position).getName());
            // The listener is replaced on every bind, so a recycled cell searches for the brand at
            // its current position.
            convertView.setOnClickListener(v -> {
                ARouter.goSearchAll(mContext,data.get(position).getName());
            });
            return convertView;
        }

        public class ViewHolder {
            private ImageView headIv;
            private TextView nameTv;
        }
    }
}
