/*
 * Turns up to three state descriptions into action buttons and carries out the action each button
 * stands for. showState fills a fixed row of three RTextViews from StateBean entries. It hides a
 * button whose entry is null, styles marked entries in gold, and attaches a StateClick built from
 * the entry's id and type code plus the shared goods type, chat entity and extra payload.
 * StateClick.onClick switches on that type code: some codes open another screen through ARouter,
 * some open a confirmation, price, renewal or PIN dialog, some only show a toast, and the rest
 * call a static helper. Each helper sends one APIService request on a background scheduler and
 * reports the server message or error in a toast.
 */
package com.quatavel.imb.ui.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.MyPromotionEntity;
import com.quatavel.imb.request.entity.OrderEvent;
import com.quatavel.imb.request.entity.ReviewEntity;
import com.quatavel.imb.request.entity.ShareDataEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.AddButton;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.dialog.BaseBottomDialog;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.floatingeditor.EditorCallback;
import com.quatavel.imb.utils.floatingeditor.EditorHolder;
import com.quatavel.imb.utils.floatingeditor.FloatEditorActivity;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.quatavel.imb.utils.toast.T;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class TextStateHelper {

    /**
     * Walks indexes 0 to 2 of both arrays, so btns and state must each hold at least three entries
     * or an ArrayIndexOutOfBoundsException is thrown. The goods type, chat entity and expansion
     * are shared by all three buttons; only the id, type code, label and styling differ per entry.
     */
    public static void showState(Context context, RTextView[] btns, IMUtils.ChatEntity chatEntity, int goodsType,
                                 Object expansion, StateBean... state) {
        for (int i = 0; i < 3; i++) {
            // A null entry hides its button with GONE and skips it, so a row with one action
            // passes two nulls. Later calls with a non-null entry set the button back to VISIBLE.
            if (state[i] == null) {
                btns[i].setVisibility(View.GONE);
                continue;
            }
            btns[i].setVisibility(View.VISIBLE);
            btns[i].setText(state[i].getText());
            // Only special entries are restyled; a non-special entry keeps whatever colors the
            // button already has, including gold colors set by an earlier call on the same view.
            if (state[i].isSpecial()) {
                makeSpecialBtn(context, btns[i]);
            }

            // A new listener replaces the old one on every call, so a reused button never keeps
            // the action of a previous state.
            StateClick click = new StateClick(context, state[i].getType(), state[i].getId(), goodsType);
            // The chat entity is attached only for type 0, the one branch of onClick that reads
            // it. For any other type the field stays null even when a chat entity is passed in.
            if (state[i].getType() == 0) {
                click.setChatEntity(chatEntity);
            }
            // A null expansion leaves the listener's field null. That matters for the codes that
            // read it, such as 2, 200, 201, 203, 406, 407 and 601, which dereference or cast it.
            if (null != expansion) {
                click.setExpansion(expansion);
            }

            btns[i].setOnClickListener(click);
        }
    }

    /**
     * Gives a button a filled gold look: gold background and border with white text at rest, and
     * the reverse, white background and border with gold text, while pressed.
     */
    public static void makeSpecialBtn(Context context, RTextView view) {
        view.getHelper().setBorderColorNormal(context.getResources().getColor(R.color.app_gold_2));
        view.getHelper().setBorderColorPressed(context.getResources().getColor(R.color.app_white));
        view.getHelper().setTextColorNormal(context.getResources().getColor(R.color.app_white));
        view.getHelper().setTextColorPressed(context.getResources().getColor(R.color.app_gold_2));
        view.getHelper().setBackgroundColorNormal(context.getResources().getColor(R.color.app_gold_2));
        view.getHelper().setBackgroundColorPressed(context.getResources().getColor(R.color.app_white));
    }

    /**
     * Plain holder that pairs an int type with a string value.
     */
    public static class StateBtnCallback {
        private String explosition;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExplosition() {
            return explosition;
        }

        public void setExplosition(String explosition) {
            this.explosition = explosition;
        }
    }

    /**
     * One button's state: the id is handed to the click handler, the type selects the branch in
     * StateClick.onClick, the text becomes the button label, and isSpecial selects the gold
     * styling.
     */
    public static class StateBean {
        private String id;
        private int type;
        private String text;
        private boolean isSpecial;

        public StateBean() {

        }

        public StateBean(String id, int type, String text, boolean isSpecial) {
            this.id = id;
            this.type = type;
            this.text = text;
            this.isSpecial = isSpecial;
        }

        public boolean isSpecial() {
            return isSpecial;
        }

        public void setSpecial(boolean special) {
            isSpecial = special;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Click handler that runs the action named by its type code against its id. The goods type and
     * expansion let the same code behave differently for different goods or entries.
     */
    public static class StateClick implements View.OnClickListener {
        /**
         * Selects the branch taken in onClick.
         */
        private int type;
        /**
         * The target of the action. Depending on the branch it is passed as an order, goods,
         * bargain or review id to routes and requests.
         */
        private String id;
        private Context context;
        /**
         * Stays 0 when the three-argument constructor is used. Any branch that forwards it then
         * sends 0.
         */
        private int goodsType;
        /**
         * Read only by type 0, which does nothing while this is null.
         */
        IMUtils.ChatEntity chatEntity;
        /**
         * Extra data whose expected shape depends on the type: a String array for 2, a value
         * printed as a price for 200, 201 and 203, a MyPromotionEntity for 601, and a ReviewEntity
         * for 406 and 407.
         */
        private Object expansion;

        public Object getExpansion() {
            return expansion;
        }

        public void setExpansion(Object expansion) {
            this.expansion = expansion;
        }

        public StateClick(Context context, int type, String id) {
            this.context = context;
            this.type = type;
            this.id = id;
        }

        public StateClick(Context context, int type, String id, int goodsType) {
            this.type = type;
            this.id = id;
            this.context = context;
            this.goodsType = goodsType;
        }

        public void setChatEntity(IMUtils.ChatEntity chatEntity) {
            this.chatEntity = chatEntity;
        }

        @Override
        public void onClick(View v) {
            // Codes with no matching case fall out of the switch and do nothing.
            switch (type) {
                //咨询
                case 0:
                    // Without a chat entity the click is ignored. With one, the chat screen opens
                    // only after the user info request succeeds.
                    if (chatEntity != null)
                        getUserInfo(chatEntity.getChatToId(), context, chatEntity);
                    break;
                //删除商品
                case 107:
                    // Shared confirm layout with its labels replaced. The deletion request is sent
                    // only from the confirm button, and the dialog is dismissed right after the
                    // request is started, not after it answers.
                    ViewHolder deleteHolder = new ViewHolder(R.layout.dialog_confirm_purchase);
                    DialogPlus deleteDialog = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(deleteHolder).create();
                    deleteDialog.show();
                    deleteHolder.getView(R.id.close).setOnClickListener(v1 -> deleteDialog.dismiss());
                    deleteHolder.setText(R.id.title, "确认删除");
                    deleteHolder.setText(R.id.content, "是否确认删除?");
                    deleteHolder.setText(R.id.agreeBuyTv, "确认");
                    deleteHolder.setText(R.id.cancelBuyTv, "取消");
                    deleteHolder.getView(R.id.agreeBuyTv).setOnClickListener(v1 -> {
                        goodsDel(id, goodsType);
                        deleteDialog.dismiss();
                    });
                    deleteHolder.getView(R.id.cancelBuyTv).setOnClickListener(v1 -> deleteDialog.dismiss());
                    break;
                // Codes 105, 102 and 301 all open the same edit screen with the id and goods type.
                case 105:
                    ARouter.goAddIdleByEdit(context, id, goodsType);
                    break;
                //物流跟踪
                case 4:
                    ARouter.goLogistics(context, id, goodsType);
                    break;
                //确认收货
                case 5:
                    // Receipt confirmation needs a payment password. This call may end in a
                    // set-password prompt instead of the PIN sheet.
                    showConfirmReceiptDialog(context, id, goodsType);
                    break;
                // Codes 6, 8, 9, 12, 17 and 404 only show a fixed toast; no request is sent and
                // nothing else changes.
                case 6:
                    T.showAnimToast(context, "暂时无法评价");
                    break;
                case 7:
                    ARouter.goReport(context, id);
                    break;
                // Codes 13 and 14 open the same send-back screen and differ only in the middle
                // argument, 1 for 13 and 0 for 14.
                case 13:
                    ARouter.goSendBack(context, id, 1, goodsType);
                    break;
                case 14:
                    ARouter.goSendBack(context, id, 0, goodsType);
                    break;
                case 15:
                    ARouter.goAccount(context);
                    break;
                // Builds an OrderType from the goods type and id with the COM pay type and opens
                // order creation with it.
                case 202:
                    ARouter.goMakeOrder(context, new OrderType(goodsType, id, OrderType.PayType.COM));
                    break;
                //提醒发货
                case 3:
                    // Sends the shipping reminder at once with no confirmation step; the server
                    // message is shown as a toast.
                    sendNotice(context, id);
                    break;
                case 8:
                    T.showAnimToast(context, "暂时无法取消退货申请");
                    break;
                //付款
                case 1:
                    // Codes 1 and 11 open the same pay screen with the id and goods type.
                    ARouter.goToNewPay(context, id, goodsType);
                    break;
                case 17:
                    T.showAnimToast(context, "已提醒买家付款");
                    break;
                // Uses the confirm layout as it is, without changing any labels. Only the confirm
                // and cancel views get listeners, and confirm starts continueTrading before
                // closing the dialog.
                case 10:
                    ViewHolder holder = new ViewHolder(R.layout.dialog_confirm_purchase);
                    DialogPlus dialog = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(holder).create();
                    dialog.show();
                    holder.getView(R.id.agreeBuyTv).setOnClickListener(v1 -> {
                        continueTrading(id);
                        dialog.dismiss();
                    });
                    holder.getView(R.id.cancelBuyTv).setOnClickListener(v1 -> dialog.dismiss());
                    break;
                case 11:
                    ARouter.goToNewPay(context, id, goodsType);
                    break;
                //退款审核
                case 16:
                    // Both buttons send a refund decision, so choosing either one closes the
                    // dialog after sending: agree sends status 1 with an empty reason, disagree
                    // sends status 2 with a fixed reason text.
                    ViewHolder refundHolder = new ViewHolder(R.layout.dialog_confirm_purchase);
                    DialogPlus refundDialog = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(refundHolder).create();
                    refundDialog.show();
                    refundHolder.getView(R.id.close).setOnClickListener(v1 -> refundDialog.dismiss());
                    refundHolder.setText(R.id.title, "退款审核");
                    refundHolder.setText(R.id.content, "是否同意买家退款?");
                    refundHolder.setText(R.id.agreeBuyTv, "同意");
                    refundHolder.setText(R.id.cancelBuyTv, "不同意");
                    refundHolder.getView(R.id.agreeBuyTv).setOnClickListener(v1 -> {
                        orderRefund(id, 1, "");
                        refundDialog.dismiss();
                    });
                    refundHolder.getView(R.id.cancelBuyTv).setOnClickListener(v1 -> {
                        orderRefund(id, 2, "不同意退款时必选");
                        refundDialog.dismiss();
                    });
                    break;
                //修改订单金额
                case 18:
                    // Same price layout as code 104, but the amount is sent as an order amount
                    // change instead of a goods price edit.
                    ViewHolder viewHolder = new ViewHolder(R.layout.dialog_edit_price_);
                    DialogPlus priceDialogPlus = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(viewHolder).create();
                    priceDialogPlus.show();
                    viewHolder.getView(R.id.close).setOnClickListener(v1 -> priceDialogPlus.dismiss());
                    viewHolder.getView(R.id.agreeBuyTv).setOnClickListener(v1 -> {
                        EditText editText = (EditText) viewHolder.getView(R.id.content);
                        String price = editText.getText().toString();
                        // isInt is checked before the int parse. Decimals or values beyond the
                        // int range are rejected like any other invalid amount. "0" passes, so a
                        // zero amount is allowed.
                        if (FStringUtils.isEmpty(price) || !FStringUtils.isInt(price) || Integer.valueOf(price) < 0) {
                            T.showAnimToast(context, "请输入正确的金额");
                            return;
                        }
                        // The text itself is forwarded, not the parsed number. Invalid input
                        // returns early and keeps the dialog open so the user can correct it.
                        modifyOrderAmount(id, price);
                        priceDialogPlus.dismiss();
                    });
                    viewHolder.getView(R.id.cancelBuyTv).setOnClickListener(v1 -> priceDialogPlus.dismiss());
                    break;
                case 9:
                    T.showAnimToast(context, "暂时无法申诉");
                    break;
                //续费
                case 2:
                    // The renewal dialog needs expansion to be a String array whose first element
                    // parses as an int. A null expansion, another type, or non-numeric text throws
                    // here before any listener is wired.
                    ViewHolder holder2 = new ViewHolder(R.layout.dialog_for_renewal);
                    DialogPlus dialog2 = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(holder2).create();
                    dialog2.show();
                    String xufeiStr = ((String[]) getExpansion())[0];
                    int xufei = Integer.parseInt(xufeiStr);
                    AddButton addButton = holder2.getInflatedView().findViewById(R.id.addNumBtn);
                    addButton.initListener();
                    TextView totalPriceTv = holder2.getInflatedView().findViewById(R.id.totalPriceTv);
                    TextView renewalPriceTv = holder2.getInflatedView().findViewById(R.id.renewalPriceTv);
                    // Both labels start at the single-month price; the total label changes only
                    // when the AddButton reports a new count.
                    renewalPriceTv.setText(String.format("%s /月", PriceHelper.priceToString(xufei)));
                    totalPriceTv.setText(String.format("%s /月", PriceHelper.priceToString(xufei)));
                    // The total is the unit price times the selected count. For example, a unit of
                    // 3000 with a count of 2 passes 6000 to PriceHelper.priceToString.
                    addButton.addContentChangeListener(content -> totalPriceTv.setText(String.format("%s /月", PriceHelper.priceToString(xufei * content))));
                    holder2.getInflatedView().findViewById(R.id.forRenewalDialogCloseBtn).setOnClickListener(v1 -> dialog2.dismiss());
                    // Commit reads the current count and opens the pay screen with the id, this
                    // click's type code (2 in this branch) and the count. The dialog itself is
                    // left open.
                    holder2.getInflatedView().findViewById(R.id.forRenewalDialogCommitBtn).setOnClickListener(v1 -> {
                        int times = addButton.getContent();
                        ARouter.goToNewPay(context, id, type, times);
                    });
                    break;
                // Codes 101 and 303 are accepted but do nothing.
                case 101:
                    break;
                //联系客服
                case -1:
                    // Opens customer service with fixed arguments that do not depend on this
                    // button's id or goods type.
                    ARouter.goService01(context, null, 3, "96");
                    break;
                case 401:
                    ARouter.goMailing(context, id, goodsType);
                    break;
                case 402:
                    // Codes 402 and 403 open the same valuation screen with the id and differ only
                    // in the last argument, 0 or 1.
                    ARouter.goTestValuation(context, id, 0);
                    break;
                case 403:
                    ARouter.goTestValuation(context, id, 1);
                    break;
                //分享商品
                case 601:
                    // Casts expansion, so this code needs a MyPromotionEntity there; the context
                    // must also be an AppActivity for share to work.
                    share(context, (MyPromotionEntity) expansion);
                    break;
                //200 拒绝砍价，201 同意砍价
                case 200:
                case 201:
                    // Codes 200 and 201 share one dialog. Expansion is printed as the proposed
                    // price, so it must not be null. Code 201 keeps the layout's own title,
                    // content and button text, while code 200 replaces them with the rejection
                    // wording.
                    ViewHolder bargainHolder = new ViewHolder(R.layout.dialog_bargain_price);
                    DialogPlus bargainDialog = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(bargainHolder).create();
                    bargainHolder.setText(R.id.bargainPriceTv, PriceHelper.priceToString(expansion.toString()));
                    if (type == 200) {
                        bargainHolder.setText(R.id.title, "拒绝砍价申请");
                        bargainHolder.setText(R.id.content, "注意：当您提交“拒绝砍价申请”后，用户申请的砍价价格为无效，但用户仍然可以修改价格后再提交砍价申请。");
                        bargainHolder.setText(R.id.commitBtn, "不同意");
                    }
                    bargainDialog.show();
                    bargainHolder.getView(R.id.close).setOnClickListener(v1 -> bargainDialog.dismiss());
                    // Maps the click type to the review result: 200 sends check type 2 and 201
                    // sends check type 1. The dialog closes right after the request starts,
                    // whatever the server answers.
                    bargainHolder.getView(R.id.commitBtn).setOnClickListener(v1 -> {
                        if (type == 200)
                            checkBargain(id, 2);
                        if (type == 201)
                            checkBargain(id, 1);
                        bargainDialog.dismiss();
                    });
                    break;
                //提交砍价
                case 203:
                    // Opens a floating editor with the bargain layout. onAttached fills the price
                    // view from expansion, and onSubmit receives the typed text.
                    FloatEditorActivity.openEditor(context, new EditorCallback() {
                        @Override
                        public void onAttached(ViewGroup container) {
                            TextView pView = container.findViewById(R.id.price);
                            pView.setText(PriceHelper.priceToString(expansion.toString()));
                        }

                        @Override
                        public void onSubmit(String price) {
                            // Only text that FStringUtils.isInt accepts is parsed and sent as the
                            // new bargain price. Anything else shows a retry toast, and no request
                            // is made.
                            if (FStringUtils.isInt(price)) {
                                APIRequest.getInstance().createApi(APIService.class)
                                        .commitBargain(App.getToken(), id, Integer.valueOf(price))
                                        .compose(ARXUtils.threadScheduler())
                                        .subscribe(new Observer<BaseBean<String>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(BaseBean<String> result) {
                                                T.showAnimToast(context, result.getMsg());
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                T.showAnimToast(context, e.getMessage());
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            } else {
                                T.showAnimToast(context, "请重新输入金额");
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, new EditorHolder(R.layout.dialog_bargain_et, R.id.bargainCancelImg, R.id.commitTv, R.id.bargainEt));
                    break;
                // Codes 7 and 501 both open a report-related screen with only the id, without the
                // goods type.
                case 501:
                    ARouter.goFillReport(context, id);
                    break;
                //确认下架
                case 100:
                    // Take-down confirmation. Confirm calls goodsEdit with type 2 and no extra
                    // value, so an empty string is sent in the value slot.
                    ViewHolder delHolder = new ViewHolder(R.layout.dialog_confirm_purchase);
                    DialogPlus dialog8 = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(delHolder).create();
                    dialog8.show();
                    delHolder.getView(R.id.close).setOnClickListener(v1 -> dialog8.dismiss());
                    delHolder.setText(R.id.title, "确认下架");
                    delHolder.setText(R.id.content, "是否确认下架?");
                    delHolder.setText(R.id.agreeBuyTv, "确认");
                    delHolder.setText(R.id.cancelBuyTv, "取消");
                    delHolder.getView(R.id.agreeBuyTv).setOnClickListener(v1 -> {
                        // The take-down request is sent before dismissing; the outcome arrives
                        // later as a toast from the top activity.
                        goodsEdit(id, 2);
                        dialog8.dismiss();
                    });
                    delHolder.getView(R.id.cancelBuyTv).setOnClickListener(v1 -> dialog8.dismiss());
                    break;
                case 102:
                    ARouter.goAddIdleByEdit(context, id, goodsType);
                    break;
                //复制商品
                case 103:
                    // Copies the goods right away without confirmation and toasts the server
                    // message.
                    copyGoods(context, id);
                    break;
                //修改商品价格
                case 104:
                    // Same price checks as the order-amount dialog of code 18, but a valid price
                    // is sent through goodsEdit with type 1 and the price as its extra value.
                    ViewHolder goodsPriceHolder = new ViewHolder(R.layout.dialog_edit_price_);
                    DialogPlus goodsPriceDialog = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(goodsPriceHolder).create();
                    goodsPriceDialog.show();
                    goodsPriceHolder.getView(R.id.close).setOnClickListener(v1 -> goodsPriceDialog.dismiss());
                    goodsPriceHolder.getView(R.id.agreeBuyTv).setOnClickListener(v1 -> {
                        EditText editText = (EditText) goodsPriceHolder.getView(R.id.content);
                        String price = editText.getText().toString();
                        if (FStringUtils.isEmpty(price) || !FStringUtils.isInt(price) || Integer.valueOf(price) < 0) {
                            T.showAnimToast(context, "请输入正确的金额");
                            return;
                        }
                        goodsEdit(id, 1, price);
                        goodsPriceDialog.dismiss();
                    });
                    goodsPriceHolder.getView(R.id.cancelBuyTv).setOnClickListener(v1 -> goodsPriceDialog.dismiss());
                    break;
                //发布朋友圈
                case 106:
                    // Two-option release dialog. Each option is picked by tapping its row, which
                    // also sets which of the two price fields can be edited.
                    ViewHolder releaseHolder = new ViewHolder(R.layout.dialog_peer_circle);
                    DialogPlus releaseDialog = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(releaseHolder)
                            .create();
                    releaseHolder.getView(R.id.close).setOnClickListener(v1 -> releaseDialog.dismiss());
                    ImageView deliveryIv = (ImageView) releaseHolder.getView(R.id.deliveryIv);
                    ImageView cashOutIv = (ImageView) releaseHolder.getView(R.id.cashOutIv);
                    EditText deliveryEt = (EditText) releaseHolder.getView(R.id.deliveryEt);
                    EditText cashOutEt = (EditText) releaseHolder.getView(R.id.cashOutEt);
                    // Choosing the first option marks its icon as chosen, enables only its field,
                    // moves the hint there and clears both fields, so text from the other option
                    // never carries over.
                    releaseHolder.getView(R.id.addIdleWatch091).setOnClickListener((view) -> {
                        deliveryIv.setImageResource(R.mipmap.bystages_icon_choice);
                        cashOutIv.setImageResource(R.mipmap.bystages_icon_default);
                        deliveryEt.setEnabled(true);
                        cashOutEt.setEnabled(false);
                        deliveryEt.setHint("请输入价格");
                        cashOutEt.setHint("");
                        deliveryEt.setText("");
                        cashOutEt.setText("");
                    });
                    // Mirror of the first option: the second field becomes the only editable one,
                    // and both fields are emptied.
                    releaseHolder.getView(R.id.addIdleWatch092).setOnClickListener((view) -> {
                        cashOutIv.setImageResource(R.mipmap.bystages_icon_choice);
                        deliveryIv.setImageResource(R.mipmap.bystages_icon_default);
                        deliveryEt.setEnabled(false);
                        cashOutEt.setEnabled(true);
                        deliveryEt.setHint("");
                        cashOutEt.setHint("请输入价格");
                        deliveryEt.setText("");
                        cashOutEt.setText("");
                    });
                    // Reads the shop level from the signed-in user data. The level string is
                    // switched on directly, so it has to be present.
                    String level = ASignManager.getInstance().gettUserData().getShop_data().getShop_lv();
                    // 免费发布条数按店铺等级
                    int count;
                    // Maps the level to the number of free releases shown in the dialog: "1" gives
                    // 1, "2" gives 3, "3" gives 7, "4" gives 12, and any other string gives 0.
                    switch (level) {
                        case "1":
                            count = 1;
                            break;
                        case "2":
                            count = 3;
                            break;
                        case "3":
                            count = 7;
                            break;
                        case "4":
                            count = 12;
                            break;
                        default:
                            count = 0;
                            break;
                    }
                    releaseHolder.setText(R.id.freeNumTv, "可免费发布" + count + "条");
                    releaseHolder.getView(R.id.commitNowTv).setOnClickListener(v2 -> {
                        // Submission is blocked only when both fields are blank after trimming.
                        // Once one has text, both trimmed values are sent, and the other is
                        // usually an empty string.
                        if (deliveryEt.getText().toString().trim().equals("") && cashOutEt.getText().toString().trim().equals("")) {
                            T.showAnimToast(context, "请输入价格");
                            return;
                        }
                        releaseDialog.dismiss();
                        // The dialog is dismissed before the request starts, so a failed request
                        // is reported only by a toast and the typed prices are gone.
                        releasePeer(context, id, deliveryEt.getText().toString().trim(), cashOutEt.getText().toString().trim());
                    });
                    releaseDialog.show();
                    break;
                //下架
                case 300:
                    // Code 300 takes the listing down only after the shared center dialog reports
                    // confirm; its cancel does nothing.
                    CenterDialogHelper.showObtainedDialog(context, new CenterDialogHelper.CenterDialogButtonListener() {
                        @Override
                        public void onConfirmButtonListener(Object t) {
                            peerObtained(id, context);
                        }

                        @Override
                        public void onCancelButtonListener() {

                        }
                    });
                    break;
                case 301:
                    ARouter.goAddIdleByEdit(context, id, goodsType);
                    break;
                //确认是否有现货
                case 302:
                    // Stock check: the confirm button refreshes the listing, while the cancel
                    // button, labeled to take it down, calls peerObtained. Closing through the
                    // close view sends nothing.
                    ViewHolder stockHolder = new ViewHolder(R.layout.dialog_confirm_purchase);
                    DialogPlus stockDialog = DialogPlus.newDialog(context)
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setContentWidth(-2)
                            .setContentHeight(-2)
                            .setContentBackgroundResource(R.color.app_transparent)
                            .setContentHolder(stockHolder).create();
                    stockDialog.show();
                    stockHolder.getView(R.id.close).setOnClickListener(v1 -> stockDialog.dismiss());
                    stockHolder.setText(R.id.title, "是否有现货");
                    stockHolder.setText(R.id.content, "温馨提示：该商品必须是现货，如卖家投诉或者平台核实非现货，您将被降级处理！");
                    stockHolder.setText(R.id.agreeBuyTv, "有现货");
                    stockHolder.setText(R.id.cancelBuyTv, "下架");
                    stockHolder.getView(R.id.agreeBuyTv).setOnClickListener(v1 -> {
                        peerRefresh(id, context);
                        stockDialog.dismiss();
                    });
                    stockHolder.getView(R.id.cancelBuyTv).setOnClickListener(v1 -> {
                        peerObtained(id, context);
                        stockDialog.dismiss();
                    });
                    break;
                case 303:
                    break;
                // Toasts through the application context instead of the click's context.
                case 404:
                    T.showAnimToast(App.getContext(), "正在完善中...");
                    break;
                case 12:
                    T.showAnimToast(context, "已提醒核款");
                    break;
                case 405:
                    ARouter.goReturnMail(context, id);
                    break;
                //补充评价
                case 406:
                    // Casts expansion to ReviewEntity and passes its goods picture with 0 as the
                    // last argument, so code 406 needs a ReviewEntity.
                    ARouter.goEvaluation(context, id, ((ReviewEntity) expansion).getGoods_pic(), goodsType, 0);
                    break;
                //回复评价
                case 407:
                    // Passes the ReviewEntity itself to the reply screen together with the id and
                    // goods type.
                    ARouter.goReplyReview(context, id, goodsType, (ReviewEntity) expansion);
                    break;

            }
        }
    }

    /**
     * Builds the share payload from a promotion entry: a detail URL made from the goods id, a
     * caption of the price after a currency sign, and the name used as both title and brand.
     */
    private static void share(Context context, MyPromotionEntity studio) {
        // The placeholder "%@" is replaced, not formatted, so every occurrence of it in the
        // template takes the goods id.
        String url = "http://www.shop.example/mall/detail/%@.html";
        url = url.replace("%@", studio.getGoods_id());
        ShareDataEntity share = new ShareDataEntity(url, "售价￥" + studio.getPrice(), studio.getName());
        String phonePath = studio.getPic();
        share.setPic(phonePath);
        share.setBrand(studio.getName());
        // Series and model are set to empty strings; only the name, price and picture come from
        // the entry.
        share.setSerie("");
        share.setModel("");
        share.setPrice(studio.getPrice());
        // The context must be an AppActivity, since its fragment manager hosts the share dialog;
        // any other Context type throws ClassCastException.
        ShareDialogHelper.getInstance().setContext(((AppActivity) context).getSupportFragmentManager(), context, new int[]{7}).initDialog().shareContent(share).show();
    }

    /**
     * Sends the bargain decision. Success and failure both toast on App.getTopActivity(), so no
     * context has to be kept while the request runs.
     */
    private static void checkBargain(String id, int checkType) {
        APIRequest.getInstance().createApi(APIService.class)
                .checkBargain(App.getToken(), id, checkType)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showAnimToast(App.getTopActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the refund decision for an order; status and reason come from the dialog of code 16.
     * Results toast on the top activity.
     */
    private static void orderRefund(String id, int status, String reason) {
        APIRequest.getInstance().createApi(APIService.class)
                .orderRefund(App.getToken(), id, status, reason)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showAnimToast(App.getTopActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the continue-trading request for the order id and toasts the server message or the
     * error on the top activity.
     */
    private static void continueTrading(String id) {
        APIRequest.getInstance().createApi(APIService.class)
                .continueTrading(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showAnimToast(App.getTopActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The varargs carry at most one extra value. When none is passed, an empty string fills that
     * request field; only the first element is sent.
     */
    private static void goodsEdit(String id, int type, String... ext) {
        APIRequest.getInstance().createApi(APIService.class)
                .goodsEdit(App.getToken(), id, type, ext == null || ext.length <= 0 ? "" : ext[0])
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> {
                            T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
                        },
                        throwable -> {
                            T.showAnimToast(App.getTopActivity(), throwable.getMessage());
                        });
    }

    /**
     * Sends only the first price argument, or an empty string when none is passed; the caller has
     * already checked that it is a non-negative int.
     */
    private static void modifyOrderAmount(String id, String... price) {
        APIRequest.getInstance().createApi(APIService.class)
                .modifyOrderAmount(App.getToken(), id, price == null || price.length <= 0 ? "" : price[0])
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> {
                            T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
                        },
                        throwable -> {
                            T.showAnimToast(App.getTopActivity(), throwable.getMessage());
                        });
    }

    /**
     * Maps the goods type to a request flag: goods type 3 sends 1, and any other value, including
     * 0, sends 0.
     */
    public static void goodsDel(String id, int goodsType) {
        APIRequest.getInstance().createApi(APIService.class)
                .goodsDel(App.getToken(), id, goodsType == 3 ? 1 : 0)
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> {
                            T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
                        },
                        throwable -> {
                            T.showAnimToast(App.getTopActivity(), throwable.getMessage());
                        });
    }

    /**
     * Requires a stored payment password. When it is empty, the set-password prompt is shown and
     * no PIN sheet opens.
     */
    private static void showConfirmReceiptDialog(Context context, String id, int type) {
        if (FStringUtils.isEmpty(App.getUser_2().getPayPassword())) {
            CenterDialogHelper.showNeedPayPsw(context);
            return;
        }
        showPayPswEt(id, context, type);

    }

    /**
     * Shows the PIN bottom sheet on the top activity's fragment manager, not on the given context.
     * The context is used only for the forgot-password route.
     */
    private static void showPayPswEt(String id, Context context, int type) {
        BottomDialog.create(App.getTopActivity().getSupportFragmentManager())
                .setViewListener(new BaseBottomDialog.ViewListener() {
                    @Override
                    public void bindView(final View v, final BaseBottomDialog de) {
                        PinEntryEditText et = (PinEntryEditText) v.findViewById(R.id.pinEntryEt);
                        v.findViewById(R.id.close).setOnClickListener(view -> de.dismiss());

                        // Each completed PIN entry sends a request, and the sheet is handed along
                        // so it can close on success. A wrong PIN leaves the sheet open for
                        // another try.
                        et.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
                            @Override
                            public void onPinEntered(CharSequence str) {
                                BottomDialog de1 = (BottomDialog) de;
                                confirmReceipt(de1, id, str.toString(), type);
                            }
                        });
                        v.findViewById(R.id.forgetPasswordTv).setOnClickListener(view -> {
                            ARouter.goForgetLP(context, 1);
                        });
                        // Moves focus to the PIN field so input starts there without the user
                        // tapping it.
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                    }
                })
                .setHeight(FConvertUtils.dip2px(250))
                .setDimAmount(0.3f)
                .setCancelOutside(true)
                .setLayoutRes(R.layout.dialog_pay)
                .setTag("pay_bottom")
                .show();
    }

    /**
     * Sends the receipt confirmation with the PIN and a code from the goods type: 2 sends "2", 5
     * sends "3", 7 sends "4", and any other value sends an empty string.
     */
    private static void confirmReceipt(BottomDialog de, String id, String pswStr,int type) {
        APIRequest.getInstance().createApi(APIService.class)
                .confirmReceipt(App.getToken(), id, pswStr,type == 2 ? "2" : type == 5 ? "3" : type == 7 ? "4" : "")
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> {
                            T.showAnimToast(App.getTopActivity(), baseBean.getMsg());
                            // Only status 1 counts as success. Then a sticky OrderEvent is posted,
                            // so listeners that register later still receive it, and the PIN sheet
                            // closes; any other status only shows the message.
                            if (baseBean.getStatus() == 1) {
                                EventBus.getDefault().postSticky(new OrderEvent());
                                de.dismiss();
                            }
                        },
                        throwable -> {
                            T.showAnimToast(App.getTopActivity(), throwable.getMessage());
                        });
    }

    /**
     * Strips every occurrence of IMHelper.makeId("") from the chat target id before the lookup. It
     * then writes the returned avatar and name into the caller's chat entity and opens the chat
     * with it.
     */
    private static void getUserInfo(String name, Context context, IMUtils.ChatEntity chatEntity) {
        APIRequest.getInstance().createApi(APIService.class)
                .getUserNA(name.replace(IMHelper.makeId(""), ""))
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> {
                    // Runs only after a successful lookup, so the chat screen never opens with the
                    // entity's previous name and avatar when the request fails.
                    chatEntity.setChatToAcatar(baseBean.getResult().getHeadimgurl());
                    chatEntity.setChatToName(baseBean.getResult().getUsername());
                    ARouter.goChat(context, chatEntity);
                }, throwable -> T.showAnimToast(context, throwable.getMessage()));
    }

    /**
     * Takes the listing down for the given id and toasts the server message or the error on the
     * given context.
     */
    private static void peerObtained(String id, Context context) {
        APIRequest.getInstance().createApi(APIService.class)
                .peerObtained(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> {
                    T.showAnimToast(context, baseBean.getMsg());
                }, throwable -> T.showAnimToast(context, throwable.getMessage()));
    }

    /**
     * Uses APPResultObserver, so success shows a fixed refresh message instead of the server text,
     * and errors arrive through doOnError.
     */
    private static void peerRefresh(String id, Context context) {
        APIRequest.getInstance().createApi(APIService.class)
                .peerRefresh(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<String>() {
                    @Override
                    public void doOnNext(String s) {
                        T.showAnimToast(context, "刷新成功");
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        T.showAnimToast(context, e.getMessage());
                    }
                });
    }

    /**
     * Sends the shipping reminder for the order id and toasts the server message or the error.
     */
    private static void sendNotice(Context context, String id) {
        APIRequest.getInstance().createApi(APIService.class)
                .shippingReminder(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> T.showAnimToast(context, baseBean.getMsg()),
                        throwable -> T.showAnimToast(context, throwable.getMessage()));
    }

    /**
     * Asks the server to copy the goods with the given id and reports the answer in a toast.
     */
    private static void copyGoods(Context context, String id) {
        APIRequest.getInstance().createApi(APIService.class)
                .copyGoods(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> T.showAnimToast(context, baseBean.getMsg()),
                        throwable -> T.showAnimToast(context, throwable.getMessage()));
    }

    /**
     * Sends both release prices as given, either of which may be empty, and toasts the server
     * message or error on the given context.
     */
    public static void releasePeer(Context context, String id, String deliveryPrice, String cashOutPrice) {
        APIRequest.getInstance().createApi(APIService.class).goodsEditPeer(App.getToken(), id, deliveryPrice, cashOutPrice)
                .compose(ARXUtils.threadScheduler())
                .subscribe(baseBean -> {
                            T.showAnimToast(context, baseBean.getMsg());
                        },
                        throwable -> T.showAnimToast(context, throwable.getMessage()));
    }
}
