/*
 * Shows the mode-1 release list as a fragment: the five release image cells, each sending a tap to
 * the router by its row position. One shared instance is handed out by getInstance. initView sets
 * the title and the vertical layout manager, then gives the URL list to an adapter that loads each
 * image and attaches the click routing on every bind.
 */
package com.quatavel.imb.ui.release;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;

import java.util.Arrays;

public class ReleaseFragment extends AppLazyFragment {

    /**
     * Kept in a static field, so after the first getInstance call the same object, with its
     * adapter and bound views, is returned each time.
     */
    private static ReleaseFragment fragment;

    /**
     * Creates the instance only on the first call, when the field is still null.
     */
    public static ReleaseFragment getInstance() {
        if (fragment == null) {
            fragment = new ReleaseFragment();
        }
        return fragment;
    }

    private ReleaseAdapter adapter;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Order matters here, because each entry's index is the position the click switch below routes
     * on.
     */
    private String[] imgPahts01 = {
            "http://files.example/Public/images/20200228/releaseCell01.png",
            "http://files.example/Public/images/20200228/releaseCell02.png",
            "http://files.example/Public/images/20200228/releaseCell03.png",
            "http://files.example/Public/images/20200228/releaseCell04.png",
            "http://files.example/Public/images/20200228/releaseCell05.png"
    };

    private String[] imgPahts02 = {
            "http://files.example/Public/images/20200228/applicationCell01.png",
            "http://files.example/Public/images/20200228/applicationCell02.png",
            "http://files.example/Public/images/20200228/applicationCell03.png",
            "http://files.example/Public/images/20200228/applicationCell04.png",
            "http://files.example/Public/images/20200228/applicationCell05.png"
    };


    @Override
    protected int layoutId() {
        // Shares the activity's layout, so rvList must exist in it for the binding to succeed.
        return R.layout.activity_release;
    }

    @Override
    protected void initView() {
        super.initView();
        setTopBarMod(5);
        setTopTitle("发布");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);

        adapter = new ReleaseAdapter(R.layout.item_release);
        adapter.setNewData(Arrays.asList(imgPahts01));
        rvList.setAdapter(adapter);


    }

    private class ReleaseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ReleaseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {

            FImageUtils.loadImage(getContext(), s, (ImageView) holder.getView(R.id.imageView00));

            // Set again on every bind, replacing the listener left from the holder's previous row.
            holder.getView(R.id.imageView00).setOnClickListener(view -> {
                // Read at tap time; a detached holder gives -1, which matches no case, and
                // positions 0 to 4 follow the array order.
                int position = holder.getAdapterPosition();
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

        }
    }
}
