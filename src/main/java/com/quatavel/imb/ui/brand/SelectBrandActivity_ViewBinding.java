/*
 * ButterKnife binding for SelectBrandActivity. The constructor looks up each view by its id under
 * the source root and stores it in the activity's field. unbind clears those fields and then the
 * base class bindings. A second unbind fails.
 */
package com.quatavel.imb.ui.brand;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.wavesidebar.WaveSideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectBrandActivity_ViewBinding extends AppActivity_ViewBinding {
  private SelectBrandActivity target;

  public SelectBrandActivity_ViewBinding(SelectBrandActivity target) {
    // With no root given, lookups run against the window's decor view, which covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBrandActivity_ViewBinding(SelectBrandActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.brandListContacts = Utils.findRequiredViewAsType(source, R.id.brandListContacts, "field 'brandListContacts'", RecyclerView.class);
    target.brandListSideBar = Utils.findRequiredViewAsType(source, R.id.brandListSideBar, "field 'brandListSideBar'", WaveSideBar.class);
    target.stickyInfoView = Utils.findRequiredView(source, R.id.stickyInfoView, "field 'stickyInfoView'");
    target.stickyInfoHeadTv = Utils.findRequiredViewAsType(source, R.id.stickyInfoHeadTv, "field 'stickyInfoHeadTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectBrandActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.brandListContacts = null;
    target.brandListSideBar = null;
    target.stickyInfoView = null;
    target.stickyInfoHeadTv = null;

    super.unbind();
  }
}
