/*
 * Shows the merchant's shop profile and lets the user replace the avatar. initData fetches the
 * user record through getMsg, which fills nine labels and the round avatar. Two rows are hidden
 * depending on flags read from the cached account in App and ASignManager. Tapping the avatar
 * opens an image picker. onActivityResult then uploads the picked file with makeUrls and takes the
 * first returned URL. changeUserImg sends that URL to editUser and, on success, updates the image
 * and both cached copies of the user.
 */
package com.quatavel.imb.ui.me.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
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

public class MerchantMessageActivity extends AppActivity {
    @BindView(R.id.repairLl)
    View repairLl;
    /**
     * Order matters because getMsg writes by index: 0 shop name, 1 license number, 2 project, 3
     * remark, 4 name, 5 ID card number, 6 phone, 7 WeChat, 8 address. Reordering these ids shifts
     * every label.
     */
    @BindViews({R.id.storeNameTv, R.id.businessNumTv, R.id.opTv, R.id.descriptionTv,
            R.id.chargeTv, R.id.idNumTv, R.id.phoneNumTv, R.id.weChatNumTv, R.id.addressTv})
    List<TextView> tvs;

    @BindView(R.id.appraisalRl)
    View appraisalRl;

    @BindView(R.id.userImg)
    ImageView userImg;

    @Override
    public boolean isSupportSwipeBack() {

        return !super.isSupportSwipeBack();

    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("商家信息");
        // repairLl stays visible only when the cached account's isRepair equals "1"; any other
        // value hides it.
        if (!App.getUser_2().getIsRepair().equals("1")) {
            repairLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getMsg();
        // appraisalRl is hidden when the cached user's identify_shop_verify is "1". getMsg is
        // asynchronous, so this check reads cached data, not its reply.
        if (ASignManager.getInstance().gettUserData().getUser().getIdentify_shop_verify().equals("1")) {
            appraisalRl.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.userImgView})
    void changeData(View v) {
        switch (v.getId()) {
            case R.id.userImgView:
                // Opens the single-image picker with request code 200, and the picked file comes
                // back in onActivityResult.
                SelectImageHelper.selectOneImg(this, 200);
                break;
        }
    }

    @OnClick(R.id.repairLl)
    void goRepairData() {
        ARouter.goBranchEngineer(getContext());
    }

    @OnClick({R.id.appraisalRl})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.appraisalRl:
                ARouter.goRepairApp(getContext(), 1);
                break;
        }
    }

    @OnClick(R.id.repairTv)
    void toast() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_merchant_message;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode and data are tested here. An empty or null selection list leads to no
        // upload.
        if (resultCode == Activity.RESULT_OK && null != data) {
            List<LocalMedia> selectList;
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                makeUrls(selectList, new Observer<UpLoadEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpLoadEntity upLoadEntity) {
                        // Only the first uploaded file's URL is used, which matches the one-image
                        // picker. It is wrapped with the token for changeUserImg.
                        String url = upLoadEntity.getData().get(0).getFileurl();
                        UserEditEntity userEditEntity = new UserEditEntity();
                        userEditEntity.setToken(App.getToken());
                        userEditEntity.setHeadimgurl(url);
                        changeUserImg(userEditEntity);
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

    private void changeUserImg(final UserEditEntity userEditEntity) {
        // editUser receives a plain map holding only token and headimgurl, so no other profile
        // field is included.
        Map<String, String> params = new HashMap<>();
        params.put("token", userEditEntity.getToken());
        params.put("headimgurl", userEditEntity.getHeadimgurl());
        APIRequest.getInstance().createApi(APIService.class)
                .editUser(params)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        T.showAnimToast(getContext(), baseBean.getMsg());
                        // On status 1 the new URL goes to three places: the shown avatar, the
                        // cached AAccount through setCurrentAccount, and the cached
                        // UserMessageEntity through setUserData. Later reads of either cache then
                        // get the new image. Any other status only shows the reply message.
                        if (baseBean.getStatus() == 1) {
                            FImageUtils.loadCircleImage(getContext(), userImg, userEditEntity.getHeadimgurl());
                            AAccount account = App.getUser_2();
                            account.setAvatar(userEditEntity.getHeadimgurl());
                            ASignManager.getInstance().setCurrentAccount(account);
                            UserMessageEntity data = ASignManager.getInstance().gettUserData();
                            data.getUser().setHeadimgurl(userEditEntity.getHeadimgurl());
                            ASignManager.getInstance().setUserData(data);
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
     * Builds one multipart part per picked file, named by its list index ("0", "1", and so on) and
     * carrying the file's own name. All parts are uploaded in one call through APIUpFile, and the
     * caller's observer gets the result on the threads set by ARXUtils.threadScheduler().
     */
    private void makeUrls(List<LocalMedia> list, Observer<UpLoadEntity> observer) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia media = list.get(i);
            File file = new File(media.getPath());
            RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/json"));
            parts.add(MultipartBody.Part.createFormData(i + "", file.getName(), requestBody));
        }
        APIUpFile.getInstance().createApi(APIService.class)
                .upDatas(parts)
                .compose(ARXUtils.threadScheduler())
                .subscribe(observer);
    }

    private void getMsg() {
        APIRequest.getInstance().createApi(APIService.class)
                .getUser(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<UserMessageEntity>() {
                    @Override
                    public void doOnError(Throwable e) {

                    }

                    @Override
                    public void doOnNext(UserMessageEntity userMessageEntity) {
                        // Fills the avatar and the nine labels straight from the reply, and the
                        // tvs indices follow the @BindViews order.
                        FImageUtils.loadCircleImage(getContext(), userImg, userMessageEntity.getUser().getHeadimgurl());
                        tvs.get(0).setText(userMessageEntity.getShop_data().getShop_name());
                        tvs.get(1).setText(userMessageEntity.getShop_data().getLicense_number());
                        tvs.get(2).setText(userMessageEntity.getShop_data().getProject());
                        tvs.get(3).setText(userMessageEntity.getShop_data().getRemark());
                        tvs.get(4).setText(userMessageEntity.getShop_data().getName());
                        tvs.get(5).setText(userMessageEntity.getShop_data().getIdcard_number());
                        tvs.get(6).setText(userMessageEntity.getShop_data().getPhone());
                        tvs.get(7).setText(userMessageEntity.getShop_data().getWechat());
                        // The address parts are joined with no separator. For example, province
                        // "P", city "C", area "A" and detail "12" give "PCA12".
                        String address = userMessageEntity.getShop_data().getProvince()
                                + userMessageEntity.getShop_data().getCity()
                                + userMessageEntity.getShop_data().getArea()
                                + userMessageEntity.getShop_data().getAddress_info();
                        if (FStringUtils.isEmpty(address)) {
                            tvs.get(8).setText("");
                        }
                        tvs.get(8).setText(address);


                    }
                });
    }
}
