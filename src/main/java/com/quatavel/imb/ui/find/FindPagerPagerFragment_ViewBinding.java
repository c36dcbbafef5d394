/*
 * ButterKnife binding for FindPagerPagerFragment. The constructor looks up the list and the
 * refresh layout under the fragment's view and stores them in its fields. unbind nulls both fields
 * and then the base class bindings, and throws if called a second time.
 */
package com.quatavel.imb.ui.find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindPagerPagerFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private FindPagerPagerFragment target;

  public FindPagerPagerFragment_ViewBinding(FindPagerPagerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from the layout or is bound to a view of another type.
    target.findPageRv = Utils.findRequiredViewAsType(source, R.id.findPageRv, "field 'findPageRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindPagerPagerFragment target = this.target;
    // The cleared target marks the bindings as released, so repeating unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findPageRv = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
