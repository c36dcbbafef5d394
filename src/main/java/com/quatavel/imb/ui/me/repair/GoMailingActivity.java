/*
 * Shows the mailing form for a repair or appraisal order and submits the user's shipping choices
 * and details to the server. initData reads the order id and goodsType from the route parameters
 * and loads the shop's address, phone, name and opening hours into the header views.
 * Pull-to-refresh reloads the same order. goodsType selects both the detail request and the submit
 * endpoint: 5 and 7 each have their own pair, and any other value sends neither. The four state
 * buttons set the logistics and mailing fields, the address picker fills the address map, and
 * commit reads the text fields and calls send.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.AppraisalOrderDetEntity;
import com.quatavel.imb.request.entity.RepairOrderDetEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.AddAddressHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 各种维修类型公用-填写物流
 */
public class GoMailingActivity extends AppActivity {

    /**
     * Passed to the address picker; the picked province, city and area arrive through the listener
     * in selectAddress.
     */
    @BindView(R.id.address)
    TextView addressView;
    /**
     * Position matters: commit passes e0 through e4 to send as extra, address, phone, price and
     * name, in that order.
     */
    @BindViews({R.id.e0, R.id.e1, R.id.e2, R.id.e3, R.id.e4})
    List<EditText> es;
    /**
     * Index 0 to 3 is button 01 to 04; changeMailState relies on these positions and treats them
     * as two pairs.
     */
    @BindViews({R.id.mailStateBtn01, R.id.mailStateBtn02, R.id.mailStateBtn03, R.id.mailStateBtn04})
    List<RTextView> rTextViews;
    @BindView(R.id.waybillNumberEt)
    EditText waybillNumberEt;
    @BindView(R.id.carrierCompanyEt)
    EditText carrierCompanyEt;
    @BindView(R.id.detailsView)
    View detailsView;
    @BindView(R.id.logisticsLl)
    View logisticsLl;
    @BindView(R.id.textView59)
    TextView textView59;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.textView62)
    TextView textView62;
    @BindView(R.id.textView64)
    TextView textView64;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.workTimeLl)
    View workTimeLl;
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;
    @BindView(R.id.workTimeTextTv)
    TextView workTimeTextTv;
    /**
     * Holds only the keys province, city and area once the picker has fired. It is empty until
     * then, and send then omits those three keys.
     */
    Map<String, String> address = new HashMap<>();

    /**
     * Order id taken from the route's str0. It is used both for loading the details and as the id
     * field on submit.
     */
    private String id;
    private int type;
    /**
     * Taken from the route's what. Only 5 and 7 lead to network calls; 7 also relabels the address
     * and work-time captions.
     */
    private int goodsType;
    private int goods_type;

    /**
     * Sent as send_type; "0" for button 01, "1" for button 02.
     */
    private String logistics = "0";//是否有物流
    /**
     * Sent as got_type; "0" for button 03, "1" for button 04.
     */
    private String mailing = "0";

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("填写物流信息");
    }

    /**
     * Each pick overwrites all three keys, so only the latest selection is sent.
     */
    @OnClick(R.id.selectAddressView)
    void selectAddress() {
        AddAddressHelper.showSelect(getContext(), addressView, new AddAddressHelper.PickListener() {
            @Override
            public void onPickListener(String province, String city, String area) {
                address.put("province", province);
                address.put("city", city);
                address.put("area", area);
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_go_mailing;
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast assumes the route always carries VMParams.
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        goodsType = params.what;
        // Load-more is turned off because the screen shows a single order. Refreshing only repeats
        // the detail request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getOrderDetails(id);
        });
        getOrderDetails(id);

        // These labels are set at once and do not wait for the detail request started above.
        if (goodsType == 7) {
            textView59.setText("鉴定中心地址");
            workTimeTextTv.setText("鉴定中心上班时间：");
        }
    }

    /**
     * Buttons 01 and 02 switch between the logistics inputs and the work-time row. Buttons 03 and
     * 04 show or hide the details block. Each case also updates the state fields through
     * changeMailState.
     */
    @OnClick({R.id.mailStateBtn01, R.id.mailStateBtn02, R.id.mailStateBtn03, R.id.mailStateBtn04})
    void mailStates(View v) {
        switch (v.getId()) {
            case R.id.mailStateBtn01:
                changeMailState(0);
                logisticsLl.setVisibility(View.VISIBLE);
                workTimeLl.setVisibility(View.GONE);
                break;
            case R.id.mailStateBtn02:
                changeMailState(1);
                logisticsLl.setVisibility(View.GONE);
                workTimeLl.setVisibility(View.VISIBLE);
                break;
            case R.id.mailStateBtn03:
                changeMailState(2);
                detailsView.setVisibility(View.VISIBLE);
                break;
            case R.id.mailStateBtn04:
                changeMailState(3);
                detailsView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Highlights the tapped button in gold and greys only its partner in the same pair, then
     * records the choice. For example, index 2 colours button 03 gold, greys button 04 and sets
     * mailing to "0", while buttons 01 and 02 keep their colours.
     */
    void changeMailState(int index) {
        int color01 = getResources().getColor(R.color.app_grey_t2);
        int color02 = getResources().getColor(R.color.app_gold_2);
        rTextViews.get(index).getHelper().setTextColorNormal(color02);
        rTextViews.get(index).getHelper().setBorderColorNormal(color02);
        // Buttons 01 and 02 decide logistics, 03 and 04 decide mailing.
        switch (index) {
            case 0:
                rTextViews.get(1).getHelper().setTextColorNormal(color01);
                rTextViews.get(1).getHelper().setBorderColorNormal(color01);
                logistics = "0";
                break;
            case 1:
                rTextViews.get(0).getHelper().setTextColorNormal(color01);
                rTextViews.get(0).getHelper().setBorderColorNormal(color01);
                logistics = "1";
                break;
            case 2:
                rTextViews.get(3).getHelper().setTextColorNormal(color01);
                rTextViews.get(3).getHelper().setBorderColorNormal(color01);
                mailing = "0";
                break;
            case 3:
                rTextViews.get(2).getHelper().setTextColorNormal(color01);
                rTextViews.get(2).getHelper().setBorderColorNormal(color01);
                mailing = "1";
                break;
        }
    }

    @OnClick(R.id.saveTv)
    void commit() {
        send(carrierCompanyEt.getText().toString(), waybillNumberEt.getText().toString(),
                es.get(0).getText().toString(), es.get(1).getText().toString(), es.get(2).getText().toString(),
                es.get(3).getText().toString(), es.get(4).getText().toString());
    }

    /**
     * Parameter order must match commit's argument order. Here the address parameter shadows the
     * field of the same name, which is why the field is reached through this.
     */
    private void send(String company, String number, String extra, String address, String phone, String price, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("id", id);
        // logistics and mailing start at "0". If the user never taps a button, the values for
        // buttons 01 and 03 are sent.
        map.put("send_type", logistics);
        map.put("company", company);
        map.put("number", number);
        map.put("got_type", mailing);
        // Merged before the address key is put, so the typed address is the value sent under
        // address even if the map held that key.
        map.putAll(this.address);
        map.put("address", address);
        map.put("phone", phone);
        map.put("price", price);
        map.put("name", name);
        // For any goodsType other than 5 or 7, no request is made and the user sees no message.
        if (goodsType == 5) {
            APIRequest.getInstance().createApi(APIService.class).goodsSend(map)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean resultModel) {
                            // Status 1 closes the screen. The server's message is toasted for
                            // success and failure alike.
                            if (resultModel.getStatus() == 1) {
                                finish();
                            }
                            T.showAnimToast(getContext(), resultModel.getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parse errors show the exception message, and the form
                            // stays open so the user can retry.
                            T.showAnimToast(getContext(), e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (goodsType == 7) {
            // Same flow as the goodsType 5 branch, but it goes to the appraisal submit endpoint.
            APIRequest.getInstance().createApi(APIService.class).goodsSendApp(map)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean resultModel) {
                            if (resultModel.getStatus() == 1) {
                                finish();
                            }
                            T.showAnimToast(getContext(), resultModel.getMsg());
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
    }

    /**
     * 订单详情
     */
    private void getOrderDetails(String orderId) {
        // Both branches fill the same four views from a ShopBean. They differ only in the endpoint
        // and in the entity type returned.
        if (goodsType == 5) {
            APIRequest.getInstance().createApi(APIService.class)
                    .orderDetails(App.getToken(), orderId)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(new Observer<BaseBean<RepairOrderDetEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<RepairOrderDetEntity> resultModel) {
                            if (resultModel.getStatus() == 1) {
                                RepairOrderDetEntity.OneBean.ShopBean shopBean = resultModel.getResult().getOne().getShop();
                                // The parts are joined with no separator; province "A", city "B",
                                // area "C" and info "D" show as "ABCD".
                                String address = shopBean.getProvince() + shopBean.getCity() + shopBean.getArea() + shopBean.getAddress_info();
                                addressTv.setText(address);
                                textView62.setText(shopBean.getContact_phone());
                                textView64.setText(shopBean.getShop_name());
                                workTimeTv.setText(shopBean.getOpen_time());
                            } else {
                                // A non-success status means the order can't be shown, so the
                                // screen toasts the message and closes.
                                T.showAnimToast(getContext(), resultModel.getMsg());
                                GoMailingActivity.this.finish();
                            }
                            // Runs after either branch, so the refresh indicator stops even when
                            // the screen is closing.
                            smartRefreshLayout.finishRefresh(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures only stop the refresh indicator as unsuccessful. No message
                            // is shown and any previously loaded values stay.
                            smartRefreshLayout.finishRefresh(false);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else if (goodsType == 7) {
            // Mirrors the goodsType 5 branch, but uses the appraisal detail request and entity.
            APIRequest.getInstance().createApi(APIService.class)
                    .appraisalOrderDetails(App.getToken(), orderId)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(new Observer<BaseBean<AppraisalOrderDetEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean<AppraisalOrderDetEntity> resultModel) {
                            if (resultModel.getStatus() == 1) {
                                AppraisalOrderDetEntity.OneBean.ShopBean shopBean = resultModel.getResult().getOne().getShop();
                                String address = shopBean.getProvince() + shopBean.getCity() + shopBean.getArea() + shopBean.getAddress_info();
                                addressTv.setText(address);
                                textView62.setText(shopBean.getContact_phone());
                                textView64.setText(shopBean.getShop_name());
                                workTimeTv.setText(shopBean.getOpen_time());
                            } else {
                                T.showAnimToast(getContext(), resultModel.getMsg());
                                GoMailingActivity.this.finish();
                            }
                            smartRefreshLayout.finishRefresh(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            smartRefreshLayout.finishRefresh(false);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
