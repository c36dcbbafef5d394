/*
 * Shows the appraisal report for one order. initData reads the order id from the router params and
 * calls getReport, which requests the report with the user's token, switching threads through
 * ARXUtils. On success it fills the image, appraiser, conclusion and time views, and makes the
 * image open full size when tapped. On failure it shows the error message as a toast.
 */
package com.quatavel.imb.ui.me.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ReportEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

public class ReportActivity extends AppActivity {

    @BindView(R.id.reportImg)
    ImageView reportImg;
    @BindView(R.id.nt)
    TextView nt;
    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.tt)
    TextView tt;
    private String id;

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts the parent's answer, so swipe-back is on here exactly when the base class turns
        // it off.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("鉴定报告");
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects VMParams whose str0 holds the order id that getReport sends.
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        getReport();
    }

    private void getReport() {
        APIRequest.getInstance().createApi(APIService.class).report(App.getToken(), id)
            .compose(ARXUtils.threadScheduler())
            .subscribe(new APPResultObserver<ReportEntity>() {
                @Override
                public void doOnNext(ReportEntity reportEntity) {
                    FImageUtils.loadImage(getContext(), reportEntity.getReport(), reportImg);
                    nt.setText(String.format("鉴定师:%s", reportEntity.getName()));
                    bt.setText(String.format("结论:%s", reportEntity.getRemark()));
                    // The timestamp is multiplied by 1000 to get the milliseconds passed to
                    // FTimeUtils. For example, 1600000000 becomes 1600000000000. The cast to long
                    // comes before the multiplication, so the product cannot overflow an int.
                    long time = (long) (reportEntity.getC_time()) * 1000;
                    tt.setText(String.format("时间:%s", FTimeUtils.getTime(time, FTimeUtils.DEL_FORMAT_DATE)));
                    // The listener is set only after a successful load, so tapping before then
                    // does nothing.
                    reportImg.setOnClickListener(v -> {
                        ARouter.goBigImage(getContext(), reportEntity.getReport());
                    });
                }

                @Override
                public void doOnError(Throwable e) {
                    T.showAnimToast(getContext(), e.getMessage());
                }
            });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_report;
    }
}
