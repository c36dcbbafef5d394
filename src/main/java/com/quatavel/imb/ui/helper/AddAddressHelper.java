/*
 * Two static helpers for addresses. One posts an address entity to the server as a string map
 * together with the session token. The other opens a three-level region picker, writes the chosen
 * text into a TextView and passes the three parts to an optional callback. The picker's listener
 * keeps the region lists it is handed and indexes them by the three chosen positions, so the lists
 * must arrive before a choice is made.
 */
package com.quatavel.imb.ui.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quatavel.imb.app.App;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.OrderEntity;
import com.quatavel.imb.tools.OptionsPickerHelper;
import com.quatavel.imb.utils.ARXUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddressHelper {
    public static void addAddress(OrderEntity.AddressBean addressBean, APPResultObserver<String> observer){
        // Keys are the field names the add-address call sends; is_default is sent as its decimal
        // text, so a value of 1 goes out as "1".
        Map<String,String> map = new HashMap<>();
        map.put("mobile",addressBean.getMobile());
        map.put("name",addressBean.getName());
        map.put("province",addressBean.getProvince());
        map.put("city",addressBean.getCity());
        map.put("area",addressBean.getArea());
        map.put("address_info",addressBean.getAddress_info());
        map.put("is_default",String.valueOf(addressBean.getIs_default()));
        // The request passes through ARXUtils.threadScheduler before it is subscribed, and the
        // caller's observer receives the outcome.
        APIRequest.getInstance().createApi(APIService.class).addAddress(App.getToken(),map).
                compose(ARXUtils.threadScheduler()).subscribe(observer);
    }

    public  interface PickListener{
        void onPickListener(String province,String city,String area);
    }
    public static void showSelect(Context context, TextView addressTv, PickListener pickListener) {
        // An array is used instead of three locals because the anonymous listener writes to it,
        // and Java only lets it capture effectively final variables.
        String[] pca = new String[3];
        OptionsPickerHelper optionsPickerHelper = OptionsPickerHelper.getInstance();
        OptionsPickerHelper.OnSelectListener onSelectListener = new OptionsPickerHelper.OnSelectListener() {
            List<String> list1;
            List<List<String>> list2;
            List<List<List<String>>> list3;

            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // The three parts are joined with no separator for display; for options 0, 2, 1
                // the text is list1[0] + list2[0][2] + list3[0][2][1].
                String tx = list1.get(option1) + list2.get(option1).get(option2) + list3.get(option1).get(option2).get(option3);
                pca[0] = list1.get(option1);
                pca[1] = list2.get(option1).get(option2);
                pca[2] = list3.get(option1).get(option2).get(option3);

                addressTv.setText(tx);
                // An opaque ARGB colour that replaces whatever colour the view showed before a
                // choice.
                addressTv.setTextColor(0xff17181a);
                if(pickListener!=null){
                    pickListener.onPickListener(pca[0], pca[1], pca[2]);
                }
            }

            @Override
            public void onDataDone(List<String> list1, List<List<String>> list2, List<List<List<String>>> list3) {
                this.list1 = list1;
                this.list2 = list2;
                this.list3 = list3;
            }
        };
        // The listener must be registered through init before the picker is switched to address
        // data, titled and shown.
        optionsPickerHelper.init(context, onSelectListener);
        optionsPickerHelper.setAddressPicker();
        optionsPickerHelper.setTitle("地址");
        optionsPickerHelper.show();
    }
}
