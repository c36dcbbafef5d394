/*
 * Screen for adding or editing a branch: name, region, detailed address, phone, opening hours and
 * a shop picture, all sent to the server as one string map. initData creates upMap. When the
 * routed parameters hold a branch with a name, it also fills the views and seeds upMap with
 * region, id and picture, so an edit keeps them if they are left untouched. The region picker, the
 * time picker and image uploads each write into upMap or the time labels as they happen. On
 * commit, repairerEdit adds the text fields and the token, posts the map, and closes the screen
 * when the status is 1.
 */
package com.quatavel.imb.ui.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quatavel.imb.request.entity.RepairListEntity;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.OptionsPickerHelper;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.AddAddressHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.pickerview.builder.TimePickerBuilder;
import com.quatavel.imb.utils.pickerview.listener.OnTimeSelectListener;
import com.quatavel.imb.utils.pickerview.view.TimePickerView;
import com.quatavel.imb.utils.toast.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddBranchActivity extends AppActivity {

    /**
     * Together with endTimeTv, holds the two halves of open_time; repairerEdit joins them with
     * "~".
     */
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;

    @BindView(R.id.picker01)
    ImageView picker01;

    /*
     0名字
     1地区
     2详细地址
     3电话联系
     */
    @BindViews({R.id.set01, R.id.set02, R.id.set03, R.id.set04})
    List<SettingView> setList;


    /**
     * Request parameters gathered over the screen's lifetime. province, city, area, id and
     * shop_pic arrive early, and token, name, address_info, phone and open_time are added on
     * submit. The map is created in initData, so every handler that writes to it relies on
     * initData having run.
     */
    private Map<String, String> upMap;

    /*
    选择时间类型
     */
    private int timeSelect;

    /**
     * A single picker serves both time labels; timeSelect decides which label receives the result.
     */
    private TimePickerView timePickerView;

    @Override
    protected int layoutId() {
        return R.layout.activity_add_branch;
    }


    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        // Default title for adding; initData replaces it with the edit title when an existing
        // branch is passed in.
        setTopTitle("添加分机构");

        // The picker must exist before any time label is tapped, because onClick calls
        // timePickerView.show() on it directly.
        initTimer();
    }

    @Override
    protected void initData() {
        super.initData();

        upMap = new HashMap<>();

        VMParams params = (VMParams) ARouter.getParams(this);
        // str0 carries the branch as JSON. Edit mode starts only when it parses and has a non-null
        // name; otherwise the form stays empty for a new branch.
        RepairListEntity dataBean = GsonUtils.gsonToEntity(params.str0, RepairListEntity.class);
        if (dataBean != null && dataBean.getName() != null) {
            setList.get(0).setContentText(dataBean.getName());
            // The region label is province, city and area run together with no separator, the same
            // form showSelect writes after a pick.
            setList.get(1).setContentText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea());
            setList.get(2).setContentText(dataBean.getAddress_info());
            setList.get(3).setContentText(dataBean.getPhone());
            // open_time is split at "~" into the start and end the same way repairerEdit builds
            // it; for example, "09:00~18:00" gives "09:00" and "18:00".
            startTimeTv.setText(dataBean.getOpen_time().split("~")[0]);
            endTimeTv.setText(dataBean.getOpen_time().split("~")[1]);
            FImageUtils.loadImage(getContext(), dataBean.getShop_pic(), picker01);
            setTopTitle("编辑分机构");
            // Seeding the region means an edit that never opens the picker resubmits the stored
            // values; a new pick overwrites these three keys.
            upMap.put("province", dataBean.getProvince());
            upMap.put("city", dataBean.getCity());
            upMap.put("area", dataBean.getArea());
            // id is put only here, so a branch being added is submitted without an id key.
            upMap.put("id", dataBean.getId());
            upMap.put("shop_pic", dataBean.getShop_pic());
        }

    }

    /**
     * Adds the token and the current text fields to whatever upMap already holds, then posts it
     * through branchEdit on the threads set by ARXUtils.threadScheduler(). The server's message is
     * shown as a toast either way, but the screen closes only when the status is 1. A failed
     * request shows the exception message instead.
     */
    private void repairerEdit() {
        upMap.put("token", App.getToken());
        upMap.put("name", setList.get(0).getContentText());
        upMap.put("address_info", setList.get(2).getContentText());
        upMap.put("phone", setList.get(3).getContentText());
        upMap.put("open_time", startTimeTv.getText().toString().trim() + "~" + endTimeTv.getText().toString().trim());
        APIRequest.getInstance().createApi(APIService.class).
                branchEdit(upMap).compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }


    @OnClick({R.id.set02, R.id.startTimeTv, R.id.endTimeTv, R.id.commitTv, R.id.picker01})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.set02://地址
                // showSelect writes the combined address into setList index 1 itself; this
                // listener only stores the three parts for submission.
                showSelect(getContext(), setList.get(1).getContentTextView(), new AddAddressHelper.PickListener() {
                    @Override
                    public void onPickListener(String province, String city, String region) {
                        upMap.put("province", province);
                        upMap.put("city", city);
                        upMap.put("area", region);
                    }
                });
                break;
            case R.id.startTimeTv:
                timePickerView.show();
                // timeSelect is read only when a time is chosen, which happens after this handler
                // returns, so setting it after show() still routes the result correctly.
                timeSelect = 1;
                break;
            case R.id.endTimeTv:
                timePickerView.show();
                timeSelect = 2;
                break;
            case R.id.commitTv://提交
                repairerEdit();
                break;
            case R.id.picker01:
                // The result comes back through onActivityResult, which does not check the request
                // code 200.
                SelectImageHelper.selectOneImg(AddBranchActivity.this, 200);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result that carries data is treated as an image pick, whatever its
        // request code.
        if (RESULT_OK == resultCode && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                makeUrls(selectList);

            }
        }
    }

    /**
     * Each picked file becomes a multipart part named by its index ("0", "1", …) and all parts go
     * up in one request. Only the first URL in the response is used; it is shown in picker01 and
     * stored as shop_pic for the next submit. An empty or null response leaves the previous
     * picture in place.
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
                        upMap.put("shop_pic", fileurl);
                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));

    }

    /*
  初始化日期选择器
   */
    void initTimer() {
        //noinspection all
        timePickerView = new TimePickerBuilder(getContext(),
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only hour and minute are kept; a choice of 9:05 in the morning gives
                        // "09:05".
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        // A value of 2, or the initial 0 if no label set it, sends the time to the
                        // end label.
                        if (timeSelect == 1) {
                            startTimeTv.setText(sdf.format(date));
                        } else {
                            endTimeTv.setText(sdf.format(date));
                        }
                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();

    }


    /*
    地址选择三级联动
     */
    public static void showSelect(final Context context, final TextView addressTv,
                                  final AddAddressHelper.PickListener pickListener) {
        // Holds province, city and area from the latest pick, in that order, for the listener.
        final String[] pca = new String[3];
        // The helper is a shared instance, so each call to showSelect registers a fresh listener
        // on it through init before showing.
        final OptionsPickerHelper instance = OptionsPickerHelper.getInstance();
        instance.init(context, new OptionsPickerHelper.OnSelectListener() {
            // These are filled by onDataDone; onOptionsSelect indexes into them, so it relies on
            // the data having arrived first.
            List<String> provinceList;
            List<List<String>> cityList;
            List<List<List<String>>> areaList;

            // The three indexes select along the nested lists. For example, (2, 0, 1) yields
            // provinceList[2] + cityList[2][0] + areaList[2][0][1].
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = (String) provinceList.get(options1)
                        + cityList.get(options1).get(options2)
                        + areaList.get(options1).get(options2).get(options3);
                pca[0] = provinceList.get(options1);
                pca[1] = cityList.get(options1).get(options2);
                pca[2] = areaList.get(options1).get(options2).get(options3);
                addressTv.setText(address);
                // An opaque ARGB colour applied once a region has been chosen.
                addressTv.setTextColor(0xFF17181A);
                // The listener may be null, in which case only the label is updated.
                if (pickListener != null) {
                    pickListener.onPickListener(pca[0], pca[1], pca[2]);
                }
            }

            @Override
            public void onDataDone(List<String> provanceList, List<List<String>> cityList, List<List<List<String>>> areaList) {
                this.provinceList = provanceList;
                this.cityList = cityList;
                this.areaList = areaList;
            }
        });
        // The order matters: the listener is set in init, then the picker is configured and
        // titled, and only then shown.
        instance.setAddressPicker();
        instance.setTitle("地址");
        instance.show();
    }
}
