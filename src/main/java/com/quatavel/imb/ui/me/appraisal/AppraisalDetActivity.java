/*
 * Shows one appraisal order's details, with pull-to-refresh, a button to chat with the shop or the
 * user, and a button that opens the appraisal report. initUI reads the order id and type from the
 * router params and wires the refresh and button listeners. initData and each refresh call
 * getOrderDet, which fills every view from the response. It also sets number for the report button
 * and builds chatEntity for the contact button. Before the first successful response, chatEntity
 * is null and the contact button does nothing. If the status is not 1, the screen shows the
 * message and closes. If the request fails, only the refresh indicator stops.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.utils.FTimeUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.AppraisalOrderDetEntity;
import com.quatavel.imb.request.entity.UserNAEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.UserHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vmloft.develop.library.tools.router.VMParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 鉴定详情
 */
public class AppraisalDetActivity extends AppActivity {
    /**
     * This stays null until getOrderDet succeeds, and the contact button checks it before opening
     * the chat.
     */
    private IMUtils.ChatEntity chatEntity = null;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.brandNameTv)
    TextView brandNameTv;
    @BindView(R.id.serieTv)
    TextView serieTv;
    @BindView(R.id.modelTv)
    TextView modelTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.mechanismTv)
    TextView mechanismTv;

    /**
     * The order of ids sets the list index: 0 is the main picture, 1 the left and 2 the right, as
     * getOrderDet uses them.
     */
    @BindViews({R.id.imageView01, R.id.imageView02, R.id.imageView03})
    List<ImageView> imageViews;

    /**
     * The index follows this id order, so index 4 is appraisalTimeTv and index 6 is eceiprtTimeTv
     * in getOrderDet.
     */
    @BindViews({R.id.createTimeTv, R.id.payTimeTv, R.id.mailingTimeTv, R.id.logiTimeTv, R.id.appraisalTimeTv, R.id.returnMailTimeTv, R.id.eceiprtTimeTv})
    List<TextView> timeViews;

    @BindView(R.id.numberLl)
    View numberLl;
    @BindView(R.id.numberTv)
    TextView numberTv;

    @BindView(R.id.replyRemarkTv)
    TextView replyRemarkTv;
    @BindView(R.id.reportBtn)
    RTextView reportBtn;
    @BindView(R.id.contactBtn)
    RTextView contactBtn;

    /**
     * 0 联系店铺 1 联系用户
     */
    private int type;

    private String id;
    /**
     * This is set only when the response has a non-empty number, and it is what the report button
     * passes on.
     */
    private String number;

    @Override
    protected void initUI() {
        super.initUI();

        setTopBarMod(0);
        setTopTitle("鉴定详情");

        VMParams vmParams = (VMParams) ARouter.getParams(this);
        id = vmParams.str0;
        // what decides both the contact button's label and which id the chat goes to.
        type = vmParams.what;

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderDet();
            }
        });

        // Refresh reloads the single order. Load-more is turned off because there is no list to
        // page.
        smartRefreshLayout.setEnableLoadMore(false);

        // For type 0 the label set in the layout stays.
        if (type == 1){
            contactBtn.setText("联系用户");
        }

        contactBtn.setOnClickListener(view -> {
            if (chatEntity != null){
                ARouter.goChat(getContext(), chatEntity);
            }
        });

        // The report screen receives the number held at click time.
        reportBtn.setOnClickListener(view -> ARouter.goAppraisal(getContext(), number));
    }

    @Override
    protected void initData() {
        super.initData();

        // The first load happens when the screen opens, and pull-to-refresh repeats the same
        // request.
        getOrderDet();
    }

    private void getOrderDet() {
        APIRequest.getInstance().createApi(APIService.class)
                .appraisalOrderDetails(App.getToken(), id)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new Observer<BaseBean<AppraisalOrderDetEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<AppraisalOrderDetEntity> r) {
                        if (r.getStatus() == 1){
                            // one holds order fields (number, shop, reply status, creation time).
                            // info holds item fields (brand, pictures, payment, logistics, reply
                            // and received times).
                            AppraisalOrderDetEntity.OneBean one = r.getResult().getOne();
                            AppraisalOrderDetEntity.InfoBean info = r.getResult().getInfo();
                            orderNoTv.setText(one.getOrder_number());
                            brandNameTv.setText(info.getBrand_name());
                            serieTv.setText(info.getSerie_name());
                            modelTv.setText(info.getModel());
                            priceTv.setText(info.getPrice());
                            mechanismTv.setText(one.getShop().getShop_name());

                            FImageUtils.loadImage(getContext(), info.getPic(), imageViews.get(0));
                            FImageUtils.loadImage(getContext(), info.getLeft_pic(), imageViews.get(1));
                            FImageUtils.loadImage(getContext(), info.getRight_pic(), imageViews.get(2));

                            // Each listener captures info from this response, and a refresh
                            // replaces them with listeners holding the new values.
                            imageViews.get(0).setOnClickListener(view -> {
                                ARouter.goBigImage(getContext(), info.getPic());
                            });

                            imageViews.get(1).setOnClickListener(view -> {
                                ARouter.goBigImage(getContext(), info.getLeft_pic());
                            });

                            imageViews.get(2).setOnClickListener(view -> {
                                ARouter.goBigImage(getContext(), info.getRight_pic());
                            });

                            // Status "1" and "2" are the first two verdicts sent from
                            // AppraisalConActivity. Any other value shows as 未鉴定.
                            if (one.getReply_status().equals("1")) {
                                replyRemarkTv.setText("符合品牌工艺");
                            } else if (one.getReply_status().equals("2")) {
                                replyRemarkTv.setText("不符合品牌工艺");
                            } else {
                                replyRemarkTv.setText("未鉴定");
                            }

                            // The number row, its copy-on-long-press and the report button are set
                            // up only for a non-empty number. Otherwise they keep their previous
                            // state and number keeps its old value.
                            if (!FStringUtils.isEmpty(one.getNumber())){
                                numberLl.setVisibility(View.VISIBLE);
                                numberTv.setText(one.getNumber());
                                reportBtn.setVisibility(View.VISIBLE);

                                number = one.getNumber();

                                numberLl.setOnLongClickListener(view -> {
                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    // 将文本内容放到系统剪贴板里。
                                    cm.setText(one.getNumber());

                                    T.showAnimToast(getContext(), "复制成功");
                                    // Returning true consumes the long press, so no click is
                                    // delivered after it.
                                    return true;
                                });
                            }

                            // Times arrive as seconds and are multiplied by 1000 for milliseconds,
                            // e.g. "120" becomes 120000 before formatting.
                            timeViews.get(0).setText(FTimeUtils.getTime(Long.valueOf(one.getC_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));

                            // Only the first payment record's time is shown. With no records, the
                            // pay time view is left unchanged.
                            if(info.getPay_info().size() > 0){
                                // Appending "" turns the value into a string, whatever its type,
                                // before Long.valueOf parses it.
                                timeViews.get(1).setText(FTimeUtils.getTime(Long.valueOf(info.getPay_info().get(0).getC_time() + "") * 1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));
                            }

                            timeViews.get(4).setText(FTimeUtils.getTime(Long.valueOf(info.getReply_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));

                            // This row shows the shop logistics entry as company(number), e.g.
                            // company A with number 123 gives "A(123)". It is set only when that
                            // entry exists.
                            if (info.getLogistic_info().getShop() != null){
                                timeViews.get(5).setText(info.getLogistic_info().getShop().getCompany() + "(" + info.getLogistic_info().getShop().getNumber() + ")");
                            }

                            timeViews.get(6).setText(FTimeUtils.getTime(Long.valueOf(info.getGot_time()) * 1000, FTimeUtils.DEL_FORMAT_DATE_DEFAULT));

                            chatEntity = new IMUtils.ChatEntity();
                            // Type 0 chats with the order's shop_id and type 1 with its uid, each
                            // turned into a chat id by IMHelper.makeId.
                            chatEntity.setChatToId(IMHelper.makeId(type == 0 ? one.getShop_id() : one.getUid()));
                            chatEntity.setMyAvatar(App.getUser_2().getAvatar());
                            chatEntity.setMyName(App.getUser_2().getUsername());

                            // Removing the text that makeId gives for an empty id recovers the raw
                            // id to look up. The name and avatar fill in only when the callback
                            // runs, so a chat opened sooner lacks them.
                            UserHelper.getUserNA(chatEntity.getChatToId().replace(IMHelper.makeId(""), ""), new UserHelper.UserNAListener() {
                                @Override
                                public void onUserNAListener(UserNAEntity userNAEntity) {
                                    chatEntity.setChatToAcatar(userNAEntity.getHeadimgurl());
                                    chatEntity.setChatToName(userNAEntity.getUsername());
                                }
                            });
                        }else {
                            // A non-success status shows the server message and closes the screen.
                            T.showAnimToast(getContext(), r.getMsg());
                            finish();
                        }

                        // The indicator stops as successful after both branches, including the one
                        // that has just called finish.
                        smartRefreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the previous content stays, and the indicator stops
                        // marked as failed.
                        smartRefreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_appraisal_det;
    }
}
