/*
 * Chat row for a product shared in the message's "sendPro" JSON attribute, inflated from the sent
 * or received layout according to message direction. Setup loads the cover image and fills title,
 * subtitle, formatted price and city. Status updates switch the progress bar and error icon. On
 * success, ding messages show their acked-user count, which a listener registered with
 * EaseDingMessageHelper keeps current. Unlike the other two product rows, it posts no Action and
 * sets no click listener.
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
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.quatavel.imb.tools.PriceHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EaseChatRowGoods extends EaseChatRow {
    private ImageView chatMsgCmdImg;
    private TextView chatMsgCmdTv0;
    private TextView chatMsgCmdTv1;
    private TextView chatMsgCmdTv2;
    private TextView chatMsgCmdTv3;


    /**
     * Receives the acked-user list for this message and passes only its size on to the counter.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> updatedUserList) {
            onAckUserUpdate(updatedUserList.size());
        }
    };

    public EaseChatRowGoods(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Both layouts must contain every id looked up in onFindViewById, because setup writes to
        // all five views without null checks.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                        R.layout.ease_row_received_goods : R.layout.ease_row_sent_goods
                , this);
    }

    @Override
    protected void onFindViewById() {
        chatMsgCmdImg = (ImageView) findViewById(R.id.chatMsgCmdImg);
        chatMsgCmdTv0 = (TextView) findViewById(R.id.chatMsgCmdTv0);
        chatMsgCmdTv1 = (TextView) findViewById(R.id.chatMsgCmdTv1);
        chatMsgCmdTv2 = (TextView) findViewById(R.id.chatMsgCmdTv2);
        chatMsgCmdTv3 = (TextView) findViewById(R.id.chatMsgCmdTv3);
    }

    @Override
    public void onSetUpView() {
        try {
            JSONObject jsonObject = message.getJSONObjectAttribute("sendPro");
            String img = jsonObject.getString("proCover");
            // The image is requested first, so it still loads if a later key is missing.
            showImage(img,chatMsgCmdImg);
            // Every key is required. A missing key throws JSONException, which is caught below,
            // and the remaining text views stay unset.
            String city = jsonObject.getString("city");
            String price = jsonObject.getString("price");
            String subtitle = jsonObject.getString("subtitle");
            String title = jsonObject.getString("title");
            chatMsgCmdTv0.setText(title);
            chatMsgCmdTv1.setText(subtitle);
            // A non-numeric price is shown as given.
            chatMsgCmdTv2.setText(priceToString(price));
            chatMsgCmdTv3.setText(city);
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
