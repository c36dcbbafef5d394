/*
 * Looks up the shop page's views by id and stores them into ShopMainPageActivity's fields. Clicks
 * on five of them go to the activity's single onClick(View), which has to tell them apart by id.
 * The view fields here are used only by unbind, which detaches those listeners after nulling every
 * field it set and then calls the base unbind. Construction and unbind are marked for the main
 * thread.
 */
package com.quatavel.imb.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.AutoLinefeedLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the header, store and goods views of ShopMainPageActivity and routes its clicks to onClick.
 */
public class ShopMainPageActivity_ViewBinding extends AppActivity_ViewBinding {
  private ShopMainPageActivity target;

  /**
   * Held only so that unbind can remove these views' click listeners.
   */
  private View viewcommentLl;
  private View viewcontactTv;
  private View viewfavoriteTv;
  private View viewgoAgencyCl;
  private View viewshopBackImg;

  @UiThread
  public ShopMainPageActivity_ViewBinding(ShopMainPageActivity target) {
    // With the decor view as root, the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMainPageActivity_ViewBinding(final ShopMainPageActivity target, View source) {
    // The base binding runs first and binds whatever the parent activity declares.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.autoLinefeedLayout = Utils.findRequiredViewAsType(source, R.id.autoLinefeedLayout, "field 'autoLinefeedLayout'", AutoLinefeedLayout.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView65 = Utils.findRequiredViewAsType(source, R.id.textView65, "field 'textView65'", TextView.class);
    target.textView66 = Utils.findRequiredViewAsType(source, R.id.textView66, "field 'textView66'", TextView.class);
    target.onSaleNumTv = Utils.findRequiredViewAsType(source, R.id.onSaleNumTv, "field 'onSaleNumTv'", TextView.class);
    // favoriteTv is both a field and a click source, so it is found once, cast to RTextView and
    // also wired to onClick.
    view = Utils.findRequiredView(source, R.id.favoriteTv, "field 'favoriteTv' and method 'onClick'");
    target.favoriteTv = Utils.castView(view, R.id.favoriteTv, "field 'favoriteTv'", RTextView.class);
    viewfavoriteTv = view;
    // DebouncingOnClickListener drops repeat clicks that fire before its posted re-enable runs on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.fanTv = Utils.findRequiredViewAsType(source, R.id.fanTv, "field 'fanTv'", TextView.class);
    // findRequiredView without a type returns a plain View, so no cast is checked for this field.
    target.favoriteLl = Utils.findRequiredView(source, R.id.favoriteLl, "field 'favoriteLl'");
    target.titleBarView = Utils.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.shopMainBgView = Utils.findRequiredViewAsType(source, R.id.shopMainBgView, "field 'shopMainBgView'", ImageView.class);
    target.agencyNumLl = Utils.findRequiredView(source, R.id.agencyNumLl, "field 'agencyNumLl'");
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    target.agencyNumTv = Utils.findRequiredViewAsType(source, R.id.agencyNumTv, "field 'agencyNumTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // These click-only views have no field, so the failure message names only the method.
    view = Utils.findRequiredView(source, R.id.commentLl, "method 'onClick'");
    viewcommentLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactTv, "method 'onClick'");
    viewcontactTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goAgencyCl, "method 'onClick'");
    viewgoAgencyCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image goes through the same onClick as the others.
    view = Utils.findRequiredView(source, R.id.shopBackImg, "method 'onClick'");
    viewshopBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMainPageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.autoLinefeedLayout = null;
    target.imageView3 = null;
    target.textView65 = null;
    target.textView66 = null;
    target.onSaleNumTv = null;
    target.favoriteTv = null;
    target.scoreTv = null;
    target.commentTv = null;
    target.fanTv = null;
    target.favoriteLl = null;
    target.titleBarView = null;
    target.shopMainBgView = null;
    target.agencyNumLl = null;
    target.timeTv = null;
    target.phoneTv = null;
    target.addTv = null;
    target.agencyNumTv = null;
    target.smartRefreshLayout = null;

    // After this, clicks no longer reach onClick on an activity whose fields are already null.
    viewcommentLl.setOnClickListener(null);
    viewcommentLl = null;
    viewcontactTv.setOnClickListener(null);
    viewcontactTv = null;
    viewfavoriteTv.setOnClickListener(null);
    viewfavoriteTv = null;
    viewgoAgencyCl.setOnClickListener(null);
    viewgoAgencyCl = null;
    viewshopBackImg.setOnClickListener(null);
    viewshopBackImg = null;

    // Base class bindings are cleared last.
    super.unbind();
  }
}
