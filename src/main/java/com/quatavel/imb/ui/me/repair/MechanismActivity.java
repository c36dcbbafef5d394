/*
 * Shows one shop's detail screen. It reads an id and a type from the route parameters, then loads
 * shop info from one of two endpoints. It fills the header views, then hands a staff list and a
 * comment list to the inner adapter. The adapter flattens the staff, a header row, the comments
 * and a footer into one vertical list, picking each row's kind from its position. A type of 3
 * switches the endpoint, the list source, the labels and the strings throughout. The chat and
 * branch buttons use the id and title that parseData fills in after loading.
 */
package com.quatavel.imb.ui.me.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dranotor.resthttp.request.RestHttp;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.lemon.multi.MultiView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ShopInfoEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.List;

public class MechanismActivity extends AppActivity {

    @BindView(R.id.finishIv)
    ImageView finishIv;
    @BindView(R.id.commitLl)
    View commitLl;
    @BindView(R.id.storeIv)
    ImageView storeIv;
    @BindView(R.id.dataIv)
    ImageView dataIv;
    @BindView(R.id.branchNumIv)
    TextView branchNumIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.addTv)
    TextView addTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Created in initUI with the screen's type. parseData later replaces its lists.
     */
    private MechanismAdapter adapter;
    /**
     * Starts as the id from the route and is replaced by the shop id from the response in
     * parseData. commit and goBranch use whichever value is current when they run.
     */
    private String id;
    /**
     * Sent as the page and page size of every shop request. Nothing in this class changes them, so
     * only the first ten entries are asked for.
     */
    private String page = "1";
    private String limit = "10";
    @BindView(R.id.addTextTv)
    TextView addTextTv;

    @Override
    protected int layoutId() {
        return R.layout.activity_mechanism;
    }

    /**
     * Stays null until parseData runs, so a branch tap before loading finishes passes a null
     * title.
     */
    private String title;
    /**
     * Copied from the route's what value. 3 selects the identification variant, and any other
     * value selects the repair variant.
     */
    private int type;

    @Override
    protected void initUI() {
        super.initUI();
        // Both values must be read before the adapter is built, because the adapter keeps its own
        // copy of type.
        VMParams params = ARouter.getParams(this);
        id = params.str0;
        type = params.what;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        adapter = new MechanismAdapter(this, type);
        rvList.setAdapter(adapter);
        // Turns off the list's own nested scrolling, leaving scrolling to the views around it.
        rvList.setNestedScrollingEnabled(false);
        // Hides the chat button when the route id is the signed-in user's own id. This check uses
        // the route id, before parseData replaces it.
        if (App.getUser_2().getId().equals(id)) {
            commitLl.setVisibility(View.GONE);
        }
        // Only this label changes here. The other type-3 texts are set in parseData and in the
        // adapter.
        if (type == 3) {
            addTextTv.setText("鉴定地址：");
        }

    }

    @OnClick(R.id.finishIv)
    void finishActivity() {
        finish();
    }

    @OnClick(R.id.commitLl)
    void commit() {
        // Removes every occurrence of whatever makeId produces for an empty id, so the lookup gets
        // the bare id. The chat target below is rebuilt with makeId. On success, the looked-up
        // name and avatar plus the current user's own ones go into the chat entry before
        // navigating.
        APIRequest.getInstance().createApi(APIService.class)
                .getUserNA(id.replace(IMHelper.makeId(""), ""))
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    IMUtils.ChatEntity entity = new IMUtils.ChatEntity();
                    entity.setChatToId(IMHelper.makeId(id));
                    entity.setChatToName(bean.getResult().getUsername());
                    entity.setChatToAcatar(bean.getResult().getHeadimgurl());
                    entity.setMyAvatar(App.getUser_2().getAvatar());
                    entity.setMyName(App.getUser_2().getUsername());
                    ARouter.goChat(getContext(), entity);
                }, ex -> {
                    T.showAnimToast(getContext(), ex.getMessage());
                });
    }

    @OnClick(R.id.branchNumIv)
    void goBranch() {
        // The two conditions exclude each other. Only the type-3 call passes type along, so the
        // branch list can tell the variants apart.
        if (type != 3) {
            ARouter.goAllBranch(getContext(), id, title);
        }
        if (type == 3) {
            ARouter.goAllBranch(getContext(), id, title, type);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on id and type having been set by initUI before this runs.
        shopInfo();
    }

    private void shopInfo() {
        // Repair variant. A status of 1 counts as success and fills the screen. Any other status
        // shows the server's message and leaves the views as they were.
        if (type != 3) {
            APIRequest.getInstance().createApi(APIService.class)
                    .shopInfo(App.getToken(), id, page, limit)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        if (bean.getStatus() == 1) {
                            parseData(bean.getResult());
                        } else {
                            T.showAnimToast(getContext(), bean.getMsg());
                        }
                    }, ex -> {
                        T.showAnimToast(getContext(), ex.getMessage());
                    });
        }
        // Identification variant, with the same page arguments and the same success and failure
        // handling as above, against a different endpoint.
        if (type == 3) {

            APIRequest.getInstance().createApi(APIService.class)
                    .identifyhopInfo(App.getToken(),id, page, limit)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        if (bean.getStatus() == 1) {
                            parseData(bean.getResult());
                        } else {
                            T.showAnimToast(getContext(), bean.getMsg());
                        }
                    }, ex -> {
                        T.showAnimToast(getContext(), ex.getMessage());
                    });
        }
    }


    /**
     * Fills the header from the shop record, feeds the adapter, then stores the shop id and name
     * for later button taps.
     */
    private void parseData(ShopInfoEntity result) {
        ShopInfoEntity.ShopBean bean = result.getShop();
        nameTv.setText(bean.getShop_name());
        timeTv.setText(bean.getOpen_time());
        phoneTv.setText(bean.getContact_phone());
        // The four parts are joined with no separator, so province, city, area and detail come out
        // as one unbroken string.
        String address = bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress_info();
        addTv.setText(address);
        // Both variants give the adapter the same comment list. Only the staff list and the format
        // string for the branch count differ.
        if (type != 3) {
            adapter.setData(result.getRepairers(), result.getComments());
            branchNumIv.setText(String.format(getString(R.string.all_branch_num), result.getBranch_num()));
        }
        if (type == 3) {
            adapter.setData(result.getIdentifys(), result.getComments());
            branchNumIv.setText(String.format(getString(R.string.all_branch_num_id), result.getBranch_num()));
        }

        // From here on id is the shop id from the response, not the route id.
        id = bean.getId();
        title = bean.getShop_name();
        // An empty banner string falls back to a fixed image, and any other value is loaded as
        // given.
        FImageUtils.loadImage(getContext(), bean.getShop_banner().equals("") ? "http://files.example/Public/images/20191122/bg_home.png" : bean.getShop_banner(), storeIv);
        FImageUtils.loadImage(getContext(), "http://files.example/Public/images/20191122/mainBgImage.png", dataIv);
    }

    /**
     * Turns two lists into a single row sequence. Staff rows come first, alternating between two
     * layouts. Next comes one header row with the comment count, then one row per comment, then
     * one footer row. type decides which labels the staff and header rows show.
     */
    public class MechanismAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Row kinds returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private static final int VIEW_HOLDER_1 = 0x01;
        private static final int VIEW_HOLDER_2 = 0x02;
        private static final int VIEW_HOLDER_3 = 0x03;
        private static final int VIEW_HOLDER_4 = 0x04;
        private static final int VIEW_HOLDER_5 = 0x05;

        private Context mContext;
        private LayoutInflater mLayoutInflater;
        /**
         * Both lists start empty, so before setData the list shows just the header and the footer.
         */
        private List<ShopInfoEntity.RepairersBean> data = new ArrayList<>();
        private List<ShopInfoEntity.CommentsBean> commentsData = new ArrayList<>();
        private int type;

        /**
         * Stores the caller's lists as they are and redraws every row. Later changes to those
         * lists show up only on the next notify.
         */
        public void setData(List<ShopInfoEntity.RepairersBean> data, List<ShopInfoEntity.CommentsBean> commentsData) {
            this.data = data;
            this.commentsData = commentsData;
            notifyDataSetChanged();
        }


        public MechanismAdapter(Context context, int type) {
            this.mContext = context;
            this.mLayoutInflater = LayoutInflater.from(context);
            this.type = type;
        }


        // Layout: repairers (alternating styles), comment header, comments, footer
        @Override
        public int getItemViewType(int position) {
            // Example with 3 staff and 2 comments, so 7 rows. Positions 0 and 2 get type 1 and
            // position 1 gets type 2. Position 3 is the header, positions 4 and 5 are comments,
            // and position 6, which is 3+2+1, is the footer.
            if (position < data.size()) {
                if (position % 2 == 0) {
                    return VIEW_HOLDER_1;
                }
                return VIEW_HOLDER_2;
            } else if (position == data.size()) {
                return VIEW_HOLDER_3;
            } else if (position == data.size() + commentsData.size() + 1) {
                return VIEW_HOLDER_5;
            } else {
                return VIEW_HOLDER_4;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType only returns the five constants, so each position maps to one of
            // these layouts.
            switch (viewType) {
                case VIEW_HOLDER_1:
                    return new MechanismViewHolder1(mLayoutInflater.inflate(R.layout.item_mechanism_1, parent, false));
                case VIEW_HOLDER_2:
                    return new MechanismViewHolder2(mLayoutInflater.inflate(R.layout.item_mechanism_2, parent, false));
                case VIEW_HOLDER_3:
                    return new MechanismViewHolder3(mLayoutInflater.inflate(R.layout.item_mechanism_3, parent, false));
                case VIEW_HOLDER_4:
                    return new MechanismViewHolder4(mLayoutInflater.inflate(R.layout.item_maintenance_comment, parent, false));
                case VIEW_HOLDER_5:
                    return new MechanismViewHolder5(mLayoutInflater.inflate(R.layout.layout_no_data_footview, parent, false));
                default:
                    return null;

            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Staff rows come before everything else, so the adapter position is also the index
            // into data.
            if (holder instanceof MechanismViewHolder1) {
                ShopInfoEntity.RepairersBean bean = data.get(position);
                FImageUtils.loadImage(mContext, bean.getPic(), ((MechanismViewHolder1) holder).headIv);
                ((MechanismViewHolder1) holder).nameTv.setText(bean.getName());
                ((MechanismViewHolder1) holder).remarkTv.setText(bean.getRemark());
                ((MechanismViewHolder1) holder).jobTv.setText(bean.getJob());
                FImageUtils.loadImage(mContext, "http://files.example/Public/images/20191122/weixiushibgLogo.png", ((MechanismViewHolder1) holder).bgIv);
                // Only the type-3 variant overwrites the two title texts with fixed strings.
                // Otherwise they keep whatever the layout sets.
                if (type == 3) {
                    ((MechanismViewHolder1) holder).chiefTv.setText("首席鉴定师");
                    ((MechanismViewHolder1) holder).chiefMasterTv.setText("首席鉴定评估师");
                }

            }
            if (holder instanceof MechanismViewHolder2) {
                ShopInfoEntity.RepairersBean bean = data.get(position);
                FImageUtils.loadImage(mContext, bean.getPic(), ((MechanismViewHolder2) holder).headIv);
                ((MechanismViewHolder2) holder).nameTv.setText(bean.getName());
                ((MechanismViewHolder2) holder).remarkTv.setText(bean.getRemark());
                ((MechanismViewHolder2) holder).jobTv.setText(bean.getJob());
                FImageUtils.loadImage(mContext, "http://files.example/Public/images/20191122/weixiushibg2.png", ((MechanismViewHolder2) holder).bgIv);

                if (type == 3) {
                    ((MechanismViewHolder2) holder).chiefTv.setText("首席鉴定师");
                    ((MechanismViewHolder2) holder).chiefMasterTv.setText("首席鉴定评估师");
                }
            }
            if (holder instanceof MechanismViewHolder3) {

                // Shows the comment count, passed as a string, in the variant's own format.
                if (type != 3) {
                    ((MechanismViewHolder3) holder).serviceTv.setText(String.format(mContext.getString(R.string.repair_comments), "" + commentsData.size()));
                }

                if (type == 3) {
                    ((MechanismViewHolder3) holder).serviceTv.setText(String.format(mContext.getString(R.string.repair_comments_id), "" + commentsData.size()));
                }

            }
            if (holder instanceof MechanismViewHolder4) {
                // Skips the staff rows and the header. With 3 staff, position 4 maps to comment 0.
                ShopInfoEntity.CommentsBean bean = commentsData.get(position - data.size() - 1);
                FImageUtils.loadCircleImage(mContext, ((MechanismViewHolder4) holder).userIv, bean.getHeadimgurl());
                ((MechanismViewHolder4) holder).userNameTv.setText(bean.getUsername());
                ((MechanismViewHolder4) holder).watchTypeTv.setText(bean.getGoods_name());
                ((MechanismViewHolder4) holder).proContentTv.setText(bean.getGoods_remark());
                ((MechanismViewHolder4) holder).serContentTv.setText(bean.getRemark());
                ((MechanismViewHolder4) holder).timeTv.setText(FTimeUtils.getTime(Long.parseLong(bean.getC_time()) * 1000, FTimeUtils.DATE_FORMAT_DATE));


            }
            if (holder instanceof MechanismViewHolder5) {
                // The footer collapses its placeholder when there are comments. With none, it
                // shows an empty-state image and a fixed message.
                if (commentsData.size() > 0) {
                    ((MechanismViewHolder5) holder).noDataLl.setVisibility(View.GONE);
                } else {
                    ((MechanismViewHolder5) holder).noDataLl.setVisibility(View.VISIBLE);
                    FImageUtils.loadImageRes(mContext, ((MechanismViewHolder5) holder).noDataIv, R.mipmap.comment_null);
                    ((MechanismViewHolder5) holder).noDataTv.setText("暂时还没有相关评论");

                }
            }
        }

        @Override
        public int getItemCount() {
            // The 2 are the header and the footer, which are always present. Two empty lists still
            // give 2 rows.
            return data.size() + commentsData.size() + 2;
        }

        /**
         * Holder for staff rows at even positions. Its fields are filled in by the matching
         * binding class when bind runs.
         */
        public class MechanismViewHolder1 extends RecyclerView.ViewHolder {
            @BindView(R.id.headIv)
            ImageView headIv;
            @BindView(R.id.nameTv)
            TextView nameTv;
            @BindView(R.id.chiefTv)
            TextView chiefTv;
            @BindView(R.id.chiefMasterTv)
            TextView chiefMasterTv;
            @BindView(R.id.remarkTv)
            TextView remarkTv;
            @BindView(R.id.jobTv)
            TextView jobTv;
            @BindView(R.id.bgIv)
            ImageView bgIv;

            public MechanismViewHolder1(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

        /**
         * Holder for staff rows at odd positions. It has the same fields as the even-row holder,
         * but a different layout and background image.
         */
        public class MechanismViewHolder2 extends RecyclerView.ViewHolder {
            @BindView(R.id.headIv)
            ImageView headIv;
            @BindView(R.id.nameTv)
            TextView nameTv;
            @BindView(R.id.chiefTv)
            TextView chiefTv;
            @BindView(R.id.chiefMasterTv)
            TextView chiefMasterTv;
            @BindView(R.id.remarkTv)
            TextView remarkTv;
            @BindView(R.id.jobTv)
            TextView jobTv;
            @BindView(R.id.bgIv)
            ImageView bgIv;

            public MechanismViewHolder2(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

        /**
         * Holder for the single header row that shows the comment count.
         */
        public class MechanismViewHolder3 extends RecyclerView.ViewHolder {
            @BindView(R.id.serviceTv)
            TextView serviceTv;

            public MechanismViewHolder3(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

        /**
         * Holder for each comment row. onBindViewHolder fills the avatar, name, product, remark
         * and time.
         */
        public class MechanismViewHolder4 extends RecyclerView.ViewHolder {

            @BindView(R.id.userIv)
            ImageView userIv;
            @BindView(R.id.imgsMv)
            MultiView imgsMv;
            @BindView(R.id.userNameTv)
            TextView userNameTv;
            @BindView(R.id.watchTypeTv)
            TextView watchTypeTv;
            @BindView(R.id.proContentTv)
            TextView proContentTv;
            @BindView(R.id.serContentTv)
            TextView serContentTv;
            @BindView(R.id.timeTv)
            TextView timeTv;
            @BindView(R.id.likeTv)
            TextView likeTv;
            @BindView(R.id.commentTv)
            TextView commentTv;

            public MechanismViewHolder4(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                RestHttp.initialize(mContext);
            }
        }

        /**
         * Holder for the last row, which shows a placeholder only when there are no comments.
         */
        public class MechanismViewHolder5 extends RecyclerView.ViewHolder {
            @BindView(R.id.noDataLl)
            View noDataLl;
            @BindView(R.id.noDataIv)
            ImageView noDataIv;
            @BindView(R.id.noDataTv)
            TextView noDataTv;

            public MechanismViewHolder5(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
