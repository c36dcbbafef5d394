/*
 * Butter Knife binding for the evaluation screen. The constructor first lets the base class bind
 * its own views, then finds each annotated view in the source tree and fails if an id is missing
 * or of the wrong type. Clicks on goTv reach onClick through a debouncing listener. unbind clears
 * every field, detaches that listener and then hands over to the base class.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.StarView;

public class GoEvaluationActivity_ViewBinding extends AppActivity_ViewBinding {
  private GoEvaluationActivity target;

  private View goTvClickView;

  public GoEvaluationActivity_ViewBinding(GoEvaluationActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GoEvaluationActivity_ViewBinding(GoEvaluationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", StarView.class);
    target.evaluationIv = Utils.findRequiredViewAsType(source, R.id.evaluationIv, "field 'evaluationIv'", ImageView.class);
    target.evaluationEdt = Utils.findRequiredViewAsType(source, R.id.evaluationEdt, "field 'evaluationEdt'", EditText.class);
    target.evaluationRv = Utils.findRequiredViewAsType(source, R.id.evaluationRv, "field 'evaluationRv'", RecyclerView.class);
    target.userFeelTv = Utils.findRequiredViewAsType(source, R.id.userFeelTv, "field 'userFeelTv'", TextView.class);
    target.replyLl = Utils.findRequiredView(source, R.id.replyLl, "field 'replyLl'");
    target.replyEdt = Utils.findRequiredViewAsType(source, R.id.replyEdt, "field 'replyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.goTv, "field 'goTv' and method 'onClick'");
    target.goTv = Utils.castView(view, R.id.goTv, "field 'goTv'", RTextView.class);
    // Kept so that unbind can still remove the click listener after the field has been nulled.
    goTvClickView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap does not
    // submit the review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoEvaluationActivity target = this.target;
    // A second unbind call fails here, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starView = null;
    target.evaluationIv = null;
    target.evaluationEdt = null;
    target.evaluationRv = null;
    target.userFeelTv = null;
    target.replyLl = null;
    target.replyEdt = null;
    target.goTv = null;

    goTvClickView.setOnClickListener(null);
    goTvClickView = null;

    super.unbind();
  }
}
