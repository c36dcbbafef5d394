/*
 * Runs a bank-transfer payment in three steps. initData reads the routed order values and loads
 * the payee account. The picker's result uploads the chosen transfer picture and keeps its URL.
 * commitPay then sends the transfer number, the picture URL and the mapped goods type. The commit
 * depends on the upload having finished, because transferPic stays null until an upload answer
 * with status 1 arrives; a failed upload only shows a toast.
 */
package com.quatavel.imb.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.PayeeInfoEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Bank-transfer pay of one order (str0 the order id, str1 the amount, what the goods type, arg0 0
 * company / 1 personal payee): shows the payee account, takes the transfer number and picture and
 * sends them to commitPay.
 */
public class BankCardPayActivity extends AppActivity {
    /**
     * Set in initData from the routed parameters and read back by commitPay; orderId is sent as it
     * is, and goodsType is mapped to the type text.
     */
    private String orderId;
    private int goodsType;
    /**
     * 0 picks the company account fields for the three payee lines; any other value picks the
     * personal ones.
     */
    private int type;
    /**
     * URL from the upload answer; null until an upload succeeds, and commitPay will not send
     * without it. A later successful upload replaces it.
     */
    private String transferPic;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("银行转账");
        // Request code 0 here is the one onActivityResult checks before it handles the pick.
        findViewById(R.id.transferPicImg).setOnClickListener(v -> SelectImageHelper.selectOneImg(this, 0));
        findViewById(R.id.commitBtn).setOnClickListener(v -> commitPay());
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params = ARouter.getParams(this);
        orderId = params.str0;
        goodsType = params.what;
        type = params.arg0;
        ((TextView) findViewById(R.id.priceTv)).setText(PriceHelper.priceToString(params.str1));
        // threadScheduler delivers the payee answer on the main thread, so doOnNext can write the
        // text views directly.
        APIRequest.getInstance().createApi(APIService.class).payeeInfo()
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<PayeeInfoEntity>() {
                    @Override
                    public void doOnNext(PayeeInfoEntity info) {
                        boolean company = type == 0;
                        ((TextView) findViewById(R.id.bankNameTv)).setText(String.format("开户银行：%s",
                                company ? info.getCompany_bank_name() : info.getPersonal_bank_name()));
                        ((TextView) findViewById(R.id.bankAccountTv)).setText(String.format("收款户名：%s",
                                company ? info.getCompany_bank_account() : info.getPersonal_bank_account()));
                        ((TextView) findViewById(R.id.bankNumberTv)).setText(String.format("收款账号：%s",
                                company ? info.getCompany_bank_number() : info.getPersonal_bank_number()));
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        T.showAnimToast(getContext(), e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests and cancelled picks are ignored.
        if (requestCode != 0 || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // Only the first selected item is used, even if the picker returned more than one.
        File file = new File(selectList.get(0).getPath());
        // The preview appears before the upload answers; transferPic only changes on a status 1
        // answer, so a shown picture is not proof of a stored URL.
        FImageUtils.loadImage(getContext(), file.getPath(), (ImageView) findViewById(R.id.transferPicImg));
        RequestBody photo = RequestBody.create(file, MediaType.parse("application/json"));
        // Form field name "0" and the media type are what the upload endpoint receives.
        MultipartBody.Part part = MultipartBody.Part.createFormData("0", file.getName(), photo);
        APIUpFile.getInstance().createApi(APIService.class).upData(part)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        // Keeps the first file URL of the answer; the status check comes first, so
                        // a failed upload leaves the earlier value in place.
                        transferPic = bean.getData().get(0).getFileurl();
                    } else {
                        T.showAnimToast(getContext(), bean.getMsg());
                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    private void commitPay() {
        String number = ((EditText) findViewById(R.id.transferNumberEt)).getText().toString().trim();
        // Both checks run before any request, so an empty number or a picture that has not been
        // uploaded never reaches the server. A number of only spaces counts as empty after trim.
        if (FStringUtils.isEmpty(number)) {
            T.showAnimToast(getContext(), "请输入转账单号");
            return;
        }
        if (FStringUtils.isEmpty(transferPic)) {
            T.showAnimToast(getContext(), "请上传转账凭证");
            return;
        }
        // pay_type 0 is a bank transfer, as the order details read it; type maps the goods type as
        // NewPayActivity's calls do (2 lease "2", 5 repair "3", 7 appraisal "4", 8 "6").
        APIRequest.getInstance().createApi(APIService.class)
                .commitPay(App.getToken(), orderId, 0, number, transferPic,
                        goodsType == 2 ? "2" : goodsType == 5 ? "3" : goodsType == 7 ? "4" : goodsType == 8 ? "6" : "")
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    // Only a status 1 answer closes the screen. On any other status the message
                    // stays shown and the user can correct the input and try again.
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_bank_card_pay;
    }
}
