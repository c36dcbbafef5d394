/*
 * Shows promotion totals and a list that switches between referred users and commission orders.
 * initView builds an adapter that starts on users. initData makes one API request, writes the five
 * totals, keeps both lists, and shows the users list. Tapping userTv or orderTv recolours the
 * tabs, points the adapter at the stored list and toggles between the empty-state panel and the
 * view-all link. The adapter draws every row with the user layout or every row with the order
 * layout, depending on its dataType.
 */
package com.quatavel.imb.ui.me.cash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppLazyFragment;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.PromotionEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PromotionFragment extends AppLazyFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.userTv)
    TextView userTv;
    @BindView(R.id.orderTv)
    TextView orderTv;
    @BindView(R.id.viewAllLl)
    View viewAllLl;
    @BindView(R.id.noDataLl)
    View noDataLl;
    @BindView(R.id.noDataTv)
    TextView noDataTv;
    @BindView(R.id.registerTv)
    TextView registerTv;
    @BindView(R.id.registerNumTv)
    TextView registerNumTv;
    @BindView(R.id.underLineTv)
    TextView underLineTv;
    @BindView(R.id.comOrderTv)
    TextView comOrderTv;
    @BindView(R.id.cashTv)
    TextView cashTv;

    /**
     * Created in initView; the click handler and the response callback use it without a null
     * check.
     */
    private PromotionAdapter adapter;
    /**
     * Both lists come from the last successful response and stay null until then, so a tab tapped
     * earlier shows the empty state. Keeping them lets a tab switch skip a new request.
     */
    private List<PromotionEntity.UsersBean> usersBean;
    private List<PromotionEntity.OrdersBean> ordersBean;

    /**
     * Handles the two tabs and the view-all link. For example, tapping orderTv when three orders
     * are stored sets type 2 and a count of 3, hides the empty panel and shows view-all.
     */
    @OnClick({R.id.userTv, R.id.orderTv, R.id.viewAllLl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.userTv:
                userTv.setTextColor(getActivity().getResources().getColor(R.color.app_gold_2));
                orderTv.setTextColor(getActivity().getResources().getColor(R.color.app_grey_t2));
                // The type is set before the list so getItemCount and getItemViewType already read
                // the users list when the redraw happens; each setter triggers its own redraw.
                adapter.setDataType(1);
                adapter.setUsersData(usersBean);
                // A null list and an empty list both show the no-users message and hide view-all,
                // so the link is only reachable when rows exist.
                if (usersBean != null && usersBean.size() > 0) {
                    noDataLl.setVisibility(View.GONE);
                    viewAllLl.setVisibility(View.VISIBLE);
                } else {
                    noDataLl.setVisibility(View.VISIBLE);
                    noDataTv.setText("没有相关的用户");
                    viewAllLl.setVisibility(View.GONE);
                }
                break;
            case R.id.orderTv:
                orderTv.setTextColor(getActivity().getResources().getColor(R.color.app_gold_2));
                userTv.setTextColor(getActivity().getResources().getColor(R.color.app_grey_t2));
                adapter.setDataType(2);
                adapter.setOrdersData(ordersBean);
                if (ordersBean != null && ordersBean.size() > 0) {
                    noDataLl.setVisibility(View.GONE);
                    viewAllLl.setVisibility(View.VISIBLE);
                } else {
                    noDataLl.setVisibility(View.VISIBLE);
                    noDataTv.setText("没有相关的订单");
                    viewAllLl.setVisibility(View.GONE);
                }
                break;
            case R.id.viewAllLl:
                // Passes the adapter's current type, 1 for users or 2 for orders, so the list that
                // opens matches the visible tab.
                ARouter.goStatistyList(getActivity(),adapter.getDataType());
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_promotion;
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new PromotionAdapter(getActivity());
        // Starts on the users list, the same type onNext sets after data arrives.
        adapter.setDataType(1);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The token goes with the request. onSubscribe is empty, so no Disposable is kept and the
        // request is never cancelled from here.
        APIRequest.getInstance()
                .createApi(APIService.class)
                .distribCount(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean<PromotionEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<PromotionEntity> entityBaseBean) {
                        // Status 1 means success; any other status shows the server's message as a
                        // toast and leaves the screen unchanged.
                        if (entityBaseBean.getStatus() == 1) {
                            PromotionEntity result = entityBaseBean.getResult();

                            // The five totals are set as returned, with no formatting.
                            registerTv.setText(result.getRegister_today());
                            registerNumTv.setText(result.getRegister_yesterday());
                            underLineTv.setText(result.getRegister_all());
                            comOrderTv.setText(result.getCommission_num());
                            cashTv.setText(result.getCommission_money());
                            // Both lists are stored, but only users are shown now; orders are
                            // shown only after orderTv is tapped.
                            usersBean = result.getUsers();
                            ordersBean = result.getOrders();
                            // Forces the users list even if the orders tab was tapped before the
                            // response; the tab colours are not changed here.
                            adapter.setDataType(1);
                            adapter.setUsersData(usersBean);

                            // Like the click handler, a null users list counts as empty.
                            if (usersBean != null && usersBean.size() > 0) {
                                noDataLl.setVisibility(View.GONE);
                                viewAllLl.setVisibility(View.VISIBLE);
                            } else {
                                noDataLl.setVisibility(View.VISIBLE);
                                noDataTv.setText("没有相关的用户");
                                viewAllLl.setVisibility(View.GONE);
                            }

                        } else {
                            T.showAnimToast(getContext(), entityBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or mapping error becomes a toast with the exception's
                        // message.
                        T.showAnimToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Holds both lists but shows only one at a time, chosen by dataType: 1 selects users and any
     * other value selects orders.
     */
    public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;
        private Context mContext;
        private List<PromotionEntity.UsersBean> usersData;
        private List<PromotionEntity.OrdersBean> ordersData;
        private int dataType = 1;

        private static final int VIEW_HODLER_1 = 1;
        private static final int VIEW_HODLER_2 = 2;

        /**
         * Both list setters store the given reference and redraw every row, whatever the current
         * type.
         */
        public void setUsersData(List<PromotionEntity.UsersBean> data) {
            this.usersData = data;
            notifyDataSetChanged();
        }

        public void setOrdersData(List<PromotionEntity.OrdersBean> data) {
            this.ordersData = data;
            notifyDataSetChanged();
        }

        public void setDataType(int type) {
            this.dataType = type;
            notifyDataSetChanged();
        }

        public int getDataType() {
            return dataType;
        }

        public PromotionAdapter(Context context) {
            this.mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        /**
         * Every position gets the same view type, so the holder class depends only on the current
         * dataType.
         */
        @Override
        public int getItemViewType(int position) {
            if (dataType == 1) {
                return VIEW_HODLER_1;
            } else {
                return VIEW_HODLER_2;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 1 inflates the user row; any other type falls through to the order row.
            if (viewType == VIEW_HODLER_1) {
                return new PromotionViewHolder1(mLayoutInflater.inflate(R.layout.item_promotion_user, parent, false));
            }
            return new PromotionViewHolder2(mLayoutInflater.inflate(R.layout.item_promotion_order, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The branch is chosen by holder class rather than by dataType, so each holder reads
            // the list that matches its layout. c_time holds seconds and becomes milliseconds, for
            // example "1500" gives 1500000. A non-numeric value makes parseLong throw.
            if (holder instanceof PromotionViewHolder1) {
                PromotionEntity.UsersBean usersBean = usersData.get(position);
                FImageUtils.loadCircleImage(getContext(), ((PromotionViewHolder1) holder).headIv, usersBean.getHeadimgurl());
                ((PromotionViewHolder1) holder).userNameTv.setText(usersBean.getUsername());
                ((PromotionViewHolder1) holder).timeTv.setText(FTimeUtils.getTime(Long.parseLong(usersBean.getC_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE));
            }


            if (holder instanceof PromotionViewHolder2) {
                PromotionEntity.OrdersBean ordersBean = ordersData.get(position);
                FImageUtils.loadCircleImage(getContext(), ((PromotionViewHolder2) holder).headIv, ordersBean.getHeadimgurl());
                ((PromotionViewHolder2) holder).userNameTv.setText(ordersBean.getUsername());
                ((PromotionViewHolder2) holder).orderNoTv.setText(ordersBean.getOrder_number());
                ((PromotionViewHolder2) holder).timeTv.setText(FTimeUtils.getTime(Long.parseLong(ordersBean.getC_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE));
                ((PromotionViewHolder2) holder).cashTv.setText("+¥"+ordersBean.getMoney());
            }
        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows, which keeps onBindViewHolder from being called
            // before data exists.
            if (dataType == 1) {
                return null == usersData ? 0 : usersData.size();
            } else {
                return null == ordersData ? 0 : ordersData.size();
            }

        }

        /**
         * The user row holder. ButterKnife.bind fills these three fields from the item view; the
         * returned Unbinder is discarded, so they are never cleared.
         */
        public class PromotionViewHolder1 extends RecyclerView.ViewHolder {

            @BindView(R.id.headIv)
            ImageView headIv;
            @BindView(R.id.userNameTv)
            TextView userNameTv;
            @BindView(R.id.timeTv)
            TextView timeTv;


            public PromotionViewHolder1(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * The order row holder, bound the same way but with order number and amount views added.
         */
        public class PromotionViewHolder2 extends RecyclerView.ViewHolder {

            @BindView(R.id.headIv)
            ImageView headIv;
            @BindView(R.id.userNameTv)
            TextView userNameTv;
            @BindView(R.id.orderNoTv)
            TextView orderNoTv;
            @BindView(R.id.timeTv)
            TextView timeTv;
            @BindView(R.id.cashTv)
            TextView cashTv;


            public PromotionViewHolder2(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
