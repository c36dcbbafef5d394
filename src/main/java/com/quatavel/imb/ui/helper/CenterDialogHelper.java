/*
 * Builds and shows centered modal dialogs on top of DialogPlus, plus a few helpers that send
 * friend, price and stock-check requests through APIService and report the result with a toast.
 * Most show methods call initDialog, which inflates a layout into a ViewHolder, stores the new
 * dialog in the shared static centerDialog and wires the layout's close view to dismiss it. They
 * then bind texts and click listeners and call showCenterDialog. showShareCash and
 * showModifyPeerDialog keep their dialog in a local variable instead, so dismissCenterDialog never
 * reaches them.
 */
package com.quatavel.imb.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.FeesEntity;
import com.quatavel.imb.request.entity.FriendsEntity;
import com.quatavel.imb.request.entity.UniWebEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.NotificateTools;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.toast.T;

import java.util.List;

public class CenterDialogHelper {
    /**
     * Single shared slot written by initDialog, showLoading, showCompleteDialog and showProtocol.
     * Each of those calls replaces the reference, so showCenterDialog and dismissCenterDialog act
     * only on the dialog stored most recently.
     */
    private static DialogPlus centerDialog;

    /**
     * Identity choice made in showAppId: 1 routes to goImproveInformation and 2 to goAppBrand.
     * Being static, it is not reset when showAppId opens again, so a new dialog starts with the
     * previous choice.
     */
    public static int selectType = 1;

    /**
     * Creates a cancelable, wrap-content, centered dialog for layout res and returns its holder
     * without showing it. Callers bind their views, then call showCenterDialog. The layout must
     * contain a view with id close, because its listener is set unconditionally.
     */
    public static ViewHolder initDialog(Context context, int res){
        ViewHolder holder =new ViewHolder(res);
        centerDialog = DialogPlus.newDialog(context)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentHolder(holder)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View close = holder.getView(R.id.close);
        // The lambda reads the static field when clicked, so it dismisses whatever dialog
        // centerDialog holds at that moment.
        close.setOnClickListener(v -> centerDialog.dismiss());

        return holder;
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    public static void showCenterDialog(){
        if(centerDialog!=null){
            centerDialog.show();
        }
    }

    /**
     * The isShowing check makes a second dismiss call a no-op.
     */
    public static void dismissCenterDialog(){
        if(centerDialog!=null && centerDialog.isShowing()){
            centerDialog.dismiss();
        }
    }

    /**
     * 自定义完成
     * @param activity
     */
    public static void showCustomComplete(Activity activity){
        // Both buttons finish the hosting activity. The proceed button also opens the release
        // customization screen, started from the finishing activity.
        ViewHolder holder = initDialog(activity, R.layout.dialog_custom_complete);
        holder.getView(R.id.commitBtn).setOnClickListener(v -> {
            activity.finish();
        });
        holder.getView(R.id.proceedBtn).setOnClickListener(v -> {
            activity.finish();
            ARouter.goReleaseCustomization(activity);
        });

        showCenterDialog();
    }

    /**
     * data must hold at least four fee entries, because indices 0 to 3 are read directly and extra
     * entries are ignored. With fewer entries, List.get throws IndexOutOfBoundsException.
     */
    public static void showChargeDialog(Context context,List<FeesEntity> data){
        ViewHolder holder = initDialog(context, R.layout.dialog_charge);
        TextView t0 = holder.getView(R.id.textView00);
        t0.setText(PriceHelper.priceToString(data.get(0).getPoint()));
        TextView t1 = holder.getView(R.id.textView01);
        t1.setText(PriceHelper.priceToString(data.get(1).getPoint()));
        TextView t2 = holder.getView(R.id.textView02);
        t2.setText(PriceHelper.priceToString(data.get(2).getPoint()));
        TextView t3 = holder.getView(R.id.textView03);
        t3.setText(PriceHelper.priceToString(data.get(3).getPoint()));
        showCenterDialog();
    }

    /**进货提示
     * @param context
     */
    public static void showImportDialog(Context context){
        // Apart from the close view, this layout gets no listeners.
        initDialog(context, R.layout.dialog_import);
        showCenterDialog();
    }

    /**
     * 添加好友
     * @param context
     * @param username
     * @param userId
     */
    public static void showAddFriendDialog(Context context, String username,String userId){
        // Shows the given username and sends a friend request that carries the typed remark.
        ViewHolder holder = initDialog(context, R.layout.dialog_add_friends);
        holder.setText(R.id.myNameTv,username);
        EditText huser = holder.getView(R.id.bei_zhu);
        // Removes every occurrence of "userid" from the id, so "userid42" becomes "42".
        String fUserId=userId.replace("userid","");
        //发送
        holder.getView(R.id.commitBtn).setOnClickListener(v -> {
            String beizhu=huser.getText().toString();
            // The request runs asynchronously through the ARXUtils scheduler. An empty remark is
            // sent as is, and the toast appears after the dialog has already closed.
            APIRequest.getInstance().createApi(APIService.class)
                    .addFriend(App.getToken(),fUserId,"",beizhu)
                        .compose(ARXUtils.threadScheduler())
                        .subscribe(bean -> {
                                T.showAnimToast(context,bean.getMsg());
                        }, throwable -> {
                                T.showAnimToast(context,throwable.getMessage());
                        });
        // The dialog is dismissed right away, without waiting for the server response.
        dismissCenterDialog();

        });

     showCenterDialog();
    }

    /**
     * 编辑好友
     * @param context
     * @param friendsEntity
     */
    public static void showEditFriendsDialog(Context context, FriendsEntity friendsEntity){
        ViewHolder holder = initDialog(context, R.layout.dialog_user_message);
        // The title shows the remark when it is non-empty and falls back to the username
        // otherwise.
        if(FStringUtils.isEmpty(friendsEntity.getRemark())){
            holder.setText(R.id.userNameTv,friendsEntity.getUsername());
        }else{
            holder.setText(R.id.userNameTv,friendsEntity.getRemark());
        }
        ImageView head= holder.getView(R.id.userImg);
        FImageUtils.loadCircleImage(context,head,friendsEntity.getHeadimgurl());
        EditText remark= holder.getView(R.id.remark);
        holder.getView(R.id.commitBtn).setOnClickListener(v -> {
            String s=remark.getText().toString();
            // With an empty remark the click does nothing and the dialog stays open.
            if(FStringUtils.isEmpty(s)){
                return;
            }
            // Sends the friend id and the new remark. As in the add flow, the dialog is dismissed
            // before the response arrives.
            APIRequest.getInstance().createApi(APIService.class).friendsEdit(App.getToken(),friendsEntity.getFriend_id(),s)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        T.showAnimToast(context,bean.getMsg());
                    }, throwable -> {
                        T.showAnimToast(context,throwable.getMessage());
                    });
            dismissCenterDialog();
        });
        showCenterDialog();
    }

    public static void showNeedBankCard(Context context){
        // Reuses the dialog_confirm_purchase layout and overwrites its title, content and button
        // texts. Confirm routes to the bank card screen.
        ViewHolder holder = initDialog(context, R.layout.dialog_confirm_purchase);
        holder.setText(R.id.title,"需要储蓄卡");
        holder.setText(R.id.content,"使用提现功能需要添加一张支持提现的储蓄卡");
        holder.setText(R.id.agreeBuyTv,"确认");
        holder.setText(R.id.cancelBuyTv,"取消");
        holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
            ARouter.goBankCard(context);
            dismissCenterDialog();
        });
        holder.getView(R.id.cancelBuyTv).setOnClickListener(v -> {
            dismissCenterDialog();
        });
        showCenterDialog();
    }
    public static void showNeedPayPsw(Context context){
        // Same confirm template. Confirm routes to the pay password screen.
        ViewHolder holder = initDialog(context, R.layout.dialog_confirm_purchase);
        holder.setText(R.id.title,"需要支付密码");
        holder.setText(R.id.content,"请先设置支付密码");
        holder.setText(R.id.agreeBuyTv,"确认");
        holder.setText(R.id.cancelBuyTv,"取消");
        holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
            ARouter.goPayPassword(context);
            dismissCenterDialog();
        });
        holder.getView(R.id.cancelBuyTv).setOnClickListener(v -> {
            dismissCenterDialog();
        });
        showCenterDialog();
    }

    /**
     * 显示砍价提示
     * @param context
     */
    public static void showChopPriceDialog(Context context){
        // This layout has a closeBtn in addition to the close view wired by initDialog, and both
        // dismiss the dialog.
        ViewHolder holder = initDialog(context, R.layout.dialog_chop_price);
        holder.getView(R.id.closeBtn).setOnClickListener(v -> {
            dismissCenterDialog();
        });
        showCenterDialog();
    }

    /**
     * 同行提示
     * @param context
     */
    public static void showPeerHint(Context context){
        // Plain hint dialog that only has the close view.
        initDialog(context, R.layout.dialog_peer_hint_);
        showCenterDialog();
    }

    /**
     * 确认下架
     */
    public static void showObtainedDialog(Context context, CenterDialogButtonListener listener){
        // Confirm calls the listener, which may be null, with a null argument and then dismisses.
        // Cancel dismisses without calling onCancelButtonListener.
        ViewHolder holder = initDialog(context, R.layout.dialog_confirm_purchase);
        holder.setText(R.id.title,"确认下架");
        holder.setText(R.id.content,"是否确认下架?");
        holder.setText(R.id.agreeBuyTv,"确认");
        holder.setText(R.id.cancelBuyTv,"取消");
        holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
            if(listener!=null){
                listener.onConfirmButtonListener(null);
            }
            dismissCenterDialog();
        });
        holder.getView(R.id.cancelBuyTv).setOnClickListener(v -> {
            dismissCenterDialog();
        });
        showCenterDialog();
    }

    public static void showShiMDialog(Context context){
        // Confirm opens goImproveIDCardForResult with the arguments 2 and 0, then dismisses.
        ViewHolder holder = initDialog(context, R.layout.dialog_confirm_purchase);
        holder.setText(R.id.title,"确认现在去实名");
        holder.setText(R.id.content,"是否确认现在去实名?");
        holder.setText(R.id.agreeBuyTv,"确认");
        holder.setText(R.id.cancelBuyTv,"取消");
        holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
            ARouter.goImproveIDCardForResult(context, 2,0);
            dismissCenterDialog();
        });
        holder.getView(R.id.cancelBuyTv).setOnClickListener(v -> {
            dismissCenterDialog();
        });
        showCenterDialog();
    }

    public static void showRatingAll(Context context){
        // Gives each ImageView's drawable a level from 0 to 4 so that a level-aware drawable can
        // show a different state per view. Every view in the layout needs a drawable, because
        // getDrawable() is dereferenced directly.
        ViewHolder holder = initDialog(context, R.layout.dialog_rating_all);
        ImageView level0 = holder.getView(R.id.level0);
        level0.getDrawable().setLevel(0);
        ImageView level1 = holder.getView(R.id.level1);
        level1.getDrawable().setLevel(1);
        ImageView level2 = holder.getView(R.id.level2);
        level2.getDrawable().setLevel(2);
        ImageView level3 = holder.getView(R.id.level3);
        level3.getDrawable().setLevel(3);
        ImageView level4= holder.getView(R.id.level4);
        level4.getDrawable().setLevel(4);
        showCenterDialog();
    }

    public static void showRating(Context context){
        // Uses the levels 1 to 4 on four views, shifted by one from showRatingAll, so level 0 is
        // never set here.
        ViewHolder holder = initDialog(context, R.layout.dialog_rating);
        ImageView level0 = holder.getView(R.id.level0);
        level0.getDrawable().setLevel(1);
        ImageView level1 = holder.getView(R.id.level1);
        level1.getDrawable().setLevel(2);
        ImageView level2 = holder.getView(R.id.level2);
        level2.getDrawable().setLevel(3);
        ImageView level3 = holder.getView(R.id.level3);
        level3.getDrawable().setLevel(4);
        showCenterDialog();
    }

    public static void showCashRating(Context context){
        // Same level mapping as showRating, applied to the cash rating layout.
        ViewHolder holder = initDialog(context, R.layout.dialog_cash_rating);
        ImageView level0 = holder.getView(R.id.level0);
        level0.getDrawable().setLevel(1);
        ImageView level1 = holder.getView(R.id.level1);
        level1.getDrawable().setLevel(2);
        ImageView level2 = holder.getView(R.id.level2);
        level2.getDrawable().setLevel(3);
        ImageView level3 = holder.getView(R.id.level3);
        level3.getDrawable().setLevel(4);
        showCenterDialog();
    }

    /**
     * 加载dialog
     * @param context
     * @param message
     */
    public static void showLoading(Context context,String message){
        // Builds its own non-cancelable dialog with a transparent background and no close wiring,
        // then shows it at once. Because it is stored in centerDialog, callers must close it with
        // dismissCenterDialog.
        ViewHolder holder = new ViewHolder(R.layout.dialog_loading);
        centerDialog = DialogPlus.newDialog(context)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.color.app_transparent)
                .setContentHolder(holder)
                .create();
        TextView content = holder.getView(R.id.textView1);
        content.setText(message);
        centerDialog.show();
    }

    /**
     * 发布完成提示
     * @param context
     */
    public static void showCompleteDialog(Context context){
        // Non-cancelable and without a close view, so the two buttons are the only way out. The
        // finish button casts the context to AppActivity, so any other Context type throws
        // ClassCastException.
        ViewHolder holder = new ViewHolder(R.layout.dialog_add_goods_complete);

        centerDialog = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        ((RTextView)holder.getView(R.id.seeDetailsTv)).setText("完成");
        // Same view as the one cast on the previous line; it is fetched again to attach the
        // listener.
        View seeDetails = holder.getView(R.id.seeDetailsTv);
        seeDetails.setOnClickListener(v -> {
            ((AppActivity)context).finish();
        });
        TextView goon= holder.getView(R.id.goonTv);
        goon.setText("继续发布");
        // Opens release customization but leaves this dialog in place.
        goon.setOnClickListener(v -> {
            ARouter.goReleaseCustomization(context);
        });
        centerDialog.show();
    }

    public static void showAppId(Context context) {
        // The four click targets are each option's icon and its row. Each click swaps the selected
        // and default icons and records 1 or 2 in selectType.
        ViewHolder holder = initDialog(context, R.layout.dialog_app_identity);
        ImageView ordinaryIv = holder.getView(R.id.ordinaryIv);
        ImageView brandIv = holder.getView(R.id.brandIv);

        ordinaryIv.setOnClickListener(v -> {
            ordinaryIv.setImageResource(R.mipmap.bystages_icon_choice);
            brandIv.setImageResource(R.mipmap.bystages_icon_default_2);
            selectType = 1;
        });
        holder.getView(R.id.ordinaryLl).setOnClickListener(v -> {
            ordinaryIv.setImageResource(R.mipmap.bystages_icon_choice);
            brandIv.setImageResource(R.mipmap.bystages_icon_default_2);
            selectType = 1;
        });
        brandIv.setOnClickListener(v -> {
            brandIv.setImageResource(R.mipmap.bystages_icon_choice);
            ordinaryIv.setImageResource(R.mipmap.bystages_icon_default_2);
            selectType = 2;

        });

        holder.getView(R.id.brandLl).setOnClickListener(v -> {
            brandIv.setImageResource(R.mipmap.bystages_icon_choice);
            ordinaryIv.setImageResource(R.mipmap.bystages_icon_default_2);
            selectType = 2;
        });

        holder.getView(R.id.commitBtn).setOnClickListener(v -> {
            // The commit button reads selectType at click time, so a value left from an earlier
            // dialog applies if the user has not tapped an option.
            if (selectType == 1) {
                ARouter.goImproveInformation(context);
            } else {
                ARouter.goAppBrand(context);
            }
            dismissCenterDialog();
        });
        showCenterDialog();

    }

    public static void showDutyDialog(Context context) {
        // Plain dialog that only has the close view.
        initDialog(context, R.layout.dialog_duty);
        showCenterDialog();
    }

    public static void showShareCash(Context context) {
        // Uses a local dialog that is not stored in centerDialog, so only its own buttons can
        // dismiss it.
        ViewHolder holder = new ViewHolder(R.layout.dialog_share_cash);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.color.app_transparent)
                .setContentHolder(holder)
                .create();
        // Loads a remote image into shareIv with a corner radius of 12.
        FImageUtils.loadFilletImage(context,"http://files.watchshop.example/Public/images/20200228/wenjuandiaocha01.png",(ImageView) holder.getView(R.id.shareIv),12);
        holder.getView(R.id.shareIv).setOnClickListener(v -> {
            // Opens a web page titled for the user survey through goUniWeb, then dismisses this
            // dialog.
            ARouter.goUniWeb(context,new UniWebEntity("租赁模块用户调查","https://www.wjx.cn/jq/60046910.aspx"));
            dialog.dismiss();
        });
        holder.getView(R.id.cancelTv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 查现货
     */
    public static void checkSpot(RTextView payBtn,String goodsId, int spot_status, Context context) {
        // Sets up a stock-check button. With spot_status 1 it shows the already-checked text in
        // grey and attaches no listener. With any other value it turns gold and attaches a
        // listener that sends checkSpot. Both branches end by applying color to the text and
        // border.
        int color;
        if (spot_status == 1) {
            payBtn.setText("已查货");
            color = context.getResources().getColor(R.color.app_grey_t9);
        } else {
            color = context.getResources().getColor(R.color.app_gold_2);
            payBtn.setText("查现货");
            payBtn.setOnClickListener(v -> {
                APIRequest.getInstance().createApi(APIService.class).checkSpot(App.getToken(),goodsId)
                        .compose(ARXUtils.threadScheduler())
                        .subscribe(bean -> {
                    // A status of 1 means the check was accepted. The helper then shows the
                    // check-spot dialog and switches the button to the grey "checked" look. Any
                    // other status only toasts the server message.
                    if(bean.getStatus()==1){
                        initDialog(context, R.layout.dialog_check_spot);
                        showCenterDialog();
                        payBtn.setText("已查货");
                        payBtn.getHelper().setTextColorNormal(context.getResources().getColor(R.color.app_grey_t9));
                        payBtn.getHelper().setBorderColorNormal(context.getResources().getColor(R.color.app_grey_t9));
                    }else{
                        T.showAnimToast(context,bean.getMsg());
                    }
                        }, throwable -> {
                            T.showAnimToast(context,throwable.getMessage());
                        });

            });
        }
        // Applies the color chosen above to both the text and the border.
        payBtn.getHelper().setTextColorNormal(color);
        payBtn.getHelper().setBorderColorNormal(color);
    }


    /**
     * 修改价格
     * @param context
     * @param oldPrice
     * @param goodsId
     */
    public static void showModifyPriceDialog(Context context,String oldPrice,String goodsId, int type){
        // Validates only that the field is non-empty. It sends the raw text without a format
        // check, then dismisses.
        ViewHolder holder = initDialog(context, R.layout.dialog_modify_price);
        // The current price is formatted by PriceHelper before it is shown.
        holder.setText(R.id.currentPriceTv,"当前价格："+PriceHelper.priceToString(oldPrice));
        holder.getView(R.id.commitBtn).setOnClickListener(v -> {
            EditText priceEt = holder.getView(R.id.priceEt);
            String newPrice = priceEt.getText().toString();
            if(FStringUtils.isEmpty(newPrice)){
                T.showAnimToast(context,"请输入价格");
                return;
            }
            // Type 3 goes to peerModifyPrice and every other type goes to goodsEdit through
            // modifyPrice.
            if(type == 3){
                peerModifyPrice(context,goodsId,newPrice);
            }else{
                modifyPrice(context,goodsId,newPrice);
            }

           dismissCenterDialog();
        });
        showCenterDialog();
    }

    public static void showNotificateDialog(Context context, CenterDialogButtonListener listener){
        // Confirm opens the notification settings through NotificateTools and does not call the
        // listener. Cancel dismisses first, then calls onCancelButtonListener if a listener was
        // passed.
        ViewHolder holder = initDialog(context, R.layout.dialog_confirm_purchase);
        holder.setText(R.id.title,"请开启消息通知");
        holder.setText(R.id.content,"开启后，您可以收到消息提醒等?");
        holder.setText(R.id.agreeBuyTv,"前往开启");
        holder.setText(R.id.cancelBuyTv,"取消");
        holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
            NotificateTools.gotoSet(context);
            dismissCenterDialog();
        });
        holder.getView(R.id.cancelBuyTv).setOnClickListener(v -> {
            dismissCenterDialog();
            if(listener!=null){
                listener.onCancelButtonListener();
            }
        });
        showCenterDialog();
    }

    /**
     * 协议
     * @param context
     * @param listener
     */

    public static void showProtocol(Context context, CenterDialogButtonListener listener) {
        // Non-cancelable protocol dialog, so the user must choose agree or cancel. Cancel casts
        // the context to AppActivity and finishes it.
        ViewHolder holder = new ViewHolder(R.layout.dialog_protocol);
        centerDialog = DialogPlus.newDialog(context)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.color.app_transparent)
                .setContentHolder(holder)
                .create();
        TextView content = holder.getView(R.id.content);

        // The text is built from five parts. Only p3 and p5 get spans, each covering its full
        // length, and appending them to builder keeps those spans at their new offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder p2 = new SpannableStringBuilder();
        SpannableStringBuilder p3 = new SpannableStringBuilder();
        SpannableStringBuilder p4 = new SpannableStringBuilder();
        SpannableStringBuilder p5 = new SpannableStringBuilder();
        SpannableStringBuilder p6 = new SpannableStringBuilder();

        p2.append("请你务必审慎阅读，充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯，内容分享等服务，我们需要收集你的设备信息，等个人信息，你可阅读 ");
        p3.append("《用户协议》");
        p4.append("和");
        p5.append("《隐私政策》");
        p6.append("了解详细信息。如你同意，’请点击“同意”开始接受我们的服务");

        // Tapping the first bracketed title calls goUserAgreement with 1.
        p3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.goUserAgreement(context,1);
            }
        },0,p3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        p3.setSpan(new UnderlineSpan(),0, p3.length(),0);
        p3.setSpan(new ForegroundColorSpan(Color.parseColor("#008BF3")),0, p3.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tapping the second bracketed title calls goUserAgreement with 17.
        p5.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.goUserAgreement(context,17);
            }
        },0,p5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        p5.setSpan(new UnderlineSpan(),0, p5.length(),0);
        p5.setSpan(new ForegroundColorSpan(Color.parseColor("#008BF3")),0, p5.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(p2).append(p3).append(p4).append(p5).append(p6);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // append adds the built text after any text the layout already put in content.
        content.append(builder);

        centerDialog.show();

        // Agree dismisses first and then passes true to onConfirmButtonListener.
        holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
            dismissCenterDialog();
            if (listener != null) {
                listener.onConfirmButtonListener(true);
            }
        });
        holder.getView(R.id.cancelBuyTv).setOnClickListener(v -> {
            dismissCenterDialog();
            ((AppActivity) context).finish();
        });
    }

    /**
     * 同行修改价格
     * @param context
     * @param goodsId
     * @param newPrice
     */
    public static void peerModifyPrice(Context context, String goodsId, String newPrice) {
       // Sends the peer price change and toasts the server message or the error message on the
       // given context.
       APIRequest.getInstance().createApi(APIService.class).peerModifyPrice(App.getToken(),goodsId,newPrice)
            .compose(ARXUtils.threadScheduler())
            .subscribe(bean -> {
                T.showAnimToast(context,bean.getMsg());
            }, throwable -> {
                T.showAnimToast(context,throwable.getMessage());
            });
    }

    public static void modifyPrice(Context context, String goodsId, String newPrice) {
        // Calls goodsEdit with the argument 1 and the new price. Both toasts use
        // App.getTopActivity(), so they appear on whichever activity is on top when the response
        // arrives.
        APIRequest.getInstance().createApi(APIService.class).goodsEdit(App.getToken(), goodsId, 1, newPrice)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(App.getTopActivity(),bean.getMsg());
                    bean.getStatus();
                }, throwable -> {
                    T.showAnimToast(App.getTopActivity(),throwable.getMessage());
                });
    }


    public static void showModifyPeerDialog(Context context, String goodsId) {
        // Uses a local dialog with its own close wiring. Two rows switch between a delivery price
        // and a cash-out price, and choosing one enables its field, disables the other, and clears
        // both fields.
        ViewHolder holder = new ViewHolder(R.layout.dialog_peer_price);
        DialogPlus newDialog = DialogPlus.newDialog(context)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.color.app_transparent)
                .setContentHolder(holder)
                .create();
        holder.getView(R.id.close).setOnClickListener(v -> newDialog.dismiss());

        ImageView deliveryIv = holder.getView(R.id.deliveryIv);
        ImageView cashOutIv = holder.getView(R.id.cashOutIv);
        EditText deliveryEt = holder.getView(R.id.deliveryEt);
        EditText cashOutEt = holder.getView(R.id.cashOutEt);
        holder.getView(R.id.addIdleWatch091).setOnClickListener(v -> {
            deliveryIv.setImageResource(R.mipmap.bystages_icon_choice);
            cashOutIv.setImageResource(R.mipmap.bystages_icon_default);
            deliveryEt.setEnabled(true);
            cashOutEt.setEnabled(false);
            deliveryEt.setHint("请输入价格");
            cashOutEt.setHint("");
            deliveryEt.setText("");
            cashOutEt.setText("");
        });

        holder.getView(R.id.addIdleWatch092).setOnClickListener(v -> {
            cashOutIv.setImageResource(R.mipmap.bystages_icon_choice);
            deliveryIv.setImageResource(R.mipmap.bystages_icon_default);
            deliveryEt.setEnabled(false);
            cashOutEt.setEnabled(true);
            deliveryEt.setHint("");
            cashOutEt.setHint("请输入价格");
            deliveryEt.setText("");
            cashOutEt.setText("");
        });
        holder.getView(R.id.commitNowTv).setOnClickListener(v -> {
            // Commit requires at least one non-blank field. Blank delivery sends the cash-out text
            // with price type "1", otherwise the delivery text is sent with "0". For example,
            // delivery "" and cash-out "5000" call goodsEdit(context, goodsId, "5000", "1").
            if (deliveryEt.getText().toString().trim().equals("") && cashOutEt.getText().toString().trim().equals("")) {
                T.showAnimToast(context, "请输入价格");
                return;
            }
            // The dialog closes before the request is sent, so failures are reported only by
            // toast.
            newDialog.dismiss();
            goodsEdit(context, goodsId, deliveryEt.getText().toString().trim().equals("") ?
                            cashOutEt.getText().toString().trim() : deliveryEt.getText().toString().trim(),
                    deliveryEt.getText().toString().trim().equals("") ? "1" : "0");
        });
        newDialog.show();
    }

    /**
     * Sends the chosen price and price type for the goods, then toasts the server message or the
     * error message.
     */
    private static void goodsEdit(Context context, String goodsId, String price, String priceType) {
        APIRequest.getInstance().createApi(APIService.class).goodsEditPrice(App.getToken(), goodsId, price,
                priceType).compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(context, bean.getMsg());
                }, throwable -> {
                    T.showAnimToast(context, throwable.getMessage());
                });
    }

    /**
     * Callback for the confirm dialogs in this file. showObtainedDialog passes null to
     * onConfirmButtonListener and showProtocol passes true. Only the cancel button of
     * showNotificateDialog calls onCancelButtonListener.
     */
    public interface CenterDialogButtonListener{
        void onConfirmButtonListener(Object object);
        void onCancelButtonListener();
    }
}
