/*
 * Chat row showing a sent product card built from the message's "cardPro" JSON attribute, together
 * with its send status. onSetUpView needs the views that onFindViewById looks up. It fills the
 * image, title, subtitle, price and city, and wires the post button to a sticky CHAT_GOOD Action.
 * Status updates switch the progress bar and error icon. On success, a ding message also shows its
 * acked-user count, which a registered listener keeps current.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.action.Action;
import com.hyphenate.easeui.model.EaseDingMessageHelper;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EaseChatRowCard extends EaseChatRow{
    private JSONObject jsonObject;
    private ImageView shopIv;
    private TextView titleTv;
    private TextView subTitleTv;
    private TextView priceTv;
    private TextView addTv;
    private TextView postTv;

    /**
     * Receives the acked-user list for this message from EaseDingMessageHelper and passes only its
     * size on to the counter.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> updatedUserList) {
            onAckUserUpdate(updatedUserList.size());
        }
    };

    public EaseChatRowCard(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Always inflates the sent layout, whatever the message direction.
        inflater.inflate(R.layout.ease_row_sent_card, this);
    }

    @Override
    protected void onFindViewById() {
        shopIv = (ImageView) findViewById(R.id.shopIv);
        titleTv = (TextView) findViewById(R.id.titleTv);
        subTitleTv = (TextView) findViewById(R.id.subTitleTv);
        priceTv = (TextView) findViewById(R.id.priceTv);
        addTv = (TextView) findViewById(R.id.addTv);
        postTv = (TextView) findViewById(R.id.postTv);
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

    @Override
    protected void onSetUpView() {
        // Catches every Exception, so a missing attribute or key prints a stack trace and leaves
        // every view after the failing step unset.
        try {
            jsonObject = message.getJSONObjectAttribute("cardPro");
            String city = jsonObject.getString("city");
            String price = jsonObject.getString("price");
            String subtitle = jsonObject.getString("subtitle");
            String title = jsonObject.getString("title");
            String goodsImg = jsonObject.getString("proCover");

            showImage(goodsImg, shopIv);
            titleTv.setText(title);
            subTitleTv.setText(subtitle);
            // The price string is shown unformatted after a yuan sign, so "1999" becomes "￥1999".
            priceTv.setText("￥"+price);
            addTv.setText(city);

            postTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action carries only its code; no id or message is attached.
                    Action action = new Action();
                    action.setAction(Action.CHAT_GOOD);
                    EventBus.getDefault().postSticky(action);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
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
                // A null ack list counts as 0, so the text still shows a count.
                int count = userList == null ? 0 : userList.size();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }
        // Registered on every success update, for ding and non-ding messages alike.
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
        Glide.with(getContext()).load(path)
                .apply(RequestOptions.placeholderOf(R.drawable.ease_default_expression))
                .into(imageView);

    }

    public String priceToString(String str){
        // The ",###" pattern groups thousands and rounds away fractions, so "1234567.6" gives
        // "¥1,234,568". Input that is not numeric makes parseDouble throw NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        String decimalFormatP = decimalFormat.format(Double.parseDouble(str));
        return "¥"+decimalFormatP;
    }
}
