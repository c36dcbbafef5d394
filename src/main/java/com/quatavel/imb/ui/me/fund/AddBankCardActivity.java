/*
 * Form for adding a bank card. It prefills the phone number and the holder name from the signed-in
 * user, lets the user pick a card image, request a verification code, and submit. Submission reads
 * the card number, bank name and code from the fields and the pay password from the route
 * parameters, then calls bankcardEdit. The screen closes only when the server returns status 1.
 * The code button is a TimerTextView: it is reset when the code request errors and stopped in
 * onDestroy.
 */
package com.quatavel.imb.ui.me.fund;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

public class AddBankCardActivity extends AppActivity {
    @BindView(R.id.cardNumEt)
    EditText cardNumEt;
    @BindView(R.id.bankNameEt)
    EditText bankNameEt;
    @BindView(R.id.cardMasterEt)
    EditText cardMasterEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.imageView26)
    ImageView cardImg;
    @BindView(R.id.getCodeTv)
    TimerTextView getCodeTv;

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("添加银行卡");
    }

    @Override
    protected void initData() {
        super.initData();
        // Both chained lookups assume a signed-in user with loaded user data.
        phoneEt.setText(App.getUser_2().getPhone());
        cardMasterEt.setText(ASignManager.getInstance().gettUserData().getUserinfo().getName());
    }

    @OnClick(R.id.imageView26)
    void selectImg() {
        // Opens the single-image picker; its result comes back through onActivityResult.
        SelectImageHelper.selectOneImg(this, 200);
    }


    @OnClick(R.id.getCodeTv)
    void sendCode() {
        getCode();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result delivered to this activity goes through
        // makeUrls.
        SelectImageHelper.makeUrls(resultCode, data, new SelectImageHelper.SelectImgsListener() {
            @Override
            public void onSelectImgsComplete(UpLoadEntity entity) {
                // Only the first entry of the returned file list is loaded into the card image.
                String imgUrl =
                        entity.getData().get(0).getFileurl();
                FImageUtils.loadImage(getContext(), imgUrl,
                        cardImg);
            }

            @Override
            public void onSelectImgsError(String error) {
                T.showAnimToast(getContext(), error);
            }
        });
    }

    @OnClick(R.id.commitBtn)
    void commit() {
        String cardID = cardNumEt.getText().toString();
        String bankName = bankNameEt.getText().toString();
        String name = cardMasterEt.getText().toString();
        String code = codeEt.getText().toString();
        // str0 carries the route's string parameter. BankCardActivity opens this screen through
        // goAddBankCard with the pay password the user just verified.
        VMParams params = (VMParams) ARouter.getParams(this);
        String payPsw = params.str0;
        // Argument order is code, bank name, card number, then pay password, matching
        // addBankCard's parameters.
        addBankCard(code, bankName, cardID, payPsw);
    }


    /**
     * Requests a verification code with the argument 3. On status 1 the button reads "已发送", and
     * the server message is toasted either way. On error the message is toasted and the timer's
     * onFinish is called.
     */
    private void getCode() {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .sendCode(App.getUser_2().getToken(), 3)
                .compose(ARXUtils.threadScheduler())
                .subscribe((bean) -> {
                    if (bean.getStatus() == 1) {
                        getCodeTv.setText("已发送");
                    }
                    T.showAnimToast(getContext(), bean.getMsg());
                }, (err) -> {
                    T.showAnimToast(getContext(), err.getMessage());
                    getCodeTv.onFinish();
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the code timer before the base teardown runs.
        getCodeTv.finish();
        super.onDestroy();
    }

    /**
     * Toasts the server message on every response but finishes only on status 1, so a failed
     * submission leaves the form filled.
     */
    private void addBankCard(String Code, String BankName, String BankCard, String PayPassword) {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .bankcardEdit(App.getToken(), Code, BankName, BankCard, PayPassword)
                .compose(ARXUtils.threadScheduler())
                .subscribe((bean) -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    if (bean.getStatus() == 1)
                        finish();
                }, (err) -> {
                    T.showAnimToast(getContext(), err.getMessage());
                });
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_add_bank_card;
    }
}
