/*
 * initData reads the goods id and type from the route and asks makeOrder for an order preview,
 * which fills in the goods picture, name, price and address. The order button posts token, id and
 * type as a form map to commitOrder. On status 1, the answer's result is taken as the new order id
 * and passed, with the same type, to the pay screen, and this screen closes.
 */
package com.quatavel.imb.ui.shop;

import android.widget.ImageView;
import android.widget.TextView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.OrderEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Make-order screen: shows the goods, price and address that makeOrder returns for one goods item,
 * submits the order (commitOrder) and goes on to pay the order id the answer carries.
 */
public class MakeOrderActivity extends AppActivity {
    /**
     * Set in initData and resent by commitOrder; type also goes on to the pay screen.
     */
    private String id;
    private int type;

    @Override
    protected int layoutId() {
        return R.layout.activity_make_order;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(1);
        setTopTitle("提交订单");
        findViewById(R.id.orderCommitBtn).setOnClickListener(v -> commitOrder());
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        type = params.what;
        APIRequest.getInstance().createApi(APIService.class)
                .makeOrder(App.getToken(), id, type)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<OrderEntity>() {
                    @Override
                    public void doOnNext(OrderEntity order) {
                        FImageUtils.loadImage(getContext(), order.getGoods_pic(), (ImageView) findViewById(R.id.goodsIv));
                        ((TextView) findViewById(R.id.goodsNameTv)).setText(order.getGoods_name());
                        ((TextView) findViewById(R.id.goodsPriceTv)).setText(PriceHelper.priceToString(order.getGoods_price()));
                        OrderEntity.AddressBean a = order.getAddress();
                        // Without an address in the answer, the address view keeps its layout
                        // text; commitOrder does not check for one.
                        if (a != null) {
                            ((TextView) findViewById(R.id.addressTv)).setText(String.format("%s %s\n%s%s%s%s", a.getName(), a.getMobile(),
                                    a.getProvince(), a.getCity(), a.getArea(), a.getAddress_info()));
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        T.showAnimToast(getContext(), e.getMessage());
                    }
                });
    }

    private void commitOrder() {
        // All values are strings in the map; type is sent as its decimal text, so 2 becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("id", id);
        map.put("type", String.valueOf(type));
        APIRequest.getInstance().createApi(APIService.class)
                .commitOrder(map)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        // String.valueOf turns the result object into the id text given to the pay
                        // screen.
                        ARouter.goToNewPay(getContext(), String.valueOf(bean.getResult()), type);
                        // Closing here means back navigation from the pay screen does not return
                        // to an order that was already submitted.
                        finish();
                    } else {
                        // On a status other than 1 the screen stays open with the server's
                        // message, so the user can submit again.
                        T.showAnimToast(getContext(), bean.getMsg());
                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }
}
