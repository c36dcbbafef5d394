/*
 * Shows the details of one bill. initData reads the bill id from the router parameters and
 * requests that bill with the user's token, passing the call through ARXUtils.threadScheduler().
 * The success callback fills the title, the two amount views and the time from the result.
 */
package com.quatavel.imb.ui.me.fund;

import android.widget.TextView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BillEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.vmloft.develop.library.tools.router.VMParams;

public class BillDetailsActivity extends AppActivity {

    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.priceTv)
    TextView priceTv;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("账单详情");
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params = ARouter.getParams(this);
        // str0 carries the bill id and goes to the request without any check.
        String id = params.str0;
        getDetails(id);
    }

    private void getDetails(String id) {
        APIRequest.getInstance().createApi(APIService.class).billDetails(App.getToken(), id)
                .compose(ARXUtils.threadScheduler()).subscribe(bean -> {
            BillEntity.BillsBean result = bean.getResult();
            // A response whose result is null leaves all four views unchanged.
            if (result != null) {
                titleTv.setText(result.getRemark());
                // moneyTv and priceTv both show the same formatted amount.
                moneyTv.setText(PriceHelper.priceToString(result.getMoney()));
                priceTv.setText(PriceHelper.priceToString(result.getMoney()));
                // c_time is in seconds and is multiplied by 1000 to get milliseconds, so
                // "1600000000" becomes 1600000000000; parseLong throws on null or non-numeric
                // text.
                timeTv.setText(FTimeUtils.getTime(Long.parseLong(result.getC_time())*1000, FTimeUtils.DEL_FORMAT_DATE));
            }
        }, throwable -> {
            // When the request fails the views keep their layout defaults.
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_bill_details;
    }

}
