/*
 * Butter Knife binding that finds ten required views in the MyIdleActivity layout. It keeps each
 * one in a field and gives it a debouncing click listener, which forwards the tapped view to click
 * or sellClick. unbind may run only once after construction. It clears the target, detaches every
 * listener and nulls each view field, then lets the parent binding release its own bindings. The
 * view fields exist only so that unbind can reach the views again.
 */
package com.quatavel.imb.ui.me.idle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class MyIdleActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. It also serves as the flag that tells unbind whether
   * bindings were already cleared.
   */
  private MyIdleActivity target;

  private View view00;

  private View view01;

  private View view02;

  private View sell0;

  private View sell1;

  private View sell2;

  private View sell3;

  private View sell4;

  private View sell5;

  private View sell6;

  /**
   * Searches the whole window through the decor view. The activity's content view must already be
   * set, or the required lookups below throw.
   */
  public MyIdleActivity_ViewBinding(MyIdleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first so that the parent's bindings are in place before this class adds its own
   * views.
   */
  public MyIdleActivity_ViewBinding(final MyIdleActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each lookup. findRequiredView throws when the id is absent, and the
    // quoted text names the method the view was meant for.
    View view;
    view = Utils.findRequiredView(source, R.id.view00, "method 'click'");
    view00 = view;
    // DebouncingOnClickListener holds back repeated clicks that arrive before the previous one has
    // been handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view01, "method 'click'");
    view01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view02, "method 'click'");
    view02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // All seven sell views share one handler; sellClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.sell0, "method 'sellClick'");
    sell0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell1, "method 'sellClick'");
    sell1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell2, "method 'sellClick'");
    sell2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell3, "method 'sellClick'");
    sell3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell4, "method 'sellClick'");
    sell4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell5, "method 'sellClick'");
    sell5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell6, "method 'sellClick'");
    sell6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here instead of reaching the view fields, which are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the view's reference to this binding and, through it, to the
    // activity.
    view00.setOnClickListener(null);
    view00 = null;
    view01.setOnClickListener(null);
    view01 = null;
    view02.setOnClickListener(null);
    view02 = null;
    sell0.setOnClickListener(null);
    sell0 = null;
    sell1.setOnClickListener(null);
    sell1 = null;
    sell2.setOnClickListener(null);
    sell2 = null;
    sell3.setOnClickListener(null);
    sell3 = null;
    sell4.setOnClickListener(null);
    sell4 = null;
    sell5.setOnClickListener(null);
    sell5 = null;
    sell6.setOnClickListener(null);
    sell6 = null;

    // The parent's cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
