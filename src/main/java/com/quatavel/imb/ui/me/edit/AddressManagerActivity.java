/*
 * Manages the signed-in user's shipping addresses on one screen. getAddress fetches the list and
 * replaces the adapter data. It is run again after every successful add or delete, so the list
 * shows the server's copy rather than local edits. The add form writes into one shared newAddress:
 * the region parts come only from the picker callback, and the other fields are copied from the
 * views at submit time. Each row's delete link opens a confirm dialog that sends the delete
 * request.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.OrderEntity;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.helper.AddAddressHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.quatavel.imb.utils.toast.T;

import java.util.List;

/**
 * The user's addresses: lists them, deletes one after a confirm, and adds one from the form below
 * the list (region from the province/city/area picker).
 */
public class AddressManagerActivity extends AppActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nameView)
    SettingView nameView;
    @BindView(R.id.mobileView)
    SettingView mobileView;
    @BindView(R.id.regionView)
    SettingView regionView;
    @BindView(R.id.streetView)
    SettingView streetView;
    @BindView(R.id.defaultCb)
    CheckBox defaultCb;

    /**
     * Created and bound to recyclerView in initData, so getAddress and the row callbacks depend on
     * initData having run.
     */
    private AddressAdapter adapter;
    /** Collects the form; the picker fills province, city and area. */
    private final OrderEntity.AddressBean newAddress = new OrderEntity.AddressBean();

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("收货地址");
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new AddressAdapter(R.layout.item_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        getAddress();
    }

    private void getAddress() {
        // On success the whole list is replaced; on error the old rows stay and only the message
        // is toasted.
        APIRequest.getInstance().createApi(APIService.class).getUserAddress(App.getToken())
                .compose(ARXUtils.threadScheduler()).subscribe(new APPResultObserver<List<OrderEntity.AddressBean>>() {
            @Override
            public void doOnNext(List<OrderEntity.AddressBean> list) {
                adapter.setNewData(list);
            }

            @Override
            public void doOnError(Throwable e) {
                T.showAnimToast(getContext(), e.getMessage());
            }
        });
    }

    @OnClick(R.id.regionView)
    void pickRegion() {
        // The picker is given the region row's text view to show the choice. The callback copies
        // all three parts into newAddress, so picking again overwrites the whole region.
        AddAddressHelper.showSelect(getContext(), regionView.getContentTextView(), (province, city, area) -> {
            newAddress.setProvince(province);
            newAddress.setCity(city);
            newAddress.setArea(area);
        });
    }

    @OnClick(R.id.addAddressTv)
    void addAddress() {
        newAddress.setName(nameView.getContentText());
        newAddress.setMobile(mobileView.getContentText());
        newAddress.setAddress_info(streetView.getContentText());
        // The request carries the default flag as the text "1" for checked and "0" otherwise.
        newAddress.setIs_default(defaultCb.isChecked() ? "1" : "0");
        // The request's field map takes no null, so the region must have been picked.
        if (FStringUtils.isEmpty(newAddress.getName()) || FStringUtils.isEmpty(newAddress.getMobile())
                || newAddress.getProvince() == null || FStringUtils.isEmpty(newAddress.getAddress_info())) {
            // City and area are not checked on their own because the picker callback always sets
            // them together with province.
            T.showAnimToast(getContext(), "请填写完整的收货地址");
            return;
        }
        // On success only the three text rows are emptied. newAddress, the region row and the
        // checkbox keep their values, so the next entry reuses the region unless it is picked
        // again.
        AddAddressHelper.addAddress(newAddress, new APPResultObserver<String>() {
            @Override
            public void doOnNext(String s) {
                nameView.setContentText("");
                mobileView.setContentText("");
                streetView.setContentText("");
                // Reloads instead of inserting locally, so the new row appears as the server
                // stored it.
                getAddress();
            }

            @Override
            public void doOnError(Throwable e) {
                T.showAnimToast(getContext(), e.getMessage());
            }
        });
    }

    /** Asks before deleting, as the neighbouring lists do; the list reloads after the server agrees. */
    private void delete(OrderEntity.AddressBean address) {
        // Reuses the purchase-confirm layout; its title, content and button texts are replaced
        // below so it reads as a delete prompt.
        ViewHolder holder = new ViewHolder(R.layout.dialog_confirm_purchase);
        DialogPlus dialog = DialogPlus.newDialog(getContext())
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.color.app_transparent)
                .setContentHolder(holder)
                .create();
        dialog.show();
        holder.getView(R.id.close).setOnClickListener(v -> dialog.dismiss());
        holder.setText(R.id.title, "确认删除");
        holder.setText(R.id.content, "是否确认删除?");
        holder.setText(R.id.agreeBuyTv, "确认");
        holder.setText(R.id.cancelBuyTv, "取消");
        holder.getView(R.id.cancelBuyTv).setOnClickListener(v -> dialog.dismiss());
        // The dialog closes before the request is sent, so a failure is reported only by toast.
        holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
            dialog.dismiss();
            // Removes the address by its id. A status of 1 reloads the list; any other status
            // shows the server's message and keeps the rows as they are.
            APIRequest.getInstance().createApi(APIService.class).deleteAddress(App.getToken(), address.getId())
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        if (bean.getStatus() == 1) {
                            getAddress();
                        } else {
                            T.showAnimToast(getContext(), bean.getMsg());
                        }
                    }, e -> T.showAnimToast(getContext(), e.getMessage()));
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_address_manager;
    }

    private class AddressAdapter extends BaseQuickAdapter<OrderEntity.AddressBean, BaseViewHolder> {
        AddressAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderEntity.AddressBean item) {
            holder.setText(R.id.nameTv, item.getName());
            holder.setText(R.id.phoneTv, item.getMobile());
            // Joins the four parts with no separator, e.g. province "A", city "B", area "C" and
            // street "1" give "ABC1"; a null part shows as the text "null".
            holder.setText(R.id.addressTv, item.getProvince() + item.getCity() + item.getArea() + item.getAddress_info());
            // A new listener is set on every bind, so a recycled row always deletes the address it
            // currently shows.
            holder.getView(R.id.deleteTv).setOnClickListener(v -> delete(item));
        }
    }
}
