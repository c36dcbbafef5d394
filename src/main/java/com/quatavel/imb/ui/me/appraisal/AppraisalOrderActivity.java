/*
 * Lists appraisal orders page by page for the status of the chosen tab, and gives each row buttons
 * that depend on that status and on whether the current user is an appraiser. Tab selection and
 * onResume both call reload, which empties the list and asks for page 1; getOrders tags each
 * request with the status it asked for and drops answers that arrive after the tab has changed.
 * apiObserver is created once in initData and handles refresh, load-more and errors, so it has to
 * exist before the first reload. The row adapter reads the activity's status and isAppraiser to
 * pick its status text, buttons and chat target.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.AException;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.AppraisalOrderEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.tools.TabBarTool;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.quatavel.imb.utils.magicindicator.FragmentContainerHelper;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 实物鉴定订单: the in-kind appraisal orders, one tab per status (the tab index is the status sent);
 * the user pays and mails the watch, the appraiser fills in the report.
 */
public class AppraisalOrderActivity extends AppActivity {

    @BindView(R.id.appraisalOrderMagicIndicator)
    MagicIndicator appraisalOrderMagicIndicator;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Indexed by status, so the tab index, the status sent and the row's status text all use the
     * same position.
     */
    private String[] title = {"待付款", "待邮寄", "鉴定中", "回寄中", "已完成"};
    /**
     * Starts at 0, matching the first tab that initUI marks as selected.
     */
    private int status;
    /**
     * A verified shop or appraiser sees the orders sent to it and contacts the user.
     */
    private boolean isAppraiser;
    private FragmentContainerHelper tabHelper;
    private AppraisalOrderAdapter adapter;
    private ApiObserver<List<AppraisalOrderEntity>> apiObserver;

    @Override
    protected int layoutId() {
        return R.layout.activity_appraisal_order;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("实物鉴定");

        UserMessageEntity.UserBean user = ASignManager.getInstance().gettUserData().getUser();
        // Either flag equal to "1" makes the user an appraiser; it is read once, so a change in
        // verification shows only after the screen is opened again.
        isAppraiser = "1".equals(user.getIdentify_shop_verify()) || "1".equals(user.getIdentify_verify());

        // Tapping a tab calls selectTab with its index; adjust mode spreads the five titles across
        // the bar.
        CommonNavigator navigator = TabBarTool.initTab(getContext(), title, this::selectTab);
        navigator.setAdjustMode(true);
        appraisalOrderMagicIndicator.setNavigator(navigator);
        tabHelper = new FragmentContainerHelper(appraisalOrderMagicIndicator);
        // Marks the first tab without calling selectTab, so no request is made here; onResume does
        // the first load.
        tabHelper.handlePageSelected(0);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AppraisalOrderAdapter(R.layout.item_repair_list);
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 99, "", null));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initNetWork();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every show, so the list picks up payment, mailing and reports made elsewhere.
        reload();
    }

    /** Shows the tab's status and loads its first page. */
    private void selectTab(int index) {
        status = index;
        tabHelper.handlePageSelected(index);
        reload();
    }

    /** Starts the shown tab from an empty list, so an empty or refused answer shows the empty view. */
    private void reload() {
        adapter.setNewData(new ArrayList<>());
        apiObserver.setReFresh(1);
        getOrders(1);
    }

    private void getOrders(int page) {
        // Copied so the filter compares against the status this request was for: switching from
        // tab 1 to tab 3 before tab 1's answer arrives leaves requested at 1 and status at 3, and
        // that answer is dropped.
        int requested = status;
        APIRequest.getInstance().createApi(APIService.class)
                .appsaisalOrders(App.getToken(), page, 10, requested)
                .compose(ARXUtils.threadScheduler())
                .filter(answer -> requested == status)
                .subscribe(apiObserver);
    }

    private void initNetWork() {
        apiObserver = new ApiObserver<List<AppraisalOrderEntity>>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                // The observer calls this for both refresh and load-more, so both go through the
                // same status filter.
                getOrders(page);
            }

            @Override
            public void doOnRefresh(List<AppraisalOrderEntity> data) {
                // A refresh replaces the rows, and doOnLoadMore below appends them.
                adapter.setNewData(data);
            }

            @Override
            public void doOnLoadMore(List<AppraisalOrderEntity> data) {
                adapter.addData(data);
            }

            @Override
            public void doOnError(Throwable e) {
                // A refused page shows the server's message; an empty one just ends the list.
                if (!(e instanceof AException) || ((AException) e).getCode() != AException.NO_DATA) {
                    T.showAnimToast(getContext(), e.getMessage());
                }
            }
        };
    }

    private class AppraisalOrderAdapter extends BaseQuickAdapter<AppraisalOrderEntity, BaseViewHolder> {

        public AppraisalOrderAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AppraisalOrderEntity item) {
            // Appraisers open the detail with 1, everyone else with 0.
            helper.itemView.setOnClickListener(v -> ARouter.goAppraisalDet(getContext(), item.getId(), isAppraiser ? 1 : 0));
            helper.setText(R.id.repairNoTv, "订单号 " + item.getOrder_number());
            // Every row shows the title of the current tab, since the filter keeps only answers
            // for that status.
            helper.setText(R.id.orderStatusTv, title[status]);
            FImageUtils.loadImage(getContext(), item.getPic(), (ImageView) helper.getView(R.id.shopIv));
            helper.setText(R.id.textView0, item.getBrand_name() + item.getSerie_name() + item.getModel());
            helper.setText(R.id.textView1, item.getShop_name());
            helper.setText(R.id.goldTv, PriceHelper.priceToString(item.getOrder_money()));

            RTextView[] btns = new RTextView[]{
                    helper.getView(R.id.orderStateBtn0),
                    helper.getView(R.id.orderStateBtn1),
                    helper.getView(R.id.orderStateBtn2)
            };
            // Buttons act on the order with goods type 7 (appraisal): pay and mail it, fill in the
            // report (which also sends the watch back), then follow and confirm the return.
            TextStateHelper.StateBean[] beans = new TextStateHelper.StateBean[3];
            // The contact button is always set, in slot 0, for both roles.
            beans[0] = new TextStateHelper.StateBean(item.getId(), 0, isAppraiser ? "联系用户" : "联系店铺", false);
            if (isAppraiser) {
                // An appraiser gets a second action only on tabs 2 and 3; on the other tabs only
                // the contact button is set.
                if (status == 2) {
                    beans[2] = new TextStateHelper.StateBean(item.getId(), 501, "填写报告", true);
                } else if (status == 3) {
                    beans[2] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", false);
                }
            } else if (status == 0) {
                beans[2] = new TextStateHelper.StateBean(item.getId(), 1, "去付款", true);
            } else if (status == 1) {
                beans[2] = new TextStateHelper.StateBean(item.getId(), 401, "去邮寄", true);
            } else if (status == 3) {
                // On tab 3 a user gets two actions, slot 1 with code 4 and slot 2 with code 5,
                // besides contact in slot 0; on tab 4 only contact is set.
                beans[1] = new TextStateHelper.StateBean(item.getId(), 4, "查看物流", false);
                beans[2] = new TextStateHelper.StateBean(item.getId(), 5, "确认收货", true);
            }

            IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
            // An appraiser chats with the order's user and a user chats with the shop, each id
            // passed through IMHelper.makeId.
            chatEntity.setChatToId(IMHelper.makeId(isAppraiser ? item.getUid() : item.getShop_id()));
            // The sender's avatar and name come from App.getUser_2.
            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
            chatEntity.setMyName(App.getUser_2().getUsername());
            // Slots that no branch filled are passed as null alongside the filled ones.
            TextStateHelper.showState(getContext(), btns, chatEntity, 7, null, beans);
        }
    }
}
