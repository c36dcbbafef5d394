/*
 * Connects the activity's annotated fields to views in its window, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. The base class binding
 * runs first for its own fields, then each required view here is looked up by id. unbind clears
 * these fields and the stored activity before letting the base class clear its own, and a second
 * call throws.
 */
package com.quatavel.imb.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCommentActivity_ViewBinding extends AppActivity_ViewBinding {
  private ShopCommentActivity target;

  public ShopCommentActivity_ViewBinding(ShopCommentActivity target) {
    // The activity's whole window, from the decor view down, is the root searched for every view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCommentActivity_ViewBinding(ShopCommentActivity target, View source) {
    // Base class bindings run first, so inherited fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.imageView13 = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'imageView13'", ImageView.class);
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    target.textView29 = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'textView29'", TextView.class);
    target.textView30 = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'textView30'", TextView.class);
    target.RTextView3 = Utils.findRequiredViewAsType(source, R.id.RTextView3, "field 'RTextView3'", RTextView.class);
    target.RTextView4 = Utils.findRequiredViewAsType(source, R.id.RTextView4, "field 'RTextView4'", RTextView.class);
    target.replyLl = Utils.findRequiredView(source, R.id.replyLl, "field 'replyLl'");
    target.replyEdt = Utils.findRequiredViewAsType(source, R.id.replyEdt, "field 'replyEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    // This field is null after the first unbind, which makes any repeat call throw.
    ShopCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvList = null;
    target.imageView13 = null;
    target.textView28 = null;
    target.textView29 = null;
    target.textView30 = null;
    target.RTextView3 = null;
    target.RTextView4 = null;
    target.replyLl = null;
    target.replyEdt = null;

    // Base class fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
