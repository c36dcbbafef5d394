/*
 * Looks up SearchAllActivity's ViewPager and MagicIndicator by id in a view tree after the base
 * binding runs, and sets them back to null in unbind. The one-argument constructor uses the
 * activity window's decor view as that tree.
 */
package com.quatavel.imb.ui.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class SearchAllActivity_ViewBinding extends AppActivity_ViewBinding {
  private SearchAllActivity target;

  @UiThread
  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllActivity_ViewBinding(SearchAllActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each field name is passed so a missing view or one of the wrong type can be named in the
    // error.
    target.searchViewPager = Utils.findRequiredViewAsType(source, R.id.searchViewPager, "field 'searchViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchViewPager = null;
    target.magicIndicator = null;

    super.unbind();
  }
}
