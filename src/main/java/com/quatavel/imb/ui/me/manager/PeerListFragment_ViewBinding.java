/*
 * Connects PeerListFragment to its inflated view: the constructor finds the refresh layout and the
 * list by id and stores them in the fragment's fields, and unbind clears them.
 */
package com.quatavel.imb.ui.me.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeerListFragment_ViewBinding extends AppFragment_ViewBinding {
  private PeerListFragment target;

  public PeerListFragment_ViewBinding(PeerListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.peerListSrl = Utils.findRequiredViewAsType(source, R.id.peerListSrl, "field 'peerListSrl'", SmartRefreshLayout.class);
    target.peerListRv = Utils.findRequiredViewAsType(source, R.id.peerListRv, "field 'peerListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PeerListFragment target = this.target;
    // unbind works only once; after this call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peerListSrl = null;
    target.peerListRv = null;

    super.unbind();
  }
}
