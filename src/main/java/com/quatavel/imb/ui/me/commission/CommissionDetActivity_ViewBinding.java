/*
 * Connects CommissionDetActivity to its layout. The constructor looks up each bound view by id,
 * casts it and writes it into the activity's field. It then attaches debounced click listeners to
 * three views, all forwarding to the activity's onClick, which tells them apart by id. The three
 * clickable views are kept in fields so unbind can detach their listeners; unbind clears every
 * field, can run only once and releases the base binding last.
 */
package com.quatavel.imb.ui.me.commission;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.ScrollViewPager;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionDetActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CommissionDetActivity target;

  /**
   * Kept only so unbind can remove the click listener from the llGoCom view; the next two fields
   * do the same for the two top bar icons.
   */
  private View view2131231668;

  private View view2131232713;

  private View view2131232715;

  public CommissionDetActivity_ViewBinding(CommissionDetActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionDetActivity_ViewBinding(final CommissionDetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that failure.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.friendMagicIndicator = Utils.findRequiredViewAsType(source, R.id.friendMagicIndicator, "field 'friendMagicIndicator'", MagicIndicator.class);
    target.friendVp = Utils.findRequiredViewAsType(source, R.id.friendVp, "field 'friendVp'", ScrollViewPager.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.topIv, "field 'topIv'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.goodsPicTv = Utils.findRequiredViewAsType(source, R.id.goodsPicTv, "field 'goodsPicTv'", ImageView.class);
    target.goodsModelTv = Utils.findRequiredViewAsType(source, R.id.goodsModelTv, "field 'goodsModelTv'", TextView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsAnnexTv = Utils.findRequiredViewAsType(source, R.id.goodsAnnexTv, "field 'goodsAnnexTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goodsPriceTv, "field 'goodsPriceTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.vm_top_bar_title_tv = Utils.findRequiredViewAsType(source, R.id.vm_top_bar_title_tv, "field 'vm_top_bar_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llGoCom, "method 'onClick'");
    view2131231668 = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap cannot start
    // two share requests or two finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vm_top_bar_icon, "method 'onClick'");
    view2131232713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vm_top_bar_end_icon, "method 'onClick'");
    view2131232715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionDetActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.friendMagicIndicator = null;
    target.friendVp = null;
    target.topIv = null;
    target.headIv = null;
    target.nameTv = null;
    target.moneyTv = null;
    target.goodsPicTv = null;
    target.goodsModelTv = null;
    target.goodsNameTv = null;
    target.goodsAnnexTv = null;
    target.goodsPriceTv = null;
    target.seekBar = null;
    target.vm_top_bar_title_tv = null;

    // Listeners are removed so the views no longer hold the activity through target.
    view2131231668.setOnClickListener(null);
    view2131231668 = null;
    view2131232713.setOnClickListener(null);
    view2131232713 = null;
    view2131232715.setOnClickListener(null);
    view2131232715 = null;

    super.unbind();
  }
}
