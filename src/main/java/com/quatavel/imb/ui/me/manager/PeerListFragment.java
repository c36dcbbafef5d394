/*
 * Shows one tab of the peer listings, which tab being set by the position the pager passes in.
 * initData sets up a one-column list and an ApiObserver tied to the refresh layout, then loads
 * page 1, and onResume loads page 1 again. On a refresh the observer replaces the list and posts
 * the row count as a sticky TabNum for the activity's badge; on load-more it appends. convert
 * draws each row by tab: status text, the actions handed to TextStateHelper and, on tab 1, a
 * countdown. Running countdown timers are kept in timers, keyed by their text view.
 */
package com.quatavel.imb.ui.me.manager;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppFragment;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.PeerEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.ui.helper.GoodsType;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.bubblemenu.OptionMenu;
import com.quatavel.imb.utils.bubblemenu.PopupMenuView;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PeerListFragment extends AppFragment {

    /**
     * Tab index from 0 to 3. It chooses the request type in netWork and the branch taken in
     * convert.
     */
    private int position;

    /**
     * Android calls this constructor when it recreates the fragment; onCreate then recovers the
     * position from the arguments.
     */
    public PeerListFragment() {
    }

    public PeerListFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the position from the arguments rather than the field, so a fragment recreated
        // through the no-argument constructor gets its tab back.
        position = getArguments().getInt("position");
    }

    @BindView(R.id.peerListSrl)
    SmartRefreshLayout peerListSrl;
    @BindView(R.id.peerListRv)
    RecyclerView peerListRv;

    private PeerListAdapter adapter;
    private ApiObserver<List<PeerEntity>> apiObserver;
    // the running countdown of each time view, cancelled when the view is bound again or destroyed
    private final Map<TextView, CountDownTimer> timers = new HashMap<>();

    @Override
    protected int layoutId() {
        return R.layout.fragment_peer_list;
    }

    @Override
    protected void initData() {
        adapter = new PeerListAdapter(R.layout.item_peer_);
        // A span count of 1 lays the rows out in a single column.
        peerListRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        peerListRv.setAdapter(adapter);
        adapter.isUseEmpty(true);
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), 100, "", null));
        // Must run before netWork, because netWork subscribes apiObserver.
        initApi();
        netWork(1);

    }

    private void initApi() {
        // When the observer asks for a page through onNetRefresh, the request goes back through
        // netWork using this same observer.
        apiObserver = new ApiObserver<List<PeerEntity>>(peerListSrl) {

            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                netWork(page);
            }

            @Override
            public void doOnLoadMore(List<PeerEntity> list) {
                adapter.addData(list);
            }

            @Override
            public void doOnRefresh(List<PeerEntity> list) {
                adapter.setNewData(list);
                PeerListActivity.TabNum tabNum = new PeerListActivity.TabNum();
                // The badge shows the size of the refreshed page. For example, ten rows returned
                // gives "10" on this tab.
                tabNum.setTag(position, list.size() + "");
                // A new sticky post replaces the previous TabNum, so the activity receives only
                // the latest tab's entry and its own map keeps the others.
                EventBus.getDefault().postSticky(tabNum);
            }

            @Override
            public void doOnError(Throwable e) {
            }
        };
    }

    private void netWork(int page) {
        APIService apiService = APIRequest.getInstance().createApi((APIService.class));
        // the server numbers the "sold" and "removed" tabs the other way round
        int type = position;
        // For example, the tab at position 2 requests type 3, while positions 0 and 1 pass through
        // unchanged.
        if (type == 3) {
            type = 2;
        } else if (type == 2) {
            type = 3;
        }

        apiService.getPeerList(App.getToken(), page, type)
                .compose(ARXUtils.threadScheduler()).subscribe(apiObserver);
    }

    private class PeerListAdapter extends BaseQuickAdapter<PeerEntity, BaseViewHolder> {

        public PeerListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PeerEntity item) {
            // Three action buttons per row. Slots in stateBeans that a tab does not fill stay
            // null.
            RTextView[] orderStateRtvs = new RTextView[]{helper.getView(R.id.orderStateBtn0),
                    helper.getView(R.id.orderStateBtn1), helper.getView(R.id.orderStateBtn2)};
            TextStateHelper.StateBean[] stateBeans = new TextStateHelper.StateBean[3];

            // Resets the views that only tab 1 uses, because a recycled row keeps whatever the
            // previous item set.
            helper.getView(R.id.showMoreImg).setVisibility(View.GONE);
            helper.setText(R.id.timeTv, "");
            // An is_cash value of "0" selects the peer-price icon, and any other value selects the
            // cash-out icon.
            FImageUtils.loadImageRes(getContext(), helper.getView(R.id.imageView16), item.getIs_cash().equals("0") ? R.mipmap.icon_peer_price : R.mipmap.icon_cash_out_price);
            // Rows on the pending-review tab are not clickable; rows on the other tabs open the
            // goods detail for this id.
            if (position != 0) {
                helper.itemView.setOnClickListener(v -> {
                    ARouter.goGoodsDetails(getContext(), new GoodsType(3, item.getId()));
                });
            }
            if (position == 0) {
                helper.setText(R.id.stateOrTimeTv, "审核中");
                // A verify_status of "1" shows the admin's remark in place of the pending text.
                if (item.getVerify_status().equals("1")) {
                    helper.setText(R.id.stateOrTimeTv, item.getAdmin_remark());
                } else {
                    helper.setText(R.id.stateOrTimeTv, "审核中");
                }
                // Each StateBean pairs the item id with an action code and a button label.
                stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 107, "删除", false);
                stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 301, "编辑", false);
            } else if (position == 1) {
                stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 300, "下架", false);
                stateBeans[1] = new TextStateHelper.StateBean(item.getId(), 301, "编辑", false);
                helper.getView(R.id.showMoreImg).setVisibility(View.VISIBLE);
                // u_time is in seconds, so it is multiplied by 1000 to get milliseconds.
                helper.setText(R.id.timeTv, FTimeUtils.getTime(Long.parseLong(item.getU_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE));
                // Must run before showState below, because on a listing's last day it fills
                // stateBeans[2].
                countdown(item.getU_time(), helper.getView(R.id.stateOrTimeTv), item.getId(), stateBeans);
                helper.getView(R.id.showMoreImg).setOnClickListener(v -> {
                    PopupMenuView popupMenuView = new PopupMenuView(getContext());
                    popupMenuView.setMenuItems(Arrays.asList(
                            new OptionMenu("修改价格"),
                            new OptionMenu("分享商品")));
                    popupMenuView.setOrientation(1);
                    popupMenuView.setSites(3);
                    popupMenuView.show(v);
                    // Here position is the menu index and hides the fragment's field. Index 0
                    // opens the modify-price dialog.
                    popupMenuView.setOnMenuClickListener((position, menuItem) -> {
                        switch (position) {

                            case 0:
                                CenterDialogHelper.showModifyPeerDialog(getContext(),item.getId());
                                break;
                            case 1:
                                break;
                        }
                        return true;
                    });
                });
            } else if (position == 2) {
                helper.setText(R.id.stateOrTimeTv, "已出售");
                stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 303, "分享商品", false);
            } else if (position == 3) {
                helper.setText(R.id.stateOrTimeTv, "已下架");
                stateBeans[0] = new TextStateHelper.StateBean(item.getId(), 301, "编辑上架", false);
            }
            FImageUtils.loadImage(getContext(), item.getPic(), helper.getView(R.id.imageView15));
            helper.setText(R.id.textView35, item.getName());
            helper.setText(R.id.textView36, item.getSubname());
            helper.setText(R.id.textView37, PriceHelper.makeState(item.getQuality(), item.getHas_annex()));
            helper.setText(R.id.textView38, (PriceHelper.priceToString(item.getPrice())));
            // Passes the three buttons and their beans, with null for any unused slot, together
            // with the item's price.
            TextStateHelper.showState(getContext(), orderStateRtvs, null, 3, item.getPrice(), stateBeans);
        }

    }

    // a listing runs for seven days after its update time; shows the days left, or a live countdown on the last day
    private void countdown(String uTime, TextView timeTv, String id, TextStateHelper.StateBean[] stateBeans) {
        // RecyclerView reuses the same TextView for other items, so the old timer is cancelled
        // first; otherwise two timers would write into one view.
        CountDownTimer old = timers.remove(timeTv);
        if (old != null) {
            old.cancel();
        }
        // The constant 604800000 is 7 × 86,400,000 ms.
        long lastTime = Long.parseLong(uTime) * 1000 + 604800000;
        long time = lastTime - new Date().getTime();
        if (time > 24 * 3600 * 1000) {
            // Rounds the remaining days up. For example, 2.5 days left gives 2 + 1 = 3, shown as
            // "3 days", and exactly 2 days shows 2. Exactly one day left falls through to the live
            // countdown.
            long day = time / (24 * 3600 * 1000) + (time % (24 * 3600 * 1000) > 0 ? 1 : 0);
            timeTv.setText(MessageFormat.format("倒计时{0}天", day));
        } else {
            // On the last day a third button, refresh, is added.
            stateBeans[2] = new TextStateHelper.StateBean(id, 302, "刷新", true);
            // A listing already past expiry gives a negative duration.
            timers.put(timeTv, new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // formatElapsedTime prints H:MM:SS once an hour or more remains. For example,
                    // 3,725,000 ms becomes 3725 s and prints "1:02:05".
                    timeTv.setText(String.format("倒计时 %s", DateUtils.formatElapsedTime(millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                }
            }.start());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops every timer so none writes to views after the view is destroyed. Clearing the map
        // drops the references to those views.
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
        timers.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, which also refreshes this tab's
        // badge count.
        netWork(1);
    }
}
