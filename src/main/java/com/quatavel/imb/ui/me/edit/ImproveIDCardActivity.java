/*
 * Lets the user submit or edit real-name identity data: a name, an ID number and photos of the
 * front and back of the ID card. On start it reads a mode from the router params into stype and
 * asks the server for the user. If the account's verify state is "1", it shows the stored data
 * read-only and hides save. Picking a photo starts an upload, and the returned URL lands in imgs.
 * Save checks both URLs and then, by stype, calls addIdCard or setIdCard, with replies and errors
 * shown as toasts.
 */
package com.quatavel.imb.ui.me.edit;

import android.app.Activity;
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
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *  完善实名认证
 */
public class ImproveIDCardActivity extends AppActivity {
    @BindView(R.id.idCardNameSv)
    SettingView idCardNameSv;
    @BindView(R.id.idCardNumSv)
    SettingView idCardNumSv;
    @BindView(R.id.saveTv)
    View saveTv;
    @BindView(R.id.idCardSImg)
    ImageView idCardSImg;
    @BindView(R.id.idCardBImg)
    ImageView idCardBImg;


    /**
     * Mode taken from the router's what value: 1 submits through addIdCard and 2 through
     * setIdCard. Any other value, including the default 0, makes save send nothing once the photo
     * checks pass.
     */
    private int stype = 0;
    /**
     * Uploaded photo URLs: index 0 is the front (idCardSImg) and index 1 is the back (idCardBImg).
     * A slot keeps its old URL until a newer upload for that side succeeds. So after a failed
     * re-pick the view shows the new photo while the slot still holds the earlier URL.
     */
    String[] imgs = new String[2];

    @Override
    protected int layoutId() {
        return R.layout.activity_improve_idcard;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts AppActivity's answer: if the base class returns true, swipe-back is off for this
        // screen.
        return !super.isSupportSwipeBack();
    }



    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("实名认证");
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects a VMParams from the router; any other param type fails the cast, and with none,
        // reading what throws.
        VMParams vmParams = (VMParams) ARouter.getParams(this);
        int type = vmParams.what;
        stype = type;
        getUserData();
    }


    @OnClick({R.id.saveTv,R.id.idCardSImg,R.id.idCardBImg})
    void click(View view){
        switch (view.getId()){
            case R.id.saveTv:
                // Name and number are sent as typed; only the two photo URLs are checked before
                // submitting.
                String name = idCardNameSv.getContentText();
                String card = idCardNumSv.getContentText();
                // A side whose upload has not finished, or has failed, has no URL yet, so
                // saving waits for it.
                if (FStringUtils.isEmpty(imgs[0])) {
                    T.showAnimToast(getContext(), "请上传身份证正面照");
                    break;
                }
                if (FStringUtils.isEmpty(imgs[1])) {
                    T.showAnimToast(getContext(), "请上传身份证背面照");
                    break;
                }
                if (stype == 1) {
                    addIdCard(name, card,imgs);
                } else if (stype == 2) {
                    setIdCard(name, card,imgs);
                }
                break;
            case R.id.idCardSImg:
                // Front is 0 and back is 1, the same values onActivityResult compares as request
                // codes.
                SelectImageHelper.selectOneImg(ImproveIDCardActivity.this,0);
                break;
            case R.id.idCardBImg:
                SelectImageHelper.selectOneImg(ImproveIDCardActivity.this,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both image views and imgs unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // 图片、视频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // Only the first selected item is used; a null or empty list changes nothing.
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    // The preview loads from the local path at once, before the upload ends, so
                    // the image can show a photo whose URL is not yet in imgs.
                    FImageUtils.loadImage(getContext(),selectList.get(0).getPath(), idCardSImg);
                    generateImgUrl(new File(media.getPath()),0);
                }
            }if (requestCode == 1) {
                // 图片、视频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList != null && selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    FImageUtils.loadImage(getContext(),selectList.get(0).getPath(), idCardBImg);
                    generateImgUrl(new File(media.getPath()),1);
                }
            }
        }
    }

    private void generateImgUrl(File file,int index) {
        // The part uses form field name "0" and the file's own name. Of the files listed in the
        // reply, only the first entry's fileurl is kept.
        RequestBody photo = RequestBody.create(file, MediaType.parse("application/json"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("0", file.getName(), photo);
        APIUpFile.getInstance().createApi(APIService.class)
                .upData(part)
                .compose(ARXUtils.<UpLoadEntity>threadScheduler())
                .subscribe(s -> {

                    // index picks the imgs slot; any other value still uploads but stores nothing.
                    if (index == 0) {
                        imgs[0] = s.getData().get(0).getFileurl();
                    }
                    if (index == 1) {
                        imgs[1] = s.getData().get(0).getFileurl();
                    }
                }, e -> T.showAnimToast(getContext(), "上传失败"));
    }

    /**
     * 完善
     *
     * @param name
     * @param number
     */
    private void addIdCard(String name, String number,String[] urls) {
        // First-time submission with the token and both photo URLs. On status 1 it sets result
        // code 100 for the caller but leaves the screen open, and the server message is toasted
        // either way.
        APIRequest.getInstance().createApi(APIService.class)
                .addIdCard(
                        App.getToken(),
                        name,
                        number,
                        urls[0],
                        urls[1]
                )
                .compose(ARXUtils.<BaseBean>threadScheduler())
                .subscribe(s -> {
                    T.showAnimToast(getContext(), s.getMsg());
                    if (s.getStatus() == 1) {
                        setResult(100);
                    }
                }, e -> T.showAnimToast(getContext(), "提交失败"));
    }

    /**
     * 修改
     *
     * @param name
     * @param number
     */
    private void setIdCard(String name, String number,String[] urls) {
        // These keys are the field names editUser sends, so renaming one changes what the server
        // receives.
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("idcard_number", number);
        map.put("name", name);
        map.put("idcard_pic_front",urls[0]);
        map.put("idcard_pic_back", urls[1]);
        APIRequest.getInstance().createApi(APIService.class)
                .editUser(map)
                .compose(ARXUtils.<BaseBean>threadScheduler())
                .subscribe(s -> {
                    T.showAnimToast(getContext(), s.getMsg());
                    if (s.getStatus() == 1) {
                        // On success it closes the screen and writes verify state "2" into the
                        // user data held by ASignManager, changing the cached copy rather than
                        // refetching it.
                        finish();
                        UserMessageEntity userData = ASignManager.getInstance().gettUserData();
                        userData.getUser().setReal_name_verify("2");
                        ASignManager.getInstance().setUserData(userData);
                    }
                }, e -> T.showAnimToast(getContext(), "提交失败"));
    }

    private void getUserData() {
        APIRequest.getInstance().createApi(APIService.class)
                .getUser(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(s -> {
                    // A null reply or result leaves the form editable by showing save, as a
                    // request error does.
                    if (s == null || s.getResult() == null) {
                        saveTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    UserMessageEntity result = s.getResult();
                    // Only state "1" locks the form: it fills the fields and photos from the
                    // server, turns off text editing and photo taps, and hides save. imgs stays
                    // empty in this case.
                    if (result.getUser().getReal_name_verify().equals("1")) {
                        String name = result.getUserinfo().getName();
                        String number = result.getUserinfo().getIdcard_number();
                        String idcard_pic_front = result.getUserinfo().getIdcard_pic_front();
                        String idcard_pic_back = result.getUserinfo().getIdcard_pic_back();
                        FImageUtils.loadImage(getContext(),idcard_pic_front, idCardSImg);
                        FImageUtils.loadImage(getContext(),idcard_pic_back, idCardBImg);
                        idCardNumSv.setContentText(number);
                        idCardNameSv.setContentText(name);
                        idCardNameSv.seEditTextisEdit(false);
                        idCardNumSv.seEditTextisEdit(false);
                        idCardSImg.setEnabled(false);
                        idCardBImg.setEnabled(false);
                        saveTv.setVisibility(View.GONE);
                    }else {
                        saveTv.setVisibility(View.VISIBLE);
                    }
                }, e -> saveTv.setVisibility(View.VISIBLE));
    }
}
