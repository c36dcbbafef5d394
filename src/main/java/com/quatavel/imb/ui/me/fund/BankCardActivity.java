/*
 * Lists the user's bank cards with pull-to-refresh and gates adding a new card. The route
 * parameter what sets type. When it is 1, tapping a card returns its label and id to the caller
 * with result code 200 and closes the screen; otherwise taps do nothing. Adding a card requires
 * completed real-name verification and an existing pay password. The user then enters the pay
 * password in a bottom dialog, and only a server status of 1 opens the add screen with that
 * password. The list reloads through one shared ApiObserver on start, on every resume and on
 * refresh.
 */
package com.quatavel.imb.ui.me.fund;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BankCardEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.BankImgHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.quatavel.imb.utils.toast.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.List;

public class BankCardActivity extends AppActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CardAdapter cardAdapter;
    /**
     * One observer instance is reused by every getBankList call, and it pushes results into the
     * adapter and the refresh layout.
     */
    private ApiObserver<List<BankCardEntity>> apiObserver;

    /**
     * Stays 0 unless route parameters supply what; only the value 1 makes a card tap return a
     * result.
     */
    private int type = 0;

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("银行卡");
    }

    @Override
    protected void initData() {
        super.initData();
        VMParams params = (VMParams) ARouter.getParams(this);
        if (params != null) {
            type = params.what;
        }
        cardAdapter = new CardAdapter(R.layout.item_bank_card);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        // Each list item gets a 14dp left inset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = FConvertUtils.dip2px(14);
                outRect.left = FConvertUtils.dip2px(14);
            }
        });
        cardAdapter.bindToRecyclerView(recyclerView);
        // Shows "请添加银行卡" whenever the adapter has no cards.
        cardAdapter.setEmptyView(LoadViewHelper.getEmptyView(LayoutInflater.from(this), -1
                , "请添加银行卡", null));
        // Must run before getBankList, which subscribes apiObserver, and that observer is null
        // until this call creates it.
        initNetWork();
        getBankList(1);
    }

    //添加银行卡
    @OnClick(R.id.addCardBtn)
    void addBankCard() {
        // A status of "0" shows the verification dialog and "2" shows a wait toast. Any other
        // status continues to the pay-password check; an empty pay password shows the set-password
        // dialog.
        if (ASignManager.getInstance().gettUserData().getUser().getReal_name_verify().equals("0")) {
            CenterDialogHelper.showShiMDialog(getContext());
        } else if (ASignManager.getInstance().gettUserData().getUser().getReal_name_verify().equals("2")) {
            T.showAnimToast(getContext(), "请等待实名认证审核");
        } else if (FStringUtils.isEmpty(App.getUser_2().getPayPassword())) {
            CenterDialogHelper.showNeedPayPsw(getContext());
        } else {
            showPayPswEt(getContext());
        }
    }

    /**
     * Verifies the entered PIN with payPasswordStatus once the pin field reports it complete. On
     * status 1 the add-card screen opens with the PIN and the dialog closes; otherwise the server
     * message is toasted and the dialog stays open. The dialog attaches to the top activity's
     * fragment manager, not to context.
     */
    private static void showPayPswEt(Context context) {
        BottomDialog.create(App.getTopActivity().getSupportFragmentManager())
                .setViewListener((view, dialog) -> {
                    TextView tvTitle = (TextView) view.findViewById(R.id.payTitleTv);
                    tvTitle.setText("请输入支付密码，以验证身份");

                    PinEntryEditText pinEntry = (PinEntryEditText) view.findViewById(R.id.pinEntryEt);
                    pinEntry.setMask("●");
                    view.findViewById(R.id.close).setOnClickListener((v) -> dialog.dismiss());

                    pinEntry.setOnPinEnteredListener((str) -> {
                        APIRequest.getInstance()
                                .createApi(APIService.class)
                                .payPasswordStatus(App.getToken(), str.toString())
                                .compose(ARXUtils.threadScheduler())
                                .subscribe((bean) -> {
                                    if (bean.getStatus() == 1) {
                                        ARouter.goAddBankCard(context, str.toString());
                                        dialog.dismiss();
                                    } else {
                                        T.showAnimToast(context, bean.getMsg());
                                    }
                                }, (err) -> T.showAnimToast(context, err.getMessage()));
                    });

                    view.findViewById(R.id.forgetPasswordTv).setOnClickListener((v) -> ARouter.goForgetLP(context, 1));
                    pinEntry.setFocusable(true);
                    pinEntry.setFocusableInTouchMode(true);
                    // The pin field is made focusable and focused so it receives input as soon as
                    // the dialog shows.
                    pinEntry.requestFocus();


                })
                .setHeight(FConvertUtils.dip2px(250)).setDimAmount(0.3f).setCancelOutside(true)
                .setLayoutRes(R.layout.dialog_pay).setTag("pay_bottom").show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so a card added on AddBankCardActivity, which finishes on
        // success, appears here.
        getBankList(1);
    }

    /**
     * Masks a card number, keeping the first four characters and, when the length is at least 8,
     * the last four. For example, "6222021234567890" becomes "6222  ****  ****  7890" and "123456"
     * becomes "1234  ****  ". substring(0, 4) needs at least four characters.
     */
    public String bankCard(String bank_card) {
        int length = bank_card.length();
        String substring1 = bank_card.substring(0, 4);
        if (length >= 8) {
            String substring = bank_card.substring(length - 4, length);
            return substring1 + "  ****  ****  " + substring;
        }
        return substring1 + "  ****  ";
    }

    private void initNetWork() {
        // A refresh replaces the adapter data. Load-more and error results are not handled, and
        // onNetRefresh reloads by calling getBankList with the page index.
        apiObserver = new ApiObserver<List<BankCardEntity>>(smartRefreshLayout) {
            @Override
            public void doOnRefresh(List<BankCardEntity> bankCardEntities) {
                cardAdapter.setNewData(bankCardEntities);
            }

            @Override
            public void doOnLoadMore(List<BankCardEntity> bankCardEntities) {

            }

            @Override
            public void doOnError(Throwable e) {

            }

            @Override
            public void onNetRefresh(boolean refresh, int pageIndex) {
                getBankList(pageIndex);
            }
        };
    }

    /**
     * getBankCard receives only the token, so pageIndex does not change the request. The response
     * is delivered to the shared apiObserver.
     */
    private void getBankList(int pageIndex) {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .getBankCard(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(apiObserver);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_band_card;
    }


    private class CardAdapter extends BaseQuickAdapter<BankCardEntity, BaseViewHolder> {
        public CardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, BankCardEntity item) {
            holder.setText(R.id.cardNameTv, item.getBank_name());
            holder.setText(R.id.textView67, item.getBank_account());
            holder.setText(R.id.cardNumTv, bankCard(item.getBank_card()));
            FImageUtils.loadImageRes(getContext(), ((ImageView) holder.getView(R.id.cardImg)), BankImgHelper.choseBankCardImg(item.getBank_name()));

            // Backgrounds alternate by adapter position: positions 0, 2 and 4 get bankcard_bg, and
            // positions 1, 3 and 5 get bankcard_bg_.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition % 2 == 0) {
                holder.getView(R.id.bgView).setBackground(getContext().getResources().getDrawable(R.mipmap.bankcard_bg));
            } else {
                holder.getView(R.id.bgView).setBackground(getContext().getResources().getDrawable(R.mipmap.bankcard_bg_));
            }

            // The listener is set again on every bind, and it acts only when type is 1.
            holder.itemView.setOnClickListener((view) -> {
                if (type == 1) {
                    Intent intent = new Intent();
                    String bank_card = item.getBank_card();
                    // Takes the last four characters for the label, so card "6222021234567890"
                    // with bank "X" is sent as "X ( 7890 ) ".
                    String substring = bank_card.substring(item.getBank_card().length() - 4);
                    intent.putExtra("bankCardName", item.getBank_name() + " ( " + substring + " ) ");
                    intent.putExtra("bankCardId", item.getId());
                    // The result is set before finish, so the caller receives code 200 with both
                    // extras.
                    setResult(200, intent);
                    finish();
                }
            });
        }
    }
}
