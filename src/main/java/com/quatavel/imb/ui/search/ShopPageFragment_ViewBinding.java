/*
 * Wires a ShopPageFragment's layout into its fields and sends clicks to its methods, then undoes
 * both in unbind. The constructor looks up each view by id in the source view and assigns it to
 * the target. Each clickable view also gets a private reference here, so its listener can still be
 * removed after the target's fields are cleared. Clicks on the mask go to maskViewClick. Clicks on
 * four other views all go to filterSort, and the view passed in is the only thing that tells those
 * calls apart. unbind may run once: a second call throws.
 */
package com.quatavel.imb.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopPageFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private ShopPageFragment target;

  /**
   * Kept apart from target.maskView so unbind can still detach the listener after the target's
   * fields have been set to null.
   */
  private View maskViewBound;

  private View linearLayout1Bound;

  private View linearLayout0Bound;

  private View linearLayout2Bound;

  private View issueBtnBound;

  public ShopPageFragment_ViewBinding(final ShopPageFragment target, View source) {
    // The superclass binds the views it declares from the same source before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.maskView, "field 'maskView' and method 'maskViewClick'");
    target.maskView = view;
    maskViewBound = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap calls maskViewClick only once.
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
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.ii, "field 'ii'", TextView.class);
    target.comprehensiveTv = Utils.findRequiredViewAsType(source, R.id.ih, "field 'ih'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1' and method 'filterSort'");
    target.linearLayout1 = view;
    linearLayout1Bound = view;
    // filterSort gets the clicked view, which lets it tell this row from linearLayout0,
    // linearLayout2 and issueBtn; all four share this handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.priceUpIv = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", ImageView.class);
    target.priceDownIv = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", ImageView.class);
    target.comprehensiveIv = Utils.findRequiredViewAsType(source, R.id.ih0, "field 'ih0'", ImageView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.i4, "field 'i4'", TextView.class);
    target.salesUpIv = Utils.findRequiredViewAsType(source, R.id.i5, "field 'i5'", ImageView.class);
    target.salesDownIv = Utils.findRequiredViewAsType(source, R.id.i6, "field 'i6'", ImageView.class);
    // This view has no field on the fragment, so this private reference is the only handle unbind
    // has on it.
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
    view = Utils.findRequiredView(source, R.id.issueBtn, "method 'filterSort'");
    issueBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    // The list holds sort0, sort1 and sort2 in that order. findRequiredView throws rather than
    // returning null, so nothing is filtered out and the list always has three entries.
    target.sortViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.sort0, "field 'ss'"), Utils.findRequiredView(source, R.id.sort1, "field 'ss'"), Utils.findRequiredView(source, R.id.sort2, "field 'ss'"));
  }

  @Override
  public void unbind() {
    ShopPageFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching the released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maskView = null;
    target.ExLayout = null;
    target.brandGoodsRv = null;
    target.brandGoodsRl = null;
    target.brandView = null;
    target.priceTv = null;
    target.comprehensiveTv = null;
    target.linearLayout1 = null;
    target.emptyView = null;
    target.priceUpIv = null;
    target.priceDownIv = null;
    target.comprehensiveIv = null;
    target.salesTv = null;
    target.salesUpIv = null;
    target.salesDownIv = null;
    target.sortViews = null;

    // Listeners are removed through the private references because the target's fields are already
    // null, and four of the five clickable views have no field at all.
    maskViewBound.setOnClickListener(null);
    maskViewBound = null;
    linearLayout1Bound.setOnClickListener(null);
    linearLayout1Bound = null;
    linearLayout0Bound.setOnClickListener(null);
    linearLayout0Bound = null;
    linearLayout2Bound.setOnClickListener(null);
    linearLayout2Bound = null;
    issueBtnBound.setOnClickListener(null);
    issueBtnBound = null;

    // The superclass releases its own bindings last, after this class has cleared everything it
    // set.
    super.unbind();
  }
}
