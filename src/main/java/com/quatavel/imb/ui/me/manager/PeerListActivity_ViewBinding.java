/*
 * Connects PeerListActivity to its layout: the constructors find the indicator and the pager by id
 * and store them in the activity's fields, and unbind clears those fields again.
 */
package com.quatavel.imb.ui.me.manager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class PeerListActivity_ViewBinding extends AppActivity_ViewBinding {
  private PeerListActivity target;

  public PeerListActivity_ViewBinding(PeerListActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PeerListActivity_ViewBinding(PeerListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or has another type. The string names the field in that error
    // message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.peerListVp = Utils.findRequiredViewAsType(source, R.id.peerListVp, "field 'peerListVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PeerListActivity target = this.target;
    // unbind works only once; after this call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.peerListVp = null;

    super.unbind();
  }
}
