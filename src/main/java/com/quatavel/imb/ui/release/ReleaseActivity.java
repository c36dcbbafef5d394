/*
 * Shows a vertical list of five image cells whose pictures, title and tap targets depend on a mode
 * passed in through the router. initUI reads the mode from the launch params, picks one of two
 * titles and one of two URL arrays, and hands the list to ReleaseAdapter. The adapter loads each
 * image and, when a cell is tapped, maps that row's position to a router call. Mode 1 uses the
 * first array and the first set of destinations, and any other mode uses the second array and the
 * second set.
 */
package com.quatavel.imb.ui.release;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.Arrays;

public class ReleaseActivity extends AppActivity {

    private ReleaseAdapter adapter;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Cell images for mode 1, in display order; each entry's index is the position the first click
     * switch routes on, so reordering here means reordering those cases too.
     */
    private String[] imgPahts01 = {
            "http://files.example/Public/images/20200228/releaseCell01.png",
            "http://files.example/Public/images/20200228/releaseCell02.png",
            "http://files.example/Public/images/20200228/releaseCell03.png",
            "http://files.example/Public/images/20200228/releaseCell04.png",
            "http://files.example/Public/images/20200228/releaseCell05.png"
    };

    /**
     * Cell images for every mode other than 1, matched by index to the second click switch in the
     * same way.
     */
    private String[] imgPahts02 = {
            "http://files.example/Public/images/20200228/applicationCell01.png",
            "http://files.example/Public/images/20200228/applicationCell02.png",
            "http://files.example/Public/images/20200228/applicationCell03.png",
            "http://files.example/Public/images/20200228/applicationCell04.png",
            "http://files.example/Public/images/20200228/applicationCell05.png"
    };


    /**
     * Overwritten in initUI before any use, so the default never takes effect.
     */
    private int type = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_release;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);

        // The caller must have passed a VMParams, because the cast fails otherwise; only a what
        // value of exactly 1 selects mode 1, and every other value, 0 included, takes the else
        // branches.
        type = ((VMParams) ARouter.getParams(this)).what;
        if (type == 1) {
            setTopTitle("发布");
        } else {
            setTopTitle("选择商家身份（免费开放入驻）");
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);

        // The mode is handed to the adapter so its click routing matches the array chosen just
        // below.
        adapter = new ReleaseAdapter(R.layout.item_release, type);

        if (type == 1) {
            adapter.setNewData(Arrays.asList(imgPahts01));
        } else {
            adapter.setNewData(Arrays.asList(imgPahts02));
        }
        rvList.setAdapter(adapter);


    }

    private class ReleaseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Shadows the activity's own type and is set only from the constructor argument.
         */
        private int type = 1;

        public ReleaseAdapter(int layoutResId, int type) {
            super(layoutResId);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {

            // Runs on every bind, so a recycled holder gets the new row's image and a fresh
            // listener that replaces the one from its previous row.
            FImageUtils.loadImage(getContext(), s, (ImageView) holder.getView(R.id.imageView00));


            if (type == 1) {
                holder.getView(R.id.imageView00).setOnClickListener(view -> {
                    // The position is read at tap time, not bind time, so it reflects the holder's
                    // current row; a holder no longer in the adapter reports -1, which matches no
                    // case, so the tap does nothing.
                    int position = holder.getAdapterPosition();
                    // Cases 0 to 4 line up with the five entries of the first array, and any other
                    // position is ignored.
                    switch (position) {
                        case 0:
                            //发布闲置
                            ARouter.goAddIdle(getContext(), 1);
                            break;
                        case 1:
                            //回收手表
                            ARouter.goRecyclingWatch(getContext());
                            break;
                        case 2:
                            //免费定制
                            ARouter.goReleaseCustomization(getContext());
                            break;
                        case 3:
                            //名表鉴定
                            ARouter.goAppraisalHome(getContext());
                            break;
                        case 4:
                            //名表维修
                            ARouter.goRepair(getContext());
                            break;
                    }
                });
            }else{
                holder.getView(R.id.imageView00).setOnClickListener(view -> {
                    // Uses the same positional mapping for the second array; rows 0 and 1 open the
                    // same screen and differ only by the extra argument, as do rows 2 and 3.
                    int position = holder.getAdapterPosition();
                    switch (position) {
                        case 0:
                            ARouter.goImproveInformation(getContext());
                            break;
                        case 1:
                            ARouter.goImproveInformation(getContext(), "3");
                            break;
                        case 2:
                            ARouter.goRepairApp(getContext());
                            break;
                        case 3:
                            ARouter.goRepairApp(getContext(), 1);
                            break;
                        case 4:
                            // The last cell has no destination and only shows a toast.
                            T.showAnimToast(getContext(), "正在开发中，敬请期待..");
                            break;
                    }
                });
            }

        }
    }
}
