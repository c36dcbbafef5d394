/*
 * Screen for adding or editing a repairer, or an appraiser when the routed what value is 3. It
 * collects a name, a job, a remark and a picture into upMap and posts the map to identifyEdit for
 * type 3 or to repairerEdit for any other type. initData must run before any click: it creates
 * upMap, reads type, and, when str0 parses to an EngineerEntity, fills the views and seeds id and
 * pic. The picture is uploaded separately, and its returned URL replaces pic.
 */
package com.quatavel.imb.ui.service;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.EngineerEntity;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddEngineerActivity extends AppActivity {


    /*
    0名字
     1岗位
     */
    @BindViews({R.id.set01, R.id.set02})
    List<SettingView> setList;

    /**
     * Heading row, retitled for appraisers in initData.
     */
    @BindView(R.id.set00)
    SettingView set00;
    @BindView(R.id.qualificateTv)
    EditText qualificateTv;
    @BindView(R.id.picker01)
    ImageView picker01;


    /**
     * Created in initData. id and pic are seeded there or by an upload, and the remaining keys are
     * added on commit.
     */
    private Map<String, String> upMap;

    @Override
    protected int layoutId() {
        return R.layout.activity_add_engineer;
    }


    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);

    }

    @Override
    protected void initData() {
        super.initData();

        upMap = new HashMap<>();


        // 3 为鉴定师，其余为维修师
        VMParams params = (VMParams) ARouter.getParams(this);

        // type stays 0 until this point; both the titles and the endpoint chosen in repairerEdit
        // depend on it.
        type = params.what;
        if (type != 3) {
            setTopTitle("添加维修师");
        }
        if (type == 3) {
            setTopTitle("添加鉴定师");
            set00.setTitle("鉴定师信息");
        }

        // Any entity that parses puts the screen into edit mode; a null result leaves the form
        // empty for adding.
        EngineerEntity dataBean = GsonUtils.gsonToEntity(params.str0, EngineerEntity.class);
        if (dataBean != null) {
            setList.get(0).setContentText(dataBean.getName());
            setList.get(1).setContentText(dataBean.getJob());
            qualificateTv.setText(dataBean.getRemark());
            FImageUtils.loadImage(getContext(), dataBean.getPic(), picker01);
            if (type != 3) {
                setTopTitle("编辑维修师");
            }
            if (type == 3) {
                setTopTitle("编辑鉴定师");
            }
            // id is put only for an existing entry, so an added one is submitted without an id
            // key.
            upMap.put("id", dataBean.getId());
            upMap.put("pic", dataBean.getPic());
        }

    }

    /**
     * Routed what value, read in initData: 3 selects the appraiser titles and endpoint, and any
     * other value selects the repairer ones.
     */
    private int type;


    @OnClick({R.id.commitTv, R.id.picker01})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commitTv:
                repairerEdit();
                break;
            case R.id.picker01:
                SelectImageHelper.selectOneImg(AddEngineerActivity.this, 200);
                break;
        }
    }

    /**
     * Adds the token and current fields to upMap. The two type checks are mutually exclusive, so
     * each commit sends exactly one request. The screen closes only when the returned status is 1;
     * otherwise the server's message or the error message is shown as a toast.
     */
    private void repairerEdit() {
        upMap.put("token", App.getToken());
        upMap.put("name", setList.get(0).getContentText());
        upMap.put("job", setList.get(1).getContentText());
        // Only the remark is trimmed; name and job are sent exactly as the SettingView rows return
        // them.
        upMap.put("remark", qualificateTv.getText().toString().trim());
        if (type != 3) {
            APIRequest.getInstance().createApi(APIService.class).
                    repairerEdit(upMap).compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        T.showAnimToast(getContext(), bean.getMsg());
                        if (bean.getStatus() == 1) {
                            finish();
                        }
                    }, e -> T.showAnimToast(getContext(), e.getMessage()));
        }
        if (type == 3) {
            APIRequest.getInstance().createApi(APIService.class).
                    identifyEdit(upMap).compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        T.showAnimToast(getContext(), bean.getMsg());
                        if (bean.getStatus() == 1) {
                            finish();
                        }
                    }, e -> T.showAnimToast(getContext(), e.getMessage()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result that carries data is treated as an image pick; the request code
        // 200 is not checked.
        if (RESULT_OK == resultCode && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                makeUrls(selectList);
            }
        }
    }

    /**
     * Parts are named by index and sent in one upload. Only the first returned URL is used: it is
     * shown in picker01 and stored under "pic", the key this screen submits.
     */
    private void makeUrls(List<LocalMedia> list_photos) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < list_photos.size(); i++) {
            File f = new File(list_photos.get(i).getPath());
            RequestBody body = RequestBody.create(f, MediaType.parse("application/json"));
            parts.add(MultipartBody.Part.createFormData("" + i, f.getName(), body));
        }
        APIUpFile.getInstance().createApi(APIService.class)
                .upDatas(parts).compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        UpLoadEntity.DataBean dataBean = bean.getData().get(0);
                        String fileurl = dataBean.getFileurl();
                        FImageUtils.loadImage(getContext(), fileurl, picker01);
                        upMap.put("pic", fileurl);

                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));

    }


}
