/*
 * Lets the user pick one of three appraisal verdicts for an order and submit it. initUI puts the
 * current user's avatar and name in the header, shows the first verdict's text and reads the order
 * id from the router params. onClick keeps replyStatus, replyRemark and the shown text in step.
 * identifyInfoReply sends those fields with the id. On status 1 it closes this screen and opens
 * the success screen; otherwise it shows the server message or the error text as a toast.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

/**
 * 鉴定结论
 */
public class AppraisalConActivity extends AppActivity {
    @BindView(R.id.appraiserHeadIv)
    ImageView appraiserHeadIv;
    @BindView(R.id.appraiserNameTv)
    TextView appraiserNameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.resultContentTv)
    TextView resultContentTv;
    @BindView(R.id.imageView01)
    ImageView imageView01;
    @BindView(R.id.imageView02)
    ImageView imageView02;
    @BindView(R.id.imageView03)
    ImageView imageView03;

    private String id;
    /**
     * These defaults match the first option, so a submit with no option tapped sends status "1"
     * with the first remark.
     */
    private String replyStatus = "1";
    private String replyRemark = "此商品在线鉴定符合品牌工艺，具体结果以实物鉴定为准。";

    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(0);
        setTopTitle("鉴定结论");

        // The header is filled from the logged-in user returned by App.getUser_2(), not from the
        // order.
        FImageUtils.loadCircleImage(getContext(), appraiserHeadIv, App.getUser_2().getAvatar());
        appraiserNameTv.setText(App.getUser_2().getUsername());
        resultContentTv.setText("此商品在线鉴定符合品牌工艺，具体结果以实物鉴定为准。");

        // str0 of the router params is the order id that identifyInfoReply sends with the verdict.
        id = ((VMParams) ARouter.getParams(this)).str0;
    }

    /**
     * Each option case marks its own icon as chosen and resets the other two, so only one looks
     * selected. Status and remark change together, so the text on screen always matches what a
     * submit would send.
     */
    @OnClick({R.id.linearLayout01, R.id.linearLayout02, R.id.linearLayout03, R.id.commitTv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLayout01:
                imageView01.setImageResource(R.mipmap.bystages_icon_choice);
                imageView02.setImageResource(R.mipmap.bystages_icon_default_2);
                imageView03.setImageResource(R.mipmap.bystages_icon_default_2);

                replyStatus = "1";
                replyRemark = "此商品在线鉴定符合品牌工艺，具体结果以实物鉴定为准。";
                resultContentTv.setText("此商品在线鉴定符合品牌工艺，具体结果以实物鉴定为准。");
                break;

            case R.id.linearLayout02:
                imageView01.setImageResource(R.mipmap.bystages_icon_default_2);
                imageView02.setImageResource(R.mipmap.bystages_icon_choice);
                imageView03.setImageResource(R.mipmap.bystages_icon_default_2);

                replyStatus = "2";
                replyRemark = "此商品在线鉴定不符合品牌工艺，具体结果以实物鉴定为准。";
                resultContentTv.setText("此商品在线鉴定不符合品牌工艺，具体结果以实物鉴定为准。");
                break;

            case R.id.linearLayout03:
                imageView01.setImageResource(R.mipmap.bystages_icon_default_2);
                imageView02.setImageResource(R.mipmap.bystages_icon_default_2);
                imageView03.setImageResource(R.mipmap.bystages_icon_choice);

                replyStatus = "3";
                replyRemark = "此商品在线鉴定无法鉴定，具体结果以实物鉴定为准。";
                resultContentTv.setText("此商品在线鉴定无法鉴定，具体结果以实物鉴定为准。");
                break;

            case R.id.commitTv:
                identifyInfoReply();
                break;
        }
    }

    /**
     * The token, order id, remark and status go to the API in that order, and the result is
     * handled in the two lambdas below.
     */
    private void identifyInfoReply() {
        APIRequest.getInstance().createApi(APIService.class)
                .identifyInfoReply(App.getToken(), id, replyRemark, replyStatus)
                .compose(ARXUtils.threadScheduler())
                .subscribe(r -> {
                    // Calling finish before opening the success screen removes this screen from
                    // the back stack, so going back from the success screen does not return here.
                    if (r.getStatus() == 1){
                        finish();
                        ARouter.goAppraisalSuc(getContext());
                    }else {
                        T.showAnimToast(getContext(), r.getMsg());
                    }
                }, e -> {
                    // A failed request shows the throwable's own message.
                    T.showAnimToast(getContext(), e.getMessage());
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_appraisal_con;
    }
}
