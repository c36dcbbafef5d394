/*
 * Collects carrier and waybill details for an order and submits them in one of two modes, chosen
 * by params.what. Mode 1 hides the details section and on save sends only the carrier and number
 * through sendBack. Mode 0 first loads the order details to fill the consignee labels, then on
 * save posts the carrier, the number, the region picked in selectAddress and values from the extra
 * inputs through sendOrder. Both paths toast the server message and close on success, or toast a
 * retry hint on failure.
 */
package com.quatavel.imb.ui.me.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.OrderDetailsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.AddAddressHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendBackActivity extends AppActivity {

    @BindView(R.id.waybillNumberEt)
    EditText waybillNumberEt;
    @BindView(R.id.carrierCompanyEt)
    EditText carrierCompanyEt;
    /**
     * commit reads these by index 0 to 3, so their order must match e0 to e3.
     */
    @BindViews({R.id.e0, R.id.e1, R.id.e2, R.id.e3})
    List<EditText> es;
    @BindView(R.id.detailsView)
    View detailsView;
    @BindView(R.id.textView59)
    TextView textView59;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.textView62)
    TextView textView62;
    @BindView(R.id.textView64)
    TextView textView64;
    @BindView(R.id.address)
    TextView addressView;
    private String id;
    private int type;
    private int goods_type;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("填写物流信息");
    }

    @OnClick(R.id.selectAddressView)
    void selectAddress() {
        // The listener puts the three picked parts into the address map. send merges that map into
        // its request, so saving before picking leaves these keys out.
        AddAddressHelper.showSelect(getContext(), addressView, new AddAddressHelper.PickListener() {
            @Override
            public void onPickListener(String province, String city, String area) {
                address.put("province", province);
                address.put("city", city);
                address.put("area", area);
            }
        });
    }

    /**
     * Shared by selectAddress and send. It stays empty until a region is picked, and each pick
     * overwrites the same three keys.
     */
    Map<String, String> address = new HashMap<>();

    @Override
    protected void initData() {
        super.initData();
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        // what selects the mode, and arg0 is the goods type used when loading details.
        type = params.what;
        goods_type = params.arg0;
        // Only mode 1 hides the section; any other value, 0 included, shows it.
        if (type == 1) {
            detailsView.setVisibility(View.GONE);
        } else {
            detailsView.setVisibility(View.VISIBLE);
        }
        // Details are fetched only in mode 0, so for any other visible mode the labels keep their
        // layout text.
        if (type == 0) getOrderDetails(id);
    }

    @OnClick(R.id.saveTv)
    void commit() {
        String company = carrierCompanyEt.getText().toString();
        String number = waybillNumberEt.getText().toString();
        // Both carrier and waybill number must be non-empty before either request is sent.
        if (FStringUtils.isEmpty(company) || FStringUtils.isEmpty(number)) {
            T.showAnimToast(getContext(), "请输入物流公司和运单号");
            return;
        }
        // Mode 1 submits here. The reads below still run, but the mode 0 check stops a second
        // request.
        if (type == 1) sendBack(company, number);
        String nt = es.get(0).getText().toString();
        String bt = es.get(1).getText().toString();
        String tt = es.get(2).getText().toString();
        String et = es.get(3).getText().toString();
        if (type == 0) send(company, number, nt, bt, tt, et);

    }

    private void send(String company, String number, String nt, String bt, String tt, String et) {
        Map<String, String> params = new HashMap<>();
        params.put("company", company);
        params.put("number", number);
        // Adds the picked province, city and area; an empty map adds nothing.
        params.putAll(address);
        params.put("address", bt);
        params.put("phone", tt);
        params.put("price", et);
        APIRequest.getInstance().createApi(APIService.class).sendOrder(App.getToken(), id, params)
            .compose(ARXUtils.threadScheduler())
            .subscribe(bean -> {
                T.showAnimToast(getActivity(), bean.getMsg());
                finish();
            }, e -> T.showAnimToast(getActivity(), "提交失败，请重试"));
    }

    private void sendBack(String company, String number) {
        APIRequest.getInstance().createApi(APIService.class).sendBack(App.getToken(), id, company, number)

            .compose(ARXUtils.threadScheduler())
            .subscribe(bean -> {
                T.showAnimToast(getActivity(), bean.getMsg());
                finish();

            }, e -> T.showAnimToast(getActivity(), "提交失败，请重试"));
    }


    private void getOrderDetails(String orderId) {
        // Goods type 2 queries with "2", and every other value sends "0".
        APIRequest.getInstance().createApi(APIService.class)
                .getOrderDetails(App.getToken(), orderId, goods_type == 2 ? "2" : "0")
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean<OrderDetailsEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<OrderDetailsEntity> bean) {
                        OrderDetailsEntity.InfoBean.ConsigneeInfoBean consignee_info = bean.getResult().getInfo().getConsignee_info();
                        // The labels are filled only when the order's identify status is "1";
                        // otherwise they keep their layout text.
                        if (bean.getResult().getOne().getIdentify_status().equals("1")) {
                            textView59.setText("买家收货信息");
                            // Joins the parts with no separators, so the parts A, B, C and D show
                            // as "ABCD".
                            addressTv.setText(String.format("%s%s%s%s", consignee_info.getProvince(), consignee_info.getCity(), consignee_info.getArea(), consignee_info.getAddress_info()));
                            textView62.setText(consignee_info.getMobile());
                            textView64.setText(consignee_info.getName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_send_back;
    }

}
