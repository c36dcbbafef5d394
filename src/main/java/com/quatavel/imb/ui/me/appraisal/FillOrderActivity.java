/*
 * Shows an order built from the appraisal request passed in as JSON, and submits it to the server
 * before opening payment. initData decodes the router params into entity and fills the views from
 * its post data. The fee row shows the entity's fees in a dialog, and the commit button sends the
 * post fields. A submit with status 1 opens the pay screen with the returned result; the server
 * message is shown either way.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.UpOrderEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.PriceHelper;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.HashMap;
import java.util.Map;

public class FillOrderActivity extends AppActivity {
  @BindView(R.id.headIv)
  ImageView headIv;
  @BindView(R.id.watchNameTv)
  TextView watchNameTv;
  @BindView(R.id.mechanismTv)
  TextView mechanismTv;
  @BindView(R.id.priceTv)
  TextView priceTv;
  @BindView(R.id.costTv)
  TextView costTv;
  @BindView(R.id.cost2Tv)
  TextView cost2Tv;
  @BindView(R.id.payPriceTv)
  TextView payPriceTv;
  /**
   * Set in initData; both click paths read it, so they depend on initData having run first.
   */
  private UpOrderEntity entity;

  @Override
  protected int layoutId() {
    return R.layout.activity_fill_order;
  }

  @Override
  protected void initUI() {
    super.initUI();
    setTopBarMod(1);
    setTopTitle("填写订单");
  }

  @Override
  protected void initData() {
    super.initData();
    VMParams params = (VMParams) ARouter.getParams(this);
    // str0 carries the order as JSON and is decoded into UpOrderEntity.
    entity = GsonUtils.gsonToEntity(params.str0, UpOrderEntity.class);

    UpOrderEntity.PostBean postBean = entity.getPost();
    FImageUtils.loadImage(getContext(), postBean.getPic(), headIv);
    // Goods name and model are joined with no separator.
    watchNameTv.setText(postBean.getGoods_name() + postBean.getModel());
    mechanismTv.setText(postBean.getShop_name());
    priceTv.setText(PriceHelper.priceToString(postBean.getPrice()));
    // The fee, the second fee line and the amount to pay all show the same order_money value.
    costTv.setText(PriceHelper.priceToString(postBean.getOrder_money()));
    cost2Tv.setText(PriceHelper.priceToString(postBean.getOrder_money()));
    payPriceTv.setText(PriceHelper.priceToString(postBean.getOrder_money()));
  }

  @OnClick({R.id.costRl, R.id.orderCommitBtn})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.costRl:
        // Opens the fee breakdown from the entity's fees, not from the post data.
        CenterDialogHelper.showChargeDialog(getContext(), entity.getFees());
        break;
      case R.id.orderCommitBtn:
        identifyOrderSubmit();
        break;
    }
  }

  private void identifyOrderSubmit() {
    // Built from the post fields decoded in initData plus the current token; the raw map is cast
    // when it is handed to the API.
    Map map = new HashMap<>();
    UpOrderEntity.PostBean postBean = entity.getPost();
    map.put("token", App.getToken());
    map.put("brand_id", postBean.getBrand_id());
    map.put("serie_id", postBean.getSerie_id());
    map.put("model", postBean.getModel());
    map.put("source", postBean.getSource());
    map.put("price", postBean.getPrice());
    map.put("remark", postBean.getRemark());
    map.put("pic", postBean.getPic());
    map.put("left_pic", postBean.getLeft_pic());
    map.put("right_pic", postBean.getRight_pic());
    map.put("shop_id", postBean.getShop_id());
    APIRequest.getInstance()
        .createApi(APIService.class)
        .identifyOrderSubmit((Map<String, String>) map)
        .compose(ARXUtils.threadScheduler())
        .subscribe(
            baseBean -> {
              if (baseBean.getStatus() == 1) {
                // Opens payment with the server's result and mode value 7.
                ARouter.goToNewPay(getContext(), baseBean.getResult(), 7);
              }
              // The message shows on success and failure statuses alike.
              T.showAnimToast(getContext(), baseBean.getMsg());
            },
            throwable -> T.showAnimToast(getContext(), throwable.getMessage()));
  }
}
