/*
 * Shows a shop header and a paged list of buyer comments on that shop, and lets the shop owner
 * reply to comments that have no reply yet. initData reads the shop id from the route parameters,
 * builds one shared observer and requests page 1. On refresh the observer fills the header and
 * replaces the list; on load-more it appends; when asked, it requests any given page. The adapter
 * records which row's reply button was tapped and enables the reply box. Pressing Done sends the
 * text for that comment and, on success, updates the row in place and disables the box again.
 */
package com.quatavel.imb.ui.shop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.ShopCommentEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentActivity extends AppActivity {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private ShopCommentAdapter adapter;
    private ApiObserver<ShopCommentEntity> apiObserver;
    private String id;

    @BindView(R.id.imageView13)
    ImageView imageView13;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.textView29)
    TextView textView29;
    @BindView(R.id.textView30)
    TextView textView30;
    @BindView(R.id.RTextView3)
    RTextView RTextView3;
    @BindView(R.id.RTextView4)
    RTextView RTextView4;
    @BindView(R.id.replyLl)
    View replyLl;
    @BindView(R.id.replyEdt)
    EditText replyEdt;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("全部回头客说");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // The adapter gets the activity's reply box so that tapping a row's reply button can
        // enable and focus it.
        adapter = new ShopCommentAdapter(getContext(), replyEdt);
        rvList.setAdapter(adapter);
        // Turns off nested scrolling, so the list's scroll is not passed on to an enclosing
        // scrolling parent.
        rvList.setNestedScrollingEnabled(false);

        replyEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action sends a reply; returning true consumes it, while any other
                // action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(replyEdt);
                    // send the typed text as the shop's reply
                    commentReply(replyEdt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The route parameters are expected to be a VMParams whose str0 holds the shop id, and
        // every request on this screen uses it.
        id = ((VMParams) ARouter.getParams(this)).str0;
        // The observer must exist before the first request, because shopComments subscribes it.
        initApi();

        shopComments(1);
    }

    /**
     * Fetches one page of ten comments for the shop, with pageIndex starting at 1; results go to
     * the shared observer rather than being returned here.
     */
    private void shopComments(int pageIndex) {
        APIRequest.getInstance().createApi(APIService.class)
                .shopComments(App.getToken(), id, pageIndex, 10)
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    /**
     * Posts a reply for the comment whose id the adapter recorded at the last reply-button tap, so
     * it relies on that tap having happened first.
     */
    private void commentReply(String reply) {
        APIRequest.getInstance().createApi(APIService.class)
                .commentReply(App.getToken(), adapter.getId(), reply)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        // The position recorded at the tap picks which local row to update; with
                        // shop_reply now set, rebinding shows the reply text and hides that row's
                        // reply button.
                        ShopCommentEntity.CommentsBean commentsBean = adapter.getData().get(adapter.getPos());
                        commentsBean.setShop_reply(reply);
                        // The adapter does not override the payload form of onBindViewHolder, so
                        // this payload still leads to a full rebind of the row.
                        adapter.notifyItemChanged(adapter.getPos(), commentsBean);
                        replyEdt.setText("");
                        // The box stays disabled until another row's reply button is tapped.
                        replyEdt.setEnabled(false);
                    } else {
                        // A status other than 1 means the server refused the reply; its message is
                        // shown and the box keeps its text.
                        T.showAnimToast(getContext(), bean.getMsg());
                    }
                }, throwable -> {
                    T.showAnimToast(getContext(), throwable.getMessage());
                });
    }

    private void hideKeyboard(EditText editText) {
        // Uses the edit text's own window token, so the keyboard attached to that window is the
        // one closed.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void initApi() {
        // One observer is shared by every page request, and the refresh layout is handed to it.
        apiObserver = new ApiObserver<ShopCommentEntity>(mSmartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int pageIndex) {
                // Called with the page to load, and simply requests that page again through the
                // same observer.
                shopComments(pageIndex);
            }

            @Override
            public void doOnLoadMore(ShopCommentEntity entity) {
                // Appends the next page's comments after those already shown.
                adapter.addData(entity.getComments());
            }

            @Override
            public void doOnRefresh(ShopCommentEntity entity) {
                // Header fields are set only from refresh responses; load-more pages change only
                // the list.
                ShopCommentEntity.ShopBean shopBean = entity.getShop();
                FImageUtils.loadImage(getContext(), shopBean.getHeadimgurl(), imageView13);
                textView28.setText(shopBean.getUsername());
                // Counts are inserted exactly as given; for example, on_sale_num "5" gives
                // "出售中5件".
                textView29.setText(String.format("出售中%s件", shopBean.getOn_sale_num()));
                textView30.setText(String.format("已出售%s件", shopBean.getSale_out_num()));
                // Type "2" labels the button as viewing a home page and any other type as viewing
                // the shop; both open the same route with the shop id.
                RTextView3.setText(shopBean.getType().equals("2") ? "查看主页" : "查看店铺");
                RTextView3.setOnClickListener(v -> ARouter.goShopMainPage(getContext(), 0, shopBean.getId()));

                RTextView4.setOnClickListener(v -> {
                    CenterDialogHelper.showAddFriendDialog(getContext(), App.getUser_2().getUsername(), shopBean.getId());
                });


                // Replaces the whole list, so a refresh drops pages that were loaded earlier.
                adapter.setData(entity.getComments());

                // The reply bar is shown only when the current user owns this shop, and it starts
                // disabled until a row's reply button enables it.
                if (shopBean.getId().equals(App.getUser_2().getId())) {
                    replyLl.setVisibility(View.VISIBLE);
                    replyEdt.setEnabled(false);
                }
            }

            @Override
            public void doOnError(Throwable t) {
                T.showAnimToast(getContext(), t.getMessage());
            }
        };
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_shop_comment;
    }

    /**
     * Adapter for comment rows. Besides the list, it holds the position and comment id of the row
     * whose reply button was last tapped, and the activity reads these back when sending a reply.
     */
    static class ShopCommentAdapter extends RecyclerView.Adapter<ShopCommentAdapter.ShopCommentViewHolder> {

        private Context context;
        private LayoutInflater inflater;
        private List<ShopCommentEntity.CommentsBean> data;
        private EditText editText;
        private int pos;

        public void setData(List<ShopCommentEntity.CommentsBean> data) {
            // The items are copied into the adapter's own list, so the caller's list itself is not
            // kept.
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Returns the live list, so a change made through it appears on screen only after a notify
         * call.
         */
        public List<ShopCommentEntity.CommentsBean> getData() {
            return data;
        }

        public void addData(List<ShopCommentEntity.CommentsBean> data) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        public int getPos() {
            return pos;
        }

        public String getId() {
            // Null until a reply button has been tapped.
            return id;
        }

        private String id;

        public ShopCommentAdapter(Context context, EditText editText) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.data = new ArrayList<>();
            this.editText = editText;
        }

        @NonNull
        @Override
        public ShopCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShopCommentViewHolder(inflater.inflate(R.layout.item_shop_comment_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ShopCommentAdapter.ShopCommentViewHolder holder, int position) {
            ShopCommentEntity.CommentsBean commentsBean = data.get(position);
            FImageUtils.loadCircleImage(context, holder.userIv, commentsBean.getHeadimgurl());
            holder.userNameTv.setText(commentsBean.getUsername());
            holder.watchTypeTv.setText(commentsBean.getGoods_name());
            // c_time is a count of whole seconds as a decimal string, scaled to milliseconds for
            // formatting; for example, "120" becomes 120000. A non-numeric value makes parseLong
            // throw.
            holder.timeTv.setText(FTimeUtils.getTime(Long.parseLong(commentsBean.getC_time()) * 1000L, FTimeUtils.DATE_FORMAT_DATE));
            holder.remarkTv.setText(commentsBean.getRemark());

            // Each of the three slots is visible only if a URL exists for it. The empty-string
            // check is needed because "".split(",") yields one empty element. For example, pic
            // "a,b" has length 2, so slots 0 and 1 are visible and slot 2 is invisible, while pic
            // "" leaves all three invisible.
            for (int i = 0; i < 3; i++) {
                if (i >= commentsBean.getPic().split(",").length || commentsBean.getPic().equals("")) {
                    holder.imageViews.get(i).setVisibility(View.INVISIBLE);
                } else {
                    holder.imageViews.get(i).setVisibility(View.VISIBLE);
                }
            }
            if (!commentsBean.getPic().equals("")) {
                // URLs past the third are skipped by the size check, so "a,b,c,d" loads only a, b
                // and c.
                for (int i = 0; i < commentsBean.getPic().split(",").length; i++) {
                    String url = commentsBean.getPic().split(",")[i];
                    if (i < holder.imageViews.size()) {
                        FImageUtils.loadImage(context, url, holder.imageViews.get(i));
                        // Each listener captures its own URL, so tapping a slot opens that image
                        // enlarged.
                        holder.imageViews.get(i).setOnClickListener(v -> {
                            ARouter.goBigImage(context, url);
                        });
                    }
                }
                holder.imgsLl.setVisibility(View.VISIBLE);
            } else {
                holder.imgsLl.setVisibility(View.GONE);
            }
            // The reply text is prefixed with "我的回复：" when the viewer owns the shop and with
            // "卖家回复：" otherwise.
            if (commentsBean.getShop_reply().equals("")) {
                holder.replyLl.setVisibility(View.GONE);
            } else {
                holder.replyLl.setVisibility(View.VISIBLE);
                holder.replyTv.setText((commentsBean.getShop_id().equals(App.getUser_2().getId()) ? "我的回复：" : "卖家回复：") + commentsBean.getShop_reply());
            }
            // The reply button appears only to the shop owner, and only while the comment has no
            // reply yet.
            if (commentsBean.getShop_id().equals(App.getUser_2().getId()) && commentsBean.getShop_reply().equals("")) {
                holder.commentLl.setVisibility(View.VISIBLE);
                holder.commentLl.setOnClickListener(v -> {

                    // Enables and focuses the shared reply box and asks the window to show the
                    // keyboard; the cast below requires the context to be this activity.
                    editText.setEnabled(true);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    ((ShopCommentActivity) context).getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                    // The position is the one captured when the row was bound; together with the
                    // comment id, it is what commentReply uses later.
                    pos = position;
                    id = commentsBean.getId();
                });
            } else {
                holder.commentLl.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        static class ShopCommentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.userIv)
            ImageView userIv;
            @BindView(R.id.userNameTv)
            TextView userNameTv;
            @BindView(R.id.watchTypeTv)
            TextView watchTypeTv;
            @BindView(R.id.remarkTv)
            TextView remarkTv;
            @BindView(R.id.timeTv)
            TextView timeTv;
            @BindView(R.id.replyLl)
            View replyLl;
            @BindView(R.id.replyTv)
            TextView replyTv;
            @BindView(R.id.imgsLl)
            View imgsLl;
            @BindViews({R.id.imageView01, R.id.imageView02, R.id.imageView03})
            List<ImageView> imageViews;

            @BindView(R.id.commentLl)
            View commentLl;

            public ShopCommentViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the annotated fields above from views found in itemView.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
