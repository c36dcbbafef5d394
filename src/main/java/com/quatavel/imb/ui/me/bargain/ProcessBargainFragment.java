/*
 * Lists the bargain requests for one tab of ProcessBargainActivity, sending the tab index as the
 * status to the bargains API. After each refresh it posts a sticky Tag with this tab's row count
 * so the activity can show it; pages added by load-more are appended but do not change that count.
 * Each row shows the creation date, the goods data and the bargain price. The first tab gets
 * contact, reject and agree buttons, while the other tabs get only the contact button.
 */
package com.quatavel.imb.ui.me.bargain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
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
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BargainEntity;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.TextStateHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProcessBargainFragment extends AppFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PBAdapter adapter;
    /**
     * The tab index, from 0 to 2. It is sent as the request parameter and also decides which
     * buttons each row gets.
     */
    private int position;

    /**
     * The system calls this no-argument constructor when it recreates the fragment, and onCreate
     * then restores position from the arguments.
     */
    public ProcessBargainFragment() {
    }

    /**
     * Keeps position in the arguments too, so a fragment that the system recreates gets it back.
     */
    public ProcessBargainFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field with the value from the arguments, so the constructor path and the
        // recreated path both end up with the same position.
        position = getArguments().getInt("position");
    }

    @Override
    protected void initData() {
        adapter = new PBAdapter(R.layout.item_process_bargain);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter.isUseEmpty(true);
        adapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(getContext()), -1,
                "", null));
        // The observer has to exist before net(1) subscribes it.
        initApiObserver();
        net(1);
    }

    private ApiObserver<List<BargainEntity>> apiObserver;

    private void initApiObserver() {
        apiObserver = new ApiObserver<List<BargainEntity>>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                net(page);
            }

            @Override
            public void doOnLoadMore(List<BargainEntity> data) {
                // Load-more appends below the existing rows, whereas a refresh replaces them.
                adapter.addData(data);
            }

            @Override
            public void doOnRefresh(List<BargainEntity> data) {
                adapter.setNewData(data);
                // publish the item count of this tab to the activity's badge
                ProcessBargainActivity.Tag tag = new ProcessBargainActivity.Tag();
                Map<Integer, String> map = new HashMap<>();
                // The count is the size of the refreshed page only, so at most 20 given the page
                // size used in net.
                map.put(ProcessBargainFragment.this.position, "" + data.size());
                tag.setMap(map);
                // A sticky post replaces the previous sticky Tag, but the activity merges every
                // Tag it receives, so counts from the other tabs are kept.
                EventBus.getDefault().postSticky(tag);
            }

            @Override
            public void doOnError(Throwable e) {

            }
        };
    }

    private void net(int page) {
        // Asks for one page of up to 20 bargains, using the tab index as the status argument and
        // passing null and 0 as shown.
        APIRequest.getInstance().createApi(APIService.class)
                .bargains(App.getToken(), position, null, 0, page, 20)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_process_bargain;
    }


    private class PBAdapter extends BaseQuickAdapter<BargainEntity, BaseViewHolder> {

        public PBAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BargainEntity item) {
            RTextView btns[] = {helper.getView(R.id.orderStateBtn0),
                    helper.getView(R.id.orderStateBtn1), helper.getView(R.id.orderStateBtn2)};

            // c_time holds seconds as a string, and multiplying by 1000 gives milliseconds; for
            // example, "60" becomes 60000. A non-numeric value throws NumberFormatException.
            helper.setText(R.id.stateTv, FTimeUtils.getTime(Long.parseLong(item.getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE));
            FImageUtils.loadImage(ProcessBargainFragment.this.getContext(), item.getPic(), helper.getView(R.id.imageView15));

            helper.setText(R.id.textView35, item.getName());
            helper.setText(R.id.textView36, item.getSubname());
            helper.setText(R.id.textView37, item.getHas_annex().equals("1") ? "有附件" : "单表");
            helper.setText(R.id.textView38, PriceHelper.priceToString(item.getGoods_price()));
            helper.setText(R.id.textView33, item.getUsername());

            helper.setText(R.id.orderMoneyTv, "砍价价格:" + PriceHelper.priceToString(item.getPrice()));

            TextStateHelper.StateBean sb[] = new TextStateHelper.StateBean[3];

            // On the first tab, slot 0 is contact (code 0), slot 1 is reject (code 200) and slot 2
            // is agree (code 201), all keyed by the bargain id. The other tabs fill only slot 0
            // and leave the rest null.
            if (ProcessBargainFragment.this.position == 0) {
                sb[0] = new TextStateHelper.StateBean(item.getId(), 0, "联系买家", false);
                sb[1] = new TextStateHelper.StateBean(item.getId(), 200, "拒绝砍价", false);
                sb[2] = new TextStateHelper.StateBean(item.getId(), 201, "同意砍价", false);
            } else {
                sb[0] = new TextStateHelper.StateBean(item.getId(), 0, "联系买家", false);
            }

            IMUtils.ChatEntity chatEntity = new IMUtils.ChatEntity();
            // On this side the chat goes to the buyer's uid, not to a shop.
            chatEntity.setChatToId(IMHelper.makeId(item.getUid()));
            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
            chatEntity.setMyName(App.getUser_2().getUsername());
            // Passes the bargain price, whereas MyBargainActivity passes the goods price.
            TextStateHelper.showState(ProcessBargainFragment.this.getContext(), btns, chatEntity, 0, item.getPrice(), sb);
        }

    }
}
