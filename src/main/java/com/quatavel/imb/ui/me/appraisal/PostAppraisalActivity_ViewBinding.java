/*
 * Binds PostAppraisalActivity's views and sends clicks on four of them to the activity's onClick.
 * The constructor looks up mechanismCl, mechanism00, the list and the scroll view, attaches
 * debouncing click listeners to mechanism00, appraisalWatch00, appraisalWatch01 and commitNowTv,
 * and collects the six appraisalWatch SettingViews into one list. unbind clears every field,
 * removes the four listeners, and may run only once.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class PostAppraisalActivity_ViewBinding extends AppActivity_ViewBinding {
  private PostAppraisalActivity target;

  /**
   * These clicked views are kept so unbind can detach their listeners later.
   */
  private View mechanism00View;
  private View appraisalWatch00View;
  private View appraisalWatch01View;
  private View commitNowTvView;

  @UiThread
  public PostAppraisalActivity_ViewBinding(PostAppraisalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostAppraisalActivity_ViewBinding(final PostAppraisalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mechanismCl = Utils.findRequiredView(source, R.id.mechanismCl, "field 'mechanismCl'");
    // mechanism00 is both a field and a click source, so it is looked up once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.mechanism00, "field 'mechanism00' and method 'onClick'");
    target.mechanism00 = Utils.castView(view, R.id.mechanism00, "field 'mechanism00'", SettingView.class);
    mechanism00View = view;
    // The debouncing listener keeps rapid repeated taps from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
    // appraisalWatch00 and appraisalWatch01 get click listeners here; as fields they appear only
    // inside the appraisalWatchs list.
    view = Utils.findRequiredView(source, R.id.appraisalWatch00, "method 'onClick'");
    appraisalWatch00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appraisalWatch01, "method 'onClick'");
    appraisalWatch01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitNowTv, "method 'onClick'");
    commitNowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list follows id order: index 0 is appraisalWatch00 and index 5 is appraisalWatch05.
    // Required lookups throw when a view is missing, so all six entries are present. Only the
    // first two entries have click listeners here.
    target.appraisalWatchs = Utils.listFilteringNull(
        Utils.<SettingView>findRequiredViewAsType(source, R.id.appraisalWatch00, "field 'appraisalWatchs'", SettingView.class), 
        Utils.<SettingView>findRequiredViewAsType(source, R.id.appraisalWatch01, "field 'appraisalWatchs'", SettingView.class), 
        Utils.<SettingView>findRequiredViewAsType(source, R.id.appraisalWatch02, "field 'appraisalWatchs'", SettingView.class), 
        Utils.<SettingView>findRequiredViewAsType(source, R.id.appraisalWatch03, "field 'appraisalWatchs'", SettingView.class), 
        Utils.<SettingView>findRequiredViewAsType(source, R.id.appraisalWatch04, "field 'appraisalWatchs'", SettingView.class), 
        Utils.<SettingView>findRequiredViewAsType(source, R.id.appraisalWatch05, "field 'appraisalWatchs'", SettingView.class));
  }

  @Override
  public void unbind() {
    PostAppraisalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mechanismCl = null;
    target.mechanism00 = null;
    target.rvList = null;
    target.mainScrollView = null;
    target.appraisalWatchs = null;

    // Detaching each listener drops its reference to the activity before the view fields are
    // released.
    mechanism00View.setOnClickListener(null);
    mechanism00View = null;
    appraisalWatch00View.setOnClickListener(null);
    appraisalWatch00View = null;
    appraisalWatch01View.setOnClickListener(null);
    appraisalWatch01View = null;
    commitNowTvView.setOnClickListener(null);
    commitNowTvView = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
