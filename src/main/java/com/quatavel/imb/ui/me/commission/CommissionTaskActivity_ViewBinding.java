/*
 * Fills CommissionTaskActivity's view fields from a root view and sends clicks on two of those
 * views to the activity's onClick. Each lookup uses a fixed id and fails at once if the view is
 * missing or has the wrong type. The two clickable views are also held in fields here, so unbind
 * can remove their listeners. unbind works only once: it clears the activity's fields, detaches
 * both listeners, then runs the superclass unbind.
 */
package com.quatavel.imb.ui.me.commission;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionTaskActivity_ViewBinding extends AppActivity_ViewBinding {
  private CommissionTaskActivity target;

  private View view7f0901b2;

  private View view7f090371;

  public CommissionTaskActivity_ViewBinding(CommissionTaskActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionTaskActivity_ViewBinding(CommissionTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.topComIv, "field 'topComIv' and method 'onClick'");
    target.topComIv = Utils.castView(view, R.id.topComIv, "field 'topComIv'", ImageView.class);
    // Kept so unbind can detach the listener, because the activity's topComIv field is nulled
    // separately.
    view7f0901b2 = view;
    // Both clickable views share the same activity handler, so onClick must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // This view has a click handler but no matching field on the activity, so this binding holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.myRecommendTv, "method 'onClick'");
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionTaskActivity target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.topComIv = null;
    target.marqueeView = null;
    target.rvList = null;

    // Listeners are removed before the fields are nulled, so the views stop referring back to the
    // activity.
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;

    super.unbind();
  }
}
