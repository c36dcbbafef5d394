/*
 * Shows and edits the signed-in user's profile. initData fetches it through getUserMsg, which
 * fills the name, gender, real name, phone, status labels and round avatar, and taps open the
 * matching editing screens. Replies come back through onActivityResult: a returned name or gender
 * is shown directly, result code 100 reloads the profile, and a picked image is uploaded with
 * makeUrls and its URL then saved with changeUserImg. After a successful avatar save, the image
 * view, the account from App.getUser_2 and the user data held by ASignManager all get the new URL,
 * so the three copies stay in step.
 */
package com.quatavel.imb.ui.me.edit;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.request.entity.UserEditEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalMessageActivity extends AppActivity {
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.fullNameTv)
    TextView fullNameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.genderTv)
    TextView genderTv;
    /**
     * Its text switches between the two merchant prompts chosen in getUserMsg.
     */
    @BindView(R.id.wszlTv)
    TextView wszlTv;
    @BindView(R.id.zlView)
    View zlView;
    /**
     * getUserMsg hides this once identify_verify is "1"; nothing in this class makes it visible
     * again.
     */
    @BindView(R.id.applyAppraiserView)
    View applyAppraiserView;
    /**
     * Shows one of the three real-name states worked out in getUserMsg.
     */
    @BindView(R.id.smTv)
    TextView smTv;
    /**
     * Gets a click handler only when getUserMsg finds the real-name data incomplete.
     */
    @BindView(R.id.smView)
    View smView;

    @BindView(R.id.userImg)
    ImageView userImg;


    @Override
    protected int layoutId() {
        return R.layout.activity_personal_message;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("个人信息");
    }

    @Override
    protected void initData() {
        super.initData();
        getUserMsg();
    }

    /**
     * Every case but the avatar opens another screen. The avatar case asks SelectImageHelper for
     * one image, passing 200, and the picked result is caught later by the RESULT_OK branch of
     * onActivityResult.
     */
    @OnClick({R.id.userImgView, R.id.userNameView, R.id.genderView, R.id.zlView, R.id.addressView, R.id.applyAppraiserView, R.id.phoneView, R.id.addBrandView})
    void click(View view) {
        switch (view.getId()) {
            case R.id.userImgView://头像
                SelectImageHelper.selectOneImg(this, 200);
                break;
            case R.id.userNameView://昵称编辑
                ARouter.goEditUserName(getContext(), 100, userNameTv.getText().toString());
                break;
            case R.id.genderView://性别
                ARouter.goChangeGender(getContext(), 100);
                break;
            case R.id.zlView://资料
                ARouter.goRelease(getContext(), 2);
                break;
            case R.id.addressView://地址
                ARouter.goAddressManager(getContext());
                break;
            case R.id.applyAppraiserView://申请鉴定
                ARouter.goApplyAppraiser(getContext());
                break;
            case R.id.phoneView://手机号码
                ARouter.goBindPhone(getContext());
                break;
            case R.id.addBrandView://推荐品牌
                ARouter.goAppBrand(getContext());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 carries the edited name or gender back; a null one leaves what is shown
        // as is, and gender codes other than "1" and "2" are ignored.
        if (resultCode == 200 && data != null) {
            String nameStr = data.getStringExtra("name");
            if (nameStr != null)
                userNameTv.setText(nameStr);
            String gender = data.getStringExtra("gender");
            if (gender != null)
                switch (gender) {
                    case "1":
                        genderTv.setText("男");
                        break;
                    case "2":
                        genderTv.setText("女");
                        break;
                }
        }
        // A result code of 100 from any returning screen reloads the whole profile from the
        // server, instead of patching single labels.
        if (resultCode == 100) {
            getUserMsg();
        }
        // The picked image is recognised only by RESULT_OK with data, and requestCode is not
        // checked. An empty or null media list does nothing.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0) {
                makeUrls(localMedias, new Observer<UpLoadEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpLoadEntity upLoadEntity) {
                        UserEditEntity uee = new UserEditEntity();
                        uee.setToken(App.getToken());
                        // Only the first uploaded file's URL is used, so a reply listing several
                        // files still sets a single avatar.
                        uee.setHeadimgurl(upLoadEntity.getData().get(0).getFileurl());
                        changeUserImg(uee);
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
    }

    /**
     * Sends the token and the new headimgurl to editUser as a map of form fields. The server's
     * message is shown for every reply, but local state changes only when status is 1.
     */
    private void changeUserImg(UserEditEntity entity) {
        Map<String, String> map = new HashMap<>();
        map.put("token", entity.getToken());
        map.put("headimgurl", entity.getHeadimgurl());
        APIRequest.getInstance().createApi(APIService.class).editUser(map)
                .compose(ARXUtils.threadScheduler()).subscribe(new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> entity2) {
                T.showAnimToast(getContext(), entity2.getMsg());
                if (entity2.getStatus() == 1) {
                    // The view is updated only after the server accepts the URL, so a failed save
                    // leaves the old avatar on screen.
                    FImageUtils.loadCircleImage(getContext(), userImg, entity.getHeadimgurl());
                    // The URL is written into both the current account and the cached
                    // UserMessageEntity, so the two copies held through ASignManager match the
                    // server.
                    AAccount account = App.getUser_2();
                    account.setAvatar(entity.getHeadimgurl());
                    ASignManager.getInstance().setCurrentAccount(account);
                    UserMessageEntity userMessageEntity = ASignManager.getInstance().gettUserData();
                    userMessageEntity.getUser().setHeadimgurl(entity.getHeadimgurl());
                    ASignManager.getInstance().setUserData(userMessageEntity);
                }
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


    /**
     * Builds one multipart part per picked file, named by its list index and carrying the file's
     * own name; for example, two files become parts "0" and "1". The upload goes through APIUpFile
     * rather than APIRequest, and the caller's observer receives the reply.
     */
    private void makeUrls(List<LocalMedia> pathList, Observer<UpLoadEntity> observer) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i).getPath());
            RequestBody rb = RequestBody.create(file, MediaType.parse("application/json"));
            parts.add(MultipartBody.Part.createFormData(i + "", file.getName(), rb));
        }

        APIUpFile.getInstance().createApi(APIService.class).upDatas(parts)
                .compose(ARXUtils.threadScheduler())
                .subscribe(observer);
    }

    /**
     * Fetches the profile for App.getToken() and refreshes every label from the reply. This runs
     * both on start and whenever a screen returns result code 100. Errors only show their message,
     * so the labels keep their earlier text.
     */
    private void getUserMsg() {
        APIRequest.getInstance().createApi(APIService.class).getUser(App.getToken())
                .compose(ARXUtils.threadScheduler()).subscribe(new APPResultObserver<UserMessageEntity>() {
            @Override
            public void doOnNext(UserMessageEntity entity) {
                userNameTv.setText(entity.getUser().getUsername());
                // Any sex code other than "1" or "2" keeps 保密, so "0" and unknown codes show the
                // same text.
                String genderStr = "保密";
                if (entity.getUserinfo().getSex().equals("0")) {
                    genderStr = "保密";
                }
                if (entity.getUserinfo().getSex().equals("1")) {
                    genderStr = "男";
                }
                if (entity.getUserinfo().getSex().equals("2")) {
                    genderStr = "女";
                }
                genderTv.setText(genderStr);
                fullNameTv.setText(entity.getUserinfo().getName());
                phoneTv.setText(entity.getUser().getMobile());
                // There are three outcomes. If the name and ID number are both present and
                // real_name_verify is "1", the label shows 已实名. If both are present with any other
                // value, it shows 待审核. If either is empty, it shows 未实名.
                if (FStringUtils.isNotEmpty(entity.getUserinfo().getName()) && FStringUtils.isNotEmpty(entity.getUserinfo().getIdcard_number())) {
                    if (entity.getUser().getReal_name_verify().equals("1"))
                        smTv.setText("已实名");
                    else smTv.setText("待审核");
                } else {
                    smTv.setText("未实名");
                    // Only the incomplete case makes smView open the ID-card screen, passing 2 and
                    // 100.
                    smView.setOnClickListener(v -> {
                        ARouter.goImproveIDCardForResult(getContext(), 2, 100);
                    });
                }

                // The 完善商家资料 label needs both r_type "1" and type "2"; any other pair shows
                // 申请成为商家.
                if (entity.getUser().getR_type().equals("1") && entity.getUser().getType().equals("2")) {
                    wszlTv.setText("完善商家资料");
                } else {
                    wszlTv.setText("申请成为商家");
                }
                if (entity.getUser().getIdentify_verify().equals("1")) {
                    applyAppraiserView.setVisibility(View.GONE);
                }

                // The avatar is loaded from the fetched headimgurl as a circle, the same way
                // changeUserImg shows a newly saved one.
                FImageUtils.loadCircleImage(getContext(), userImg, entity.getUser().getHeadimgurl());
            }

            @Override
            public void doOnError(Throwable e) {
                T.showAnimToast(getContext(), e.getMessage());
            }
        });
    }

}
