/*
 * Lists importable products for a key passed in through router params, in a two-column grid with
 * paging. Paging goes through one ApiObserver, which is given the refresh layout. It calls back
 * onNetRefresh with the page to load, and doOnRefresh or doOnLoadMore with the reply. Tapping an
 * item returns that item's id to the caller with result code 200 and closes the screen.
 * initRequest must run before the first request, because request subscribes the shared observer.
 */
package com.quatavel.imb.ui.home.add;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ImportEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

public class ImportActivity extends AppActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImportAdapter importAdapter;
    private String key;
    /**
     * A single observer instance is created once and is subscribed again for every page request.
     */
    private ApiObserver<ImportEntity> apiObserver;
    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(2);
        setTopTitle("快速导入产品参数");
        // The end icon is set only when the base activity provides a top bar; a tap on it opens
        // the import help dialog.
        if(mTopBar!=null){
            mTopBar.setEndIcon(R.mipmap.fast_icon_query);
            mTopBar.setEndIconListener(v -> CenterDialogHelper.showImportDialog(getContext()));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        importAdapter = new ImportAdapter(R.layout.item_import);
        recyclerView.setAdapter(importAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The router params are cast to VMParams, and str0 becomes the query key used by every
        // later request.
        VMParams params = (VMParams) ARouter.getParams(this);
        key = params.str0;
        // Builds apiObserver first; calling request(1) without it would subscribe null.
        initRequest();
        request(1);
    }

    private void initRequest() {
        apiObserver = new ApiObserver<ImportEntity>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isLoadMore, int page) {
                request(page);
            }

            @Override
            public void doOnLoadMore(ImportEntity value) {
                importAdapter.addData(value.getData());
            }

            @Override
            public void doOnRefresh(ImportEntity value) {
                importAdapter.setNewData(value.getData());
            }

            // Errors are left to ApiObserver's own handling; nothing is added here.
            @Override
            public void doOnError(Throwable e) {
            }
        };

    }

    private void request(int page) {
        APIRequest.getInstance().createApi(APIService.class)
                .getImport(key, page)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_import;
    }

    private class ImportAdapter extends BaseQuickAdapter<ImportEntity.DataBean, BaseViewHolder> {
        public ImportAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ImportEntity.DataBean dataBean) {
            baseViewHolder.setText(R.id.importTitleTv, dataBean.getXinghao());
            // Joins the brand and getXilie values with no separator between them.
            baseViewHolder.setText(R.id.importsTitleTv, dataBean.getBrand()+dataBean.getXilie());
            FImageUtils.loadImage(ImportActivity.this.getContext(), dataBean.getPic(), (ImageView) baseViewHolder.getView(R.id.importImg));
            // A tap on the image area opens the picture full-size, separately from the row's own
            // click below.
            baseViewHolder.getView(R.id.imgClickView).setOnClickListener(v->{
                ARouter.goBigImage(ImportActivity.this.getContext(),dataBean.getPic());
            });
            baseViewHolder.itemView.setOnClickListener(v -> {
                // Marks the row's checkbox, then returns the item's id under the extra "id" with
                // result code 200 and finishes.
                baseViewHolder.setChecked(R.id.importCb,true);
                Intent intent = new Intent();
                intent.putExtra("id",dataBean.getId());
                setResult(200,intent);
                finish();
            });

        }
    }
}
