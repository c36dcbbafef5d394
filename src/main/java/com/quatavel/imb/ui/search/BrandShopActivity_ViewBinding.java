/*
 * Connects BrandShopActivity's view fields and click handlers to the views in its layout, and
 * undoes all of it in unbind. Every lookup is required, so a missing id fails at bind time with
 * the quoted description in the error. Five controls call filterSort with the clicked view, the
 * mask calls maskViewClick and linearLayout4 calls screen. Each view with a listener is also kept
 * in a private field, so unbind can detach it even when the activity holds no field for that view.
 */
package com.quatavel.imb.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandShopActivity_ViewBinding extends AppActivity_ViewBinding {
  private BrandShopActivity target;

  /**
   * Held only so unbind can remove the listener; the other Bound fields below exist for the same
   * reason.
   */
  private View maskViewBound;

  private View linearLayout1Bound;

  private View linearLayout3Bound;

  private View linearLayout0Bound;

  private View linearLayout2Bound;

  private View issueBtnBound;

  private View linearLayout4Bound;

  @UiThread
  public BrandShopActivity_ViewBinding(BrandShopActivity target) {
    // Searching from the decor view lets any id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandShopActivity_ViewBinding(final BrandShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.maskView, "field 'maskView' and method 'maskViewClick'");
    target.maskView = view;
    maskViewBound = view;
    // A debounced listener ignores further clicks until the main thread re-enables clicks after
    // the current one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maskViewClick();
      }
    });
    target.ExLayout = Utils.findRequiredViewAsType(source, R.id.ExLayout, "field 'ExLayout'", ExpandableLayout.class);
    target.brandGoodsRv = Utils.findRequiredViewAsType(source, R.id.brandGoodsRv, "field 'brandGoodsRv'", RecyclerView.class);
    target.brandGoodsRl = Utils.findRequiredViewAsType(source, R.id.brandGoodsRl, "field 'brandGoodsRl'", SmartRefreshLayout.class);
    target.brandView = Utils.findRequiredView(source, R.id.brandView, "field 'brandView'");
    // Field name and resource id differ here, and the description quotes the id, so a missing view
    // is reported as ii rather than sort1Tv; the same applies to the other short ids.
    target.sort1Tv = Utils.findRequiredViewAsType(source, R.id.ii, "field 'ii'", TextView.class);
    target.sort0Tv = Utils.findRequiredViewAsType(source, R.id.ih, "field 'ih'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1' and method 'filterSort'");
    target.linearLayout1 = view;
    linearLayout1Bound = view;
    // filterSort receives the clicked view, so the activity has to tell its five sort controls
    // apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout3, "field 'linearLayout3' and method 'filterSort'");
    target.linearLayout3 = view;
    linearLayout3Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    target.sort1ArrowHigh = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", ImageView.class);
    target.sort1ArrowLow = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", ImageView.class);
    target.sort0Icon = Utils.findRequiredViewAsType(source, R.id.ih0, "field 'ih0'", ImageView.class);
    target.sort2Tv = Utils.findRequiredViewAsType(source, R.id.i4, "field 'i4'", TextView.class);
    target.sort2ArrowHigh = Utils.findRequiredViewAsType(source, R.id.i5, "field 'i5'", ImageView.class);
    target.sort2ArrowLow = Utils.findRequiredViewAsType(source, R.id.i6, "field 'i6'", ImageView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // The activity has no field for this view, so linearLayout0Bound is the only reference kept,
    // and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.linearLayout0, "method 'filterSort'");
    linearLayout0Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout2, "method 'filterSort'");
    linearLayout2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    // issueBtn goes to the same filterSort handler as the sort controls, not to a handler of its
    // own.
    view = Utils.findRequiredView(source, R.id.issueBtn, "method 'filterSort'");
    issueBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    // linearLayout4 is the only view wired to screen.
    view = Utils.findRequiredView(source, R.id.linearLayout4, "method 'screen'");
    linearLayout4Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen();
      }
    });
    // Each of the three lookups is required, so none can be null, and the list holds sort0, sort1
    // and sort2 in that order.
    target.sortViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.sort0, "field 'ss'"), Utils.findRequiredView(source, R.id.sort1, "field 'ss'"), Utils.findRequiredView(source, R.id.sort2, "field 'ss'"));
  }

  @Override
  public void unbind() {
    BrandShopActivity target = this.target;
    // A second unbind throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.maskView = null;
    target.ExLayout = null;
    target.brandGoodsRv = null;
    target.brandGoodsRl = null;
    target.brandView = null;
    target.sort1Tv = null;
    target.sort0Tv = null;
    target.linearLayout1 = null;
    target.linearLayout3 = null;
    target.sort1ArrowHigh = null;
    target.sort1ArrowLow = null;
    target.sort0Icon = null;
    target.sort2Tv = null;
    target.sort2ArrowHigh = null;
    target.sort2ArrowLow = null;
    target.emptyView = null;
    target.sortViews = null;

    // Listeners are removed through the saved views, because the target fields are already cleared
    // and four of these views never had a field.
    maskViewBound.setOnClickListener(null);
    maskViewBound = null;
    linearLayout1Bound.setOnClickListener(null);
    linearLayout1Bound = null;
    linearLayout3Bound.setOnClickListener(null);
    linearLayout3Bound = null;
    linearLayout0Bound.setOnClickListener(null);
    linearLayout0Bound = null;
    linearLayout2Bound.setOnClickListener(null);
    linearLayout2Bound = null;
    issueBtnBound.setOnClickListener(null);
    issueBtnBound = null;
    linearLayout4Bound.setOnClickListener(null);
    linearLayout4Bound = null;

    // Base teardown runs last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
