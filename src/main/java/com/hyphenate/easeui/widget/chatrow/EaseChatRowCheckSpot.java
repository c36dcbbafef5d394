/*
 * Chat row for a stock-check request about a product, built from the message's "selectPro" JSON.
 * The constructor binds an AIDL service in another package to learn the current user's id. When
 * the service connects, the row stores that id in id_2, runs setup again and unbinds. Setup fills
 * the product views and makes the product area post a detail Action. It then uses showType, and
 * whether the sender equals "userid"+id_2, to choose between a status hint and buttons that post
 * stock or purchase Actions. Until the id arrives, id_2 is null, so the sender check does not
 * match and showType 1 and 5 show the answering side's buttons.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatavel.imb.IMyAidlInterface;
import com.quatavel.imb.tools.PriceHelper;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.action.Action;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EaseChatRowCheckSpot extends EaseChatRow {
    /**
     * Null until the service connects.
     */
    private IMyAidlInterface anInterface;

    private ImageView goodsImg;
    private TextView goodsTitleTv;
    private TextView goodsSTitleTv;
    private TextView goodsPriceTv;
    private View goodsView;
    private View buttomView;
    private TextView hintTv;
    private TextView inStockBtn;// 有现货
    private TextView obtainedBtn;// 无现货
    /**
     * The stock button's label from the layout, captured so showType 1 can put it back after
     * showType 5 has relabelled the button.
     */
    private CharSequence inStockText;

    /**
     * Current user's id from the remote service; null until the connection delivers it.
     */
    private String id_2;

    /**
     * One connection per row; it is used to fetch the id once.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            anInterface = IMyAidlInterface.Stub.asInterface(service);
            try {
                // getUserId is a cross-process call. If it throws RemoteException, setup is not
                // rerun and id_2 stays null, but the unbind below still happens.
                id_2 = anInterface.getUserId();
                // Reruns setup so the sender comparisons are redone with the real id.
                onSetUpView();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The row only needs the user id, so it lets the service go once it has asked.
            getContext().unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the connection is lost, for example if the service process
            // dies, not after a normal unbind.
            anInterface = null;
        }
    };

    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> updatedUserList) {
            onAckUserUpdate(updatedUserList.size());
        }
    };

    public EaseChatRowCheckSpot(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);

        Intent intent = new Intent();
        // Explicit component in another application's package; BIND_AUTO_CREATE starts the service
        // if it is not running. Every row constructed binds once.
        intent.setComponent(new ComponentName("com.quatavel.imbuser","com.quatavel.imbuser.app.AidlService"));
        context.bindService(intent, connection, context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onInflateView() {
        // Always inflates the received layout, whatever the message direction.
        inflater.inflate(R.layout.ease_row_received_check_spot, this);
    }

    @Override
    protected void onFindViewById() {
        goodsImg = (ImageView) findViewById(R.id.goodsImg);
        goodsTitleTv = (TextView) findViewById(R.id.goodsTitleTv);
        goodsSTitleTv = (TextView) findViewById(R.id.goodsSTitleTv);
        goodsPriceTv = (TextView) findViewById(R.id.goodsPriceTv);
        hintTv = (TextView) findViewById(R.id.hintTv);
        buttomView = (View) findViewById(R.id.buttomView);
        inStockBtn = (TextView)findViewById(R.id.inStockBtn);
        // Read straight after lookup, before any setup can relabel the button.
        inStockText = inStockBtn.getText();
        obtainedBtn = (TextView)findViewById(R.id.obtainedBtn);
        goodsView = (View)findViewById(R.id.goodsView);
    }

    @Override
    public void onSetUpView() {
        try {
            // A missing key aborts setup; JSON and SDK errors are caught, and a price that is not
            // numeric is shown as given.
            JSONObject jsonObject = message.getJSONObjectAttribute("selectPro");
            // The image is requested before the other keys are read, so it still loads if a later
            // key is missing.
            String img = jsonObject.getString("proCover");
            showImage(img,goodsImg);
            // The value is discarded; the call's only effect is that a missing "city" key throws
            // and stops setup.
            jsonObject.getString("city");
            String price = jsonObject.getString("price");
            String subtitle = jsonObject.getString("subtitle");
            String title = jsonObject.getString("title");
            String goodsId = jsonObject.getString("proid");
            // The query id goes with the stock answers, while proid goes with the detail and
            // purchase actions.
            String id = jsonObject.getString("shop_goods_query_id");
            goodsTitleTv.setText(title);
            goodsSTitleTv.setText(subtitle);
            goodsPriceTv.setText(priceToString(price));

            // Android's JSONObject.getInt also accepts a numeric string such as "3". A value
            // outside 1 to 5 changes neither the buttons nor the hint, so they keep their previous
            // visibility.
            int showType = jsonObject.getInt("showType");

            /*
             * 1：待处理，对方可选择有现货或无现货
             * 2：待处理
             * 3：已处理无现货，商品已下架
             * 4：已处理有现货，商品可销售
             * 5：已处理有现货，对方可去购买
             */
            goodsView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Action action = new Action();
                    action.setAction(Action.CHAT_DTL);
                    action.setId(goodsId);
                    action.setGoodsType(3);
                    EventBus.getDefault().postSticky(action);
                }
            });
            if (showType == 1){
                // If the current user sent the request, they only see the pending hint; the other
                // party gets the two answer buttons.
                if (("userid"+id_2).equals(message.getFrom())){
                    buttomView.setVisibility(View.GONE);
                    hintTv.setVisibility(View.VISIBLE);
                    hintTv.setText("待处理");
                }else {
                    buttomView.setVisibility(View.VISIBLE);
                    hintTv.setVisibility(View.GONE);
                    // Restores the label and second button in case this view was last set up for
                    // showType 5.
                    inStockBtn.setText(inStockText);
                    obtainedBtn.setVisibility(View.VISIBLE);

                    inStockBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Action action = new Action();
                            action.setAction(Action.CHAT_YXH);
                            action.setId(id);
                            // The chat message itself goes with the query id so the answer can be
                            // tied to it.
                            action.setEmMessage(message);
                            EventBus.getDefault().postSticky(action);
                            // The row switches to the matching hint straight after posting,
                            // without waiting for any reply.
                            buttomView.setVisibility(View.GONE);
                            hintTv.setVisibility(View.VISIBLE);
                            hintTv.setText("已处理有现货，商品可销售");
                        }
                    });
                    obtainedBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Action action = new Action();
                            action.setAction(Action.CHAT_WXH);
                            action.setId(id);
                            action.setEmMessage(message);
                            // Only the no-stock answer also carries the goods id, in explosition.
                            action.setExplosition(goodsId);
                            EventBus.getDefault().postSticky(action);
                            buttomView.setVisibility(View.GONE);
                            hintTv.setVisibility(View.VISIBLE);
                            hintTv.setText("已处理无现货，商品已下架");
                        }
                    });
                }

            }else if(showType == 2){
                buttomView.setVisibility(View.GONE);
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText("待处理");
            }else if(showType == 3){
                buttomView.setVisibility(View.GONE);
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText("已处理无现货，商品已下架");
            }else if(showType == 4){
                buttomView.setVisibility(View.GONE);
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText("已处理有现货，商品可销售");
            }else if(showType == 5){
                // With showType 5, the sender sees the "available" hint and the other party gets a
                // buy button.
                if (("userid"+id_2).equals(message.getFrom())){
                    buttomView.setVisibility(View.GONE);
                    hintTv.setVisibility(View.VISIBLE);
                    hintTv.setText("已处理有现货，商品可销售");
                }else {
                    buttomView.setVisibility(View.VISIBLE);
                    hintTv.setVisibility(View.GONE);
                    // Relabels the stock button and hides the other; the showType 1 answer branch
                    // restores that text and visibility.
                    inStockBtn.setText("去购买");
                    obtainedBtn.setVisibility(View.GONE);

                    // Replaces any stock-answer listener left from an earlier showType 1 setup;
                    // the purchase action carries only the goods id.
                    inStockBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Action action = new Action();
                            action.setAction(Action.CHAT_QGM);
                            action.setId(goodsId);
                            EventBus.getDefault().postSticky(action);
                        }
                    });

                }
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Any status other than these four leaves the progress and error views as they were.
        switch (msg.status()) {

            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    public void onAckUserUpdate(final int count) {
        if(ackedView != null) {
            // Posting to the view runs the update on the UI thread, whatever thread the listener
            // is called on.
            ackedView.post(new Runnable() {

                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });

        }
    }

    /**
     * 消息创建
     */
    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * 消息成功
     */
    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

        if(EaseDingMessageHelper.get().isDingMessage(message)) {
            if(ackedView != null) {

                ackedView.setVisibility(View.VISIBLE);
                List<String> userList = EaseDingMessageHelper.get().getAckUsers(message);
                // A null ack list counts as 0.
                int count = userList == null ? 0 : userList.size();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }
        // Registered on every success update, ding or not.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    /**
     * 消息失败
     */
    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * 消息进行中
     */
    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     *  加载图片
     */
    private void showImage(String path, ImageView imageView){
        // The placeholder shows until the image at path has loaded.
        Glide.with(getContext()).load(path)
                .apply(RequestOptions.placeholderOf(R.drawable.ease_default_expression))
                .into(imageView);

    }

    public String priceToString(String str){
        // Formatting is handed entirely to PriceHelper.
        return PriceHelper.priceToString(str);
    }
}
