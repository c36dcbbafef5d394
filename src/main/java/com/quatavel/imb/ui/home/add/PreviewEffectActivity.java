/*
 * Shows a preview of a goods detail object in a single-column list. The adapter starts empty. The
 * data arrives through getData as a sticky EventBus event on the main thread, and the adapter then
 * fills from it. useEventBus returns true for this screen, and getData carries the subscribe
 * annotation.
 */
package com.quatavel.imb.ui.home.add;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.entity.GoodsDetailsEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewEffectActivity extends AppActivity {
    @BindView(R.id.previewEffectRv)
    RecyclerView previewEffectRv;
    private PreviewEffectAdapter previewEffectAdapter;

    @Override
    public boolean isSupportSwipeBack() {
        // Reports the inverse of whatever the base activity returns for swipe-back support.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("预览效果");
    }



    @Override
    protected void initData() {
        // The adapter is created and attached before super.initData runs, so it already exists by
        // then.
        previewEffectRv.setLayoutManager(new GridLayoutManager(this,1));
        previewEffectAdapter = new PreviewEffectAdapter(new ArrayList<>(),this);
        previewEffectRv.setAdapter(previewEffectAdapter);
        super.initData();

    }

    /**
     * A sticky event is delivered even if it was posted before this screen subscribed, so a detail
     * object posted just before navigation still reaches it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(GoodsDetailsEntity params){
        // Hands the received detail object to the adapter together with the argument 1.
        previewEffectAdapter.setData(params,1);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_preview_effect;
    }
    @Override
    protected boolean useEventBus() {
        return true;
    }

}
