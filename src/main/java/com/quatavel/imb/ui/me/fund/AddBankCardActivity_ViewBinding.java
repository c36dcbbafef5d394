/*
 * Connects AddBankCardActivity's views and taps by resource id. The constructor looks up the five
 * text fields, the card image and the code button, writes them into the activity's fields, and
 * attaches debounced listeners to the image, the code button and the commit button. It keeps
 * references to those three clickable views so that unbind can remove their listeners, null every
 * bound field of the activity, and then hand off to the base binding. A second unbind throws.
 */
package com.quatavel.imb.ui.me.fund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.TimerTextView;

public class AddBankCardActivity_ViewBinding extends AppActivity_ViewBinding {
  private AddBankCardActivity target;

  private View cardImgView;

  private View getCodeTvView;

  private View commitBtnView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the layout lacks the id.
    target.cardNumEt = Utils.findRequiredViewAsType(source, R.id.cardNumEt, "field 'cardNumEt'", EditText.class);
    target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.bankNameEt, "field 'bankNameEt'", EditText.class);
    target.cardMasterEt = Utils.findRequiredViewAsType(source, R.id.cardMasterEt, "field 'cardMasterEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    // The image view's id is imageView26 but it fills the activity's cardImg field, and it also
    // receives the tap that calls selectImg.
    view = Utils.findRequiredView(source, R.id.imageView26, "field 'cardImg' and method 'selectImg'");
    target.cardImg = Utils.castView(view, R.id.imageView26, "field 'cardImg'", ImageView.class);
    cardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg();
      }
    });
    // The code button is both a bound field and a click target, so it is cast to TimerTextView and
    // keeps its view reference for unbind.
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'sendCode'");
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TimerTextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    // The commit button has no field on the activity; it is stored here only so its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'commit'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Clearing target first makes any repeat unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumEt = null;
    target.bankNameEt = null;
    target.cardMasterEt = null;
    target.codeEt = null;
    target.phoneEt = null;
    target.cardImg = null;
    target.getCodeTv = null;

    // Listeners are detached from the stored views so they no longer call into the activity after
    // unbinding.
    cardImgView.setOnClickListener(null);
    cardImgView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    super.unbind();
  }
}
