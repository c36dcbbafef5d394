/*
 * Shows the tracking of one order. initUI sets up the step list with the adapter created along
 * with the activity. initData reads the order id and goods type from the router params and makes
 * one logistics request. Its result fills the carrier and waybill texts and replaces the steps. On
 * failure the texts stay as the layout has them and the error is toasted.
 */
package com.quatavel.imb.ui.me.order;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.LogisticsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

/**
 * Logistics of one order (str0 the order id, what the goods type; lease orders, 2, are asked with
 * type "1"): the carrier, the waybill number and the tracking steps that logistics returns.
 */
public class LogisticsActivity extends AppActivity {
    /**
     * Created with the activity so initUI can attach it before any data arrives.
     */
    private final StepAdapter adapter = new StepAdapter();

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("物流信息");
        RecyclerView stepRv = findViewById(R.id.stepRv);
        stepRv.setLayoutManager(new LinearLayoutManager(this));
        stepRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params = ARouter.getParams(this);
        // A what of 2 sends type "1"; any other value sends an empty string, e.g. a what of 1
        // gives "".
        APIRequest.getInstance().createApi(APIService.class)
                .logistics(App.getToken(), params.str0, params.what == 2 ? "1" : "")
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<LogisticsEntity>() {
                    @Override
                    public void doOnNext(LogisticsEntity logistics) {
                        ((TextView) findViewById(R.id.companyTv)).setText(String.format("物流公司：%s", logistics.getCompany()));
                        ((TextView) findViewById(R.id.numberTv)).setText(String.format("运单号：%s", logistics.getNumber()));
                        // Replaces the steps in the order the response lists them.
                        adapter.setNewData(logistics.getList());
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        T.showAnimToast(getContext(), e.getMessage());
                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_logistics;
    }

    /** One tracking step a row: its time and its text. */
    private static class StepAdapter extends BaseQuickAdapter<LogisticsEntity.ListBean, BaseViewHolder> {
        StepAdapter() {
            // Uses item_order_message, which must hold the t0 and t1 text views filled in convert.
            super(R.layout.item_order_message);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LogisticsEntity.ListBean item) {
            helper.setText(R.id.t0, item.getTime());
            helper.setText(R.id.t1, item.getContext());
        }
    }
}
