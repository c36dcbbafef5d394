/*
 * Collects a carrier name and a waybill number for the item whose id arrives as router param str0,
 * and submits them with the user's token. The screen closes only when the server answers with
 * status 1. The server message, or the error text on failure, is toasted in every case.
 */
package com.quatavel.imb.ui.me.repair;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

public class ReturnMailActivity extends AppActivity {
    @BindView(R.id.waybillNumberEt)
    EditText waybillNumberEt;
    @BindView(R.id.carrierCompanyEt)
    EditText carrierCompanyEt;
    /**
     * Set in initUI and sent by save.
     */
    private String id;

    @Override
    protected int layoutId() {
        return R.layout.activity_re_mail;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("填写物流信息");
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
    }

    @OnClick(R.id.saveTv)
    void save() {
        // Carrier goes before waybill number, and both are trimmed, so " X1 " is sent as "X1".
        APIRequest.getInstance().createApi(APIService.class)
                .sendRepairBack(App.getToken(), id, carrierCompanyEt.getText().toString().trim(), waybillNumberEt.getText().toString().trim())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                    T.showAnimToast(getContext(), bean.getMsg());
                }, throwable -> {
                    T.showAnimToast(getContext(), throwable.getMessage());
                });

    }

}
