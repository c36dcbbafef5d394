/*
 * Looks up an appraisal report by the entered code and shows its main image plus up to three extra
 * pictures, each opening full size when tapped. fwcx sends the trimmed search text, then either
 * fills searchResultIv, the thumbnails and certifiedRl or falls back to a no-result image. It also
 * stores big, morePic and isBig, which onClick reads later. initUI runs the query at once when the
 * route parameters carry a search string, and onActivityResult forwards results to UMShareAPI for
 * the share dialog.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.quatavel.imb.request.entity.ShareDataEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.ShareDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.umeng.socialize.UMShareAPI;
import com.vmloft.develop.library.tools.router.VMParams;

/**
 * 鉴定报告查询
 */
public class AppraisalActivity extends AppActivity {


    @BindView(R.id.searchContentEt)
    EditText searchContentEt;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.searchResultIv)
    ImageView searchResultIv;
    @BindView(R.id.certifiedRl)
    View certifiedRl;
    @BindView(R.id.imageView01)
    ImageView imageView01;
    @BindView(R.id.imageView02)
    ImageView imageView02;
    @BindView(R.id.imageView03)
    ImageView imageView03;
    /**
     * Raw comma-separated extra-picture URLs from the last found report; onClick splits it again
     * on each thumbnail tap.
     */
    private String morePic;
    /**
     * URL of the last found main image, opened only while isBig is true.
     */
    private String big;
    /**
     * True only after a query returned a report with a main image. It is reset on every response
     * and error, so a no-result image never opens full size.
     */
    private boolean isBig = false;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("腕友鉴定报告查询");
        // When the route passes str0, the field is prefilled and the query starts without a tap.
        VMParams params = (VMParams) ARouter.getParams(this);
        if (params.str0 != null) {
            searchContentEt.setText(params.str0);
            fwcx();
        }
    }

    @OnClick({R.id.searchResultIv, R.id.searchTv, R.id.shareIv,
            R.id.imageView01, R.id.imageView02, R.id.imageView03})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchTv:
                fwcx();
                break;
            case R.id.shareIv:
                ShareDataEntity entity = new ShareDataEntity("http://fwcx.wanyou.example", "名表防伪查询", "腕友鉴定报告查询");

                ShareDialogHelper
                        .getInstance()
                        .setContext(getSupportFragmentManager(), this, new int[]{7, 0})
                        .initDialog()
                        .shareContent(entity)
                        .show();
                break;
            case R.id.searchResultIv:
                // Tapping the result area does nothing while it shows the no-result image.
                if (isBig) {
                    ARouter.goBigImage(getContext(), big);
                }
                break;
            case R.id.imageView01:
                // Each thumbnail opens the URL at its own index in morePic. showMorePic keeps a
                // view visible only when that index exists, so with "a,b" imageView03 is gone and
                // cannot be tapped.
                ARouter.goBigImage(getContext(), morePic.split(",")[0]);
                break;
            case R.id.imageView02:
                ARouter.goBigImage(getContext(), morePic.split(",")[1]);
                break;
            case R.id.imageView03:
                ARouter.goBigImage(getContext(), morePic.split(",")[2]);
                break;
        }
    }

    /**
     * Queries by the trimmed text of searchContentEt; an empty field is sent as it is.
     */
    void fwcx() {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .fwcx(App.getToken(), searchContentEt.getText().toString().trim())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // Cleared first so a previous report's image cannot be opened after this
                    // response replaces the screen.
                    isBig = false;
                    if (bean.getStatus() == 1) {
                        // Status 1 with no pic counts as not found: the no-result image is shown
                        // and the certified area hidden, the same as for any other status.
                        if (bean.getResult().getPic() == null) {
                            FImageUtils.loadImageRes(getContext(), searchResultIv, R.mipmap.bg_appraisal_no_result);
                            certifiedRl.setVisibility(View.GONE);
                        } else {
                            certifiedRl.setVisibility(View.VISIBLE);
                            FImageUtils.loadImage(getContext(), bean.getResult().getPic(), searchResultIv);
                            // more_pic holds up to three comma-separated URLs. For example, "a,b,c"
                            // splits into three parts; views without an entry are hidden.
                            String[] pics = bean.getResult().getMore_pic() == null
                                    ? new String[0] : bean.getResult().getMore_pic().split(",");
                            showMorePic(pics, 0, imageView01);
                            showMorePic(pics, 1, imageView02);
                            showMorePic(pics, 2, imageView03);

                            // Stored after the views are filled, so later taps open this report's
                            // URLs.
                            morePic = bean.getResult().getMore_pic();
                            big = bean.getResult().getPic();
                            isBig = true;
                        }
                    } else {
                        FImageUtils.loadImageRes(getContext(), searchResultIv, R.mipmap.bg_appraisal_no_result);
                        T.showAnimToast(getContext(), bean.getMsg());
                        certifiedRl.setVisibility(View.GONE);
                    }
                }, e -> {
                    // A failed request leaves the earlier images on screen but clears isBig, so
                    // the main image no longer opens.
                    T.showAnimToast(getContext(), e.getMessage());
                    isBig = false;
                });
    }

    /**
     * Shows pics[index] in view, or hides view when the array has no entry at index; an empty
     * array hides all three.
     */
    private void showMorePic(String[] pics, int index, ImageView view) {
        if (index < pics.length) {
            view.setVisibility(View.VISIBLE);
            FImageUtils.loadImage(getContext(), pics[index], view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to UMShareAPI so a share started from this screen receives
        // its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_appraisal;
    }
}
