/*
 * Shows one tab of the user's orders, as buyer or as seller, in a paged list fed by the order API.
 * The two ints from the constructor are stored in the fragment arguments and read back in
 * onCreate. init builds the list and its empty view, initData creates the shared ApiObserver
 * before the first request, and onResume asks for page one again. Results come back through that
 * observer, which replaces or appends adapter data. The inner adapter binds each order row: it
 * picks a status label and up to three action buttons from the order's status fields, then hands
 * them with chat and review data to TextStateHelper.
 */
package com.quatavel.imb.ui.me.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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
import com.quatavel.imb.request.entity.MyOrderEntity;
import com.quatavel.imb.request.entity.ReviewEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OrderListFragment extends AppFragment {
    /**
     * Tab filter: 0 requests every order, and any other value n requests order status n - 1 (see
     * getOrders).
     */
    private int type;
    /**
     * Side of the orders: 1 sends my = 0 and renders buyer states; any other value sends my = 1
     * and renders seller states.
     */
    private int urlType;
    @BindView(R.id.orderRefreshLayout)
    SmartRefreshLayout orderRefreshLayout;
    @BindView(R.id.orderRv)
    RecyclerView orderRv;
    private OrderListAdapter adapter;
    /**
     * A single observer shared by every request of this fragment; initData creates it before its
     * first getOrders call, which subscribes it.
     */
    private ApiObserver<List<MyOrderEntity>> apiObserver;

    @Override
    protected int layoutId() {
        return R.layout.fragment_order_list;
    }

    /**
     * Empty constructor used when the framework recreates the fragment; the values then come only
     * from the saved arguments read in onCreate.
     */
    public OrderListFragment() {
    }

    public OrderListFragment(int type, int urlType) {
        this.type = type;
        this.urlType = urlType;
        // Writing the values into the arguments as well as the fields lets them survive recreation
        // through the empty constructor.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("urlType", urlType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments back, overwriting the fields; this needs the arguments to have been
        // set, as the two-int constructor does.
        type = getArguments().getInt("type");
        urlType = getArguments().getInt("urlType");
    }

    @Override
    protected void init() {
        super.init();
        adapter = new OrderListAdapter(R.layout.item_order_);
        // A one-column grid lays the rows out as a plain vertical list.
        orderRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        orderRv.setAdapter(adapter);
        // The empty view is shown whenever the adapter holds no orders, for example after a
        // refresh returns an empty list.
        adapter.isUseEmpty(true);
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 99, "", null));
    }

    @Override
    protected void initData() {
        // Order matters: the observer must exist before getOrders subscribes it to the request.
        initNetWork();
        getOrders(1);
    }


    private void initNetWork() {
        // The observer is tied to the refresh layout; paging requests come back through
        // onNetRefresh with a page number, which goes straight into getOrders.
        apiObserver = new ApiObserver<List<MyOrderEntity>>(orderRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                getOrders(page);
            }

            @Override
            public void doOnLoadMore(List<MyOrderEntity> list) {
                // Tab 1 asks the server for status 0 (awaiting payment). Appended pages for that
                // tab drop orders whose cancel flag is "1", so a page of five with two cancelled
                // orders adds three rows. Refreshed pages are passed on unfiltered.
                if (type == 1) {
                    // drop cancelled orders, iterating backwards so removals keep indices valid
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).getCancel_status().equals("1")) {
                            list.remove(i);
                        }
                    }
                    adapter.addData(list);
                } else {
                    adapter.addData(list);
                }
            }


            @Override
            public void doOnRefresh(List<MyOrderEntity> list) {
                // Replaces every row with the newly loaded list.
                adapter.setNewData(list);
            }

            @Override
            public void doOnError(Throwable throwable) {

            }
        };
    }

    private void getOrders(int page) {
        // urlType 0 maps to my = 1 and any other value to my = 0, matching the buyer and seller
        // sides chosen in the adapter.
        int my; //0 买方 1 卖方
        if (this.urlType == 0) {
            my = 1;
        } else {
            my = 0;
        }

        // Tab 0 uses the overload without a status. Tab n passes status n - 1, so tab 4 requests
        // status 3, awaiting receipt.
        if (type == 0) {//全部
            APIRequest.getInstance().createApi(APIService.class)
                    .orders(App.getToken(), page, my)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(apiObserver);
        } else {
            APIRequest.getInstance().createApi(APIService.class)
                    .orders(App.getToken(), page, my, type - 1)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(apiObserver);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests page one again with the current token, through the same shared
        // observer.
        getOrders(1);
    }

    /**
     * Binds MyOrderEntity rows; each row's state logic reads the enclosing fragment's urlType at
     * bind time.
     */
    private class OrderListAdapter extends BaseQuickAdapter<MyOrderEntity, BaseViewHolder> {

        public OrderListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderEntity item) {
            helper.setText(R.id.textView33, item.getUsername());
            helper.setText(R.id.textView35, item.getGoods_model());
            helper.setText(R.id.textView36, item.getGoods_name() + item.getGoods_subname());
            helper.setText(R.id.textView37, item.getGoods_annexs());
            helper.setText(R.id.textView38, PriceHelper.priceToString(item.getGoods_price()));
            FImageUtils.loadImage(OrderListFragment.this.getContext(), item.getGoods_pic(), (ImageView) helper.getView(R.id.imageView15));
            FImageUtils.loadImage(OrderListFragment.this.getContext(), item.getHeadimgurl(), (ImageView) helper.getView(R.id.imageView14));
            // Default money line; the buyer's deposit case in setBuyState overwrites it with the
            // balance still due.
            helper.setText(R.id.orderMoneyTv, String.format("订单金额：%s", PriceHelper.priceToString(item.getOrder_money())));
            ImageView showMoreImg = helper.getView(R.id.showMoreImg);
            RTextView stateTv = helper.getView(R.id.stateTv);
            // The three button slots match stateBeans by index. Slot 0 is always set to a contact
            // button by both state methods; slots 1 and 2 stay null when a state offers no such
            // action.
            RTextView[] btnV = new RTextView[]{
                    helper.getView(R.id.orderStateBtn0),
                    helper.getView(R.id.orderStateBtn1),
                    helper.getView(R.id.orderStateBtn2)
            };
            TextStateHelper.StateBean[] stateBeans = new TextStateHelper.StateBean[3];


            // Goods type 3 swaps the normal title for the peer title. The peer image's drawable
            // level is set from shop_lv, and both peer icons open the rating dialog.
            if (item.getGoods_type() == 3) {
                helper.getView(R.id.peerTitleView).setVisibility(View.VISIBLE);
                helper.getView(R.id.normalTitleView).setVisibility(View.GONE);

                ImageView peerImg = helper.getView(R.id.peerImg);
                peerImg.getDrawable().setLevel(item.getShop_lv());
                View.OnClickListener onClickListener = v -> {
                    CenterDialogHelper.showRating(OrderListFragment.this.getContext());
                };
                helper.getView(R.id.peerImg).setOnClickListener(onClickListener);
                helper.getView(R.id.peerQuestImg).setOnClickListener(onClickListener);
            } else {
                helper.getView(R.id.peerTitleView).setVisibility(View.GONE);
                helper.getView(R.id.normalTitleView).setVisibility(View.VISIBLE);
            }

            // urlType 1 is the buyer side. The seller side hides the peer title, image and
            // question icon for goods type 3 before its state is set.
            if (urlType == 1) {
                setBuyState(item, showMoreImg, stateBeans, stateTv, helper);
            } else {
                if (item.getGoods_type() == 3) {
                    helper.getView(R.id.peerTitle00).setVisibility(View.GONE);
                    helper.getView(R.id.peerImg).setVisibility(View.GONE);
                    helper.getView(R.id.peerQuestImg).setVisibility(View.GONE);

                }
                setSellState(item, showMoreImg, stateBeans, stateTv);
            }

            // The chat target depends on the side. A buyer chats with the shop id and sends its
            // own avatar and name; a seller chats with the order's uid, and the my fields take the
            // avatar and username stored on the order.
            IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
            if (urlType == 1) {
                chatEntity.setChatToId(IMHelper.makeId(item.getShop_id()));
                chatEntity.setMyAvatar(App.getUser_2().getAvatar());
                chatEntity.setMyName(App.getUser_2().getUsername());
            } else {
                chatEntity.setChatToId(IMHelper.makeId(item.getUid()));
                chatEntity.setMyAvatar(item.getHeadimgurl());
                chatEntity.setMyName(item.getUsername());
            }
            if (item != null) {
                IMUtils.ChatEntity.GoodsEntity goodsEntity = new IMUtils.ChatEntity.GoodsEntity();
                goodsEntity.setCity(item.getGoods_annexs());
                goodsEntity.setProid(item.getId());
                goodsEntity.setProCover(item.getGoods_pic());
                goodsEntity.setPrice(item.getGoods_price());
                // user_type "1" maps to makeType(0) and any other value to makeType(1).
                goodsEntity.setTypeParam(IMUtils.makeType(item.getUser_type().equals("1") ? 0 : 1));
                goodsEntity.setTitle(item.getGoods_name());
                goodsEntity.setSubtitle(item.getGoods_subname());
                chatEntity.setGoodsEntity(goodsEntity);
            }
            // The review data carries the goods picture and model with an empty remark; it goes to
            // TextStateHelper together with the chat entity and the buttons.
            ReviewEntity reviewEntity = new ReviewEntity();
            reviewEntity.setGoods_pic(item.getGoods_pic());
            reviewEntity.setModel(item.getGoods_model());
            reviewEntity.setGoods_remark("");
            TextStateHelper.showState(OrderListFragment.this.getContext(), btnV, chatEntity, 0, reviewEntity, stateBeans);

            // Voided orders keep their buttons but get no row click listener; a recycled view drops
            // the one it had for an earlier item.
            if (item.getInvalid_status().equals("1")) {
                helper.itemView.setOnClickListener(null);
                // Replaces the label chosen by the state methods with the voided marker, without
                // the doubt icon.
                showTextState(stateTv, false, "(已作废)");
                TextStateHelper.showState(OrderListFragment.this.getContext(), btnV, chatEntity, 0, reviewEntity, stateBeans);
            } else {
                // The detail mode follows user_type: "1" opens mode 3 for goods type 3 and mode 0
                // otherwise, "2" opens mode 1, and any other value makes the click do nothing.
                helper.itemView.setOnClickListener(v -> {
                    if (item.getUser_type().equals("1")) {
                        if (item.getGoods_type() == 3) {
                            ARouter.goOrderDetails(OrderListFragment.this.getContext(), item.getId(), 3);

                        } else {
                            ARouter.goOrderDetails(OrderListFragment.this.getContext(), item.getId(), 0);
                        }
                    }
                    if (item.getUser_type().equals("2")) {
                        ARouter.goOrderDetails(OrderListFragment.this.getContext(), item.getId(), 1);
                    }
                });
            }

        }


        /**
         * Despite its parameter name, this updates the status text view: isShow true sets the
         * doubt icon and false clears it. Without a context the icon is left as it was, but the
         * text is still set.
         */
        public void showTextState(RTextView showMoreImg, boolean isShow, String textStr) {
            if (OrderListFragment.this.getContext() != null) {
                showMoreImg.getHelper().setIconNormal(isShow ? OrderListFragment.this.getContext().getDrawable(R.mipmap.order_icon_doubt) : null);
            }
            showMoreImg.setText(textStr);
        }

        /**
         * Buyer view. Nested switches on order, transaction, identify, upload, send and refund
         * status pick the label and fill button slots 1 and 2 with action codes for
         * TextStateHelper. A status value with no matching case sets no label and no buttons.
         */
        private void setBuyState(MyOrderEntity item, ImageView showMoreImg, TextStateHelper.StateBean[] stateBeans, RTextView stateTv, BaseViewHolder helper) {

            //快速联系卖家
            if (item.getGoods_type() == 3) {
                // Both branches build the same contact-seller bean.
                stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 0, "联系卖家", false);
            } else {
                stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 0, "联系卖家", false);
            }

            //订单状态（成交状态）0待付款 1待发货 2待出库 3待收货 4待评价 5订单完成 6退款相关
            switch (item.getOrder_status()) {
                case "0"://待付款

                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);
                    //付款 见右下
                    switch (item.getTransaction_type()) {
                        case "0"://0定金
                            // Cancellation is checked before upload status. With upload_status "1"
                            // the label waits on platform verification and no pay button is
                            // offered.
                            if (item.getCancel_status().equals("1")) {
                                showTextState(stateTv, false, "(已取消)");
                            } else {
                                if (item.getUpload_status().equals("1")) {
                                    showTextState(stateTv, false, "待平台核实账款");
                                } else {
                                    showTextState(stateTv, false, "待付款-预付定金");
                                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 1, "去付款", true);
                                }
                            }
                            break;
                        case "1"://1全款
                            if (item.getCancel_status().equals("1")) {
                                showTextState(stateTv, false, "(已取消)");
                            } else {
                                if (item.getUpload_status().equals("1")) {
                                    // Unlike the deposit case, the full-payment verification wait
                                    // shows the doubt icon.
                                    showTextState(stateTv, true, "待平台核实账款");
                                } else {
                                    showTextState(stateTv, false, "待付款");
                                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 1, "去付款", true);
                                }
                            }
                            break;
                        case "2"://2分期
                            if (item.getCancel_status().equals("1")) {
                                showTextState(stateTv, false, "(已取消)");
                            } else {
                                if (item.getUpload_status().equals("1")) {
                                    //已创建分期条目，正在等待平台核实
                                    showTextState(stateTv, true, "待平台核实分期信息");
                                } else {
                                    showTextState(stateTv, false, "待付款");
                                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 1, "去付款", true);

                                }
                            }
                            break;
                    }


                    break;
                case "1"://待发货
                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);
                    showTextState(stateTv, false, "待卖家发货");
                    //提醒发货 见右下
                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 3, "提醒发货", true);


                    break;
                case "2"://待出库
                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);

                    //查看物流 见右下
                    switch (item.getIdentify_status()) {
                        // Before identification only the logistics button is offered; after it,
                        // the buttons depend on the payment type.
                        case "0"://待鉴定
                            showTextState(stateTv, false, "待鉴定");
                            stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", true);
                            break;
                        case "1"://已鉴定
                            switch (item.getTransaction_type()) {
                                case "0"://0定金
                                    switch (item.getUpload_status()) {
                                        case "0":
                                            //待支付尾款:
                                            showTextState(stateTv, false, "已鉴定-待付尾款");
                                            //查看鉴定报告
                                            stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 7, "查看鉴定报告", false);
                                            //支付尾款
                                            stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 11, "支付尾款", true);

                                            // Balance due is order_money minus pay_money, so 50000
                                            // and 10000 give 40000, which PriceHelper formats.
                                            // This replaces the amount line set in convert.
                                            helper.setText(R.id.orderMoneyTv, String.format("待付尾款：%s", PriceHelper.priceToString(Integer.valueOf(item.getOrder_money()) - Integer.valueOf(item.getPay_money()))));

                                            break;
                                        case "1":
                                            //待平台核实尾款:已支付尾款，等待平台确认
                                            showTextState(stateTv, true, "待平台核实尾款");
                                            //查看鉴定报告
                                            stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 7, "查看鉴定报告", false);
                                            //提示卖家确认尾款

                                            stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 12, "提醒核款", true);
                                            break;
                                    }
                                    break;
                                // Full and installment payment share one case: the report button
                                // plus the purchase confirmation, code 10.
                                case "1"://1全款
                                case "2"://2分期
                                    //已鉴定-待确认
                                    showTextState(stateTv, false, "已鉴定-待确认");
                                    //查看鉴定报告
                                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 7, "查看鉴定报告", false);
                                    stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 10, "确认购表", true);

                                    break;
                            }
                            break;
                    }


                    break;

                case "3"://待收货
                    //退款 见右上
                    showMoreImg.setVisibility(View.VISIBLE);

                    showTextState(stateTv, false, "待收货");
                    // The logistics and receipt buttons appear only when send_status is "2";
                    // otherwise only the contact button is set.
                    if (item.getSend_status().equals("2")) {
                        //查看物流 确认收货
                        stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", false);
                        stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 5, "确认收货", true);
                    }

                    break;
                case "4"://待评价
                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);

                    showTextState(stateTv, false, "待评价");
                    //查看物流 去评价
                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", false);
                    stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 406, "去评价", true);

                    break;
                case "5"://已完成
                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);

                    showTextState(stateTv, false, "已完成");
                    //查看物流 查看鉴定报告
                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", false);
                    stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 7, "查看鉴定报告", false);
                    break;
                case "6"://退款
                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);

                    // Only a refused refund, refund_status "2", offers the appeal action.
                    switch (item.getRefund_status()) {
                        case "0"://退货中
                            showTextState(stateTv, false, "退货中");
                            break;
                        case "1"://商家同意退款
                            showTextState(stateTv, false, "商家已同意退款");
                            break;
                        case "2"://商家不同意退款
                            showTextState(stateTv, false, "商家不同意退款");
                            //申诉
                            stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 9, "申诉", true);
                            break;
                    }
                    break;
            }
        }

        /**
         * Seller view using the same order status codes. It takes no view holder because it never
         * changes the money line.
         */
        private void setSellState(MyOrderEntity item, ImageView showMoreImg, TextStateHelper.StateBean[] stateBeans, RTextView stateTv) {

            //联系买家
            if (item.getGoods_type() == 3) {
                // Goods type 3 labels the contact button 联系卖家; other goods use 联系买家.
                stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 0, "联系卖家", false);

            } else {
                stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 0, "联系买家", false);

            }

            //订单状态（成交状态）0待付款 1待发货 2待出库 3待收货 4待评价 5订单完成 6退款相关
            switch (item.getOrder_status()) {
                case "0"://待付款
                    //修改价格 提醒付款
                    showMoreImg.setVisibility(View.INVISIBLE);
                    // A cancelled unpaid order shows only the cancelled label. Otherwise the price
                    // change (code 18) and payment reminder (code 17) are offered.
                    if (!item.getCancel_status().equals("1")) {
                        showTextState(stateTv, false, "待买家付款");
                        stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 18, "修改价格", false);
                        stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 17, "提醒付款", false);
                    } else {
                        showTextState(stateTv, false, "已取消");
                    }


                    break;
                case "1"://待发货
                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);

                    showTextState(stateTv, false, "待发货");
                    //去发货
                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 14, "去发货", true);

                    break;
                case "2"://待出库
                    //退款 见右上
                    //查看鉴定  见右下

                    //查看物流 见右下
                    showMoreImg.setVisibility(View.INVISIBLE);
                    // Slot 2 is set before the identify switch, so the logistics button shows
                    // whatever the identify status is.
                    stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", true);

                    switch (item.getIdentify_status()) {
                        case "0"://待鉴定
                            showTextState(stateTv, false, "待鉴定");
                            break;
                        case "1"://已鉴定
                            //都是查看鉴定报告
                            stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 7, "查看鉴定报告", false);

                            // This label stays for full and installment payment; the deposit
                            // branch below overwrites it.
                            showTextState(stateTv, false, "已鉴定");

                            switch (item.getTransaction_type()) {
                                case "0"://定金
                                    switch (item.getUpload_status()) {
                                        case "0":
                                            //已鉴定-待付尾款

                                            showTextState(stateTv, false, "已鉴定-待付尾款");
                                            break;
                                        case "1":
                                            //待平台核实尾款
                                            showTextState(stateTv, true, "待平台核实尾款");

                                            break;
                                    }
                                    break;
                                case "1"://全款
                                case "2"://分期
                                    //已鉴定
                                    break;
                            }
                            break;
                    }

                    break;

                case "3"://待收货
                    //退款 见右上
                    showMoreImg.setVisibility(View.VISIBLE);
                    //查看物流（买家未确认收货时显示）
                    showTextState(stateTv, false, "待买家收货");
                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", false);


                    break;
                case "4"://待评价
                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);

                    //查看物流
                    showTextState(stateTv, false, "待评价");
                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", false);


                    break;
                case "5"://已完成

                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);

                    //查看物流 查看鉴定报告
                    showTextState(stateTv, false, "已完成");
                    stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", false);
                    stateBeans[2] = new TextStateHelper.StateBean(item.getId(), 7, "查看鉴定报告", false);


                    break;
                case "6"://退款

                    //退款 见右上
                    showMoreImg.setVisibility(View.INVISIBLE);

                    // Only a pending refund, refund_status "0", offers the review action, code 16.
                    switch (item.getRefund_status()) {
                        case "0"://退款中
                            showTextState(stateTv, false, "退款中");
                            stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 16, "审核退款申请", true);

                            break;
                        case "1"://商家同意退款
                            showTextState(stateTv, false, "已同意退款");
                            break;
                        case "2"://商家不同意退款
                            showTextState(stateTv, false, "不同意退款");
                            break;

                    }
                    break;
            }
        }


    }
}
