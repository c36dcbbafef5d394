/*
 * Binds ImportActivity's refresh layout and recycler view fields to their views, looked up in a
 * source view. The one-argument constructor uses the window's decor view as that source. unbind
 * nulls these fields and may run only once per binding.
 */
package com.quatavel.imb.ui.home.add;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImportActivity_ViewBinding extends AppActivity_ViewBinding {
  private ImportActivity target;

  public ImportActivity_ViewBinding(ImportActivity target) {
    // Uses the activity's window decor view, so the layout must already be set when the binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public ImportActivity_ViewBinding(ImportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to be present with the given type; the quoted field name
    // appears in the error raised if it is not.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImportActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // The base binding clears its own fields after this class has released its fields.
    super.unbind();
  }
}
