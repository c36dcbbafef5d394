/*
 * Lets the user add or edit a store/agency entry: four setting rows, opening and closing times and
 * a shop picture, all submitted as one brand-edit request. initData decodes a JSON BrandEntity
 * from the router parameters. When that entity has a name, initData fills the form and seeds upMap
 * with province, city, area, id and shop_pic. The address picker and the picture upload write
 * their results into the same upMap, and repairerEdit adds the text fields and token just before
 * sending, so upMap collects every field over the screen's life. One TimePickerView serves both
 * time labels, and timeSelect tells its callback which label to fill.
 */
package com.quatavel.imb.ui.brand;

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
import com.quatavel.imb.request.entity.BrandEntity;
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

public class AddAgencyActivity extends AppActivity {

    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.picker01)
    ImageView picker01;
    /**
     * Rows in declared order: index 0 is the name, 1 the phone, 2 the province-city-area address
     * and 3 the address detail, as initData and repairerEdit read them.
     */
    @BindViews({R.id.set01, R.id.set02, R.id.set03, R.id.set04,
    })
    List<SettingView> setList;
    /**
     * Form values posted by repairerEdit; created in initData and also written by the address
     * picker and the picture upload, so anything chosen earlier stays until submit.
     */
    private  Map<String, String> upMap;

    private TimePickerView timePickerView;
    /**
     * 1 when the start label opened the time picker, 2 when the end label did; read by the
     * callback built in initTimer.
     */
    private int timeSelect;

    @Override
    protected int layoutId() {
        return R.layout.activity_add_agency;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("添加门店/代理店");
        initTimer();
    }

    @Override
    protected void initData() {
        super.initData();
        upMap=new HashMap<>();
        // The router parameter's str0 holds the entry as JSON; a null result or an entity without
        // a name leaves the form empty, in add mode.
        String str = ((VMParams) ARouter.getParams(this)).str0;
        BrandEntity entity = GsonUtils.gsonToEntity(str, BrandEntity.class);
        if (entity != null && entity.getName() != null) {
            setList.get(0).setContentText(entity.getName());
            // The address row shows province, city and area joined with no separator, the same
            // form the address picker writes.
            setList.get(2).setContentText(entity.getProvince() + entity.getCity() + entity.getArea());
            setList.get(3).setContentText(entity.getAddress_info());
            setList.get(1).setContentText(entity.getPhone());
            // open_time is stored as 'start~end', the format repairerEdit builds, so '09:00~18:00'
            // gives '09:00' and '18:00'.
            startTimeTv.setText(entity.getOpen_time().split("~")[0]);
            endTimeTv.setText(entity.getOpen_time().split("~")[1]);
            FImageUtils.loadImage(getContext(), entity.getShop_pic(), picker01);
            setTopTitle("编辑门店/代理店");
            // Seeding these keys means an unchanged address or picture is sent back as it was; the
            // id key is only present when editing.
            upMap.put("province",entity.getProvince());
            upMap.put("city",entity.getCity());
            upMap.put("area",entity.getArea());
            upMap.put("id",entity.getId());
            upMap.put("shop_pic",entity.getShop_pic());
        }
    }

    /**
     * Completes upMap with the token, the current text of the name, phone and address-detail rows,
     * and the joined opening time, then posts it. The screen closes only when the response status
     * is 1; otherwise the server message stays shown in the toast.
     */
    private void repairerEdit() {
        upMap.put("token",App.getToken());
        upMap.put("name",setList.get(0).getContentText());
        upMap.put("address_info",setList.get(3).getContentText());
        upMap.put("phone",setList.get(1).getContentText());
        // Trimmed start and end labels joined by '~', e.g. '08:30' and '20:00' become
        // '08:30~20:00'.
        upMap.put("open_time",startTimeTv.getText().toString().trim()+"~"+endTimeTv.getText().toString().trim());
        APIRequest.getInstance().createApi(APIService.class)
                .brandEdit(upMap)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                });
    }

    @OnClick({R.id.commitTv, R.id.startTimeTv, R.id.endTimeTv, R.id.picker01, R.id.set03})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commitTv:
                repairerEdit();
                break;
            case R.id.set03:
                showSelect(getContext(), setList.get(2).getContentTextView(), new AddAddressHelper.PickListener() {
                    @Override
                    public void onPickListener(String province, String city, String area) {
                        // Stored as three keys so the request carries the parts separately, while
                        // the row itself shows them joined.
                        upMap.put("province",province);
                        upMap.put("city",city);
                        upMap.put("area",area);
                    }
                });
                break;
            case R.id.startTimeTv:
                // The flag is set right after show(); the callback runs only once a time is
                // chosen, so it reads the value set here.
                timePickerView.show();
                timeSelect = 1;
                break;
            case R.id.endTimeTv:
                timePickerView.show();
                timeSelect = 2;
                break;
            case R.id.picker01:
                // Opens a one-image picker with request code 200; its result comes back through
                // onActivityResult.
                SelectImageHelper.selectOneImg(this, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data and at least one picked item starts an upload; a cancel
        // leaves the current picture and shop_pic unchanged.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                makeUrls(selectList);
            }
        }
    }

    /**
     * Uploads every picked file as a multipart part named by its index ('0', '1', ...) with the
     * file's own name. Only the first returned URL is used: it is shown in picker01 and stored as
     * shop_pic for the next submit. An empty or missing data list leaves both untouched, and
     * errors are shown as a toast.
     */
    private void makeUrls(List<LocalMedia> selectList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            File f = new File(selectList.get(i).getPath());
            RequestBody requestFile = RequestBody.create(f, MediaType.parse("application/json"));
            MultipartBody.Part part = MultipartBody.Part.createFormData(i + "", f.getName(), requestFile);
            parts.add(part);
        }
        APIUpFile.getInstance().createApi(APIService.class)
                .upDatas(parts)
                .compose(ARXUtils.threadScheduler())
                .subscribe(entity -> {
                    if (entity != null && entity.getData() != null
                            && entity.getData().size() > 0) {
                        String url = entity.getData().get(0).getFileurl();
                        FImageUtils.loadImage(getContext(), url, picker01);
                        upMap.put("shop_pic",url);
                    }
                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                });

    }

    /**
     * Builds the shared time picker once. Each selection is formatted as HH:mm, e.g. 14:05, and
     * goes to the start label when timeSelect is 1, otherwise to the end label.
     */
    void initTimer() {
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                if (timeSelect == 1) {
                    startTimeTv.setText(format.format(date));
                } else {
                    endTimeTv.setText(format.format(date));
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();
    }

    //展示选择项
    public static void showSelect(Context context, TextView addressTv, AddAddressHelper.PickListener pickListener) {
        // pca collects province, city and area for the listener; the three lists live in the
        // anonymous listener and are filled through onDataDone.
        final String[] pca = new String[3];
        OptionsPickerHelper helper = OptionsPickerHelper.getInstance();
        helper.init(context, new OptionsPickerHelper.OnSelectListener() {
            List<String> list1;
            List<List<String>> list2;
            List<List<List<String>>> list3;

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked indices walk the nested lists: options1 picks a province, options2 a
                // city inside it, options3 an area inside that city, e.g. (0,1,2) reads list1[0],
                // list2[0][1] and list3[0][1][2] and concatenates them.
                String address = list1.get(options1) + list2.get(options1).get(options2) + list3.get(options1).get(options2).get(options3);
                pca[0] = list1.get(options1);
                pca[1] = list2.get(options1).get(options2);
                pca[2] = list3.get(options1).get(options2).get(options3);
                addressTv.setText(address);
                addressTv.setTextColor(0xff17181a);
                // pickListener may be null, in which case only the text view is updated.
                if (pickListener != null)
                    pickListener.onPickListener(pca[0], pca[1], pca[2]);
            }

            @Override
            public void onDataDone(List<String> list1, List<List<String>> list2, List<List<List<String>>> list3) {
                this.list1 = list1;
                this.list2 = list2;
                this.list3 = list3;
            }
        });
        // Address data and title are set before show(), so the dialog opens already configured.
        helper.setAddressPicker();
        helper.setTitle("地址");
        helper.show();
    }


}
