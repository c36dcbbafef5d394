/*
 * Withdraws wallet money to a bank card. initData parses the balance from the router parameters,
 * prefills the amount field and the hint, and loads the user's cards to preselect the first one;
 * choosing another card comes back through onActivityResult. On submit, withdraw checks that a
 * card id and a pay password exist, then opens a bottom sheet with a PIN field. A completed PIN
 * sends the password, the typed amount and the card id to the withdraw API, and a status of 1
 * finishes the screen. bankCardId is shared state: the card-list response and onActivityResult
 * write it, and withdraw reads it.
 */
package com.quatavel.imb.ui.me.fund;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FKeyBoardUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.dialog.BaseBottomDialog;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

public class WithdrawActivity extends AppActivity {

    @BindView(R.id.withdrawMoneyTv)
    TextView withdrawMoneyTv;
    @BindView(R.id.hintTv)
    TextView hintTv;
    @BindView(R.id.bankCardTv)
    TextView bankCardTv;
    @BindView(R.id.withdrawMoneyEt)
    EditText withdrawMoneyEt;

    /**
     * Null until the card list loads or a card is picked; withdraw stops while it is empty.
     */
    private String bankCardId;
    /**
     * Used only to prefill the amount field and build the hint.
     */
    private double money;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("提现");
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params = ARouter.getParams(this);
        // parseDouble throws if str0 is null or not a number.
        money = Double.parseDouble(params.str0);
        // The field starts at the full balance as a plain number (it is sent as typed), which
        // matches the default of withdrawing everything.
        withdrawMoneyEt.setText(new DecimalFormat("0.##").format(money));
        // String.valueOf turns a balance of 100.0 into "100.0" before PriceHelper formats it.
        hintTv.setText(String.format("钱包余额  %s ,默认全部提现。", PriceHelper.priceToString(String.valueOf(money))));

        // The response, if it contains cards, preselects the first one.
        getBankCardList();
    }

    @OnClick(R.id.bankCardView)
    void goBankList() {
        // The chosen card comes back through onActivityResult.
        ARouter.goBankCardForResult(getContext());
    }

    @OnClick(R.id.commitBtn)
    void withdraw() {
        // The card is checked before the pay password, and each failed check shows its own dialog
        // and stops.
        if (FStringUtils.isEmpty(bankCardId)) {
            CenterDialogHelper.showNeedBankCard(getContext());
            return;
        }

        if (FStringUtils.isEmpty(App.getUser_2().getPayPassword())) {
            CenterDialogHelper.showNeedPayPsw(getContext());
            return;
        }

        // The listeners capture this argument, so the card used is the one set when the sheet
        // opened.
        showPayPswEt(bankCardId);
    }

    private void showPayPswEt(String bankCardId) {

        BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v, BaseBottomDialog dialog) {
                // Closing the sheet also forces the soft keyboard down.
                v.findViewById(R.id.close).setOnClickListener(v1 -> {
                    dialog.dismiss();
                    FKeyBoardUtils.hideInputForce(WithdrawActivity.this);
                });
                ((PinEntryEditText) v.findViewById(R.id.pinEntryEt)).setMask("●");
                ((PinEntryEditText) v.findViewById(R.id.pinEntryEt)).setOnPinEnteredListener(str -> {
                    // Runs once the PIN is fully entered and reads the amount field at that moment
                    // as typed text; the sheet stays open, and only commitWithdraw's status check
                    // closes the screen.
                    commitWithdraw(str.toString(), withdrawMoneyEt.getText().toString(), bankCardId);
                });
                v.findViewById(R.id.forgetPasswordTv).setOnClickListener(view -> {
                    ARouter.goForgetLP(getContext(), 1);
                });

                // Opens the soft keyboard for the sheet as soon as its view is bound.
                FKeyBoardUtils.showInput(getContext(), v);
            }
        })
                .setHeight(FConvertUtils.dip2px(250))
                .setDimAmount(0.3f)
                .setCancelOutside(true)
                .setLayoutRes(R.layout.dialog_pay)
                .setTag("pay_bottom")
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result data updates the card, whatever the request and result codes are; a
        // missing extra sets bankCardId to null.
        if (data != null) {
            bankCardId = data.getStringExtra("bankCardId");
            bankCardTv.setText(data.getStringExtra("bankCardName"));
            Log.e("123", bankCardId+bankCardTv);
        }
    }

    private void getBankCardList() {
        APIRequest.getInstance().createApi(APIService.class).getBankCard(App.getToken())
                .compose(ARXUtils.threadScheduler()).subscribe(bean -> {
            if (bean != null && bean.getResult() != null) {
                // Only the first card in the list is used.
                if(bean.getResult().size()>0){
                    bankCardId = bean.getResult().get(0).getId();
                    String cardNum=bean.getResult().get(0).getBank_card();
                    // Keeps the last four digits, so "1234567812345678" shows "5678"; a number
                    // shorter than four characters throws here.
                    String strCardNum = cardNum.substring(cardNum.length()-4);
                    bankCardTv.setText(String.format("%s ( %s ) ",bean.getResult().get(0).getBank_name(), strCardNum));
                }
            }
        }, throwable -> Log.e("WithdrawActivity", "getBankCard failed", throwable));

    }

    private void commitWithdraw(String payPsw, String money, String bankCardId) {
        APIRequest.getInstance().createApi(APIService.class).withdraw(App.getToken(), payPsw, money, bankCardId)
                .compose(ARXUtils.threadScheduler()).subscribe(bean -> {
            // The server message is shown on every response, whether or not the withdrawal
            // succeeded.
            T.showAnimToast(getContext(), bean.getMsg());
            if (bean.getStatus() == 1) {
                finish();
            }
        }, throwable -> Log.e("WithdrawActivity", "withdraw failed", throwable));

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw;
    }

}
