/*
 * Wraps one shared picker with up to three linked option levels, shown as a dialog anchored to the
 * bottom of the screen. init must run first, because it stores the context and listener, builds
 * the styled picker view and adjusts its dialog, and every other method uses the builder or view
 * that init creates. setAddressPicker fills three parallel nested lists from province.json, passes
 * them through setData to the listener and then to the picker, and sets the title and labels; show
 * then displays the picker. The instance is shared, so each init call replaces the context,
 * listener and picker for every caller.
 */
package com.quatavel.imb.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.quatavel.imb.R;
import com.quatavel.imb.request.entity.CityEntity;
import com.quatavel.imb.utils.pickerview.builder.OptionsPickerBuilder;
import com.quatavel.imb.utils.pickerview.listener.OnOptionsSelectChangeListener;
import com.quatavel.imb.utils.pickerview.listener.OnOptionsSelectListener;
import com.quatavel.imb.utils.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerHelper {

    /**
     * getInstance creates this on its first call, and the static field then keeps it for the life
     * of the process.
     */
    private static OptionsPickerHelper helper;
    private Context context;
    /**
     * provinceList, cityList and areaList stay index-aligned: cityList.get(p) holds the city names
     * of province p, and areaList.get(p).get(c) holds the area names of city c in that province.
     */
    private List<String> provinceList = new ArrayList<>();
    private List<List<String>> cityList = new ArrayList<>();
    private List<List<List<String>>> areaList = new ArrayList<>();
    /**
     * setData does nothing while this is null, so neither the listener nor the picker receives
     * data before init.
     */
    OnSelectListener listener;
    private OptionsPickerView pvOptions;
    private OptionsPickerBuilder build;

    public static OptionsPickerHelper getInstance() {
        if (helper == null) {
            helper = new OptionsPickerHelper();
        }
        return helper;
    }

    private OptionsPickerHelper() {
    }

    public void init(Context context, OnSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // The builder keeps the listener as its select callback, and build is kept so that
        // setListener and setLabels can reach it later.
        build = new OptionsPickerBuilder(context, listener);
        //条件选择器初始化
        pvOptions = build
                .setContentTextSize(18)
                .setTitleSize(15)
                .setSubCalSize(14)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)//设置选择初始值
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setOutSideCancelable(true)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x32ffffff)                           //设置外部遮罩颜色
                .setCancelText("取消")
                .setSubmitText("确定")
                .isDialog(true)
                .build();
        // Must come after build(), because initDialog reads the dialog and its container from the
        // view that build() returned.
        initDialog(pvOptions);
    }

    public void setAddressPicker() {
        // Reads the file through the context stored by init, so calling this before init fails.
        getAddressFromFile();
        setData(provinceList, cityList, areaList);
        setTitle("选择地区");
        setLabels("省", "市", "区");
    }

    public void setListener(OnOptionsSelectChangeListener listener) {
        // Goes through the builder created in init, which is null until init has run.
        build.setOptionsSelectChangeListener(listener);
    }

    public OptionsPickerBuilder getBulider() {
        return build;
    }

    private void getAddressFromFile() {
        // The lists are cleared first; otherwise a second setAddressPicker call would append every
        // province again, for example doubling 34 entries to 68.
        provinceList.clear();
        cityList.clear();
        areaList.clear();
        // 从 province.json 读取省、市、区三级数据
        List<CityEntity> entities = GsonUtils.GsonToList(GsonUtils.getJsonFormFile(context, "province.json"), CityEntity.class);
        // For each province, the city names and each city's area list are added in the same order,
        // which keeps index c the same city in cityList and areaList.
        for (CityEntity cityEntity : entities) {
            provinceList.add(cityEntity.getName());
            List<String> province_AreaList = new ArrayList<>();
            List<List<String>> province_AreaList_City = new ArrayList<>();
            for (CityEntity.CityBean cityBean : cityEntity.getCity()) {
                province_AreaList.add(cityBean.getName());
                province_AreaList_City.add(cityBean.getArea());
            }
            cityList.add(province_AreaList);
            areaList.add(province_AreaList_City);
        }

    }

    public void setTitle(String title) {
        pvOptions.setTitleText(title);
    }

    public void setData(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        // Without a listener, the data is neither reported nor handed to the picker.
        if (listener == null) {
            return;
        }
        // The listener sees the three lists before the picker receives them.
        listener.onDataDone(options1, options2, options3);
        pvOptions.setPicker(options1, options2, options3);
    }

    public void setLabels(String label1, String label2, String label3) {
        build.setLabels(label1, label2, label3);
    }

    private void initDialog(OptionsPickerView pvOptions) {
        //修改Dialog的一些设置
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            // The container spans the full width, wraps its height and sits at the bottom; the
            // margins are zeroed explicitly on the next lines.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // The dim amount runs from 0 (no dimming) to 1 (fully dark), so 0.1 only lightly
                // shades the screen behind the picker.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * This interface is package-private, but the public OnSelectListener extends it, so outside
     * callers still implement onDataDone.
     */
    interface OnDataChange {

        /*
         * 动态调整数据方法
         */
        void onDataDone(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3);
    }

    /**
     * The single object passed to init serves both as the builder's select callback and as the
     * receiver of setData's lists.
     */
    public interface OnSelectListener extends OnOptionsSelectListener, OnDataChange {
        /*返回的分别是三个级别的选中位置*/
        @Override
        void onOptionsSelect(int options1, int option2, int options3, View v);

    }

    /**
     * Needs the view built by init.
     */
    public void show() {
        pvOptions.show();
    }
}
