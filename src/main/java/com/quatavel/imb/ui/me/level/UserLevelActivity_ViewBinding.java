/*
 * Fills UserLevelActivity's banner, text and list fields from the layout by id and sends clicks on
 * the recharge button to the activity's recharge method. The clicked view is kept in a field so
 * that unbind can remove its listener. After that, every bound field is nulled and the parent
 * binding is released.
 */
package com.quatavel.imb.ui.me.level;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.zhouwei.mzbanner.MZBannerView;

public class UserLevelActivity_ViewBinding extends AppActivity_ViewBinding {
  private UserLevelActivity target;

  private View view7f080559;

  public UserLevelActivity_ViewBinding(UserLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLevelActivity_ViewBinding(final UserLevelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.authorityTv = Utils.findRequiredViewAsType(source, R.id.authorityTv, "field 'authorityTv'", TextView.class);
    target.authorityRv = Utils.findRequiredViewAsType(source, R.id.authorityRv, "field 'authorityRv'", RecyclerView.class);
    target.raidersTv = Utils.findRequiredViewAsType(source, R.id.raidersTv, "field 'raidersTv'", TextView.class);
    target.raidersRv = Utils.findRequiredViewAsType(source, R.id.raidersRv, "field 'raidersRv'", RecyclerView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.rechargeTv, "field 'rechargeTv' and method 'recharge'");
    // castView checks that the found view really is an RTextView before it is assigned.
    target.rechargeTv = Utils.castView(view, R.id.rechargeTv, "field 'rechargeTv'", RTextView.class);
    view7f080559 = view;
    // The debouncing listener filters out clicks that arrive back to back, so rapid repeated taps
    // do not call recharge for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
  }

  @Override
  public void unbind() {
    UserLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.authorityTv = null;
    target.authorityRv = null;
    target.raidersTv = null;
    target.raidersRv = null;
    target.rechargeTv = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures target.
    view7f080559.setOnClickListener(null);
    view7f080559 = null;

    super.unbind();
  }
}
