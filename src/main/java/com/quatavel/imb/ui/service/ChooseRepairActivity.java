/*
 * Lists repair or appraisal organizations, depending on a type passed in the route parameters.
 * That type sets the title, the request made and the label and target of the bottom action button.
 * The adapter receives the same type and shows each list entry through it. Data flows from
 * repairShops through apiObserver into the adapter. A pull-to-refresh calls repairShops again with
 * the observer's page.
 */
package com.quatavel.imb.ui.service;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.common.ApiObserver;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.RepairListEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.List;

public class ChooseRepairActivity extends AppActivity {
    private ChooseRepairAdapter adapter;
    private ApiObserver<List<RepairListEntity>> apiObserver;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.chooseRepairRv)
    RecyclerView chooseRepairRv;
    @BindView(R.id.appRepairTv)
    RTextView appRepairTv;

    /**
     * 1, 2 or 3 as listed in initData; read once from the route's first argument in initUI.
     */
    private int type;
    private int page = 1;
    private int limit = 10;
    private Context mContext;
    private String identify_shop_verify;

    @Override
    protected int layoutId() {
        return R.layout.activity_choose_repair;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        type=((VMParams)ARouter.getParams(this)).arg0;
        // Read once at UI setup from the signed-in user's data. Later code compares it with "1",
        // so it must not be null when type is 3.
        identify_shop_verify = ASignManager.getInstance().gettUserData().getUser().getIdentify_shop_verify();

        if (type==1){
            setTopTitle("请选择维修机构");
        }else {
            setTopTitle("全部机构");
        }
        mContext=this;
        adapter=new ChooseRepairAdapter(mContext,type);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chooseRepairRv.setLayoutManager(linearLayoutManager);
        chooseRepairRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initNetWork();
        // The observer has to be created before the first request subscribes it.
        repairShops(1);
        //type 1:选择维修机构 2：全部机构 3：鉴定机构
        if (type==1){
            appRepairTv.setVisibility(View.GONE);
        }else if (type==2){
            appRepairTv.setVisibility(View.VISIBLE);
            if (App.getUser_2().getIsRepair().equals("1")){
                appRepairTv.setText("完善分机构、维修师资料");
            }
        }else if (type==3){
            if (identify_shop_verify.equals("1")){
                appRepairTv.setText("完善鉴定师资料");
            }else {
                appRepairTv.setText("鉴定机构申请入驻");
            }
        }

        // The click checks the same flags as the labels above, so the label and the target screen
        // always match; for type 1 the button is hidden and the click does nothing.
        appRepairTv.setOnClickListener(v -> {
//            维修
            if (type==2){
                if (App.getUser_2().getIsRepair().equals("1")){
                    ARouter.goBranchEngineer(getContext());
                }else {
                    ARouter.goRepairApp(getContext());
                }

            }else if (type==3){//鉴定
                //identify_shop_verify: 是否有鉴定机构[0:否,1:是],
                if (identify_shop_verify.equals("1")){
                    ARouter.goAppraiserList(getContext());
                }else {
                    ARouter.goRepairApp(getContext(),1);
                }

            }
        });
    }

    /**
     * Types 1 and 2 call the paged repair shop list with a page size of 10, types 3 calls the
     * unpaged appraisal shop list, and any other type sends no request.
     */
    private void repairShops(int page) {
        if (type==1 ||type==2){
            APIRequest.getInstance().createApi(APIService.class).repairShops(App.getToken(),page,10).compose(ARXUtils.threadScheduler()).subscribe(apiObserver);
        }else if (type==3){
            APIRequest.getInstance().createApi(APIService.class).identifyShopList(App.getToken()).compose(ARXUtils.threadScheduler()).subscribe(apiObserver);
        }

    }

    private void initNetWork() {
        // The result always replaces the adapter's list; load-more and errors are not handled
        // here.
        apiObserver = new ApiObserver<List<RepairListEntity>>(smartRefreshLayout) {
            @Override
            public void onNetRefresh(boolean isRefresh, int page) {
                repairShops(page);
            }

            @Override
            public void doOnRefresh(List<RepairListEntity> repairListEntities) {
                adapter.setData(repairListEntities);
            }

            @Override
            public void doOnLoadMore(List<RepairListEntity> repairListEntities) {

            }

            @Override
            public void doOnError(Throwable e) {

            }
        };
    }

}
