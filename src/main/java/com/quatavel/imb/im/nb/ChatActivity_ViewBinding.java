/*
 * Binds the chat screen's views and UI callbacks onto a ChatActivity, on top of what the base
 * binding already binds. The constructor looks up each required view under the given root and
 * stores it in the activity's fields. It wires three kinds of callback: debounced clicks to click
 * or exListBtn, and text edits on the input box to inputEt. The views that got listeners are kept
 * so unbind can detach them. unbind then clears the activity's fields, removes every listener and
 * calls the base unbind last; it may run only once.
 */
package com.quatavel.imb.im.nb;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.im.nb.voice.AudioButton;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;

public class ChatActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Activity being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private ChatActivity target;

  /**
   * The bound* fields keep each view that got a listener, including buttons with no activity
   * field, so unbind can detach exactly those listeners.
   */
  private View boundExLayoutBtn;
  private View boundChatInputEt;
  private TextWatcher boundChatInputTextWatcher;
  private View boundChatSendBtn;
  private View boundChatInputVoiceBtn;
  private View boundExtendedTakeImg;
  private View boundExtendedImg;
  private View boundExtendedVideo;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set, or the
   * required lookups below throw.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException with the quoted description if
    // the id is absent or the view has a different type.
    target.extendedMenuView = Utils.findRequiredViewAsType(source, R.id.extendedMenuView, "field 'extendedMenuView'", ExpandableLayout.class);
    target.chatSendExLayout = Utils.findRequiredViewAsType(source, R.id.chatSendExLayout, "field 'chatSendExLayout'", ExpandableLayout.class);
    target.chatContentRv = Utils.findRequiredViewAsType(source, R.id.chatContentRv, "field 'chatContentRv'", RecyclerView.class);
    // exLayoutBtn is both a field and a click source, so the view is found once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.exLayoutBtn, "field 'exLayoutBtn' and method 'click'");
    target.exLayoutBtn = Utils.castView(view, R.id.exLayoutBtn, "field 'exLayoutBtn'", ImageView.class);
    boundExLayoutBtn = view;
    // The listener is debounced, and the clicked view is passed on so the shared handler can tell
    // which button fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatInputEt, "field 'chatInputEt' and method 'inputEt'");
    target.chatInputEt = Utils.castView(view, R.id.chatInputEt, "field 'chatInputEt'", EditText.class);
    boundChatInputEt = view;
    // Only afterTextChanged forwards anything; it hands the finished Editable to inputEt as a
    // CharSequence.
    boundChatInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
        target.inputEt(Utils.castParam(p0, "afterTextChanged", 0, "inputEt", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(boundChatInputTextWatcher);
    target.chatGoodsItemView = Utils.findRequiredView(source, R.id.chatGoodsItemView, "field 'chatGoodsItemView'");
    target.chatGoodsItemImg = Utils.findRequiredViewAsType(source, R.id.chatGoodsItemImg, "field 'chatGoodsItemImg'", ImageView.class);
    target.sendGoodsBtn = Utils.findRequiredView(source, R.id.sendGoodsBtn, "field 'sendGoodsBtn'");
    target.chatGoodsItemCloseImg = Utils.findRequiredViewAsType(source, R.id.chatGoodsItemCloseImg, "field 'chatGoodsItemCloseImg'", ImageView.class);
    target.chatHoldSpeakBtn = Utils.findRequiredViewAsType(source, R.id.chatHoldSpeakBtn, "field 'chatHoldSpeakBtn'", AudioButton.class);
    target.networkStatusView = Utils.findRequiredView(source, R.id.networkStatusView, "field 'networkStatusView'");
    target.networkStatusTv = Utils.findRequiredViewAsType(source, R.id.networkStatusTv, "field 'networkStatusTv'", TextView.class);
    // chatSendBtn and chatInputVoiceBtn have no activity field; they are looked up only to attach
    // click handlers.
    view = Utils.findRequiredView(source, R.id.chatSendBtn, "method 'click'");
    boundChatSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatInputVoiceBtn, "method 'click'");
    boundChatInputVoiceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Three extended-menu items share the exListBtn handler, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.extendedTakeImg, "method 'exListBtn'");
    boundExtendedTakeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exListBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extendedImg, "method 'exListBtn'");
    boundExtendedImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exListBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extendedVideo, "method 'exListBtn'");
    boundExtendedVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exListBtn(p0);
      }
    });
    // Builds the list in id order, Tv0 to Tv3, so list index 0 is chatGoodsItemTv0 and index 3 is
    // chatGoodsItemTv3.
    target.chatGoodsItemTvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.chatGoodsItemTv0, "field 'chatGoodsItemTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.chatGoodsItemTv1, "field 'chatGoodsItemTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.chatGoodsItemTv2, "field 'chatGoodsItemTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.chatGoodsItemTv3, "field 'chatGoodsItemTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared right away, so a second unbind call
    // hits the exception.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.extendedMenuView = null;
    target.chatSendExLayout = null;
    target.chatContentRv = null;
    target.exLayoutBtn = null;
    target.chatInputEt = null;
    target.chatGoodsItemView = null;
    target.chatGoodsItemImg = null;
    target.sendGoodsBtn = null;
    target.chatGoodsItemCloseImg = null;
    target.chatHoldSpeakBtn = null;
    target.networkStatusView = null;
    target.networkStatusTv = null;
    target.chatGoodsItemTvs = null;

    // The anonymous listeners capture the activity, so detaching them keeps the views from
    // referencing it after unbind.
    boundExLayoutBtn.setOnClickListener(null);
    boundExLayoutBtn = null;
    ((TextView) boundChatInputEt).removeTextChangedListener(boundChatInputTextWatcher);
    boundChatInputTextWatcher = null;
    boundChatInputEt = null;
    boundChatSendBtn.setOnClickListener(null);
    boundChatSendBtn = null;
    boundChatInputVoiceBtn.setOnClickListener(null);
    boundChatInputVoiceBtn = null;
    boundExtendedTakeImg.setOnClickListener(null);
    boundExtendedTakeImg = null;
    boundExtendedImg.setOnClickListener(null);
    boundExtendedImg = null;
    boundExtendedVideo.setOnClickListener(null);
    boundExtendedVideo = null;

    // The base class is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
