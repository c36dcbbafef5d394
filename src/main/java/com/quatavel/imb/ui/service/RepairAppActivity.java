/*
 * Runs an application form for registering a repair organization or, when the router's what value
 * is not -1, an appraisal organization. That value picks the titles and the submit endpoint.
 * Inputs collect in the shared upMap: the address picker adds province, city and area, and each
 * tapped image slot opens a picker whose upload returns a URL stored under a key chosen by
 * selectPosition. commit then adds the text fields and hours and posts the map, so images and
 * address must be picked before it for their entries to go out.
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
import com.quatavel.imb.router.ARouter;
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

//维修机构申请
public class RepairAppActivity extends AppActivity {
    /**
     * Holds the request fields from every input. It is only ever added to, so picking an image
     * again overwrites that slot's own key.
     */
    private Map<String, String> upMap;
    private TimePickerView timePickerView;
    /**
     * A value of 1 sends the next picked time to the start label; any other value sends it to the
     * end label.
     */
    private int timeSelect;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.picker01)
    ImageView picker01;
    @BindView(R.id.picker02)
    ImageView picker02;
    @BindView(R.id.picker03)
    ImageView picker03;
    @BindView(R.id.set00)
    SettingView set00;
    /**
     * Indices follow this id order, not the id numbers. set07 is not listed, so index 3 is the
     * address row set04 and index 6 is set08.
     */
    @BindViews({R.id.set01, R.id.set02, R.id.set03, R.id.set04, R.id.set05, R.id.set06, R.id.set08, R.id.set09, R.id.set10})
    List<SettingView> setList;
    @BindView(R.id.idCardSImg)
    ImageView idCardSImg;
    @BindView(R.id.idCardBImg)
    ImageView idCardBImg;
    /**
     * Which image slot the next upload fills: 1 to 3 for picker01 to picker03, and 4 and 5 for the
     * front and back ID card images.
     */
    private int selectPosition;
    /**
     * -1 selects the repair form and endpoint; any other value selects the appraisal ones.
     */
    private int type = -1;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        // The cast expects the router to have passed VMParams, and its what field fixes the form
        // type for the rest of the screen.
        VMParams params = (VMParams) ARouter.getParams(this);
        type = params.what;
        if (params.what == -1) {
            setTopTitle("维修机构认证");
        } else {
            setTopTitle("鉴定机构认证");
            set00.setTitle("鉴定机构信息");
            setList.get(0).setContentHint("请输入鉴定机构全称，例 XX鉴定机构");
        }
        initTimer();
    }

    @Override
    protected void initData() {
        super.initData();
        upMap = new HashMap<>();
    }

    /**
     * Builds one picker shared by both time labels. The callback formats the chosen time as HH:mm,
     * so 9:05 shows as 09:05, and sets the label to the app_black color. Only the fourth and fifth
     * of the six column flags are on.
     */
    void initTimer() {
        //时间选择器
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                if (timeSelect == 1) {
                    startTimeTv.setText(formatter.format(date));
                    startTimeTv.setTextColor(getContext().getResources().getColor(R.color.app_black));
                } else {
                    endTimeTv.setText(formatter.format(date));
                    endTimeTv.setTextColor(getContext().getResources().getColor(R.color.app_black));
                }

            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .build();
    }

    @OnClick({R.id.startTimeTv, R.id.endTimeTv, R.id.commitTv,
            R.id.picker01, R.id.picker02, R.id.picker03,
            R.id.set04,
            R.id.idCardSImg, R.id.idCardBImg,
            2131232239
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.set04://地址
                // Index 3 of setList is set04, so the picked text goes into the row that was
                // tapped. The lambda stores the three parts for commit.
                showSelect(getContext(), setList.get(3).getContentTextView(), (pro, city, area) -> {
                    upMap.put("province", pro);
                    upMap.put("city", city);
                    upMap.put("area", area);
                });
                break;
            case R.id.idCardSImg:
                // Set before the picker opens, so the upload reply later knows which slot the URL
                // belongs to.
                selectPosition = 4;
                SelectImageHelper.selectOneImg(this, 200);
                break;
            case R.id.idCardBImg:
                selectPosition = 5;
                SelectImageHelper.selectOneImg(this, 200);
                break;
            case R.id.commitTv:
                commit();
                break;
            case R.id.picker01:
                selectPosition = 1;
                SelectImageHelper.selectOneImg(this, 200);
                break;
            case R.id.picker02:
                selectPosition = 2;
                SelectImageHelper.selectOneImg(this, 200);
                break;
            case R.id.picker03:
                selectPosition = 3;
                SelectImageHelper.selectOneImg(this, 200);
                break;
            case R.id.startTimeTv:
                // Showing the picker before setting timeSelect is fine, because the callback only
                // runs once the user confirms a time.
                timePickerView.show();
                timeSelect = 1;
                break;
            case R.id.endTimeTv:
                timePickerView.show();
                timeSelect = 2;
                break;
            default:
                break;
        }
    }

    private void commit() {
        // The labels start out showing placeholder words. If either still shows its placeholder,
        // no time was picked, so a toast is shown and nothing is sent.
        if (startTimeTv.getText().equals("起始") || endTimeTv.getText().equals("结束")) {
            T.showAnimToast(getContext(), "设置上班时间");
            return;
        }
        upMap.put("token", App.getToken());
        // setList rows map as 0 to set01, 1 to set02, 2 to set03, 4 to set05, 5 to set06, 6 to
        // set08, 7 to set09 and 8 to set10.
        upMap.put("shop_name", setList.get(0).getContentText());
        upMap.put("project", setList.get(2).getContentText());
        upMap.put("contact_phone", setList.get(5).getContentText());
        // Joined as start-end, so 09:00 and 18:00 give 09:00-18:00.
        upMap.put("open_time", startTimeTv.getText() + "-" + endTimeTv.getText());
        upMap.put("name", setList.get(6).getContentText());
        upMap.put("idcard_number", setList.get(7).getContentText());
        upMap.put("phone", setList.get(8).getContentText());
        upMap.put("address_info", setList.get(4).getContentText());
        upMap.put("license_number", setList.get(1).getContentText());
        upMap.put("company", "");

        // Both branches post the same map and handle the reply the same way. Status 1 shows the
        // message and closes the screen, any other status shows the message and keeps the form
        // open, and a failed request shows the error text.
        if (type == -1) {
            APIRequest.getInstance().createApi(APIService.class).repairShopApply(upMap)
                    .compose(ARXUtils.threadScheduler()).subscribe(entity -> {
                if (entity.getStatus() == 1) {
                    T.showAnimToast(this, entity.getMsg());
                    finish();
                } else {
                    T.showAnimToast(this, entity.getMsg());
                }
            }, e -> {
                T.showAnimToast(getContext(), e.getMessage());
            });
        } else {
            APIRequest.getInstance().createApi(APIService.class).identifyShopApply(upMap)
                    .compose(ARXUtils.threadScheduler()).subscribe(entity -> {
                if (entity.getStatus() == 1) {
                    T.showAnimToast(this, entity.getMsg());
                    finish();
                } else {
                    T.showAnimToast(this, entity.getMsg());
                }
            }, e -> {
                T.showAnimToast(getContext(), e.getMessage());
            });
        }

    }


    @Override
    protected int layoutId() {
        return R.layout.activity_repair_app;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The request code is not checked, so any successful result that
        // carries data is treated as a picked image.
        if (resultCode == -1 && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                makeUrls(list);
            }
        }
    }

    /**
     * Uploads each picked file as a multipart part named by its index ("0", "1" and so on), then
     * uses only the first URL returned. selectPosition is read when the reply arrives, so tapping
     * another slot before then sends the URL to the newer slot.
     */
    private void makeUrls(List<LocalMedia> list) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i).getPath());
            RequestBody body = RequestBody.create(file, MediaType.parse("application/json"));
            MultipartBody.Part part = MultipartBody.Part.createFormData(i + "", file.getName(), body);
            parts.add(part);
        }

        APIUpFile.getInstance().createApi(APIService.class).upDatas(parts)
                .compose(ARXUtils.threadScheduler()).subscribe(entity -> {
            // An empty or missing data list leaves both the image slot and upMap unchanged.
            if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                String fileUrl = entity.getData().get(0).getFileurl();
                // A selectPosition outside 1 to 5 matches no case, so the URL is dropped.
                switch (selectPosition) {
                    case 1:
                        FImageUtils.loadImage(getContext(), fileUrl, picker01);
                        upMap.put("license_pic", fileUrl);
                        break;
                    case 2:
                        FImageUtils.loadImage(getContext(), fileUrl, picker02);
                        upMap.put("shop_pic", fileUrl);
                        break;
                    case 3:
                        FImageUtils.loadImage(getContext(), fileUrl, picker03);
                        upMap.put("shop_banner", fileUrl);
                        break;
                    case 4:
                        FImageUtils.loadImage(getContext(), fileUrl, idCardSImg);
                        upMap.put("idcard_pic_front", fileUrl);
                        break;
                    case 5:
                        FImageUtils.loadImage(getContext(), fileUrl, idCardBImg);
                        upMap.put("idcard_pic_back", fileUrl);
                        break;
                }
            }
        }, e -> {
            T.showAnimToast(getContext(), e.getMessage());
        });
    }

    /**
     * Opens the shared province, city and area picker. A choice writes the joined names into
     * addressTv and, if pickListener is not null, passes it the three parts. Selection indexes the
     * lists saved by onDataDone, so that callback must run before a choice is made.
     */
    public static void showSelect(Context context,
                                  TextView addressTv,
                                  AddAddressHelper.PickListener pickListener) {
        OptionsPickerHelper optionsPickerHelper = OptionsPickerHelper.getInstance();
        optionsPickerHelper.init(context, new OptionsPickerHelper.OnSelectListener() {
            List<String> province;
            List<List<String>> citys;
            List<List<List<String>>> areas;
            String[] pca = new String[3];

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Names are joined without separators; for example, options 2, 0 and 1 give
                // province[2] + citys[2][0] + areas[2][0][1].
                String tx = province.get(options1) + citys.get(options1).get(options2) + areas.get(options1).get(options2).get(options3);
                pca[0] = province.get(options1);
                pca[1] = citys.get(options1).get(options2);
                pca[2] = areas.get(options1).get(options2).get(options3);
                addressTv.setText(tx);
                addressTv.setTextColor(0xff17181A);

                if (pickListener != null) {
                    pickListener.onPickListener(pca[0], pca[1], pca[2]);
                }
            }

            @Override
            public void onDataDone(List<String> province, List<List<String>> citys, List<List<List<String>>> areas) {
                this.province = province;
                this.citys = citys;
                this.areas = areas;
            }
        });
        optionsPickerHelper.setAddressPicker();
        optionsPickerHelper.setTitle("地址");
        optionsPickerHelper.show();
    }


}
