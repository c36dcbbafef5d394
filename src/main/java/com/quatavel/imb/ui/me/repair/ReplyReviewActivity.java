/*
 * Shows one review for an order and lets the shop that owns it post a reply. In initUI, router
 * params supply the order id, a type flag and a JSON-encoded ReviewEntity. initData then calls
 * commentInfo, which fetches the comment, stores its id and uid, fills the views and triggers
 * getUserNA for the reviewer's avatar and name. The reply box appears only for the owning shop
 * while no reply exists. onClick posts the text against the id that commentInfo saved, so a post
 * needs that fetch to have succeeded first.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dranotor.resthttp.request.RestHttp;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.lemon.multi.MultiView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.ReviewEntity;
import com.quatavel.imb.request.entity.SingleComEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReplyReviewActivity extends AppActivity {
    @BindView(R.id.userIv)
    ImageView userIv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.proContentTv)
    TextView proContentTv;
    @BindView(R.id.serContentTv)
    TextView serContentTv;
    @BindView(R.id.inputEdt)
    EditText inputEdt;
    @BindView(R.id.postBtn)
    Button postBtn;
    @BindView(R.id.replyContentLl)
    View replyContentLl;
    @BindView(R.id.replyContentTv)
    TextView replyContentTv;
    @BindView(R.id.imgsMv)
    MultiView imgsMv;
    @BindView(R.id.watchTypeTv)
    TextView watchTypeTv;//型号
    @BindView(R.id.postLl)
    View postLl;
    @BindView(R.id.replyTitleTv)
    TextView replyTitleTv;

    /**
     * Order id from router params, sent to commentInfo to look up the comment.
     */
    private String orderId;
    /**
     * Server id of the comment, set in commentInfo and used as the target of a posted reply.
     */
    private String id;
    /**
     * Reviewer's user id, set in commentInfo and read by getUserNA.
     */
    private String uid;
    /**
     * Router params value; 5 makes commentInfo send 3 as its last argument, and every other value
     * sends 0.
     */
    private int type;

    /**
     * Parsed from the JSON string in params; supplies the goods remark and model shown next to the
     * fetched comment.
     */
    private ReviewEntity reOrderItemEntity;

    @Override
    protected int layoutId() {
        // Set before the layout id is returned so the window pans instead of resizing when the
        // keyboard opens over the reply input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_reply_review;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("查看评论");
        RestHttp.initialize(this);
        // The cast requires the caller to pass a VMParams; str0, what and str1 carry the order id,
        // the type and the review JSON.
        VMParams params = (VMParams) ARouter.getParams(this);
        orderId = params.str0;
        type = params.what;
        reOrderItemEntity = GsonUtils.gsonToEntity(params.str1, ReviewEntity.class);
    }

    @Override
    protected void initData() {
        super.initData();
        commentInfo();
    }

    /**
     * Trims the input and sends it as the reply to comment id; status 1 closes the screen, and the
     * server message or the error text is toasted in every case.
     */
    @OnClick(R.id.postBtn)
    void onClick(View v) {
        APIRequest.getInstance().createApi(APIService.class)
                .commentReply(App.getToken(), id, inputEdt.getText().toString().trim())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                    T.showAnimToast(getContext(), bean.getMsg());
                }, throwable -> {
                    T.showAnimToast(getContext(), throwable.getMessage());
                });
    }


    void commentInfo() {
        // For example, type 5 requests with 3 and type 2 requests with 0.
        APIRequest.getInstance().createApi(APIService.class).commentInfo(App.getToken(), orderId, type == 5 ? 3 : 0)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean<SingleComEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<SingleComEntity> bean) {
                        if (bean.getStatus() == 1) {
                            SingleComEntity entity = bean.getResult();
                            id = entity.getId();
                            uid = entity.getUid();
                            getUserNA();
                            serContentTv.setText(entity.getRemark());
                            // c_time is in seconds and is multiplied as a long to get
                            // milliseconds, so "90" becomes 90000.
                            timeTv.setText(FTimeUtils.getTime(Long.parseLong(entity.getC_time()) * 1000L, FTimeUtils.DATE_FORMAT_DATE));
                            proContentTv.setText(reOrderItemEntity.getGoods_remark());
                            watchTypeTv.setText(reOrderItemEntity.getModel());
                            List<String> temp = new ArrayList<>();
                            // pic is a comma-separated list, so "a.jpg,b.jpg" becomes two images
                            // in the MultiView.
                            String[] arr = entity.getPic().split(",");
                            for (String item : arr) {
                                temp.add(item);
                            }
                            imgsMv.setImages(temp);
                            // The reply box appears only when the logged-in user's id matches the
                            // comment's shop_id and shop_reply is still empty.
                            if (App.getUser_2().getId().equals(entity.getShop_id()) && entity.getShop_reply().equals("")) {
                                postLl.setVisibility(View.VISIBLE);
                            }
                            if (!entity.getShop_reply().equals("")) {
                                replyContentLl.setVisibility(View.VISIBLE);
                                // The title uses the first label when the viewer is the shop
                                // itself and the second label for anyone else.
                                replyTitleTv.setText(App.getUser_2().getId().equals(entity.getShop_id()) ? "我的回复：" : "商家回复：");
                                replyContentTv.setText(entity.getShop_reply());
                            }
                        } else {
                            // A status other than 1 leaves the views unfilled and only toasts the
                            // server message.
                            T.showAnimToast(getContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showAnimToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills avatar and name for uid; a failed request is ignored and leaves these
     * views empty.
     */
    void getUserNA() {
        APIRequest.getInstance().createApi(APIService.class).getUserNA(
                uid
        ).compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        FImageUtils.loadCircleImage(getContext(), userIv, bean.getResult().getHeadimgurl());
                        userNameTv.setText(bean.getResult().getUsername());
                    }
                }, throwable -> {
                });
    }

}
