/*
 * Connects ImproveInformationActivity's fields and click handlers to its views. The constructor
 * finds each view in source and stores it on the target. It attaches listeners that call commit(),
 * onClick(View), select(View), uca() or selectAddress(SettingView), and gathers two ordered lists
 * of SettingViews. Each view with a listener is also kept in a Bound field, so unbind can detach
 * the listener after the target's fields are cleared. A second unbind throws.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class ImproveInformationActivity_ViewBinding extends AppActivity_ViewBinding {
  private ImproveInformationActivity target;

  /**
   * Kept so unbind can remove listeners, including on views with no target field of their own,
   * such as ucaBtn, brandView and set04.
   */
  private View commitTvBound;
  private View startTimeTvBound;
  private View endTimeTvBound;
  private View picker00Bound;
  private View picker01Bound;
  private View picker02Bound;
  private View idCardSImgBound;
  private View idCardBImgBound;
  private View ucaBtnBound;
  private View brandViewBound;
  private View set04Bound;

  public ImproveInformationActivity_ViewBinding(ImproveInformationActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImproveInformationActivity_ViewBinding(final ImproveInformationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // commit() takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'commit'");
    target.commitTv = view;
    commitTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // mb, readLl and timeView are bound as plain Views with no listener.
    target.mb = Utils.findRequiredView(source, R.id.mb, "field 'mb'");
    target.readLl = Utils.findRequiredView(source, R.id.readLl, "field 'readLl'");
    // Both time views share onClick(View) with brandView; the handler gets the clicked view, which
    // is how the three can be told apart.
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    startTimeTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = Utils.castView(view, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    endTimeTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeView = Utils.findRequiredView(source, R.id.timeView, "field 'timeView'");
    // mainScrollView is the view with id common_top_bar_rl, held as a plain View.
    target.mainScrollView = Utils.findRequiredView(source, R.id.common_top_bar_rl, "field 'mainScrollView'");
    // Field names and view ids do not match one to one: picker02 goes to shopBannerView,
    // idCardSImg to idCardFrontView and idCardBImg to idCardBackView. All five go to select(view).
    view = Utils.findRequiredView(source, R.id.picker00, "field 'p0' and method 'select'");
    target.shopPicView = Utils.castView(view, R.id.picker00, "field 'p0'", ImageView.class);
    picker00Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picker01, "field 'p1' and method 'select'");
    target.licensePicView = Utils.castView(view, R.id.picker01, "field 'p1'", ImageView.class);
    picker01Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picker02, "field 'p4' and method 'select'");
    target.shopBannerView = Utils.castView(view, R.id.picker02, "field 'p4'", ImageView.class);
    picker02Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardSImg, "field 'p2' and method 'select'");
    target.idCardFrontView = Utils.castView(view, R.id.idCardSImg, "field 'p2'", ImageView.class);
    idCardSImgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardBImg, "field 'p3' and method 'select'");
    target.idCardBackView = Utils.castView(view, R.id.idCardBImg, "field 'p3'", ImageView.class);
    idCardBImgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    // ucaBtn has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ucaBtn, "method 'uca'");
    ucaBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uca();
      }
    });
    // brandView gets a listener here and is also the last entry of corporateViews.
    view = Utils.findRequiredView(source, R.id.brandView, "method 'onClick'");
    brandViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set04, "method 'selectAddress'");
    set04Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a SettingView before calling selectAddress,
        // and throws naming both methods if it is not.
        target.selectAddress(Utils.<SettingView>castParam(p0, "doClick", 0, "selectAddress", 0, SettingView.class));
      }
    });
    // List order follows the arguments, so corporateViews.get(0) is storeNameView and get(5) is
    // brandView. findRequiredViewAsType throws on a missing view, so no entry here is dropped as
    // null.
    target.corporateViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.storeNameView, "field 'corporateViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.yyNumView, "field 'corporateViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.opView, "field 'corporateViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.companyNameView, "field 'corporateViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'corporateViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.brandView, "field 'corporateViews'", SettingView.class));
    // operatorViews holds set00 to set05 in that order; index 4, set04, is the same view whose
    // click opens selectAddress.
    target.operatorViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.set00, "field 'operatorViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.set01, "field 'operatorViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.set02, "field 'operatorViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.set03, "field 'operatorViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.set04, "field 'operatorViews'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.set05, "field 'operatorViews'", SettingView.class));
  }

  @Override
  public void unbind() {
    ImproveInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitTv = null;
    target.mb = null;
    target.readLl = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.timeView = null;
    target.mainScrollView = null;
    target.shopPicView = null;
    target.licensePicView = null;
    target.shopBannerView = null;
    target.idCardFrontView = null;
    target.idCardBackView = null;
    // Clearing the two lists drops the target's references to all twelve SettingViews; brandView
    // and set04 also lose their listeners below.
    target.corporateViews = null;
    target.operatorViews = null;

    commitTvBound.setOnClickListener(null);
    commitTvBound = null;
    startTimeTvBound.setOnClickListener(null);
    startTimeTvBound = null;
    endTimeTvBound.setOnClickListener(null);
    endTimeTvBound = null;
    picker00Bound.setOnClickListener(null);
    picker00Bound = null;
    picker01Bound.setOnClickListener(null);
    picker01Bound = null;
    picker02Bound.setOnClickListener(null);
    picker02Bound = null;
    idCardSImgBound.setOnClickListener(null);
    idCardSImgBound = null;
    idCardBImgBound.setOnClickListener(null);
    idCardBImgBound = null;
    ucaBtnBound.setOnClickListener(null);
    ucaBtnBound = null;
    brandViewBound.setOnClickListener(null);
    brandViewBound = null;
    set04Bound.setOnClickListener(null);
    set04Bound = null;

    // Base bindings are cleared after this class's own.
    super.unbind();
  }
}
