/*
 * Collects an appraiser application and posts it as one form: the ID name and number typed into
 * two SettingViews, front and back ID photos, and an optional appraisal institution. Each photo is
 * picked through SelectImageHelper and comes back in onActivityResult. generateImgUrl then uploads
 * it and keeps the server URL in positiveImage or backImage, which applyAppraiser checks before
 * submitting. The institution comes from identifyShops, which fills the shared BottomDialogHelper
 * with the server's list; when that dialog closes, onDismiss copies the chosen name into
 * idMechanismSv, where applyAppraiser reads it. initUI must create bdHelper before any institution
 * tap, since identifyShops and onDismiss both use it.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.IdentifyShopsEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.BottomDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.quatavel.imb.utils.toast.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 申请成为鉴定师
 */
public class ApplyAppraiserActivity extends AppActivity implements OnDismissListener {

    @BindView(R.id.idCardNameSv)
    SettingView idCardNameSv;
    @BindView(R.id.idCardNumSv)
    SettingView idCardNumSv;
    @BindView(R.id.idMechanismSv)
    SettingView idMechanismSv;
    @BindView(R.id.idCardSImg)
    ImageView idCardSImg;
    @BindView(R.id.idCardBImg)
    ImageView idCardBImg;

    /**
     * One dialog helper is reused for every institution pick. This activity is its dismiss
     * listener, so the chosen entry is read back in onDismiss.
     */
    private BottomDialogHelper bdHelper;
    /**
     * Server URLs of the uploaded front and back ID photos. They stay empty until an upload
     * succeeds, and applyAppraiser refuses to submit while either is empty.
     */
    private String positiveImage = "";
    private String backImage = "";
    /**
     * Request fields for the application, kept across submits; each submit puts the same keys
     * again before sending.
     */
    private Map<String, String> commitMap = new HashMap<>();

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("申请成为鉴定师");

        // Created here, before any click can arrive, because identifyShops and onDismiss
        // dereference bdHelper.
        bdHelper = new BottomDialogHelper(getContext());
        bdHelper.setListener(this);
    }

    @OnClick({R.id.commitTv, R.id.idCardSImg, R.id.idCardBImg, R.id.idMechanismSv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commitTv://提交
                applyAppraiser();
                break;
            case R.id.idCardSImg://上传身份证正面
                // The number passed here is the one onActivityResult compares against requestCode:
                // 0 for the front photo, 1 for the back.
                SelectImageHelper.selectOneImg(this, 0);
                break;
            case R.id.idCardBImg://上传身份证反面
                SelectImageHelper.selectOneImg(this, 1);
                break;
            case R.id.idMechanismSv://鉴定机构
                identifyShops();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is handled, so a cancelled picker leaves the current photo and URL
        // unchanged. Only the first selected item is used, and an empty or null result list does
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    File file = new File(images.get(0).getPath());
                    generateImgUrl(file, 0);
                }
            }
            if (requestCode == 1) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    File file = new File(images.get(0).getPath());
                    generateImgUrl(file, 1);
                }
            }
        }
    }

    /**
     * Uploads one image as a multipart part named "0". On success it stores the first returned
     * file URL in the field chosen by type (0 front, 1 back) and loads it into the matching
     * ImageView. type is final because the success lambda captures it. A failed upload passes the
     * error message to T.showAnimToast and keeps the earlier URL, so the photo must be uploaded
     * again before it changes.
     */
    private void generateImgUrl(File file, final int type) {
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/json"));
        MultipartBody.Part body = MultipartBody.Part.createFormData(String.valueOf(0), file.getName(), requestBody);
        APIUpFile.getInstance()
                .createApi(APIService.class)
                .upData(body)
                .compose(ARXUtils.threadScheduler())
                .subscribe(entity -> {
                    if (type == 0) {
                        positiveImage = entity.getData().get(0).getFileurl();
                        FImageUtils.loadImage(getContext(), positiveImage, idCardSImg);
                    }

                    if (type == 1) {
                        backImage = entity.getData().get(0).getFileurl();
                        FImageUtils.loadImage(getContext(), backImage, idCardBImg);
                    }
                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                });
    }

    /**
     * Loads the institution list and, on status 1, maps each entry's id and shop_name into a
     * SelectBean for the bottom dialog. The dialog's bottom button routes to ARouter.goRepairApp
     * with 1. Nothing is written to the form here; the selection reaches idMechanismSv only
     * through onDismiss. Any other status passes the server's msg to T.showAnimToast.
     */
    private void identifyShops() {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .identifyShops(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        List<IdentifyShopsEntity> result = bean.getResult();
                        List<BottomDialogHelper.SelectBean> list = new ArrayList<>();
                        for (IdentifyShopsEntity entity : result) {
                            list.add(new BottomDialogHelper.SelectBean(entity.getId(), entity.getShop_name()));
                        }

                        bdHelper.setButtonListener(new BottomDialogHelper.BottomButtonListener() {
                            @Override
                            public void onBottomClickListener() {
                                ARouter.goRepairApp(getContext(), 1);
                            }
                        });

                        bdHelper.addCustomVIew(R.layout.dialog_custom_view, null);
                        bdHelper.initExLayoutDialog(false, list).show("选择鉴定机构");
                    } else {
                        T.showAnimToast(getContext(), bean.getMsg());
                    }
                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                });
    }

    /**
     * Checks name, ID number, front URL and back URL in that order and stops at the first empty
     * one with its own message, so one tap raises at most one prompt. The institution is optional
     * and never blocks submitting.
     */
    private void applyAppraiser() {
        if (FStringUtils.isEmpty(idCardNameSv.getContentText())) {
            T.showAnimToast(getContext(), "请输入身份证姓名");
            return;
        }
        if (FStringUtils.isEmpty(idCardNumSv.getContentText())) {
            T.showAnimToast(getContext(), "请输入身份证号");
            return;
        }
        if (FStringUtils.isEmpty(positiveImage)) {
            T.showAnimToast(getContext(), "请上传身份证正面照");
            return;
        }
        if (FStringUtils.isEmpty(backImage)) {
            T.showAnimToast(getContext(), "请上传身份证背面照");
            return;
        }

        commitMap.put("token", App.getToken());
        commitMap.put("name", idCardNameSv.getContentText());
        commitMap.put("idcard_number", idCardNumSv.getContentText());
        commitMap.put("idcard_pic_front", positiveImage);
        commitMap.put("idcard_pic_back", backImage);
        // idMechanismSv keeps this prompt text until onDismiss writes a chosen name into it, so
        // identify_shop is put only once an institution has been picked.
        if (!idMechanismSv.getContentText().equals("请选择您所属的鉴定机构")) {
            commitMap.put("identify_shop", idMechanismSv.getContentText());
        }

        APIRequest.getInstance()
                .createApi(APIService.class)
                .applyAppraiser(commitMap)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // The activity closes only on status 1, but the server's msg is passed to
                    // T.showAnimToast on success and failure alike.
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                    T.showAnimToast(getContext(), bean.getMsg());

                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                });
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        // Runs on every dismissal, including one with no choice. An empty name leaves the field
        // and its prompt untouched.
        if (FStringUtils.isNotEmpty(bdHelper.getSingleBean().getName())) {
            idMechanismSv.setContentText(bdHelper.getSingleBean().getName());
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_apply_appraiser;
    }
}
