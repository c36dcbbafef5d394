/*
 * Shows the user's shopping bag as a paged list with two modes on one bottom bar: a checkout mode
 * that prices one tapped item, and an edit mode where several items can be marked for removal or
 * for CollectHelper. checkState switches the mode, clears every selection and zeroes the shown
 * price. initData sets isEdit to true first, so that first checkState lands in checkout mode. Row
 * taps read isEdit when they happen, so the selection rules follow the current mode. Paging goes
 * through one ApiObserver that refreshes or appends adapter data, 20 items per page.
 */
package com.quatavel.imb.ui.me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BuyCarEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.BuyPackageHelper;
import com.quatavel.imb.ui.helper.CollectHelper;
import com.quatavel.imb.ui.helper.OrderType;
import com.quatavel.imb.ui.home.HomePagerFragment;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;

public class BuyCarActivity extends AppActivity {

    @BindView(R.id.buyCarRv)
    RecyclerView buyCarRv;
    @BindView(R.id.buyCarRl)
    SmartRefreshLayout buyCarRl;
    @BindView(R.id.priceView)
    View priceView;
    @BindView(R.id.selectView)
    View selectView;
    @BindView(R.id.addToCollectTv)
    View addToCollectTv;
    @BindView(R.id.buyNowTv)
    TextView buyNowTv;
    @BindView(R.id.selectAllImg)
    ImageView selectAllImg;
    @BindView(R.id.bottomBar)
    View bottomBar;
    @BindView(R.id.totalPriceTv)
    TextView totalPriceTv;
    private ShoppingBagAdapter sbAdapter;
    /**
     * True while the bar shows the select-all, collect and remove actions; false while it shows
     * the price and checkout action.
     */
    private boolean isEdit = false;
    private ApiObserver<List<BuyCarEntity>> api;
    /**
     * selectAll flips this flag before acting, so a caller sets the opposite of the state it wants
     * first.
     */
    private boolean isSelectAll = false;

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(6, "完成");
        setTopTitle("购物袋");
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        sbAdapter = new ShoppingBagAdapter(R.layout.item_child_buy_car);
        buyCarRv.setAdapter(sbAdapter);
        buyCarRv.setLayoutManager(new GridLayoutManager(this, 1));
        sbAdapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 100, "点击去挑选腕表", v -> {
            ARouter.goMain(getContext(), App.getUser_2().getAccountType());
            EventBus.getDefault().postSticky(new HomePagerFragment.MainJumpBean("0", 1, 0));
        }));
        sbAdapter.isUseEmpty(true);
        // Set to true so that the following checkState flips it to false, starting the screen in
        // checkout mode with nothing selected.
        isEdit = true;
        checkState();
        initNetRequest();
        getBuyCarData(1);
    }

    @Override
    protected View.OnClickListener setEndBtnClick() {
        // The top-bar end button is the mode toggle.
        return v -> checkState();
    }

    private void checkState() {
        if (isEdit) {
            isEdit = false;
            setEndBtnText("编辑");
            selectView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            addToCollectTv.setVisibility(View.INVISIBLE);
            buyNowTv.setText("去结算");
        } else {
            isEdit = true;
            setEndBtnText("完成");
            selectView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.INVISIBLE);
            addToCollectTv.setVisibility(View.VISIBLE);
            buyNowTv.setText("删除");
        }
        // Forcing true here makes selectAll flip it to false, so each mode change clears all
        // selections and shows the unchecked select-all icon.
        isSelectAll = true;
        selectAll();
        // The total is reset because no item is selected after the switch.
        showPrice("0");
    }

    @OnClick({R.id.selectView, R.id.addToCollectTv, R.id.buyNowTv})
    void click(View view) {
        switch (view.getId()) {
            case R.id.selectView:
                // selectView is only visible in edit mode, so select-all applies there.
                selectAll();
                break;
            case R.id.addToCollectTv:
                if (isEdit) {
                    // Each selected entity goes through BuyPackageHelper.buyPackageControl, and
                    // only inside its callback is the item collected and taken out of the list.
                    // Its row is removed by the index it has at that moment.
                    ListIterator<BuyCarEntity> mListIterator = sbAdapter.getData().listIterator();
                    while (mListIterator.hasNext()) {
                        BuyCarEntity entity = mListIterator.next();
                        if (entity.isSelect()) {
                            BuyPackageHelper.buyPackageControl(entity.getGoods_id(), (bo) -> {
                                // Type "1" maps to 0 and any other type maps to 1, the same
                                // mapping used for OrderType below.
                                CollectHelper.onlyCollect(entity.getGoods_id(), entity.getType().equals("1") ? 0 : 1);
                                int index = sbAdapter.getData().indexOf(entity);
                                sbAdapter.getData().remove(entity);
                                sbAdapter.notifyItemRemoved(index);
                            });
                        }
                    }
                }
                break;
            case R.id.buyNowTv: {
                if (isEdit) {
                    ListIterator<BuyCarEntity> mListIterator = sbAdapter.getData().listIterator();
                    while (mListIterator.hasNext()) {
                        BuyCarEntity entity = mListIterator.next();
                        if (entity.isSelect()) {
                            BuyPackageHelper.buyPackageControl(entity.getGoods_id(), (bo) -> {
                                // In this branch the row is removed only when the callback's flag
                                // is false.
                                if (!bo) {
                                    int index = sbAdapter.getData().indexOf(entity);
                                    sbAdapter.getData().remove(entity);
                                    sbAdapter.notifyItemRemoved(index);
                                }
                            });
                        }
                    }
                } else {
                    // Opens the order screen once for each selected item. In this mode a row tap
                    // deselects every other row.
                    for (int i = 0; i < sbAdapter.getData().size(); i++) {
                        if (sbAdapter.getData().get(i).isSelect()) {
                            OrderType orderType = new OrderType(sbAdapter.getData().get(i).getType().equals("1") ? 0 : 1, sbAdapter.getData().get(i).getGoods_id(), OrderType.PayType.COM);
                            ARouter.goMakeOrder(getContext(), orderType);
                        }
                    }
                }
            }
            break;
        }
    }

    private void showPrice(String s) {
        totalPriceTv.setText(s);
    }

    public void selectAll() {
        // The flag and icon flip before the data check, so the icon still changes when the list is
        // empty.
        if (isSelectAll) {
            isSelectAll = false;
            selectAllImg.setImageResource(R.mipmap.bystages_icon_default);
        } else {
            isSelectAll = true;
            selectAllImg.setImageResource(R.mipmap.bystages_icon_choice);
        }
        // With nothing in the bag, the bottom bar is hidden and no items are touched.
        if (sbAdapter.getData().size() <= 0) {
            bottomBar.setVisibility(View.GONE);
            return;
        }
        if (isSelectAll) {
            for (int i = 0; i < sbAdapter.getData().size(); i++) {
                sbAdapter.getData().get(i).setSelect(true);
            }
        } else {
            for (int i = 0; i < sbAdapter.getData().size(); i++) {
                sbAdapter.getData().get(i).setSelect(false);
            }
        }
        // Redraws every row so the check icons match the new selection.
        sbAdapter.notifyItemRangeChanged(0, sbAdapter.getItemCount());
    }

    private void initNetRequest() {
        api = new ApiObserver<List<BuyCarEntity>>(buyCarRl) {
            @Override
            public void onNetRefresh(boolean isRefresh, int nextPager) {
                getBuyCarData(nextPager);
            }

            @Override
            public void doOnLoadMore(List<BuyCarEntity> data) {
                sbAdapter.addData(data);
            }

            @Override
            public void doOnRefresh(List<BuyCarEntity> data) {
                // The bottom bar is made visible only here, on a refresh that brings items.
                if (data != null && data.size() > 0) {
                    bottomBar.setVisibility(View.VISIBLE);
                }
                sbAdapter.setNewData(data);
                // Resets the shown total once new data replaces the list.
                showPrice("0");
            }

            @Override
            public void doOnError(Throwable throwable) {

            }
        };
    }

    private void getBuyCarData(int pager) {
        // Asks for 20 items per page.
        APIRequest.getInstance().createApi(APIService.class).buyPackage(App.getToken(), pager, 20)
                .compose(ARXUtils.threadScheduler())
                .subscribe(api);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_buy_car;
    }

    private class ShoppingBagAdapter extends BaseQuickAdapter<BuyCarEntity, BaseViewHolder> {

        public ShoppingBagAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BuyCarEntity item) {
            helper.setText(R.id.textView46, item.getName());
            helper.setText(R.id.textView47, item.getSubname());
            helper.setText(R.id.textView11, item.getModel());
            helper.setText(R.id.textView, item.getAnnexs());
            helper.setText(R.id.price, PriceHelper.priceToString(item.getGoods_price()));
            FImageUtils.loadImage(getContext(), item.getPic(), helper.getView(R.id.imageView16));
            // The listener is set on each bind and reads isEdit at tap time, so it follows mode
            // changes without a rebind.
            helper.itemView.setOnClickListener(v -> {
                if (isEdit) {
                    // In edit mode a tap toggles only this row, so several rows may be selected at
                    // once.
                    item.setSelect(!item.isSelect());
                    notifyItemChanged(helper.getAdapterPosition());
                } else {
                    // In checkout mode rows are matched by getId: the tapped item is selected and
                    // its price shown, and every other row is deselected. For example, tapping the
                    // second of three rows leaves only that row checked.
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).getId().equals(item.getId())) {
                            item.setSelect(true);
                            showPrice(PriceHelper.priceToString(item.getGoods_price()));
                        } else {
                            getData().get(i).setSelect(false);
                        }
                    }
                    notifyItemRangeChanged(0, getItemCount());
                }
            });
            // The check icon is drawn from isSelect on every bind, which is why each selection
            // change is followed by a notify call.
            if (item.isSelect()) {
                ((ImageView) helper.getView(R.id.checkImage)).setImageResource(R.mipmap.bystages_icon_choice);
            } else {
                ((ImageView) helper.getView(R.id.checkImage)).setImageResource(R.mipmap.bystages_icon_default);
            }

        }
    }


}
