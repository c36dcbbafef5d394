/*
 * Connects the recycling form's views to RecyclingWatchActivity through Butterknife. The
 * constructor looks up each required view in the source tree, stores it in the activity's fields
 * or in a private reference, and attaches debounced click listeners that forward to the activity's
 * selectMainImg, deleteMainImg, click and commit methods. It also gathers eleven SettingView rows
 * into the activity's settingViews list. unbind undoes all of this once, clearing the activity's
 * fields and detaching every listener.
 */
package com.quatavel.imb.ui.home.add;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

/**
 * Binds the recycling form: its rows, picture views and the click handlers of rows, pictures and
 * the commit button.
 */
public class RecyclingWatchActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RecyclingWatchActivity target;
  /**
   * Kept only so unbind can detach the listener; rows 02, 05 and 10 have no such field because
   * they take no clicks here.
   */
  private View addIdleWatch00View;
  private View addIdleWatch01View;
  private View addIdleWatch03View;
  private View addIdleWatch04View;
  private View addIdleWatch06View;
  private View addIdleWatch07View;
  private View addIdleWatch08View;
  private View addIdleWatch09View;
  private View addIdleWatchMainImgView;
  private View addIdleWatchMainCloseImgView;
  private View commitTvView;

  /**
   * Searches the whole window from the decor view, so the activity's layout has to be in place
   * before this runs.
   */
  public RecyclingWatchActivity_ViewBinding(RecyclingWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecyclingWatchActivity_ViewBinding(final RecyclingWatchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.addIdleWatchRv = Utils.findRequiredViewAsType(source, R.id.addIdleWatchRv, "field 'addIdleWatchRv'", RecyclerView.class);
    // Throws with the quoted description in its message when the id is missing, so a layout
    // without the main image fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.addIdleWatchMainImg, "field 'addIdleWatchMainImg' and method 'selectMainImg'");
    target.addIdleWatchMainImg = Utils.castView(view, R.id.addIdleWatchMainImg, "field 'addIdleWatchMainImg'", ImageView.class);
    addIdleWatchMainImgView = view;
    // Debounced, so a rapid double tap does not call selectMainImg twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMainImg();
      }
    });
    // The close icon forwards to deleteMainImg with the same debounce.
    view = Utils.findRequiredView(source, R.id.addIdleWatchMainCloseImg, "field 'addIdleWatchMainCloseImg' and method 'deleteMainImg'");
    target.addIdleWatchMainCloseImg = Utils.castView(view, R.id.addIdleWatchMainCloseImg, "field 'addIdleWatchMainCloseImg'", ImageView.class);
    addIdleWatchMainCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMainImg();
      }
    });
    // The scroll view and main layout are found as plain Views with no cast, so any view type with
    // these ids is accepted.
    target.mainScrollView = Utils.findRequiredView(source, R.id.mainScrollView, "field 'mainScrollView'");
    target.addIdleWatchMainLayout = Utils.findRequiredView(source, R.id.addIdleWatchMainLayout, "field 'addIdleWatchMainLayout'");
    // All the row clicks go to the single click method together with the tapped view, so the
    // activity tells the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.addIdleWatch00, "method 'click'");
    addIdleWatch00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch01, "method 'click'");
    addIdleWatch01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch03, "method 'click'");
    addIdleWatch03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch04, "method 'click'");
    addIdleWatch04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch06, "method 'click'");
    addIdleWatch06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch07, "method 'click'");
    addIdleWatch07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch08, "method 'click'");
    addIdleWatch08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch09, "method 'click'");
    addIdleWatch09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'commit'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // Collects all eleven rows in id order 00 to 10, including 02, 05 and 10, which have no click
    // binding, so the list index matches the row's number; each lookup throws if its view is
    // missing or is not a SettingView.
    target.settingViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch00, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch01, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch02, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch03, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch04, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch05, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch06, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch07, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch08, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch09, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch10, "field 'settingViews'", SettingView.class));
  }

  @Override
  public void unbind() {
    RecyclingWatchActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views once unbinding is done.
    target.addIdleWatchRv = null;
    target.addIdleWatchMainImg = null;
    target.addIdleWatchMainCloseImg = null;
    target.mainScrollView = null;
    target.addIdleWatchMainLayout = null;
    target.settingViews = null;

    // Removing each listener stops a late click from reaching the activity through the captured
    // target.
    addIdleWatch00View.setOnClickListener(null);
    addIdleWatch00View = null;
    addIdleWatch01View.setOnClickListener(null);
    addIdleWatch01View = null;
    addIdleWatch03View.setOnClickListener(null);
    addIdleWatch03View = null;
    addIdleWatch04View.setOnClickListener(null);
    addIdleWatch04View = null;
    addIdleWatch06View.setOnClickListener(null);
    addIdleWatch06View = null;
    addIdleWatch07View.setOnClickListener(null);
    addIdleWatch07View = null;
    addIdleWatch08View.setOnClickListener(null);
    addIdleWatch08View = null;
    addIdleWatch09View.setOnClickListener(null);
    addIdleWatch09View = null;
    addIdleWatchMainImgView.setOnClickListener(null);
    addIdleWatchMainImgView = null;
    addIdleWatchMainCloseImgView.setOnClickListener(null);
    addIdleWatchMainCloseImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
