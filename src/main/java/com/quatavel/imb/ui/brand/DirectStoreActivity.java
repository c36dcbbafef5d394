/*
 * Lists the stores of one brand in a single-column list and opens a shop page when a row is
 * tapped. initUI builds the adapter and list. initData then creates the response observer before
 * requesting data, because getData subscribes that observer. The brand ID is taken from this
 * activity's router parameters. ApiObserver calls doOnRefresh or doOnLoadMore with each response:
 * the first replaces the rows and the second appends to them.
 */
package com.quatavel.imb.ui.brand;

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
import com.quatavel.imb.request.entity.ShopEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TestSpaceItemDecoration;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.HashMap;
import java.util.Map;

public class DirectStoreActivity extends AppActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Reused for every request; put replaces the two keys, so repeated loads do not grow the map.
     */
    Map<String, String> searchMap = new HashMap<>();
    private TestSpaceItemDecoration itemDecoration;
    private DirectStoreAdapter adapter;
    private ApiObserver<ShopEntity> observer;

    @Override
    protected int layoutId() {
        return R.layout.activity_direct_store;
    }

    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(0);
        setTopTitle("品牌直营店");

        itemDecoration = new TestSpaceItemDecoration(getContext(), false);
        adapter = new DirectStoreAdapter(R.layout.item_goods_brand_manage);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));// 单列竖向列表
        rvList.removeItemDecoration(itemDecoration);
        // Pull-up loading is turned off, so the list shows only what the request returns.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        super.initData();

        // Order matters: getData subscribes observer, which is still null until initApi has run.
        initApi();
        getData();
    }

    private void initApi() {
        // The observer is tied to smartRefreshLayout, and its callbacks update the adapter created
        // in initUI.
        observer = new ApiObserver<ShopEntity>(smartRefreshLayout) {

            @Override
            public void onNetRefresh(boolean isReferData, int onErrorIndex) {
                // A network retry reissues the same request with the same brand_id.
                DirectStoreActivity.this.getData();
            }

            @Override
            public void doOnLoadMore(ShopEntity shopEntity) {
                adapter.addData(shopEntity.getData());
            }

            @Override
            public void doOnRefresh(ShopEntity shopEntity) {
                adapter.setNewData(shopEntity.getData());
            }

            @Override
            public void doOnError(Throwable e) {

            }
        };
    }

    private void getData() {
        // The router parameters must be VMParams; their str0 value is sent as brand_id, alongside
        // a fixed type of "1".
        searchMap.put("brand_id", ((VMParams) ARouter.getParams(this)).str0);
        searchMap.put("type", "1");
        // threadScheduler is applied before subscribe so the response reaches observer through
        // that scheduler.
        APIRequest.getInstance().createApi(APIService.class)
                .mallShops(searchMap)
                .compose(ARXUtils.threadScheduler())
                .subscribe(observer);
    }

    private class DirectStoreAdapter extends BaseQuickAdapter<ShopEntity.DataBean, BaseViewHolder> {

        public DirectStoreAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopEntity.DataBean item) {
            FImageUtils.loadImage(DirectStoreActivity.this.getContext(), item.getHeadimgurl(), (ImageView) helper.getView(R.id.headIv));
            helper.setText(R.id.nameTv, item.getShop_name());
            helper.setText(R.id.timeTv, item.getOpen_time());
            helper.setText(R.id.phoneTv, item.getContact_phone());
            // The parts are joined with no separator, and a null part would appear as the text
            // "null".
            helper.setText(R.id.addTv, item.getProvince() + item.getCity() + item.getArea() + item.getAddress_info());

            // Passes 0 and the row's shop ID to open that shop's main page.
            helper.itemView.setOnClickListener(v -> ARouter.goShopMainPage(DirectStoreActivity.this.getContext(), 0, item.getId()));
        }
    }
}
