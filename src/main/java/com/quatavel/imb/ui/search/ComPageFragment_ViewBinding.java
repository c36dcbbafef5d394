/*
 * Connects a ComPageFragment to its layout. The constructor looks up each required view inside the
 * source view and stores most of them in the fragment's fields. It also attaches debounced click
 * listeners that call the fragment's maskViewClick, filterSort or screen handlers. Each view that
 * gets a listener is also kept in a field of this class, so unbind can later detach the listener.
 * unbind must run at most once: it clears the fragment's fields and listeners, then hands over to
 * the base class, whose constructor ran first.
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

public class ComPageFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second call is
   * detected.
   */
  private ComPageFragment target;

  /**
   * This and the following seven View fields exist so unbind can remove the click listener set on
   * each view; nothing else in this class reads them.
   */
  private View view2131297489;

  private View view2131297828;

  private View view2131296740;

  private View view2131297678;

  private View view2131297737;

  private View view2131298119;

  private View view2131297574;

  private View view2131231658;

  public ComPageFragment_ViewBinding(final ComPageFragment target, View source) {
    // The base binding runs first, so base-class views are bound before the ones below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method, so the failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.maskView, "field 'maskView' and method 'maskViewClick'");
    target.maskView = view;
    view2131297489 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one is
    // handled, so a double tap does not call maskViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maskViewClick();
      }
    });
    target.exLayout = Utils.findRequiredViewAsType(source, R.id.ExLayout, "field 'ExLayout'", ExpandableLayout.class);
    target.exLayout01 = Utils.findRequiredViewAsType(source, R.id.ExLayout01, "field 'ExLayout01'", ExpandableLayout.class);
    target.brandGoodsRv = Utils.findRequiredViewAsType(source, R.id.brandGoodsRv, "field 'brandGoodsRv'", RecyclerView.class);
    target.brandGoodsRl = Utils.findRequiredViewAsType(source, R.id.brandGoodsRl, "field 'brandGoodsRl'", SmartRefreshLayout.class);
    target.brandView = Utils.findRequiredView(source, R.id.brandView, "field 'brandView'");
    // The id and the description string use the short resource name while the fragment field has
    // its own name; error messages report the resource name.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.ii, "field 'ii'", TextView.class);
    target.comprehensiveTv = Utils.findRequiredViewAsType(source, R.id.ih, "field 'ih'", TextView.class);
    // linearLayout1, 3 and 5 are stored on the fragment and also call filterSort with the clicked
    // view, which is how filterSort can tell these sources apart.
    view = Utils.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1' and method 'filterSort'");
    target.linearLayout1 = view;
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout3, "field 'linearLayout3' and method 'filterSort'");
    target.linearLayout3 = view;
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout5, "field 'linearLayout5' and method 'filterSort'");
    target.linearLayout5 = view;
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.exhibitionIv = Utils.findRequiredViewAsType(source, R.id.exhibitionIv, "field 'exhibitionIv'", ImageView.class);
    target.priceUpIv = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", ImageView.class);
    target.priceDownIv = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", ImageView.class);
    target.comprehensiveIv = Utils.findRequiredViewAsType(source, R.id.ih0, "field 'ih0'", ImageView.class);
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.ih1, "field 'ih1'", TextView.class);
    target.regionIv = Utils.findRequiredViewAsType(source, R.id.ih2, "field 'ih2'", ImageView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.i4, "field 'i4'", TextView.class);
    target.salesUpIv = Utils.findRequiredViewAsType(source, R.id.i5, "field 'i5'", ImageView.class);
    target.salesDownIv = Utils.findRequiredViewAsType(source, R.id.i6, "field 'i6'", ImageView.class);
    // linearLayout0, linearLayout2 and issueBtn are not stored on the fragment; they only route
    // clicks to filterSort, and the reference here is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.linearLayout0, "method 'filterSort'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout2, "method 'filterSort'");
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issueBtn, "method 'filterSort'");
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort(p0);
      }
    });
    // linearLayout4 calls screen, which takes no argument, unlike filterSort.
    view = Utils.findRequiredView(source, R.id.linearLayout4, "method 'screen'");
    view2131231658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen();
      }
    });
    // Each lookup throws when its view is missing, so the null filtering removes nothing here and
    // the list holds the views for sort0, sort1 and sort2 in that order; extraSortViews is built
    // the same way from sort3 to sort5.
    target.sortViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.sort0, "field 'ss'"), 
        Utils.findRequiredView(source, R.id.sort1, "field 'ss'"), 
        Utils.findRequiredView(source, R.id.sort2, "field 'ss'"));
    target.extraSortViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.sort3, "field 'ss01'"), 
        Utils.findRequiredView(source, R.id.sort4, "field 'ss01'"), 
        Utils.findRequiredView(source, R.id.sort5, "field 'ss01'"));
  }

  @Override
  public void unbind() {
    ComPageFragment target = this.target;
    // A second unbind reaches this with target already null and fails instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds references to its views after
    // unbind.
    target.maskView = null;
    target.exLayout = null;
    target.exLayout01 = null;
    target.brandGoodsRv = null;
    target.brandGoodsRl = null;
    target.brandView = null;
    target.priceTv = null;
    target.comprehensiveTv = null;
    target.linearLayout1 = null;
    target.linearLayout3 = null;
    target.linearLayout5 = null;
    target.emptyView = null;
    target.exhibitionIv = null;
    target.priceUpIv = null;
    target.priceDownIv = null;
    target.comprehensiveIv = null;
    target.regionTv = null;
    target.regionIv = null;
    target.salesTv = null;
    target.salesUpIv = null;
    target.salesDownIv = null;
    target.sortViews = null;
    target.extraSortViews = null;

    // Removing each listener detaches the anonymous listener, which captures target, from the view
    // before the reference here is cleared.
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297737.setOnClickListener(null);
    view2131297737 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131231658.setOnClickListener(null);
    view2131231658 = null;

    // The base class clears its own bindings last, mirroring the constructor where it bound first.
    super.unbind();
  }
}
