/*
 * Lists the user's goods for one status type in a paged, refreshable list and draws per-item
 * action buttons chosen by that type. The constructor maps the tab position to a server type and
 * stores both in the arguments, which onCreate reads back. initData sets up the adapter and its
 * empty view, builds one shared ApiObserver, and then requests page 1. The observer calls
 * getOrders for later pages and refreshes, and either appends to or replaces the list. On each
 * refresh it posts the loaded count to GoodsManagerActivity as a sticky TabNum for the tab badge.
 * Items on sale also get a popup menu for changing the price.
 */
package com.quatavel.imb.ui.me.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppFragment;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.MySendGoodsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.bubblemenu.OptionMenu;
import com.quatavel.imb.utils.bubblemenu.PopupMenuView;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsManagerFragment extends AppFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The tab index, used as the key of this fragment's badge count.
     */
    private int position;
    private OrderListAdapter adapter;
    /**
     * The status value sent with every request; convert also uses it to pick which buttons to
     * show.
     */
    private int type;
    private ApiObserver<List<MySendGoodsEntity>> apiObserver;

    /**
     * Lets the system recreate the fragment. Position and type then come only from the arguments
     * read in onCreate.
     */
    public GoodsManagerFragment() {
    }

    /**
     * Keeps its tab index and type in the arguments too, so a fragment that the system recreates
     * gets them back.
     */
    public GoodsManagerFragment(int position) {
        this.position = position;
        // tab position to the goods status type used by the server
        switch (position){
            case 0:
                this.type = 0;
                break;
            case 1:
                this.type = 1;
                break;
            case 2:
                this.type = 3;
                break;
            case 3:
                this.type = 2;
                break;
        }
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here gives both constructors the same field values once the
        // arguments exist.
        position = getArguments().getInt("position");
        type = getArguments().getInt("type");
    }

    @Override
    protected void initData() {
        adapter = new OrderListAdapter(R.layout.item_order_my_manager);
        recyclerView.setAdapter(adapter);
        // The empty view appears whenever the adapter holds no items.
        adapter.isUseEmpty(true);
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), -1, null, null));
        // A one-column grid, so items are laid out as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The observer must exist before the first request, because getOrders subscribes with it.
        initNetWork();
        getOrders(1);
    }

    private void initNetWork() {
        // One observer is shared by every request and tied to smartRefreshLayout. onNetRefresh
        // receives the page number to fetch next.
        apiObserver = new ApiObserver<List<MySendGoodsEntity>>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean onRefresh, int page) {
                getOrders(page);
            }

            @Override
            public void doOnLoadMore(List<MySendGoodsEntity> data) {
                adapter.addData(data);
            }

            @Override
            public void doOnRefresh(List<MySendGoodsEntity> data) {
                adapter.setNewData(data);
                GoodsManagerActivity.TabNum tabNum = new GoodsManagerActivity.TabNum();
                // The badge counts only the page just loaded: if page 1 returns 10 items, the tab
                // shows "10" even when more pages follow.
                tabNum.setTag(position, data.size() + "");
                EventBus.getDefault().postSticky(tabNum);
            }

            @Override
            public void doOnError(Throwable e) {

            }
        };
    }

    private void getOrders(int page) {
        // Each call sends the token, the page and this fragment's type, so every tab queries its
        // own status.
        APIRequest.getInstance().createApi(APIService.class)
                .mySendGoods(App.getToken(), page, type)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    private class OrderListAdapter extends BaseQuickAdapter<MySendGoodsEntity, BaseViewHolder> {
        public OrderListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MySendGoodsEntity item) {
            // type is fixed for the fragment, so recycled rows never carry a listener from another
            // type. Type 0 rows are not clickable; other rows open the goods details.
            if (type != 0) {
                helper.itemView.setOnClickListener(v -> {
                    ARouter.goGoodsDetails(getContext(), new GoodsType(0, item.getId()));
                });
            }
            helper.setText(R.id.textView35, item.getName());
            helper.setText(R.id.textView36, item.getSubname());
            helper.setText(R.id.textView37, item.getHas_annex().equals("1") ? "有附件" : "单表");
            helper.setText(R.id.textView38, PriceHelper.priceToString(item.getPrice()));

            FImageUtils.loadImage(getContext(), item.getPic(), (ImageView) helper.getView(R.id.imageView15));
            // The slots map by index to the three buttons collected below. Any slot not filled for
            // the current type stays null.
            TextStateHelper.StateBean[] stateBeans = new TextStateHelper.StateBean[3];
            View moreBtn = helper.getView(R.id.moreBtn);
            RTextView orderStateBtn0 = helper.getView(R.id.orderStateBtn0);
            RTextView orderStateBtn1 = helper.getView(R.id.orderStateBtn1);
            RTextView orderStateBtn2 = helper.getView(R.id.orderStateBtn2);
            switch (type) {
                case 0:
                    moreBtn.setVisibility(View.GONE);
                    // The remark is cleared when verify_status is not "1", because a recycled row
                    // could still show another item's remark.
                    if (item.getVerify_status().equals("1")) {
                        helper.setText(R.id.textView39, item.getAdmin_remark());
                    }else{
                        helper.setText(R.id.textView39, "");
                    }
                    stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 107, "删除", false);
                    // The peer-circle button is added only when the item's type is "1" and its
                    // peer_status is "0"; otherwise slot 1 stays null.
                    if (item.getType().equals("1") && item.getPeer_status().equals("0"))
                        stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 106, "发布同行圈", false);
                    stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 102, "编辑", false);
                    break;
                case 1:
                    moreBtn.setVisibility(View.VISIBLE);
                    stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 100, "下架", false);
                    if (item.getType().equals("1") && item.getPeer_status().equals("0"))
                        stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 106, "发布同行圈", false);
                    stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 102, "编辑", false);
                    // Only type 1 shows and wires the more button; the other types hide it.
                    moreBtn.setOnClickListener(v -> {
                        showMenu(v, item.getId(), item.getPrice());
                    });
                    break;
                case 2:
                    moreBtn.setVisibility(View.GONE);
                    stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 105, "修改上架", false);
                    break;
                case 3:
                    moreBtn.setVisibility(View.GONE);
                    stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 101, "分享商品", false);
                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 103, "复制上架", false);
                    break;
            }
            // The button order matches the stateBeans indexes 0 to 2.
            RTextView[] rtvs = {orderStateBtn0, orderStateBtn1, orderStateBtn2};
            TextStateHelper.showState(getContext(), rtvs, null, 1, null, stateBeans);

        }
    }

    private void showMenu(View v, String goodsId,String price) {
        PopupMenuView popupMenuView = new PopupMenuView(getContext());
        // The menu has two entries, at indexes 0 and 1.
        List<OptionMenu> menuItems = Arrays.asList(new OptionMenu("修改价格"), new OptionMenu("分享商品"));
        popupMenuView.setMenuItems(menuItems);
        popupMenuView.setOrientation(LinearLayout.VERTICAL);
        popupMenuView.setSites(3);
        popupMenuView.show(v);
        popupMenuView.setOnMenuClickListener((i, menu) -> {
            if (i == 0) {
                // Opens the price dialog, starting from the item's current price.
                CenterDialogHelper.showModifyPriceDialog(getContext(),price, goodsId, 1);
            }
            if (i == 2) {
                copyGoods(getContext(), goodsId);
            }
            return true;
        });
    }

    private void copyGoods(Context context, String id) {
        APIRequest.getInstance().createApi(APIService.class).copyGoods(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // Toasts the server's message on success, or the error's message on failure.
                    T.showAnimToast(context,bean.getMsg());
                }, e -> T.showAnimToast(context, e.getMessage()));
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_manager;
    }
}
