/*
 * Shows one tab of repair orders as a paged list. type is the status filter sent to the server.
 * urlType picks between the repairOrders and repairOrdersMechanism endpoints, and it also picks
 * the hint text, the status labels and the row buttons. init builds the adapter and initData
 * builds the shared apiObserver. Every load then goes through getOrders, whose results the
 * observer either puts in place of the rows or appends to them. Each onResume and each OrderEvent
 * reloads page 1, and each row's action buttons are handed to TextStateHelper.showState.
 */
package com.quatavel.imb.ui.me.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppFragment;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.OrderEvent;
import com.quatavel.imb.request.entity.ReOrderItemEntity;
import com.quatavel.imb.request.entity.ReviewEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 维修 订单列表
 */
public class RepairListFragment extends AppFragment {

    /**
     * RepairListFragment_ViewBinding assigns these fields by name from the same package, so they
     * cannot be private.
     */
    @BindView(R.id.orderRv)
    RecyclerView orderRv;

    @BindView(R.id.orderRefreshLayout)
    SmartRefreshLayout orderRefreshLayout;

    @BindView(R.id.tipTv)
    TextView tipTv;

    /**
     * Every getOrders call shares this observer; it is created in initNetWork, so getOrders relies
     * on initData having run first.
     */
    private ApiObserver<List<ReOrderItemEntity>> apiObserver;

    private ReOrderListAdapter adapter;
    /**
     * Status filter passed as the last argument of both list requests; RepairOrderActivity passes
     * the tab position, 0 to 4.
     */
    private int type;
    /**
     * 0 selects the repairOrders endpoint and the contact-customer-service buttons; any other
     * value selects repairOrdersMechanism and the contact-user buttons.
     */
    private int urlType;

    /**
     * Used when the framework recreates the fragment; type and urlType then come back only from
     * the arguments read in onCreate.
     */
    public RepairListFragment() {
    }

    // 1 为维修商的  0  为用户的
    public RepairListFragment(int type, int urlType) {
        this.type = type;
        this.urlType = urlType;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("urlType", urlType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields from the arguments on every creation, which is the only source of
        // these values after recreation.
        type = getArguments().getInt("type");
        urlType = getArguments().getInt("urlType");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, and EventBus throws if the
        // same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the rows before reloading page 1, so rows from an earlier visit are not shown
        // while it loads; this uses the adapter from init, so init must run before onResume.
        adapter.setNewData(new ArrayList<>());
        getOrders(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only here, not in onStop, so a stopped but still alive fragment keeps
        // receiving OrderEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_repair_list;
    }

    @Override
    protected void init() {
        super.init();
        adapter = new ReOrderListAdapter(R.layout.item_repair_list);
        // A span count of 1 lays rows out as a single-column list.
        orderRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        orderRv.setAdapter(adapter);
        // The empty view is shown whenever the data list has no rows, including right after
        // onResume clears it.
        adapter.isUseEmpty(true);
        View emptyView = LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 99, "", null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        initNetWork();
        // urlType 0 gets the hint about inspection followed by a quote; any other value gets the
        // warning against inflated pre-inspection quotes.
        if (urlType == 0) {
            tipTv.setText("温馨提示：维修师检验手表后，您将收到我们的服务方案及报价；一旦确认维护，您的腕表将进入正常维护保养流程。");
        } else {
            tipTv.setText("温馨小贴士：为了确保维修订单服务成功，请勿虚高填写预检维修报价！");
        }
    }

    /**
     * Maps the numeric order_status to the header label, with different labels by urlType for
     * statuses 0, 1 and 3. order_status must parse as an int or parseInt throws
     * NumberFormatException, and values outside 0 to 5 give an empty label. Example: status "1"
     * with urlType 0 gives the to-pay label when price_status is "1" and the awaiting-quote label
     * otherwise; with urlType 1 it gives the awaiting-user-payment label whatever price_status is.
     */
    private String orderStatus(ReOrderItemEntity data) {
        String orderStatus = "";

        switch (Integer.parseInt(data.getOrder_status())) {
            case 0:
                orderStatus = urlType == 0 ? "待邮寄" : "收货估价";
                break;

            case 1:
                if (urlType == 0) {
                    orderStatus = data.getPrice_status().equals("1") ? "待付款" : "待报价";
                } else {
                    orderStatus = "待用户付款";
                }
                break;

            case 2:
                orderStatus = "维修中";
                break;

            case 3:
                orderStatus = urlType == 0 ? "待收货" : "回寄中";
                break;

            case 4:
                // Status 4 covers both received and cancelled orders: cancel_status "0" means
                // received and any other value means cancelled.
                orderStatus = data.getCancel_status().equals("0") ? "已收货" : "已取消";
                break;
            case 5:
                orderStatus = "交易成功";
                break;
        }
        return orderStatus;
    }

    private void initNetWork() {
        // The observer gets the refresh layout and asks for pages through onNetRefresh, which
        // funnels back into getOrders; refresh results replace the rows and load-more results are
        // appended.
        apiObserver = new ApiObserver<List<ReOrderItemEntity>>(orderRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                getOrders(page);
            }

            @Override
            public void doOnLoadMore(List<ReOrderItemEntity> data) {
                adapter.addData(data);
            }

            @Override
            public void doOnRefresh(List<ReOrderItemEntity> data) {
                adapter.setNewData(data);
            }

            // Adds no handling of its own for a failed request.
            @Override
            public void doOnError(Throwable error) {
            }
        };
    }

    /**
     * Requests one page of 10 orders (pages counted from 1, as onResume and refresh pass 1) with
     * the token from App, choosing the endpoint by urlType. Both branches share the scheduler
     * transform and apiObserver, so either endpoint feeds the same list.
     */
    private void getOrders(int page) {

        if (urlType == 0) {
            APIRequest.getInstance().createApi(APIService.class).repairOrders(App.getToken(), page, 10, type)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(apiObserver);
        } else {
            APIRequest.getInstance().createApi(APIService.class).repairOrdersMechanism(App.getToken(), page, 10, type)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(apiObserver);
        }

    }

    /**
     * Sticky, so an OrderEvent posted before this fragment registered in onStart is also delivered
     * at registration; on the main thread it reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refresh(OrderEvent order) {
        getOrders(1);

    }


    /**
     * Binds one ReOrderItemEntity per row; as an inner class it reads the fragment's urlType and
     * orderStatus.
     */
    private class ReOrderListAdapter extends BaseQuickAdapter<ReOrderItemEntity, BaseViewHolder> {

        public ReOrderListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReOrderItemEntity data) {
            // Opens the detail screen with the order id, passing urlType on.
            helper.itemView.setOnClickListener(v -> {
                ARouter.goRepairDet(getActivity(), data.getId(), urlType);
            });

            helper.setText(R.id.repairNoTv, data.getOrder_number());
            FImageUtils.loadImage(getContext(), data.getGoods_pic(), (ImageView) helper.getView(R.id.shopIv));

            helper.setText(R.id.orderStatusTv, orderStatus(data));

            helper.setText(R.id.textView0, data.getGoods_serie());
            helper.setText(R.id.textView1, data.getGoods_model());
            helper.setText(R.id.textView2, data.getGoods_remark());
            // price_status "0" means no price yet, so the price line shows the pre-inspection text
            // and the goldLl block is hidden. Otherwise both show the money; for example,
            // order_money "350" gives "￥350" in textView3 and goldTv.
            helper.setText(R.id.textView3, data.getPrice_status().equals("0") ? "腕表送至维修中心预检并报价" : "￥" + data.getOrder_money());

            if (data.getPrice_status().equals("0")) {
                helper.itemView.findViewById(R.id.goldLl).setVisibility(View.GONE);
            } else {
                helper.itemView.findViewById(R.id.goldLl).setVisibility(View.VISIBLE);
                helper.setText(R.id.goldTv, "￥" + data.getOrder_money());
            }


            // Three button views and three matching state slots; any slot the switch below leaves
            // unset is passed to TextStateHelper as null.
            RTextView[] tvs = new RTextView[3];
            tvs[0] = helper.getView(R.id.orderStateBtn0);
            tvs[1] = helper.getView(R.id.orderStateBtn1);
            tvs[2] = helper.getView(R.id.orderStateBtn2);

            TextStateHelper.StateBean[] beans = new TextStateHelper.StateBean[3];
            // Chooses up to three buttons by the raw order_status string and urlType; each
            // StateBean carries the order id, an int, a label and a boolean, which
            // TextStateHelper.showState uses. Example: status "1" with urlType 1 gets contact and
            // logistics buttons, plus 403 with the edit-fee label if price_status is "1", or 402
            // with the fill-in-fee label otherwise.
            switch (data.getOrder_status()) {
                case "0":
                    if (urlType == 0) {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系客服", false);
                        beans[1] = new TextStateHelper.StateBean(data.getId(), 401, "去邮寄", true);
                    } else {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系用户", false);
                    }

                    break;
                case "1":
                    if (urlType == 0) {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系客服", false);
                        beans[1] = new TextStateHelper.StateBean(data.getId(), 4, " 查看物流", false);
                        if (data.getPrice_status().equals("1")) { // 已报价的才能付款
                            beans[2] = new TextStateHelper.StateBean(data.getId(), 1, " 去支付", true);
                        }

                    } else {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系用户", false);
                        beans[1] = new TextStateHelper.StateBean(data.getId(), 4, " 查看物流", false);
                        if (data.getPrice_status().equals("1")) {
                            beans[2] = new TextStateHelper.StateBean(data.getId(), 403, " 修改费用", true);
                        } else {
                            beans[2] = new TextStateHelper.StateBean(data.getId(), 402, " 填写费用", true);
                        }

                    }
                    break;

                case "2":
                    if (urlType == 0) {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系客服", false);
                        beans[1] = new TextStateHelper.StateBean(data.getId(), 4, " 查看物流", false);
                    } else {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系用户", false);
                        beans[1] = new TextStateHelper.StateBean(data.getId(), 4, " 查看物流", false);
                        beans[2] = new TextStateHelper.StateBean(data.getId(), 405, " 腕表回寄", true);
                    }

                    break;

                case "3":
                    if (urlType == 0) {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系客服", false);
                        beans[1] = new TextStateHelper.StateBean(data.getId(), 4, " 查看物流", false);
                        beans[2] = new TextStateHelper.StateBean(data.getId(), 5, " 确认收货", true);
                    } else {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系用户", false);
                        beans[1] = new TextStateHelper.StateBean(data.getId(), 4, " 查看物流", false);
                    }

                    break;

                case "4":
                    if (urlType == 0) {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系客服", false);
                    } else {
                        beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系用户", false);
                    }

                    // Only received orders (cancel_status "0", matching orderStatus) get the
                    // logistics button, and only urlType 0 also gets the review button.
                    if (data.getCancel_status().equals("0")) {
                        beans[1] = new TextStateHelper.StateBean(data.getId(), 4, " 查看物流", false);
                        if (urlType == 0) {
                            beans[2] = new TextStateHelper.StateBean(data.getId(), 406, "去评价", true);
                        }

                    }
                    break;

                // Status 5 ignores urlType, so both sides get the contact-user label.
                case "5":
                    beans[0] = new TextStateHelper.StateBean(data.getId(), 0, "联系用户", false);
                    beans[1] = new TextStateHelper.StateBean(data.getId(), 4, " 查看物流", false);
                    beans[2] = new TextStateHelper.StateBean(data.getId(), 407, "查看评论", true);
                    break;

            }


            // The chat target depends on urlType: 0 chats with the order's shop_id and other
            // values with its uid, each passed through IMHelper.makeId; the sender's avatar and
            // name come from App.getUser_2.
            IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
            chatEntity.setChatToId(IMHelper.makeId(urlType == 0 ? data.getShop_id() : data.getUid()));
            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
            chatEntity.setMyName(App.getUser_2().getUsername());
            ReviewEntity reviewEntity = new ReviewEntity();
            reviewEntity.setGoods_pic(data.getGoods_pic());
            // Brand, series and model are joined with no separator, so "A", "B" and "C" become
            // "ABC".
            reviewEntity.setModel(data.getGoods_brand() + data.getGoods_serie() + data.getGoods_model());
            reviewEntity.setGoods_remark(data.getGoods_remark());

            TextStateHelper.showState(getContext(), tvs, chatEntity,5, reviewEntity, beans);
        }
    }
}
