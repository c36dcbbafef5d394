/*
 * Shows one order's details: initUI reads the order id and an int goods type from router params
 * and shows a loading state, then initData fetches the order from the API service, with goods type
 * 2 (lease, per the labels) using an extra argument. On success the result is kept in
 * orderDetailsEntity, and a fixed series of init methods fills the address, status text and action
 * buttons, ID card, shop info, goods, lease and payment amounts, and an info list shown by the
 * inner adapter. Only then is the loading view restored. The status block picks its labels and
 * actions from the order fields, the goods type and whether the logged-in user's id equals the
 * order's uid. A cancel flow asks for a reason in a bottom sheet, confirms it in a centered dialog
 * and posts the cancellation.
 */
package com.quatavel.imb.ui.me.order;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.OrderDetailsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.BottomDialogHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends AppActivity {
    /**
     * Root of the page content; LoadViewHelper wraps it so the loading and empty states can cover
     * it until the data has been bound.
     */
    @BindView(R.id.mainView)
    View mainView;
    /**
     * Created in initUI and used by the fetch callbacks, so initUI must run before any result
     * arrives.
     */
    private LoadViewHelper loadViewHelper;
    /**
     * In order: consignee name, mobile, and the full address built from four parts.
     */
    @BindViews({R.id.textView56, R.id.textView57, R.id.textView58})
    List<TextView> addressTvs;
    /**
     * In order: goods name, subname, annexes and the formatted goods price.
     */
    @BindViews({R.id.textView46, R.id.textView47, R.id.textView, R.id.goodsPriceTv})
    List<TextView> goodsTvs;
    /**
     * In order: the formatted order money and paid money, filled only when goods type is not 2.
     */
    @BindViews({R.id.textView44, R.id.textView45})
    List<TextView> proTvs;
    /**
     * The three action buttons, passed to TextStateHelper.showState as an array in this order,
     * matching the three StateBean slots built in initState.
     */
    @BindViews({R.id.stateBtn00, R.id.stateBtn01, R.id.stateBtn02})
    List<RTextView> stateBtns;
    /**
     * Only index 0 is written in this class; it holds the status label chosen in initState.
     */
    @BindViews({R.id.textView00, R.id.textView01})
    List<TextView> stateTvs;
    @BindView(R.id.orderMsgRv)
    RecyclerView orderMsgRv;
    @BindView(R.id.dai_fu_kuan_view)
    View dai_fu_kuan_view;
    @BindView(R.id.downPaymentView)
    View downPaymentView;
    @BindView(R.id.leasePayPriceView)
    View leasePayPriceView;
    @BindView(R.id.proView01)
    View proView01;
    @BindView(R.id.leaseXuFuYaJinView)
    View leaseXuFuYaJinView;
    @BindView(R.id.baoxianjinTv)
    TextView baoxianjinTv;
    @BindView(R.id.shopNameTv)
    TextView shopNameTv;
    @BindView(R.id.logisticsView)
    View logisticsView;
    @BindView(R.id.stateBtn)
    RTextView stateBtn;
    @BindView(R.id.addressView)
    View addressView;
    @BindView(R.id.leaseDepositTv)
    TextView leaseDepositTv;
    @BindView(R.id.leaseGoodsPriceTv)
    TextView leaseGoodsPriceTv;
    @BindView(R.id.payPriceTv)
    TextView payPriceTv;
    @BindView(R.id.pay_PriceTv)
    TextView pay_PriceTv;
    @BindView(R.id.lvImg)
    ImageView lvImg;
    @BindView(R.id.shopImg)
    ImageView shopImg;
    @BindView(R.id.questionImg)
    ImageView questionImg;

    @BindView(R.id.idCardView)
    View idCardView;
    @BindView(R.id.idCardNameTv)
    TextView idCardNameTv;
    @BindView(R.id.idCardNumTv)
    TextView idCardNumTv;
    @BindView(R.id.imageView16)
    ImageView imageView16;

    /**
     * Read from the router's `what` field. The value 2 selects the lease layout and request
     * variant, and 3 changes the contact label and hides the down payment view; any other value
     * takes the default branches.
     */
    private int goodsType;
    /**
     * Order id from the router's str0; sent with both the details request and the cancel request.
     */
    private String id;

    /**
     * Returns the opposite of the parent's swipe-back setting.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }


    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(1);
        setTopTitle("订单详情");

        // Params are cast straight to VMParams; a different params type would throw
        // ClassCastException here, before id and goodsType are set.
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        goodsType = params.what;

        // Loading is shown right away; only doOnNext's restore or an empty state replaces it.
        loadViewHelper = new LoadViewHelper(mainView);
        loadViewHelper.showLoading("");
    }

    @Override
    protected void initData() {
        super.initData();
        // getOrderDetails reads id and goodsType, so both must already be set from the router
        // params.
        getOrderDetails();
    }

    /**
     * Set by the fetch callback before any init method runs; every init method reads it and
     * assumes getOne() is non-null, which doOnNext checks first.
     */
    private OrderDetailsEntity orderDetailsEntity;


    private void initAddress() {
        OrderDetailsEntity.InfoBean.ConsigneeInfoBean addressBean = orderDetailsEntity.getInfo().getConsignee_info();
        // A missing consignee hides the whole address block instead of leaving the previous text
        // in place.
        if (addressBean == null) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressTvs.get(0).setText(addressBean.getName());
            addressTvs.get(1).setText(addressBean.getMobile());
            // Province, city, area and street are joined with no separator into one line.
            addressTvs.get(2).setText(String.format("%s%s%s%s", addressBean.getProvince(), addressBean.getCity(), addressBean.getArea(), addressBean.getAddress_info()));

        }
    }

    /**
     * Fills three StateBean slots. Slot 0 is always the contact action, slot 1 is usually the main
     * status action and slot 2 a further action; slots no branch assigns stay null. Each bean
     * takes the order id, an action code, a label and a boolean flag. The same comparison of the
     * order's uid with the logged-in user's id runs many times. When they match, the buyer-side
     * labels appear (pay, confirm receipt, review, appeal); otherwise the seller-side ones appear.
     * A null uid would throw NullPointerException on the first comparison.
     */
    private void initState() {
        OrderDetailsEntity.OneBean oneBean = orderDetailsEntity.getOne();
        TextStateHelper.StateBean[] stateBeans = new TextStateHelper.StateBean[3];
        // Goods types 3 and 2 use action code -1 with fixed contact labels; every other type uses
        // code 0, labelled contact seller or contact buyer depending on the uid match.
        if (goodsType == 3) {
            stateBeans[0] = new TextStateHelper.StateBean(oneBean.getId(), -1, "联系客服", false);
        } else if (goodsType == 2) {
            stateBeans[0] = new TextStateHelper.StateBean(oneBean.getId(), -1, "联系平台", false);
        } else {
            if (oneBean.getUid().equals(App.getUser_2().getId())) {
                stateBeans[0] = new TextStateHelper.StateBean(oneBean.getId(), 0, "联系卖家", false);
            } else {
                stateBeans[0] = new TextStateHelper.StateBean(oneBean.getId(), 0, "联系买家", false);
            }
        }

        // Status strings not listed below leave the label untouched and add no beans beyond slot
        // 0.
        switch (oneBean.getOrder_status()) {
            case "0": {
                if (oneBean.getUid().equals(App.getUser_2().getId())) {
                    stateBtn.setVisibility(View.VISIBLE);
                }

                // For goods type 2 this branch sets no label or pay action; only the button
                // visibility above applies.
                if (goodsType == 2) {

                } else {
                    // Each transaction type first checks cancellation, then upload_status "1" for
                    // the platform-check label, and otherwise shows a pay label. The pay action
                    // with code 1 is added only for the uid owner. Example: type "1", cancel "0",
                    // upload "0", viewer owns the uid → label 待付款 and slot 1 holds code 1 "去付款".
                    switch (oneBean.getTransaction_type()) {
                        case "0": {
                            if (oneBean.getCancel_status().equals("1")) {
                                stateTvs.get(0).setText("(已取消)");
                            } else {
                                if (oneBean.getUpload_status().equals("1")) {
                                    stateTvs.get(0).setText("待平台核实账款");
                                } else {
                                    stateTvs.get(0).setText("待付款-预付定金");
                                    if (oneBean.getUid().equals(App.getUser_2().getId())) {
                                        stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 1, "去付款", true);
                                    }
                                }
                            }
                            break;
                        }
                        case "1": {
                            if (oneBean.getCancel_status().equals("1")) {
                                stateTvs.get(0).setText("(已取消)");
                            } else {
                                if (oneBean.getUpload_status().equals("1")) {
                                    stateTvs.get(0).setText("待平台核实账款");
                                } else {
                                    stateTvs.get(0).setText("待付款");
                                    if (oneBean.getUid().equals(App.getUser_2().getId())) {
                                        stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 1, "去付款", true);
                                    }
                                }
                            }
                            break;
                        }
                        case "2": {
                            if (oneBean.getCancel_status().equals("1")) {
                                stateTvs.get(0).setText("(已取消)");
                            } else {
                                if (oneBean.getUpload_status().equals("1")) {
                                    stateTvs.get(0).setText("待平台核实分期信息");
                                } else {
                                    stateTvs.get(0).setText("待付款");
                                    if (oneBean.getUid().equals(App.getUser_2().getId())) {
                                        stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 1, "去付款", true);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            }
            case "1": {
                // Both sides get a slot 1 action: the uid owner a reminder with code 3, the other
                // side a ship action with code 14.
                if (oneBean.getUid().equals(App.getUser_2().getId())) {
                    stateTvs.get(0).setText("待卖家发货");
                    stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 3, "提醒发货", true);
                } else {
                    stateTvs.get(0).setText("待发货");
                    stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 14, "去发货", true);
                }
                break;
            }
            case "2": {
                // Identify status "0" offers the logistics view (code 4); status "1" always offers
                // the report (code 7) in slot 1, plus a payment, reminder or confirm action in
                // slot 2 for the uid owner. Other identify values add nothing.
                switch (oneBean.getIdentify_status()) {
                    case "0": {
                        stateTvs.get(0).setText("待鉴定");
                        stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 4, "查看物流", true);
                        break;
                    }
                    case "1": {
                        switch (oneBean.getTransaction_type()) {
                            case "0": {
                                // Only upload_status "0" or "1" is handled; any other value leaves
                                // both the label and slots 1 and 2 untouched for transaction type
                                // "0".
                                if (oneBean.getUpload_status().equals("0")) {
                                    stateTvs.get(0).setText("已鉴定-待付尾款");
                                    stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 7, "查看鉴定报告", false);
                                    if (oneBean.getUid().equals(App.getUser_2().getId())) {
                                        stateBeans[2] = new TextStateHelper.StateBean(oneBean.getId(), 11, "支付尾款", true);
                                    }
                                } else if (oneBean.getUpload_status().equals("1")) {
                                    stateTvs.get(0).setText("待平台核实尾款");
                                    stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 7, "查看鉴定报告", false);
                                    if (oneBean.getUid().equals(App.getUser_2().getId())) {
                                        stateBeans[2] = new TextStateHelper.StateBean(oneBean.getId(), 12, "提醒核款", true);
                                    }
                                }
                                break;
                            }
                            case "1": {
                                stateTvs.get(0).setText("已鉴定-待确认");
                                stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 7, "查看鉴定报告", false);
                                if (oneBean.getUid().equals(App.getUser_2().getId())) {
                                    stateBeans[2] = new TextStateHelper.StateBean(oneBean.getId(), 10, "确认购表", true);
                                }
                                break;
                            }
                            case "2": {
                                stateTvs.get(0).setText("已鉴定-待确认");
                                stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 7, "查看鉴定报告", false);
                                if (oneBean.getUid().equals(App.getUser_2().getId())) {
                                    stateBeans[2] = new TextStateHelper.StateBean(oneBean.getId(), 10, "确认购表", true);
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case "3": {
                stateTvs.get(0).setText("待收货");
                // The label is set for every send status, but the logistics and confirm-receipt
                // actions appear only when send_status is "2".
                if (oneBean.getSend_status().equals("2")){

                    stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 4, "查看物流", false);
                    if (oneBean.getUid().equals(App.getUser_2().getId())) {
                        stateBeans[2] = new TextStateHelper.StateBean(oneBean.getId(), 5, "确认收货", true);
                    }
                }
                break;
            }
            case "4": {
                stateTvs.get(0).setText("待评价");
                stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 4, "查看物流", false);
                if (oneBean.getUid().equals(App.getUser_2().getId())) {
                    stateBeans[2] = new TextStateHelper.StateBean(oneBean.getId(), 6, "去评价", true);
                }
                break;
            }
            // A completed order offers the logistics and report actions to both sides, with no uid
            // check.
            case "5": {
                stateTvs.get(0).setText("已完成");
                stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 4, "查看物流", false);
                stateBeans[2] = new TextStateHelper.StateBean(oneBean.getId(), 7, "查看鉴定报告", false);
                break;
            }
            case "6": {
                // Refund status picks the label; only "2" (refund refused) adds an appeal action
                // with code 9, and only for the uid owner.
                switch (oneBean.getRefund_status()) {
                    case "0": {
                        stateTvs.get(0).setText("退货中");
                        break;
                    }
                    case "1": {
                        stateTvs.get(0).setText("已同意退款");
                        break;
                    }
                    case "2": {
                        stateTvs.get(0).setText("不同意退款");
                        if (oneBean.getUid().equals(App.getUser_2().getId())) {
                            stateBeans[1] = new TextStateHelper.StateBean(oneBean.getId(), 9, "申诉", true);
                        }
                        break;
                    }
                }
                break;
            }
        }

        // Converts the bound list to the array form showState takes, keeping the order of
        // stateBtns.
        RTextView[] rTextViews = stateBtns.toArray(new RTextView[0]);
        IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
        // Both branches set the same avatar and name for the current user; only the chat target
        // differs: the shop id when the viewer owns the uid, otherwise the order's uid, each
        // passed through IMHelper.makeId.
        if (oneBean.getUid().equals(App.getUser_2().getId())) {
            chatEntity.setChatToId(IMHelper.makeId(oneBean.getShop_id()));
            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
            chatEntity.setMyName(App.getUser_2().getUsername());
        } else {
            chatEntity.setChatToId(IMHelper.makeId(oneBean.getUid()));
            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
            chatEntity.setMyName(App.getUser_2().getUsername());
        }
        // When invalid_status is "1", the overload without beans is called, so none of the actions
        // computed above are passed on.
        if (oneBean.getInvalid_status().equals("1")) {
            TextStateHelper.showState(getContext(), rTextViews, chatEntity, goodsType, null);
        } else {
            TextStateHelper.showState(getContext(), rTextViews, chatEntity, goodsType, null, stateBeans);
        }
    }

    private void initGoods() {
        OrderDetailsEntity.InfoBean goodsBean = orderDetailsEntity.getInfo();
        FImageUtils.loadImage(getContext(), goodsBean.getGoods_pic(), imageView16);
        goodsTvs.get(0).setText(goodsBean.getGoods_name());
        goodsTvs.get(1).setText(goodsBean.getGoods_subname());
        goodsTvs.get(2).setText(goodsBean.getGoods_annexs());
        // Both branches format goods_price the same way.
        if (goodsType == 2) {
            goodsTvs.get(3).setText(PriceHelper.priceToString(goodsBean.getGoods_price()));
        } else {
            goodsTvs.get(3).setText(PriceHelper.priceToString(goodsBean.getGoods_price()));
        }
    }

    private void initLogistics() {
        if (orderDetailsEntity.getInfo().getLogistic_info() == null || FStringUtils.isEmpty(orderDetailsEntity.getInfo().getLogistic_info().toString())) {
            logisticsView.setVisibility(View.GONE);
        } else {
            logisticsView.setVisibility(View.VISIBLE);
        }

        logisticsView.setVisibility(View.GONE);

    }

    private void initIdCard() {
        // The ID card block appears only for goods type 2, and only when the ID info exists and
        // has a non-empty name; the number is shown without its own check.
        if (goodsType == 2) { //租赁展示
            if (orderDetailsEntity.getInfo().getIdcard_info() == null || FStringUtils.isEmpty(orderDetailsEntity.getInfo().getIdcard_info().getName())) {
                idCardView.setVisibility(View.GONE);
            } else {
                idCardView.setVisibility(View.VISIBLE);
                idCardNameTv.setText(orderDetailsEntity.getInfo().getIdcard_info().getName());
                idCardNumTv.setText(orderDetailsEntity.getInfo().getIdcard_info().getNumber());
            }
        } else {
            idCardView.setVisibility(View.GONE);
        }
    }

    private void initPayPrice() {
        // Both amounts are strings parsed as ints, so a non-numeric or null value throws here.
        // Example: order_money "500", pay_money "200" gives t = 300, shown as the amount still
        // due; "500" and "500" gives 0 and hides the due row.
        int t = Integer.valueOf(orderDetailsEntity.getOne().getOrder_money()) - Integer.valueOf(orderDetailsEntity.getOne().getPay_money());
        if (t <= 0) {
            dai_fu_kuan_view.setVisibility(View.GONE);
        } else {
            pay_PriceTv.setText(PriceHelper.priceToString(t));
        }
        // The paid amount is shown whether or not anything is still due.
        payPriceTv.setText(PriceHelper.priceToString(orderDetailsEntity.getOne().getPay_money()));
    }

    private void initProGoods() {
        // The two goods-type checks are separate: type 2 hides the price breakdown, and type 3
        // keeps it but hides the down payment view.
        if (goodsType == 2) {
            proView01.setVisibility(View.GONE);
        } else {
            proView01.setVisibility(View.VISIBLE);
            proTvs.get(0).setText(PriceHelper.priceToString(orderDetailsEntity.getOne().getOrder_money()));
            proTvs.get(1).setText(PriceHelper.priceToString(orderDetailsEntity.getOne().getPay_money()));
        }
        if (goodsType == 3) {
            downPaymentView.setVisibility(View.GONE);
        }
    }

    private void initLeaseGoods() {
        if (goodsType == 2) {
            leasePayPriceView.setVisibility(View.VISIBLE);
            // Deposit gets the 押金 prefix; the order money and premium are shown as bare formatted
            // prices.
            leaseDepositTv.setText(String.format("押金: %s", PriceHelper.priceToString(orderDetailsEntity.getOne().getDeposit())));
            leaseGoodsPriceTv.setText(PriceHelper.priceToString(orderDetailsEntity.getOne().getOrder_money()));
            baoxianjinTv.setText(PriceHelper.priceToString(orderDetailsEntity.getOne().getPremium()));
        } else {
            leasePayPriceView.setVisibility(View.GONE);
        }
    }

    private void initShopMessage() {
        // Type 2 shows a fixed provider text and hides all three images. Otherwise the order's own
        // goods_type string (not the goodsType field) decides: "3" shows the rating image,
        // anything else shows the shop's avatar and username.
        if (goodsType == 2) { //租赁
            shopNameTv.setText("由示例商城提供");
            lvImg.setVisibility(View.GONE);
            questionImg.setVisibility(View.GONE);
            shopImg.setVisibility(View.GONE);
        } else {
            if (orderDetailsEntity.getOne().getGoods_type().equals("3")) {
                shopNameTv.setText("商家评级");
                lvImg.setVisibility(View.VISIBLE);
                questionImg.setVisibility(View.VISIBLE);
                shopImg.setVisibility(View.GONE);
                // shop_lv is parsed as an int and set as the drawable level, which picks the image
                // when the drawable is level-aware; a non-numeric value throws
                // NumberFormatException.
                lvImg.getDrawable().setLevel(Integer.parseInt(orderDetailsEntity.getOne().getShop().getShop_lv()));
            } else {
                FImageUtils.loadImage(getContext(), orderDetailsEntity.getOne().getShop().getHeadimgurl(), shopImg);
                shopNameTv.setText(orderDetailsEntity.getOne().getShop().getUsername());
                lvImg.setVisibility(View.GONE);
                questionImg.setVisibility(View.GONE);
                shopImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The rating image and the question icon both open the same rating dialog.
     */
    @OnClick({R.id.questionImg, R.id.lvImg})
    void clickLv() {
        CenterDialogHelper.showRating(getContext());
    }

    private void initOrderMessage() {
        // A new adapter is created on each call, replacing any earlier one on the RecyclerView.
        OrderMessageAdapter orderMessageAdapter = new OrderMessageAdapter(R.layout.item_order_message);
        // A one-span grid lays the rows out as a single-column list.
        orderMsgRv.setLayoutManager(new GridLayoutManager(this, 1));
        orderMsgRv.setAdapter(orderMessageAdapter);
        List<OrderMsgBean> list = new ArrayList<>();

        OrderMsgBean msg1 = new OrderMsgBean("订单类型", goodsType == 2 ? "租赁订单" : "普通订单");
        OrderMsgBean msg2 = new OrderMsgBean("订单编号", orderDetailsEntity.getOne().getOrder_number());
        String payType = "";
        // Pay types outside "0" to "2" leave payType empty, so the row still appears with blank
        // content.
        switch (orderDetailsEntity.getOne().getPay_type()) {
            case "0": {
                payType = "银行转账";
                break;
            }
            case "1": {
                payType = "支付宝转账";
                break;
            }
            case "2": {
                payType = "微信转账";
                break;
            }
        }
        OrderMsgBean msg3 = new OrderMsgBean("付款方式", payType);
        // c_time is parsed as a long and multiplied by 1000, turning seconds into milliseconds
        // before formatting; a null or non-numeric value throws.
        OrderMsgBean msg4 = new OrderMsgBean("创建时间", FTimeUtils.getTime(Long.parseLong(orderDetailsEntity.getOne().getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE));

        list.add(msg1);
        list.add(msg2);
        list.add(msg3);
        list.add(msg4);
        // The return address row is added only when the logistic info and its shop are present and
        // the joined address text is not empty.
        if (orderDetailsEntity.getInfo().getLogistic_info() != null && orderDetailsEntity.getInfo().getLogistic_info().getShop() != null) {
            String address = orderDetailsEntity.getInfo().getLogistic_info().getShop().getProvince() + orderDetailsEntity.getInfo().getLogistic_info().getShop().getCity() + orderDetailsEntity.getInfo().getLogistic_info().getShop().getArea() + orderDetailsEntity.getInfo().getLogistic_info().getShop().getAddress();
            if (FStringUtils.isNotEmpty(address))
                list.add(new OrderMsgBean("回寄地址", address));
        }
        // Lease orders get two more rows, with start and end times converted the same way as the
        // creation time, so rows 5 and 6, or 6 and 7 when a return address is present.
        if (goodsType == 2) {
            OrderMsgBean msg5 = new OrderMsgBean("租期开始时间", FTimeUtils.getTime(Long.parseLong(orderDetailsEntity.getOne().getStart_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE));
            OrderMsgBean msg6 = new OrderMsgBean("租期到期时间", FTimeUtils.getTime(Long.parseLong(orderDetailsEntity.getOne().getEnd_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE));
            list.add(msg5);
            list.add(msg6);
        }

        orderMessageAdapter.setNewData(list);
    }


    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        (goodsType == 2
                ? APIRequest.getInstance().createApi(APIService.class).getOrderDetails(App.getToken(), id, "2")
                : APIRequest.getInstance().createApi(APIService.class).getOrderDetails(App.getToken(), id))
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<OrderDetailsEntity>() {
                    // The entity is stored before the null check; a null or one-less result shows
                    // the empty state instead of running the init methods, which would fail
                    // without getOne().
                    @Override
                    public void doOnNext(OrderDetailsEntity data) {
                        orderDetailsEntity = data;
                        if (data == null || data.getOne() == null) {
                            loadViewHelper.showEmpty(101, "", null);
                        } else {
                            // Each init method reads only orderDetailsEntity and its own views,
                            // and none depends on another's output; restore comes last so the
                            // content appears only after everything has been bound.
                            initState();
                            initLogistics();
                            initAddress();
                            initIdCard();

                            initShopMessage();
                            initGoods();
                            initLeaseGoods();
                            initProGoods();
                            initPayPrice();
                            initOrderMessage();

                            loadViewHelper.restore();
                        }
                    }

                    // The exception message is passed to the empty state as its text.
                    @Override
                    public void doOnError(Throwable e) {
                        loadViewHelper.showEmpty(101, e.getMessage(), null);
                    }
                });
    }

    /**
     * Posts the cancel request with the chosen reason text; success shows the server's message and
     * failure a fixed toast.
     */
    private void cancelOrder(String s) {
        APIRequest.getInstance().createApi(APIService.class).cancelOrder(App.getToken(), id, s)
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> T.showAnimToast(this, baseBean.getMsg()),
                        throwable -> T.showAnimToast(this, "取消订单失败"));
    }


    /**
     * Cancellation reasons shown in the bottom sheet; the chosen text itself is sent as the
     * reason.
     */
    String[] msgs = {"商品无货", "发货时间问题", "不想要了", "商品信息填写错误", "地址信息填写错误", "商品降价", "其他"};

    @OnClick(R.id.cancel)
    void cancel() {
        BottomDialogHelper bottomDialogHelper = new BottomDialogHelper(getContext());
        // The listener runs when the sheet reports a choice. It stops when nothing is selected or
        // the name is empty, and otherwise opens a confirm dialog that shows the reason.
        bottomDialogHelper.setListener(plus -> {
            if (bottomDialogHelper.getSingleBean() == null) {
                return;
            }
            if (FStringUtils.isEmpty(bottomDialogHelper.getSingleBean().getName())) {
                return;
            }
            ViewHolder holder = new ViewHolder(R.layout.dialog_confirm_purchase);
            // A width and height of -2 are Android's WRAP_CONTENT, so the dialog sizes to its
            // layout on a transparent background.
            DialogPlus dialog = DialogPlus.newDialog(getContext())
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setContentWidth(-2)
                    .setContentHeight(-2)
                    .setContentBackgroundResource(R.color.app_transparent)
                    .setContentHolder(holder)
                    .create();
            dialog.show();
            holder.getView(R.id.close).setOnClickListener(view -> dialog.dismiss());

            holder.setText(R.id.title, "确认取消");
            holder.setText(R.id.content, bottomDialogHelper.getSingleBean().getName());
            holder.setText(R.id.agreeBuyTv, "确认");
            holder.setText(R.id.cancelBuyTv, "取消");

            // Confirming sends the currently selected name, read again from the helper at click
            // time, then closes the dialog.
            holder.getView(R.id.agreeBuyTv).setOnClickListener(view -> {
                cancelOrder(bottomDialogHelper.getSingleBean().getName());
                dialog.dismiss();
            });
            holder.getView(R.id.cancelBuyTv).setOnClickListener(view -> {
                dialog.dismiss();
            });
        });
        List<BottomDialogHelper.SelectBean> selectBeans = new ArrayList<>();
        for (String s : msgs) {
            // Each option uses the reason text for both of its SelectBean arguments.
            selectBeans.add(new BottomDialogHelper.SelectBean(s, s));
        }

        bottomDialogHelper.initExLayoutDialog(false, selectBeans).show("取消订单");
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Holds one title and content row for the info list built in initOrderMessage.
     */
    private class OrderMsgBean {
        private String title;
        private String content;

        public OrderMsgBean() {
        }

        public OrderMsgBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Binds each row's title to t0 and content to t1 in item_order_message, reading the bean's
     * fields directly.
     */
    private class OrderMessageAdapter extends BaseQuickAdapter<OrderMsgBean, BaseViewHolder> {
        public OrderMessageAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OrderMsgBean item) {

            helper.setText(R.id.t0, item.title);
            helper.setText(R.id.t1, item.content);
        }
    }
}
