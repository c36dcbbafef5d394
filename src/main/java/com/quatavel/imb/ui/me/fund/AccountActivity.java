/*
 * Shows the wallet screen: the withdrawable balance, a short list of recent bills, and links to
 * bank cards, fund details, common questions and withdrawal. The bill request runs from initUI and
 * again on every onResume. Each response stores the balance in the money field, switches the
 * withdraw button between an active black state and a grey, unclickable state, and replaces the
 * adapter's rows. withdraw later passes the stored money value to the withdraw screen.
 */
package com.quatavel.imb.ui.me.fund;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.BillEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.toast.T;

public class AccountActivity extends AppActivity {
    @BindView(R.id.withdrawalBtn)
    RTextView withdrawalBtn;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.myBillsRv)
    RecyclerView myBillsRv;

    private BillAdapter adapter;

    /**
     * Starts at 0 and is overwritten by each successful bill response; withdraw forwards whatever
     * value it holds when tapped.
     */
    private double money = 0;

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts the base class's answer, so swipe-back is on here exactly when the base would
        // turn it off.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(6);
        setTopTitle("我的钱包");
        setEndBtnText("银行卡");

        // The button starts in the grey "no withdrawable amount" look until the request below
        // reports a positive balance.
        withdrawalBtn.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.app_grey_b2));
        withdrawalBtn.setText("无可提现金额");
        getFiveItemBill();
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new BillAdapter(R.layout.item_bill);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        myBillsRv.setLayoutManager(manager);
        myBillsRv.setAdapter(adapter);

    }

    @Override
    protected View.OnClickListener setEndBtnClick() {
        // The top bar's end button, labelled bank card, opens the bank card list.
        return v -> ARouter.goBankCard(this);
    }

    @OnClick({R.id.fundDetailsTv, R.id.commonProblemTv})
    void click(View view) {
        // Both bound views share this handler, so the view id decides which screen opens.
        switch (view.getId()) {
            //资金明细
            case R.id.fundDetailsTv:
                ARouter.goFundDetails(getContext());
                break;
            //常用问题
            case R.id.commonProblemTv:
                ARouter.goUserAgreement(getContext(), 32);
                break;
        }
    }

    //提现
    @OnClick(R.id.withdrawalBtn)
    void withdraw() {
        ARouter.goWithdraw(getContext(), money);
    }


    /**
     * Calls the bill endpoint with the token and the arguments 1 and 4. A null bean and a thrown
     * error both show the same failure toast and leave the screen unchanged.
     */
    private void getFiveItemBill() {
        APIRequest.getInstance()
                .createApi(APIService.class)
                .bill(App.getToken(), 1, 4)
                .compose(ARXUtils.threadScheduler())
                .subscribe((bean) -> {
                    if (bean == null) {
                        T.showAnimToast(getContext(), "获取账单信息失败");
                        return;
                    }
                    BillEntity entity = bean.getResult();
                    // The balance arrives as a string and is parsed to a double, so "12.5" becomes
                    // 12.5. The local variable shadows the field, and the next line copies it into
                    // the field for withdraw.
                    double money = Double.parseDouble(entity.getMoney());
                    this.money = money;
                    if (money > 0) {
                        // Every "¥" is stripped from the formatted price, so the balance text
                        // carries only the number.
                        moneyTv.setText(PriceHelper.priceToString(String.valueOf(money)).replace("¥", ""));
                        withdrawalBtn.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.app_black));
                        withdrawalBtn.setText("申请提现");
                        withdrawalBtn.setClickable(true);
                    } else {
                        moneyTv.setText("0.00");
                        withdrawalBtn.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.app_grey_b2));
                        withdrawalBtn.setText("无可提现金额");
                        withdrawalBtn.setClickable(false);
                    }
                    // Replaces rather than appends, so repeated resumes do not duplicate rows.
                    adapter.setNewData(entity.getBills());

                }, throwable -> T.showAnimToast(getContext(), "获取账单信息失败"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen comes back to the foreground, so returning from another
        // screen redraws the balance and the bills.
        getFiveItemBill();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_account;
    }

    /**
     * Binds each bill row. Type "0" is shown with a "+" prefix in gold, and any other type with
     * "-" in black. For example, type "0" with money "10" is shown as "+" followed by
     * priceToString("10").
     */
    private class BillAdapter extends BaseQuickAdapter<BillEntity.BillsBean, BaseViewHolder> {
        public BillAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillEntity.BillsBean item) {
            helper.setText(R.id.billTitleTv, item.getRemark());
            helper.setText(R.id.billMoneyTv, (item.getType().equals("0") ? "+" : "-") +
                    PriceHelper.priceToString(item.getMoney()));

            ((TextView) helper.getView(R.id.billMoneyTv)).setTextColor(getContext().getResources().getColor(item.getType().equals("0") ?
                    R.color.app_gold_2 : R.color.app_black));

        }
    }
}
