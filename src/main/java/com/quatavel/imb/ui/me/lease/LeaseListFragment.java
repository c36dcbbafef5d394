/*
 * A lazily loaded fragment that lists lease orders for one status filter. Orders are fetched page
 * by page from the leaseOrders endpoint into a one-column RecyclerView, which shows an empty view
 * when no rows come back. The type argument picks the filter: 0 asks for all orders and any other
 * value n asks for status n-1. One ApiObserver, tied to the refresh layout, receives every page.
 * It replaces the rows on refresh, appends them on load-more, and asks for further pages through
 * getLeaseData. For each order the adapter picks a state label and up to three action buttons from
 * the order status, then hands them with chat details to TextStateHelper.
 */
package com.quatavel.imb.ui.me.lease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.LeaseOrderEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.FloafMenuHelper;
import com.quatavel.imb.tools.LFloatMenu;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LeaseListFragment extends AppLazyFragment {
    @BindView(R.id.leaseRv)
    RecyclerView leaseRv;
    @BindView(R.id.leaseRl)
    SmartRefreshLayout leaseRl;

    private int type;//显示类型(0-全部，后面i-1)
    private LeaseListAdapter adapter;
    private ApiObserver apiObserver;

    /**
     * The system uses this constructor when it recreates the fragment. In that case type comes
     * only from the saved arguments that onCreate reads.
     */
    public LeaseListFragment() {
    }

    /**
     * Stores type both in the field and in the argument bundle, so the value survives recreation.
     */
    public LeaseListFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires that arguments were set, as the int constructor does; otherwise getArguments
        // returns null and this line throws.
        type = getArguments().getInt("type");
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_lease_list;
    }

    @Override
    protected void initData() {
        adapter = new LeaseListAdapter(R.layout.item_lease_);
        leaseRv.setAdapter(adapter);
        leaseRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // With no rows, the adapter shows the empty view set below instead of a blank list.
        adapter.isUseEmpty(true);
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()),99,"暂无租赁订单",null));
        initNetWork();

        // Paging starts at 1.
        getLeaseData(1);
    }

    /*[初始化网络请求]*/
    private void initNetWork() {
        // Must be created before the first request, because getLeaseData subscribes this same
        // instance for every page.
        apiObserver = new ApiObserver<List<LeaseOrderEntity>>(leaseRl) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                // The observer supplies the page to fetch. Both pull-to-refresh and load-more
                // arrive here; isRefresh is not used.
                getLeaseData(page);
            }

            @Override
            public void doOnLoadMore(List<LeaseOrderEntity> list) {
                // A load-more page is appended after the rows already shown.
                adapter.addData(list);
            }

            @Override
            public void doOnRefresh(List<LeaseOrderEntity> list) {
                // A refresh replaces all existing rows with this list.
                adapter.setNewData(list);
            }

            @Override
            public void doOnError(Throwable e) {
            }
        };
    }

    /*[获取订单数据]*/
    private void getLeaseData(int page) {
        // Example: type 0 calls the two-argument leaseOrders and gets all orders; type 3 calls the
        // three-argument form with status 2.
        if(type == 0) {
            APIRequest.getInstance().createApi(APIService.class).
                    leaseOrders(App.getToken(),page)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(apiObserver);
        }
        else {
            APIRequest.getInstance().createApi(APIService.class).
                    leaseOrders(App.getToken(),page,type-1)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(apiObserver);
        }
    }


    /**
     * Binds one lease order per row. Goods fields, the price and the order amount are filled
     * first, then the status-driven label and buttons, then the chat, menu and row click handlers.
     */
    private class LeaseListAdapter extends BaseQuickAdapter<LeaseOrderEntity, BaseViewHolder> {
        public LeaseListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LeaseOrderEntity bean) {
            // The platform label is the same fixed text for every row.
            helper.setText(R.id.textView33,"示例平台");
            helper.setText(R.id.textView35,bean.getGoods_model());
            helper.setText(R.id.textView36,bean.getGoods_name()+bean.getGoods_subname());
            helper.setText(R.id.textView37,bean.getGoods_annexs());
            // Both the goods price and the order amount are formatted through
            // PriceHelper.priceToString.
            helper.setText(R.id.textView38, PriceHelper.priceToString(bean.getGoods_price()));
            FImageUtils.loadImage(LeaseListFragment.this.getContext(),bean.getGoods_pic(),(ImageView)helper.getView(R.id.imageView15));
            helper.setText(R.id.orderMoneyTv,String.format("订单金额：%s",PriceHelper.priceToString(bean.getOrder_money())));

            RTextView leaseStateBtn0 = (RTextView)helper.getView(R.id.leaseStateBtn0);
            RTextView leaseStateBtn1 = (RTextView)helper.getView(R.id.leaseStateBtn1);
            RTextView leaseStateBtn2 = (RTextView)helper.getView(R.id.leaseStateBtn2);
            RTextView stateTv = (RTextView)helper.getView(R.id.stateTv);

            // The buttons are passed in this order and pair with stateBeans by index.
            RTextView[] textViews = {leaseStateBtn0,leaseStateBtn1,leaseStateBtn2};
            TextStateHelper.StateBean[] stateBeans = new TextStateHelper.StateBean[3];
            // Slot 0 is set for every order. Slots 1 and 2 stay null unless a status case below
            // fills them.
            stateBeans[0] = new TextStateHelper.StateBean(bean.getId(), -1, "联系平台", false);
            // order_status is compared as a string. Any value outside "0" to "7" sets no label
            // text in this call and leaves only slot 0 filled.
            switch (bean.getOrder_status()){
                case "0":
                    // Cancelled is checked before a pending upload, so only an order that is
                    // neither gets the pay button. cancel_status and upload_status must be
                    // non-null or equals throws.
                    if(bean.getCancel_status().equals("1")){          //已取消
                        showTextState(stateTv,false,"已取消");
                    }
                    else if(bean.getUpload_status().equals("1")){      //待平台转账
                        showTextState(stateTv,false,"待平台核实转账");
                    }
                    else {
                        showTextState(stateTv, false,"待付款");
                        stateBeans[1] = new TextStateHelper.StateBean(bean.getId(), 1, "去付款", true);
                    }
                    break;
                case "1":                     //待发货
                    showTextState(stateTv, false,"待卖家发货");
                    stateBeans[1] = new TextStateHelper.StateBean(bean.getId(), 3, "提醒发货", true);
                    break;
                case "2":
                    showTextState(stateTv, false,"平台已发货");
                    stateBeans[1] = new TextStateHelper.StateBean(bean.getId(), 4, "查看物流", true);
                    stateBeans[2] = new TextStateHelper.StateBean(bean.getId(), 5, "确认收货", true);
                    break;
                case "3":
                    // The end time is parsed as a number, the current time is taken from it and the
                    // rest is divided by 86400, so both are read as seconds. For example, 172800
                    // seconds gives 2 days. Integer division drops
                    // part days, and a non-numeric value throws.
                    Long width = Long.valueOf(bean.getEnd_time())-System.currentTimeMillis()/1000;
                    showTextState(stateTv, false,"租期余额:"+width/(60*60*24)+"天");
                    stateBeans[1] = new TextStateHelper.StateBean(bean.getId(), 13, "回寄", false);
                    stateBeans[2] = new TextStateHelper.StateBean(bean.getId(), 2, "续租", true);
                    break;
                case "4":
                    showTextState(stateTv, false,"待检验");
                    stateBeans[1] = new TextStateHelper.StateBean(bean.getId(), 4, "查看物流", false);
                    break;
                case "5":
                    // All three amounts must be integer strings; otherwise Integer.parseInt
                    // throws.
                    int deposit = Integer.parseInt(bean.getDeposit());
                    int refundDeposit = Integer.parseInt(bean.getRefund_deposit());
                    int goodsPremium = Integer.parseInt(bean.getGoods_premium());
                    // Example: deposit 1000, premium 200 and refund 1100 give 100, which is shown
                    // as a loss amount. A refund of 1200 or more gives 0 or less, which is shown
                    // as the deposit returned.
                    int result = deposit+goodsPremium-refundDeposit;
                    if(result<=0){
                        showTextState(stateTv, false,"押金已返还");
                    }else {
                        showTextState(stateTv, false,"损金:"+PriceHelper.priceToString(result));
                    }
                    stateBeans[1] = new TextStateHelper.StateBean(bean.getId(), 4, "查看物流", false);
                    stateBeans[2] = new TextStateHelper.StateBean(bean.getId(), 15, "申请提现", false);
                    break;
                case "6":
                    showTextState(stateTv, false,"待评价");
                    stateBeans[1] = new TextStateHelper.StateBean(bean.getId(), 4, "查看物流", false);
                    stateBeans[2] = new TextStateHelper.StateBean(bean.getId(), 6, "去评价", false);
                    break;
                case "7":
                    // refund_status is first mapped to status. Any value other than "0", "1" or
                    // "2" leaves status at -1, so no label is set and no appeal button appears. A
                    // null refund_status throws at the switch.
                    int status = -1;
                    String refund_status = bean.getRefund_status();//用户是否申请退款 0 申请中  1 同意  2 拒绝
                    switch (refund_status) {
                        case "0":
                            status = 0;
                            break;
                        case "1":
                            status = 1;
                            break;
                        case "2":
                            status = 2;
                            break;
                    }
                    switch(status) {
                        case 0:
                            showTextState(stateTv, false,"退货中");
                            break;
                        case 1:
                            showTextState(stateTv, false,"平台已同意退款");
                            break;
                        case 2:
                            showTextState(stateTv, false,"平台不同意退款");
                            stateBeans[1] = new TextStateHelper.StateBean(bean.getId(), 9, "申诉", true);
                            break;
                    }
                    break;
            }
            //聊天按钮
            IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
            // The chat target comes from the order's shop id through IMHelper.makeId. The user's
            // own avatar and name come from App.getUser_2, which must return a user here.
            chatEntity.setChatToId(IMHelper.makeId(bean.getShop_id()));
            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
            chatEntity.setMyName(App.getUser_2().getUsername());
            if (bean != null) {
                IMUtils.ChatEntity.GoodsEntity goodsEntity = new IMUtils.ChatEntity.GoodsEntity();
                goodsEntity.setCity(bean.getGoods_annexs());
                goodsEntity.setProid(bean.getId());
                goodsEntity.setProCover(bean.getGoods_pic());
                goodsEntity.setPrice(bean.getGoods_price());
                goodsEntity.setTypeParam(IMUtils.makeType(2));
                goodsEntity.setTitle(bean.getGoods_name());
                goodsEntity.setSubtitle(bean.getGoods_subname());
                chatEntity.setGoodsEntity(goodsEntity);
            }
            // Hands the three buttons, their state beans, the chat details, the literal 2 and a
            // one-element array holding the goods price to TextStateHelper.showState.
            TextStateHelper.showState(LeaseListFragment.this.getContext(),textViews,chatEntity,2,new String[]{bean.getGoods_price()},stateBeans);
            // The more button gets a one-item float menu. Choosing the item opens the user
            // agreement page with 24; the lambda ignores which item was picked.
            FloafMenuHelper.showFloatMenu(LeaseListFragment.this.getContext(), helper.getView(R.id.leaseMoreBtn),
                    item -> ARouter.goUserAgreement(LeaseListFragment.this.getContext(),24),
                    new LFloatMenu.ItemBean(1, "租赁合同", R.color.app_grey_t2));

            // Tapping the row opens this order's details, passing the order id and 2.
            helper.itemView.setOnClickListener(v -> {
                    ARouter.goOrderDetails(LeaseListFragment.this.getContext(),bean.getId(),2);
            });
        }

        /**
         * isUseIcon chooses between the doubt icon and no icon. Every call in this adapter passes
         * false, so the icon is cleared.
         */
        public void showTextState(RTextView rTextView,boolean isUseIcon,String stateValue){
            // When getContext returns null, the icon is left as it was, but the text below is
            // still set.
            if(LeaseListFragment.this.getContext() != null) {
                rTextView.getHelper().setIconNormal(isUseIcon ? LeaseListFragment.this.getContext().getDrawable(R.mipmap.order_icon_doubt) : null);
            }
            rTextView.setText(stateValue);
        }
    }


}
