/*
 * Connects each view field of ReplyReviewActivity to its view by id, sends post-button clicks to
 * its onClick, and undoes all of it in unbind. Every lookup is a required one, so a layout lacking
 * any of these ids fails while binding rather than leaving a null field. The post button is looked
 * up once and kept in view721 so unbind can detach the click listener that refers back to the
 * activity.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lemon.multi.MultiView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class ReplyReviewActivity_ViewBinding extends AppActivity_ViewBinding {
  private ReplyReviewActivity target;

  /**
   * Post button, kept only so unbind can clear its listener.
   */
  private View view721;

  public ReplyReviewActivity_ViewBinding(ReplyReviewActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyReviewActivity_ViewBinding(final ReplyReviewActivity target, View source) {
    // The base class binding runs first, before this class assigns its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.proContentTv = Utils.findRequiredViewAsType(source, R.id.proContentTv, "field 'proContentTv'", TextView.class);
    target.serContentTv = Utils.findRequiredViewAsType(source, R.id.serContentTv, "field 'serContentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.inputEdt, "field 'inputEdt'", EditText.class);
    // One lookup serves both the postBtn field and the click handler.
    view = Utils.findRequiredView(source, R.id.postBtn, "field 'postBtn' and method 'onClick'");
    target.postBtn = Utils.castView(view, R.id.postBtn, "field 'postBtn'", Button.class);
    view721 = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap normally sends one
    // reply request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.replyContentLl = Utils.findRequiredView(source, R.id.replyContentLl, "field 'replyContentLl'");
    target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.replyContentTv, "field 'replyContentTv'", TextView.class);
    target.imgsMv = Utils.findRequiredViewAsType(source, R.id.imgsMv, "field 'imgsMv'", MultiView.class);
    target.watchTypeTv = Utils.findRequiredViewAsType(source, R.id.watchTypeTv, "field 'watchTypeTv'", TextView.class);
    target.postLl = Utils.findRequiredView(source, R.id.postLl, "field 'postLl'");
    target.replyTitleTv = Utils.findRequiredViewAsType(source, R.id.replyTitleTv, "field 'replyTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyReviewActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIv = null;
    target.userNameTv = null;
    target.proContentTv = null;
    target.serContentTv = null;
    target.timeTv = null;
    target.inputEdt = null;
    target.postBtn = null;
    target.replyContentLl = null;
    target.replyContentTv = null;
    target.imgsMv = null;
    target.watchTypeTv = null;
    target.postLl = null;
    target.replyTitleTv = null;

    // Detaching the listener drops the reference from the button back to the activity.
    view721.setOnClickListener(null);
    view721 = null;

    super.unbind();
  }
}
