/*
 * Collects an appraisal report (a report number, one main report image, three sample images, a
 * pass/fail verdict and a delivery choice) and posts it through sendBack. Images chosen in the
 * picture selector come back through onActivityResult, which hands each path to upLoadImg. Its
 * callback stores the returned URL in mainImg or adds it to bannerImgs and the grid adapter. The
 * click handler keeps reply_status, reply_remark and got_type in step with the tapped buttons, and
 * sendBack reads all of this shared state only at submit time.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FConvertUtils;
import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.adapter.base.BaseItemDraggableAdapter;
import com.quatavel.imb.utils.adapter.base.BaseViewHolder;
import com.quatavel.imb.utils.adapter.base.util.MultiTypeDelegate;
import com.quatavel.imb.utils.toast.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FillReportActivity extends AppActivity {
  @BindView(R.id.set01) SettingView set01;
  @BindView(R.id.imageView01) ImageView imageView01;
  @BindView(R.id.imageView02) ImageView imageView02;
  @BindView(R.id.addOneIv) ImageView addOneIv;
  @BindView(R.id.addPicRv) RecyclerView addPicRv;
  @BindView(R.id.set02) SettingView set02;
  @BindView(R.id.set03) SettingView set03;
  @BindView(R.id.addIdleWatchMainCloseImg) ImageView addIdleWatchMainCloseImg;
  @BindView(R.id.mailStateBtn01) RTextView mailStateBtn01;
  @BindView(R.id.mailStateBtn02) RTextView mailStateBtn02;

  /**
   * Grid of uploaded sample images whose last row is always the "0" add placeholder.
   */
  private ImageAdapter imageAdapter;
  /**
   * Stays null until the main image upload succeeds; sendBack will not submit while it is empty.
   */
  private String mainImg;
  /**
   * Sample image URLs in upload order; sendBack requires exactly three and joins them in this
   * order.
   */
  private List<String> bannerImgs = new ArrayList<>();
  /**
   * Reused on every submit; each put overwrites the previous value for that key.
   */
  private Map<String, String> commitMap = new HashMap<>();
  /**
   * Resolved in initData and used by the delivery buttons to mark the selected and unselected
   * states.
   */
  private int grey, gold;
  /**
   * got_type "0" keeps the carrier and tracking fields visible and required, "1" hides them;
   * reply_status is "1" or "2" according to the verdict row last tapped.
   */
  private String id, got_type = "0", reply_status = "1",
      reply_remark = "此商品在线鉴定符合品牌工艺，具体结果以实物鉴定为准。";

  @Override protected int layoutId() {
    return R.layout.activity_fill_report;
  }

  @Override protected void initUI() {
    super.initUI();
    setTopBarMod(0);
    setTopTitle("填写鉴定报告");
    // The router passes the record id as str0; it is sent back unchanged as the "id" field.
    id = ((VMParams) ARouter.getParams(this)).str0;
    imageAdapter = new ImageAdapter();
    addPicRv.setAdapter(imageAdapter);
    addPicRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
    // Seeds the placeholder that renders as the add footer; uploads insert at index 0, so it stays
    // last.
    imageAdapter.addData("0");
    // Replaces the layout manager set above, so the grid is a three-column vertical layout.
    addPicRv.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    addPicRv.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // The first column (positions 0, 3, 6) gets a 14dp left inset and the other columns 7dp;
        // position 4, for example, gives 4 % 3 = 1, so it gets 7dp.
        if (pos % 3 == 0) {
          outRect.left = FConvertUtils.dip2px(14.0F);
        } else {
          outRect.left = FConvertUtils.dip2px(7.0F);
        }
        outRect.bottom = FConvertUtils.dip2px(6.0F);
      }
    });
  }

  @Override protected void initData() {
    super.initData();
    grey = getResources().getColor(R.color.app_grey_t2);
    gold = getResources().getColor(R.color.app_gold_2);
  }

  @OnClick({
      R.id.linearLayout01, R.id.linearLayout02, R.id.addOnePicCl, R.id.mailStateBtn01,
      R.id.mailStateBtn02, R.id.commitTv
  }) void onClick(View v) {
    switch (v.getId()) {
      case R.id.commitTv:
        sendBack();
        break;
      case R.id.linearLayout01:
        imageView01.setImageResource(R.mipmap.bystages_icon_choice);
        imageView02.setImageResource(R.mipmap.bystages_icon_default_2);
        reply_status = "1";
        reply_remark = "此商品实物鉴定符合品牌工艺，具体结果以实物鉴定为准。";
        break;
      case R.id.linearLayout02:
        imageView01.setImageResource(R.mipmap.bystages_icon_default_2);
        imageView02.setImageResource(R.mipmap.bystages_icon_choice);
        reply_status = "2";
        reply_remark = "此商品实物鉴定不符合品牌工艺，具体结果以实物鉴定为准。";
        break;
      case R.id.addOnePicCl:
        // Request code 100 picks a single image, which onActivityResult uploads as the main report
        // image.
        SelectImageHelper.selectOneImg(this, 100);
        break;
      case R.id.mailStateBtn01:
        mailStateBtn01.getHelper().setTextColorNormal(gold);
        mailStateBtn01.getHelper().setBorderColorNormal(gold);
        mailStateBtn02.getHelper().setTextColorNormal(grey);
        mailStateBtn02.getHelper().setBorderColorNormal(grey);
        // Showing the carrier and tracking fields here goes with got_type "0", which makes
        // sendBack require both.
        set02.setVisibility(View.VISIBLE);
        set03.setVisibility(View.VISIBLE);
        got_type = "0";
        break;
      case R.id.mailStateBtn02:
        mailStateBtn01.getHelper().setTextColorNormal(grey);
        mailStateBtn01.getHelper().setBorderColorNormal(grey);
        mailStateBtn02.getHelper().setTextColorNormal(gold);
        mailStateBtn02.getHelper().setBorderColorNormal(gold);
        set02.setVisibility(View.GONE);
        set03.setVisibility(View.GONE);
        got_type = "1";
        break;
    }
  }

  /**
   * Checks run in a fixed order and stop at the first failure with a toast, so only one problem is
   * reported per tap.
   */
  private void sendBack() {
    if (FStringUtils.isEmpty(set01.getContentText())) {
      T.showAnimToast(getContext(), "请输入鉴定报告的编号");
      return;
    }
    if (FStringUtils.isEmpty(mainImg)) {
      T.showAnimToast(getContext(), "请上传鉴定报告图片");
      return;
    }
    if (bannerImgs.size() != 3) {
      T.showAnimToast(getContext(), "请上传3张鉴定样品图");
      return;
    }
    // The carrier and tracking checks apply only when got_type is "0".
    if (got_type.equals("0") && FStringUtils.isEmpty(set02.getContentText())) {
      T.showAnimToast(getContext(), "请输入承运公司名称");
      return;
    }
    if (got_type.equals("0") && FStringUtils.isEmpty(set03.getContentText())) {
      T.showAnimToast(getContext(), "请输入运单号");
      return;
    }
    // comma-separated list of the sample image urls
    String identifyPic = "";
    // Puts a separator only between entries: [a, b, c] becomes "a,b,c", with no trailing comma.
    for (int i = 0; i < bannerImgs.size(); i++) {
      identifyPic += bannerImgs.get(i) + (i < bannerImgs.size() - 1 ? "," : "");
    }
    commitMap.put("token", App.getToken());
    commitMap.put("id", id);
    commitMap.put("identify_number", set01.getContentText());
    commitMap.put("reply_status", reply_status);
    commitMap.put("pic", mainImg);
    commitMap.put("identify_pic", identifyPic);
    commitMap.put("got_type", got_type);
    // Both fields are sent even when got_type is "1"; they then carry whatever text the hidden
    // fields hold.
    commitMap.put("company", set02.getContentText());
    commitMap.put("number", set03.getContentText());
    commitMap.put("reply_remark", reply_remark);
    APIRequest.getInstance()
        .createApi(APIService.class)
        .sendBack(commitMap)
        .compose(ARXUtils.threadScheduler())
        .subscribe(bean -> {
          // Status 1 closes the screen; the server message is shown as a toast whether or not it
          // succeeded.
          if (bean.getStatus() == 1) {
            finish();
          }
          T.showAnimToast(getContext(), bean.getMsg());
        }, err -> {
          T.showAnimToast(getContext(), err.getMessage());
        });
  }

  /**
   * Items are strings: the literal "0" is the add footer and every other value is an image URL.
   */
  private class ImageAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private int TYPECHILD = 0x21, TYPEFOOT00 = 0x22;

    public ImageAdapter() {
      super(null);
      setMultiTypeDelegate(new MultiTypeDelegate<String>() {
        @Override protected int getItemType(String s) {
          if (!s.equals("0")) {
            return TYPECHILD;
          }
          return TYPEFOOT00;
        }
      });
      getMultiTypeDelegate().registerItemType(TYPEFOOT00, R.layout.foot_add_idle)
          .registerItemType(TYPECHILD, R.layout.item_add_idle_img);
    }

    @Override protected void convert(BaseViewHolder holder, String s) {
      if (holder.getItemViewType() == TYPECHILD) {
        FImageUtils.loadImage(FillReportActivity.this.getContext(), s, (ImageView) holder.getView(R.id.itemImage));
        // Removes the row at its current adapter position and the URL from bannerImgs by value
        // (the first equal entry), because the two lists are in opposite order.
        holder.getView(R.id.itemCloseImg).setOnClickListener(v -> {
          Log.e("pos = ", holder.getAdapterPosition() + " size = " + bannerImgs.size());
          remove(holder.getAdapterPosition());
          // adapter shows newest first, so drop the url itself rather than by position
          bannerImgs.remove(s);
        });
      } else if (holder.getItemViewType() == TYPEFOOT00) {
        holder.itemView.setOnClickListener(v -> {
          // Request code 101 lets the picker choose only the free slots: with one sample uploaded
          // it allows 3 - 1 = 2.
          SelectImageHelper.selectMaxImage(FillReportActivity.this, 101, 3 - bannerImgs.size());
        });
      }
    }
  }

  /**
   * type 1 uploads the main report image and type 0 a sample image; the file is sent as a
   * multipart part named "0".
   */
  private void upLoadImg(String path, int type) {
    if (bannerImgs.size() >= 4) {
      T.showAnimToast(getContext(), "最多可以上传3张图片");
      return;
    }
    File file = new File(path);
    RequestBody body = RequestBody.create(file, MediaType.parse("application/json"));
    MultipartBody.Part part = MultipartBody.Part.createFormData("0", file.getName(), body);
    APIUpFile.getInstance()
        .createApi(APIService.class)
        .upData(part)
        .compose(ARXUtils.threadScheduler())
        .subscribe(upLoadEntityResponse -> {
          // Only the first returned URL is used; it replaces any earlier main image and is shown
          // in addOneIv.
          if (type == 1) {
            mainImg = upLoadEntityResponse.getData().get(0).getFileurl();
            FImageUtils.loadImage(getContext(), mainImg, addOneIv);
          }
          if (type == 0) {
            // bannerImgs appends each URL while the adapter inserts it at index 0, so the grid
            // shows the newest first and keeps the footer last.
            for (UpLoadEntity.DataBean d : upLoadEntityResponse.getData()) {
              if (bannerImgs.size() >= 4) {
                T.showAnimToast(getContext(), "最多可以上传3张图片");
                return;
              }
              bannerImgs.add(d.getFileurl());
              imageAdapter.addData(0, d.getFileurl());
            }
          }
        }, Throwable::printStackTrace);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
      List<LocalMedia> time = PictureSelector.obtainMultipleResult(data);
      if (time != null && time.size() > 0) {
        // Each picked sample is uploaded as its own request using its compressed path.
        for (int i = 0; i < time.size(); i++) {
          upLoadImg(time.get(i).getCompressPath(), 0);
        }
      }
    }
    if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
      List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
      if (temp != null && temp.size() > 0) {
        // The close icon is shown as soon as an image is picked, before its upload finishes.
        addIdleWatchMainCloseImg.setVisibility(View.VISIBLE);
        upLoadImg(temp.get(0).getPath(), 1);
      }
    }
  }
}
