/*
 * Shows one after-sales repair order to either the customer (type 0) or the shop (type 1), and
 * lets the customer cancel an early order. initData reads the order id and viewer type from the
 * router params, and getOrderDetails then fetches the order and fills each section: the status
 * title from orderStatus, the shop and customer address blocks, goods text and images, cost, order
 * number and time, and up to three action buttons described as StateBean entries and handed to
 * TextStateHelper. Pull-to-refresh runs the same fetch again with the stored id. The cancel button
 * opens a reason picker and then a confirm dialog, and cancelOrder posts the chosen reason and
 * closes the page on success.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.dranotor.resthttp.request.RestHttp;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;
import cn.lemon.multi.MultiView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.RepairOrderDetEntity;
import com.quatavel.imb.request.entity.ReviewEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.BottomDialogHelper;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RepairDetActivity extends AppActivity {

    @BindView(R.id.vm_top_bar_icon)
    ImageButton vm_top_bar_icon;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.userAddTv)
    TextView userAddTv;
    @BindView(R.id.watchInfTv)
    TextView watchInfTv;
    @BindView(R.id.watchDesTv)
    TextView watchDesTv;
    @BindView(R.id.imgsMv)
    MultiView imgsMv;
    @BindView(R.id.userLl)
    View userLl;
    @BindView(R.id.shopLl)
    View shopLl;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.watchInfoTv)
    TextView watchInfoTv;
    @BindView(R.id.mailingTv)
    TextView mailingTv;
    @BindView(R.id.costTv)
    TextView costTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.shopNameTv)
    TextView shopNameTv;
    @BindView(R.id.shopAddTv)
    TextView shopAddTv;
    @BindView(R.id.orderStateTv)
    TextView orderStateTv;
    @BindView(R.id.stateBtn)
    RTextView stateBtn;
    /**
     * Three action slots. getOrderDetails reads indexes 0 to 2 directly, so all three ids must
     * stay in the layout and keep the order 00, 01, 02.
     */
    @BindViews({R.id.stateBtn00, R.id.stateBtn01, R.id.stateBtn02,})
    List<RTextView> stateBtns;

    /**
     * Set once in initData and reused by every refresh and by cancelOrder.
     */
    private String id;//售后id
    private int type; //0用户 1商家

    @Override
    protected int layoutId() {
        return R.layout.activity_repair_det;
    }

    @Override
    protected void initUI() {
        super.initUI();
        RestHttp.initialize(getContext());
        vm_top_bar_icon.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        // Precondition: the router must have been given a VMParams. Its str0 carries the order id
        // and its what carries the viewer type, which drives every customer/shop branch below.
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        type = params.what;

        // The detail is a single record, so paging is off and refresh only fetches the same id
        // again.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getOrderDetails(id));

        getOrderDetails(id);
    }

    /**
     * Requests one order with the current token and renders it. Status 1 counts as success; any
     * other status shows the server message and closes the page. A network or parse error keeps
     * the page open and marks the refresh as failed.
     */
    private void getOrderDetails(String id) {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .orderDetails(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean<RepairOrderDetEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<RepairOrderDetEntity> bean) {
                        if (bean.getStatus() == 1) {
                            RepairOrderDetEntity.OneBean.ShopBean shopBean = bean.getResult().getOne().getShop();
                            RepairOrderDetEntity.OneBean orderEntity = bean.getResult().getOne();
                            RepairOrderDetEntity.InfoBean infoEntity = bean.getResult().getInfo();
                            RepairOrderDetEntity.InfoBean.LogisticInfoBean logisticInfoEntity = bean.getResult().getInfo().getLogistic_info();
                            // The address parts are joined with no separator, e.g. province "A",
                            // city "B", area "C" and detail "D" give "ABCD".
                            String shopInfo = shopBean.getProvince() + shopBean.getCity() + shopBean.getArea() + shopBean.getAddress_info();
                            //订单信息
                            orderStateTv.setText(orderStatus(orderEntity.getOrder_status(), orderEntity.getPrice_status(), orderEntity.getCancel_status()));

                            //店铺地址 用户端显示
                            if (RepairDetActivity.this.type == 0) {
                                // Customers see the shop's name, phone and address; shops hide
                                // this block entirely.
                                shopLl.setVisibility(View.VISIBLE);
                                shopNameTv.setText(shopBean.getShop_name() + "   " + shopBean.getContact_phone());
                                shopAddTv.setText(shopInfo);
                            } else {
                                shopLl.setVisibility(View.GONE);
                            }

                            // The customer block shows only when logistics has a user entry. For
                            // got_type "1" only the pickup label is written and userAddTv keeps
                            // its previous text. Otherwise number and phone go on the first line
                            // and the joined address on the second.
                            if (logisticInfoEntity != null && logisticInfoEntity.getUser() != null) {
                                //用户地址
                                userLl.setVisibility(View.VISIBLE);
                                if (logisticInfoEntity.getUser().getGot_type().equals("1")) {
                                    //上门自取
                                    userNameTv.setText("上门自取");
                                } else {
                                    String uInfo = logisticInfoEntity.getUser().getProvince() + logisticInfoEntity.getUser().getCity() + logisticInfoEntity.getUser().getArea() + logisticInfoEntity.getUser().getAddress();
                                    userNameTv.setText(logisticInfoEntity.getUser().getNumber() + "   " + logisticInfoEntity.getUser().getPhone());
                                    userAddTv.setText(uInfo);
                                }
                            } else {
                                userLl.setVisibility(View.GONE);
                            }


                            //商品
                            String goodsName = infoEntity.getGoods_brand() + " " + infoEntity.getGoods_serie() + " " + infoEntity.getGoods_model();
                            // Brand, serie and model are joined with single spaces, e.g. "X", "Y",
                            // "Z" gives "X Y Z".
                            watchInfTv.setText(goodsName);
                            watchDesTv.setText(infoEntity.getGoods_remark());
                            // goods_banner is a comma-separated list of image paths, and each
                            // piece becomes one entry, e.g. "a.jpg,b.jpg" gives two. String.split
                            // drops trailing empty pieces.
                            List<String> paths = new ArrayList<>();
                            String[] images = infoEntity.getGoods_banner().split(",");
                            for (int i = 0; i < infoEntity.getGoods_banner().split(",").length; i++) {
                                paths.add(infoEntity.getGoods_banner().split(",")[i]);
                            }
                            imgsMv.setImages(paths);

                            //售后信息
                            costTv.setText(orderEntity.getOrder_money() != null ? ("￥" + orderEntity.getOrder_money()) : "待报价");
                            orderNoTv.setText(orderEntity.getOrder_number());
                            // c_time is treated as seconds and scaled to milliseconds before
                            // formatting, e.g. 5 becomes 5000. A non-numeric value throws
                            // NumberFormatException here.
                            timeTv.setText(FTimeUtils.getTime(Long.parseLong(orderEntity.getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE));
                            // send_type "0" gets the delivery label and any other non-null value
                            // gets the pickup label. Without a user send_type, the no-information
                            // label is shown.
                            if (logisticInfoEntity != null && logisticInfoEntity.getUser() != null && logisticInfoEntity.getUser().getSend_type() != null) {
                                if (logisticInfoEntity.getUser().getSend_type().equals("0")) {
                                    watchInfoTv.setText("物流配送");
                                } else {
                                    watchInfoTv.setText("上门自取");
                                }
                            } else {
                                watchInfoTv.setText("没有信息");
                            }
                            mailingTv.setText("没有信息");


                            //状态0、1时可取消订单
                            if (RepairDetActivity.this.type == 0 && (orderEntity.getOrder_status().equals("0") || orderEntity.getOrder_status().equals("1"))) {
                                // Only customers get the cancel button; shops never see it, even
                                // at status 0 or 1.
                                stateBtn.setVisibility(View.VISIBLE);
                            } else {
                                stateBtn.setVisibility(View.GONE);
                            }


                            // Each case fills slots from index 0 upward, and unfilled slots stay
                            // null. For example, a shop at status "0" sets only stateBeans[0], and
                            // a status outside "0" to "5" leaves all three null.
                            RTextView[] textViews = new RTextView[]{stateBtns.get(0), stateBtns.get(1), stateBtns.get(2)};
                            TextStateHelper.StateBean[] stateBeans = new TextStateHelper.StateBean[3];
                            //按钮状态改变
                            switch (orderEntity.getOrder_status()) {
                                case "0":
                                    //待邮寄
                                    if (RepairDetActivity.this.type == 0) {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系客服", false);
                                        stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 401, "去邮寄", true);
                                    } else {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系用户", false);
                                    }
                                    break;
                                case "1":
                                    //待付款
                                    if (RepairDetActivity.this.type == 0) {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系客服", false);
                                        stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 4, " 查看物流", false);
                                        //付款状态 1等待用户付款
                                        if (orderEntity.getPrice_status().equals("1")) {
                                            stateBeans[2] = new TextStateHelper.StateBean(orderEntity.getId(), 1, " 去支付", true);
                                        }
                                    } else {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系用户", false);
                                        stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 4, " 查看物流", false);
                                        //付款状态 1等待用户付款
                                        if (orderEntity.getPrice_status().equals("1")) {
                                            stateBeans[2] = new TextStateHelper.StateBean(orderEntity.getId(), 403, " 修改费用", true);
                                        } else {
                                            stateBeans[2] = new TextStateHelper.StateBean(orderEntity.getId(), 402, " 填写费用", true);
                                        }
                                    }
                                    break;
                                case "2":
                                    //维修中
                                    if (RepairDetActivity.this.type == 0) {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系客服", false);
                                        stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 4, " 查看物流", false);
                                    } else {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系用户", false);
                                        stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 4, " 查看物流", false);
                                        stateBeans[2] = new TextStateHelper.StateBean(orderEntity.getId(), 405, " 腕表回寄", true);
                                    }
                                    break;
                                case "3":
                                    //待收货/回寄中
                                    if (RepairDetActivity.this.type == 0) {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系客服", false);
                                        stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 4, " 查看物流", false);
                                        stateBeans[2] = new TextStateHelper.StateBean(orderEntity.getId(), 5, " 确认收货", true);
                                    } else {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系用户", false);
                                        stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 4, " 查看物流", false);
                                    }
                                    break;
                                case "4":
                                    //已收货/已取消
                                    if (RepairDetActivity.this.type == 0) {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系客服", false);
                                        // cancel_status "0" is the received case in orderStatus,
                                        // so the logistics and review buttons are added only then.
                                        // A cancelled order keeps just the contact button.
                                        if (orderEntity.getCancel_status().equals("0")) {
                                            stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 4, " 查看物流", false);
                                            stateBeans[2] = new TextStateHelper.StateBean(orderEntity.getId(), 406, "去评价", true);
                                        }
                                    } else {
                                        stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系用户", false);
                                        if (orderEntity.getCancel_status().equals("0")) {
                                            stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 4, " 查看物流", false);
                                        }
                                    }
                                    break;
                                case "5":
                                    //交易成功
                                    stateBeans[0] = new TextStateHelper.StateBean(orderEntity.getId(), 0, "联系用户", false);
                                    stateBeans[1] = new TextStateHelper.StateBean(orderEntity.getId(), 4, " 查看物流", false);
                                    stateBeans[2] = new TextStateHelper.StateBean(orderEntity.getId(), 407, "查看评论", true);
                                    break;
                            }

                            // The chat partner comes from IMHelper.makeId: the shop id when a
                            // customer views, the customer uid when a shop views. The sender
                            // avatar and name come from App.getUser_2.
                            IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
                            chatEntity.setChatToId(IMHelper.makeId(RepairDetActivity.this.type == 0 ? orderEntity.getShop_id() : orderEntity.getUid()));
                            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
                            chatEntity.setMyName(App.getUser_2().getUsername());
                            ReviewEntity orderDetailsEntity = new ReviewEntity();
                            orderDetailsEntity.setGoods_pic(infoEntity.getGoods_pic());
                            // Unlike goodsName above, these three parts are joined with no spaces.
                            orderDetailsEntity.setModel(infoEntity.getGoods_brand() + infoEntity.getGoods_serie() + infoEntity.getGoods_model());
                            orderDetailsEntity.setGoods_remark(infoEntity.getGoods_remark());
                            TextStateHelper.showState(getContext(), textViews, chatEntity, 5, orderDetailsEntity, stateBeans);
                        } else {
                            T.showAnimToast(getContext(), bean.getMsg());
                            finish();
                        }
                        // Runs after both branches, so the refresh indicator stops even when the
                        // page is about to close.
                        smartRefreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh is reported as failed and the page stays open, so the user
                        // can pull to retry.
                        smartRefreshLayout.finishRefresh(false);
                        T.showAnimToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Maps order_status to the title text. The label depends on type, and for 1 and 4 also on
     * price_status or cancel_status. For example, status "1" gives customers 待付款 when price_status
     * is "1" and 待报价 otherwise, while shops always see 待用户付款. Values outside 0 to 5 return the
     * empty string, and non-numeric input throws NumberFormatException.
     */
    private String orderStatus(String order_status, String price_status, String cancel_status) {
        String status = "";

        switch (Integer.parseInt(order_status)) {
            case 0:
                //待邮寄
                status = RepairDetActivity.this.type == 0 ? "待邮寄" : "收货估价";
                break;
            case 1:
                //待付款
                status = RepairDetActivity.this.type == 0 ? price_status.equals("1") ? "待付款" : "待报价" : "待用户付款";
                break;
            case 2:
                //维修中
                status = "维修中";
                break;
            case 3:
                //待收货
                status = RepairDetActivity.this.type == 0 ? "待收货" : "回寄中";
                break;
            case 4:
                //取消
                status = cancel_status.equals("0") ? "已收货" : "已取消";
                break;
            case 5:
                status = "交易成功";
                break;
        }

        return status;
    }

    /**
     * Bound to stateBtn, which is visible only to customers at status 0 or 1. It builds a bottom
     * sheet from msgs, using each reason as both fields of its SelectBean. When the sheet's
     * listener fires with a selection, a centered confirm dialog shows that reason, and its
     * confirm button passes it to cancelOrder.
     */
    @OnClick(R.id.stateBtn)
    void cancel() {
        //展示底部弹窗
        BottomDialogHelper helper = new BottomDialogHelper(getContext());
        helper.setListener(dialog -> {
            // Nothing happens if no reason was picked or the picked name is empty.
            if (helper.getSingleBean() != null) {
                if (FStringUtils.isEmpty(helper.getSingleBean().getName())) {
                    return;
                }
                // Reuses the dialog_confirm_purchase layout and overwrites its title, content and
                // both button texts below.
                ViewHolder holder = new ViewHolder(R.layout.dialog_confirm_purchase);
                DialogPlus agreeDialog = DialogPlus.newDialog(getContext())
                        .setCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setContentBackgroundResource(R.color.app_transparent)
                        .setContentHolder(holder)
                        .create();
                agreeDialog.show();
                View closeView = holder.getView(R.id.close);
                closeView.setOnClickListener(v -> agreeDialog.dismiss());
                holder.setText(R.id.title, "确认取消");
                holder.setText(R.id.content, helper.getSingleBean().getName());
                holder.setText(R.id.agreeBuyTv, "确认");
                holder.setText(R.id.cancelBuyTv, "取消");
                View agreeBuyTv = holder.getView(R.id.agreeBuyTv);
                agreeBuyTv.setOnClickListener(v -> {
                    // The selection is read again at click time, so the reason sent is whatever
                    // the helper holds when confirm is tapped.
                    cancelOrder(helper.getSingleBean().getName());
                    agreeDialog.dismiss();
                });
                View cancelBuyTv = holder.getView(R.id.cancelBuyTv);
                cancelBuyTv.setOnClickListener(v -> agreeDialog.dismiss());
            }
        });
        //初始化数据
        List<BottomDialogHelper.SelectBean> selectBeanList = new ArrayList<>();
        for (int i = 0; i < msgs.length; i++) {
            BottomDialogHelper.SelectBean bean = new BottomDialogHelper.SelectBean(msgs[i], msgs[i]);
            selectBeanList.add(bean);
        }
        helper.initExLayoutDialog(false, selectBeanList).show("取消订单");
    }

    /**
     * The chosen text itself is sent to the server as the reason, so editing a string changes what
     * the server receives.
     */
    String[] msgs = new String[]{"我觉得价格报高了", "我不想维修保养了", "回邮收货地址填错了", "其他"};


    /**
     * Posts the cancel with the stored id, the reason text and a fixed "3" argument. On status 1
     * the page finishes; for any response the server message is shown, and a failure shows the
     * exception message instead.
     */
    private void cancelOrder(String reason) {

        APIRequest.getInstance()
                .createApi(APIService.class)
                .cancelOrder(App.getToken(), id, reason, "3")
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                    T.showAnimToast(this, bean.getMsg());
                }, e -> T.showAnimToast(this, e.getMessage()));

    }

}
