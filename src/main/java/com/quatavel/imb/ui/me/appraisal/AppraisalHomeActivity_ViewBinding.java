/*
 * Binds the AppraisalHomeActivity views and sends clicks on the two entry images to its onClick,
 * then undoes both on unbind. The views that carry click listeners are kept in fields of this
 * class so their listeners can be removed later. As with the other fields, a second unbind throws
 * IllegalStateException.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.convenientbanner.ConvenientBanner;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppraisalHomeActivity_ViewBinding extends AppActivity_ViewBinding {
  private AppraisalHomeActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View onlineIvView;
  private View inkindIvView;

  public AppraisalHomeActivity_ViewBinding(AppraisalHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalHomeActivity_ViewBinding(final AppraisalHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the click method, and it appears in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.onlineIv, "field 'onlineIv' and method 'onClick'");
    target.onlineIv = Utils.castView(view, R.id.onlineIv, "field 'onlineIv'", ImageView.class);
    onlineIvView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inkindIv, "field 'inkindIv' and method 'onClick'");
    target.inkindIv = Utils.castView(view, R.id.inkindIv, "field 'inkindIv'", ImageView.class);
    inkindIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.appMagicIndicator = Utils.findRequiredViewAsType(source, R.id.appMagicIndicator, "field 'appMagicIndicator'", MagicIndicator.class);
    target.appVp = Utils.findRequiredViewAsType(source, R.id.appVp, "field 'appVp'", ViewPager.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    AppraisalHomeActivity target = this.target;
    // Reaching this line with a null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineIv = null;
    target.inkindIv = null;
    target.appMagicIndicator = null;
    target.appVp = null;
    target.mSmartRefreshLayout = null;
    target.banner = null;

    // Removing the listeners means the views no longer reference the activity through them after
    // unbind.
    onlineIvView.setOnClickListener(null);
    onlineIvView = null;
    inkindIvView.setOnClickListener(null);
    inkindIvView = null;

    super.unbind();
  }
}
