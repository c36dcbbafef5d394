/*
 * Shows an unpaid order's price and a 30-minute countdown, lets the user pick one of four payment
 * methods, and starts the chosen payment. initUI reads the order id, goods type and optional
 * renewal month count from the router parameters. initData then fetches the price and starts the
 * timer, so orderId and price are shared by every later step. Card and private payment hand off to
 * another screen, while Alipay and WeChat first call orderTrans on the server and then launch the
 * matching SDK. Success comes back through MyHandler for Alipay, or through a WxPayEvent on the
 * EventBus for WeChat.
 */
package com.quatavel.imb.ui.shop;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vmloft.develop.library.tools.router.VMParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewPayActivity extends AppActivity {

    /**
     * Order being paid; it is sent with the price request and the order transfer request, and
     * passed to every success or bank-card route.
     */
    private String orderId;
    /**
     * Chooses the order-type code sent to the server (2 gives "2", 5 gives "3", 7 gives "4", 8
     * gives "6", anything else is empty) and where the cancel dialog navigates.
     */
    private int goodsType;
    /**
     * Stays 0 unless the router passed a positive arg0; it is sent as a string with the price
     * request.
     */
    private int renewal_month;
    /**
     * Amount parsed from the price response; until that request succeeds it is 0, and 0 is what
     * goToPay and the success routes would pass.
     */
    private int price = 0;


    @BindView(R.id.payPriceTv)
    TextView payPriceTv;
    /**
     * Markers in the same order as payType values 0 to 3, so checkState can select one by index.
     */
    @BindViews({R.id.pay0Img, R.id.pay1Img, R.id.pay2Img, R.id.pay3Img})
    List<View> payImgs;
    @BindView(R.id.countdownTv)
    TextView countdownTv;

    private MyHandler mHandler;
    /**
     * -1 means no method is chosen yet, and goToPay then only shows a toast.
     */
    private int payType = -1;

    // 倒计时
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining seconds, starting at 1800 (30 minutes); decremented on the timer thread and
     * formatted on the main thread.
     */
    private long seconds = 1800;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(1);
        setTopTitle("待支付");
        // The cast requires the launching route to have passed VMParams: str0 is the order id,
        // what is the goods type, and arg0 is the renewal month count.
        VMParams params = (VMParams) ARouter.getParams(this);
        this.orderId = params.str0;
        this.goodsType = params.what;
        if (params.arg0 > 0) {

            this.renewal_month = params.arg0;
        }
        mHandler = new MyHandler();
        // The top bar icon and the back key both open the same confirmation dialog instead of
        // closing the screen directly.
        getTopBar().setIconListener(v -> {
            payDialog();
        });

        // Registered here and unregistered in onDestroy, so wxPayResult receives a WxPayEvent only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Cancelling stops the once-a-second ticks, which would otherwise keep posting text
        // updates to a destroyed screen; both objects are created in initData.
        timerTask.cancel();
        timerTask = null;
        timer.cancel();
        timer = null;
    }

    @Override
    public void onBackPressed() {

        payDialog();
    }

    /**
     * Delivered on the main thread. A failed WeChat payment event does nothing, so the user stays
     * on this screen and can choose again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WxPayEvent event) {
        if (event.isSuc) {
            ARouter.goPaySuccess(getContext(), orderId, "" + price, 0, goodsType);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The price request and the countdown start together; the countdown does not wait for the
        // price.
        getPrice();
        initTimer();
    }

    private void initTimer() {
        timer = new Timer();
        // This runs on the Timer's background thread, which is why the text update is posted
        // through runOnUiThread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                seconds = seconds - 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdownTv.setText(formatTimeS(seconds));
                    }
                });
                // At zero the task cancels itself and 00:00 stays on screen; nothing else happens
                // when time runs out.
                if (seconds == 0) {
                    timerTask.cancel();
                }
            }
        };
        // The first tick comes after one second and then one follows every second: starting from
        // 1800, the first text shown is 29:59.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Formats seconds as mm:ss, or hh:mm:ss above one hour. For example, 1799 gives minute 29 and
     * second 59, so "29:59"; 3725 gives hour 1, minute 2 and second 5, so "01:02:05".
     */
    public String formatTimeS(long intSeconds) {
        StringBuffer sb = new StringBuffer();
        int minute;
        // 判断秒是否大于3600，大于3600则按小时算
        if (intSeconds > 60 * 60) {
            // 转换小时
            int hour = (int) (intSeconds / 3600);
            if (hour < 10) {
                sb.append("0").append(hour).append(":");
            } else {
                sb.append(hour).append(":");
            }
            // 除去小时后求分钟
            minute = (int) ((intSeconds % 3600) / 60);
            changeSeconds(intSeconds, minute, sb);
        } else {// 不大于1小时则按分钟算
            // 转换分钟
            minute = (int) ((intSeconds % 3600) / 60);
            changeSeconds(intSeconds, minute, sb);
        }


        return sb.toString();
    }


    /**
     * Appends two-digit minutes, a colon and two-digit seconds to sb; the seconds are intSeconds
     * modulo 3600, then modulo 60.
     */
    private void changeSeconds(long intSeconds, int minute, StringBuffer sb) {
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append("").append(minute).append(":");
        }
        // 除去小时后求出剩下的秒
        int second = (int) ((intSeconds % 3600) % 60);
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append("").append(second);
        }

    }


    /**
     * Choosing a method only records payType and highlights its marker; nothing is paid until
     * commitBtn is pressed.
     */
    @OnClick({R.id.cardPayView, R.id.aLiPayView, R.id.weChatPayView, R.id.commitBtn, R.id.privatePayView})
    void pay(View view) {
        switch (view.getId()) {
            case R.id.cardPayView:
                payType = 0;
                checkState(0);
                break;
            case R.id.aLiPayView:
                payType = 1;
                checkState(1);
                break;
            case R.id.weChatPayView:
                payType = 2;
                checkState(2);
                break;
            case R.id.commitBtn:
                goToPay();
                break;
            case R.id.privatePayView:
                payType = 3;
                checkState(3);
                break;
        }
    }

    /**
     * Continue closes only the dialog. Cancel routes to a screen chosen by goodsType, then
     * finishes this screen.
     */
    private void payDialog() {
        ViewHolder holder = new ViewHolder(R.layout.dialog_confirm_purchase);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.color.app_transparent)
                .setContentHolder(holder)
                .create();
        dialog.show();
        holder.getView(R.id.close).setOnClickListener(v -> {
            dialog.dismiss();
        });

        holder.setText(R.id.title, "确认要放弃支付？");
        holder.setText(R.id.content, "订单会保留一段时间，请尽快支付");
        holder.setText(R.id.agreeBuyTv, "继续支付");

        holder.setText(R.id.cancelBuyTv, "确认取消");

        holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
            dialog.dismiss();
        });

        holder.getView(R.id.cancelBuyTv).setOnClickListener(v -> {

            // Goods types 2, 5 and 7 each open their own order list and type 8 opens nothing; any
            // other type opens the general order list with arguments 1, 1.
            if (goodsType == 2) {
                ARouter.goLeaseList(getContext(), 0);
            } else if (goodsType == 5) {

                ARouter.goRepairOrder(getContext(), 0);
            } else if (goodsType == 7) {

                ARouter.goAppraisalOrder(getContext());
            } else if (goodsType == 8) {
                finish();
            } else {

                ARouter.goOrderList(getContext(), 1, 1);
            }

            dialog.dismiss();
            // finish runs after every branch, so this screen closes however the cancel is routed.
            finish();
        });

    }

    /**
     * Exactly one marker is selected when p is 0 to 3; any other p clears all four.
     */
    private void checkState(int p) {
        for (int i = 0; i < payImgs.size(); i++) {
            if (i == p) {
                payImgs.get(i).setSelected(true);
            } else {
                payImgs.get(i).setSelected(false);
            }
        }
    }

    /**
     * Alipay (1) and WeChat (2) both go through orderTrans, which branches on payType again. Card
     * (0) and private (3) open the bank-card screen and differ only in the last argument.
     */
    private void goToPay() {
        switch (payType) {
            case 2:
                orderTrans();
                break;

            case 1:
                orderTrans();
                break;
            case 0:
                ARouter.goBankCardPay(getContext(), String.valueOf(price), orderId, goodsType, 0);
                break;
            case 3:
                ARouter.goBankCardPay(getContext(), String.valueOf(price), orderId, goodsType, 1);
                break;

            default:
                T.showAnimToast(getContext(), "请选择支付方式");
                break;

        }
    }


    private void getPrice() {
        APIService api = APIRequest.getInstance().createApi(APIService.class);
        // The goods type is mapped to the same code orderTrans sends, and renewal_month is sent
        // even when it is 0.
        api.getOrderPrice(App.getToken(), orderId, "" + renewal_month, (goodsType == 2 ? "2" : goodsType == 5 ? "3" : goodsType == 7 ? "4" : goodsType == 8 ? "6" : ""))
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<String>() {
                    @Override
                    public void doOnNext(String data) {
                        // The response is an integer string that PriceHelper formats for display.
                        // Errors are ignored, so the price text is not updated and price stays 0.
                        price = Integer.parseInt(data);

                        payPriceTv.setText(PriceHelper.priceToString(price));
                    }

                    @Override
                    public void doOnError(Throwable e) {

                    }
                });
    }

    private void orderTrans() {

        String type = "";
        if (goodsType == 5) {
            type = "3";
        } else if (goodsType == 7) {
            type = "4";
        } else if (goodsType == 2) {
            type = "2";
        } else if (goodsType == 8) {
            type = "6";

        }

        APIService api = APIRequest.getInstance().createApi(APIService.class);
        // payType is sent as is, so the server receives 1 for Alipay and 2 for WeChat.
        api.orderTrans(App.getToken(), orderId, payType, "YOUR_WECHAT_APP_ID", type)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Status 1 means the result carries payment parameters: an order string
                        // for Alipay, or JSON parsed into WxPayResult for WeChat. Any other status
                        // shows the server's message instead.
                        if (baseBean.getStatus() == 1) {
                            if (payType == 1) {
                                alipay(baseBean.getResult().toString());
                            } else {

                                Gson gson = new Gson();
                                WxPayResult mapResult = gson.fromJson(baseBean.getResult().toString(), new TypeToken<WxPayResult>() {
                                }.getType());
                                wxPay(mapResult);
                            }

                        } else {

                            T.showAnimToast(getContext(), baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showAnimToast(getContext(), e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 支付宝支付
     *
     * @param orderInfo 支付参数
     */
    private void alipay(String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a separate thread. Its result map
        // goes back through mHandler with what = 1 and is handled on the main thread.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(NewPayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            Log.e("result = ", result.toString());
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wxPay(WxPayResult result) {
        // Sends the prepay fields returned by orderTrans to WeChat. The outcome arrives later as a
        // WxPayEvent, not from sendReq.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(NewPayActivity.this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";//你的微信appid
        payReq.partnerId = result.getPartnerid();//商户号
        payReq.prepayId = result.getPrepayid();//预支付交易会话ID
        payReq.nonceStr = result.getNoncestr();//随机字符串
        payReq.timeStamp = result.getTimestamp();//时间戳
        payReq.packageValue = "Sign=WXPay";//扩展字段,这里固定填写Sign=WXPay
        payReq.sign = result.getSign();//签名
        iwxapi.sendReq(payReq);
    }

    /**
     * Created in initUI on the main thread, so handleMessage runs there and can navigate or show
     * toasts.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Map map = (Map) msg.obj;


                AliPayResult payResult = new AliPayResult(map);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();


                // Only status "9000" counts as paid; every other status, including failures, is
                // reported to the user as cancelled.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ARouter.goPaySuccess(getContext(), orderId, "" + price, 0, goodsType);
                } else {

                    T.showAnimToast(NewPayActivity.this, "支付取消");
                }
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_new_pay;
    }

    /**
     * Posted on the EventBus with the WeChat payment outcome; wxPayResult reads isSuc directly
     * from the field.
     */
    public static class WxPayEvent {
        private boolean isSuc;

        public WxPayEvent(boolean isSuc) {
            this.isSuc = isSuc;
        }

        public boolean isSuc() {
            return isSuc;
        }

        public void setSuc(boolean suc) {
            isSuc = suc;
        }
    }
}
