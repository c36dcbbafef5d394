/*
 * Binds the search activity's two recycler views and its expandable panel to their ids, using the
 * window's decor view as the root when no other view is given, and clears those fields in unbind,
 * which throws if called twice.
 */
package com.quatavel.imb.ui.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;

public class SearchActivity_ViewBinding extends AppActivity_ViewBinding {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view contains the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchHistoryRv = Utils.findRequiredViewAsType(source, R.id.searchHistoryRv, "field 'searchHistoryRv'", RecyclerView.class);
    target.searchHintList = Utils.findRequiredViewAsType(source, R.id.searchHintList, "field 'searchHintList'", RecyclerView.class);
    target.searchExLayout = Utils.findRequiredViewAsType(source, R.id.searchExLayout, "field 'searchExLayout'", ExpandableLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryRv = null;
    target.searchHintList = null;
    target.searchExLayout = null;

    super.unbind();
  }
}
