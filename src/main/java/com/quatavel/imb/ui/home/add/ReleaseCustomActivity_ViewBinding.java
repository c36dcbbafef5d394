/*
 * Wires ReleaseCustomActivity's fields and click handlers to views found under a root view, and
 * undoes that wiring in unbind. The constructor looks up mainScrollView, hooks eight option views
 * (addIdleWatch00 through 07) to the activity's click(View) and saveTv to commit(), then gathers
 * ten option views (00 through 09) into settingViews. Only the views that received listeners are
 * kept in fields, so that unbind can detach them. unbind may run at most once per binding and
 * clears the base class last.
 */
package com.quatavel.imb.ui.home.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class ReleaseCustomActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a second call.
   */
  private ReleaseCustomActivity target;

  private View addIdleWatch00View;
  private View addIdleWatch01View;
  private View addIdleWatch02View;
  private View addIdleWatch03View;
  private View addIdleWatch04View;
  private View addIdleWatch05View;
  private View addIdleWatch06View;
  private View addIdleWatch07View;
  private View saveTvView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity layout.
   */
  public ReleaseCustomActivity_ViewBinding(ReleaseCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseCustomActivity_ViewBinding(final ReleaseCustomActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredView throws if the id is absent from the layout, so a missing view fails
    // here rather than as a later null dereference; the quoted text only names the member in that
    // error message.
    target.mainScrollView = Utils.findRequiredView(source, R.id.mainScrollView, "field 'mainScrollView'");
    // All eight option views share one handler, and the activity tells them apart by the View
    // passed to click.
    view = Utils.findRequiredView(source, R.id.addIdleWatch00, "method 'click'");
    addIdleWatch00View = view;
    // The debouncing listener suppresses a quick repeat click before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch01, "method 'click'");
    addIdleWatch01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch02, "method 'click'");
    addIdleWatch02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch03, "method 'click'");
    addIdleWatch03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch04, "method 'click'");
    addIdleWatch04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch05, "method 'click'");
    addIdleWatch05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch06, "method 'click'");
    addIdleWatch06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdleWatch07, "method 'click'");
    addIdleWatch07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // saveTv calls commit() without passing the clicked view.
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'commit'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    // The list holds ten views in id order, so index n is addIdleWatch0n. addIdleWatch08 and 09
    // are in the list but get no click listener from this binding.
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
        Utils.findRequiredViewAsType(source, R.id.addIdleWatch09, "field 'settingViews'", SettingView.class));
  }

  @Override
  public void unbind() {
    ReleaseCustomActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScrollView = null;
    target.settingViews = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity and the views may outlive this binding.
    addIdleWatch00View.setOnClickListener(null);
    addIdleWatch00View = null;
    addIdleWatch01View.setOnClickListener(null);
    addIdleWatch01View = null;
    addIdleWatch02View.setOnClickListener(null);
    addIdleWatch02View = null;
    addIdleWatch03View.setOnClickListener(null);
    addIdleWatch03View = null;
    addIdleWatch04View.setOnClickListener(null);
    addIdleWatch04View = null;
    addIdleWatch05View.setOnClickListener(null);
    addIdleWatch05View = null;
    addIdleWatch06View.setOnClickListener(null);
    addIdleWatch06View = null;
    addIdleWatch07View.setOnClickListener(null);
    addIdleWatch07View = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;

    // The base binding is cleared only after this class's own fields.
    super.unbind();
  }
}
