package uae.arn.radio.mvp.arnplay.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uae.arn.radio.R;

public class RadioForChatAdapter$InterestItemHolder_ViewBinding implements Unbinder {
  private RadioForChatAdapter.InterestItemHolder target;

  @UiThread
  public RadioForChatAdapter$InterestItemHolder_ViewBinding(RadioForChatAdapter.InterestItemHolder target,
      View source) {
    this.target = target;

    target.viewType = Utils.findRequiredViewAsType(source, R.id.viewType, "field 'viewType'", ImageView.class);
    target.seenRadioChat = Utils.findRequiredViewAsType(source, R.id.seenRadioChat, "field 'seenRadioChat'", ImageView.class);
    target.dateSentt = Utils.findRequiredViewAsType(source, R.id.dateSent, "field 'dateSentt'", TextView.class);
    target.chatLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_chat_last_message, "field 'chatLastMessage'", TextView.class);
    target.imageRadio = Utils.findRequiredViewAsType(source, R.id.iv_chat_radio, "field 'imageRadio'", ImageView.class);
    target.textRadio = Utils.findRequiredViewAsType(source, R.id.tv_chat_Radio_name, "field 'textRadio'", TextView.class);
    target.rlParentRadio = Utils.findRequiredViewAsType(source, R.id.rl_chat_radio_parent, "field 'rlParentRadio'", RelativeLayout.class);
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notifi_count, "field 'tvNotificationCount'", TextView.class);
    target.iv_notifi_bg = Utils.findRequiredViewAsType(source, R.id.iv_notifi_bg, "field 'iv_notifi_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioForChatAdapter.InterestItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewType = null;
    target.seenRadioChat = null;
    target.dateSentt = null;
    target.chatLastMessage = null;
    target.imageRadio = null;
    target.textRadio = null;
    target.rlParentRadio = null;
    target.tvNotificationCount = null;
    target.iv_notifi_bg = null;
  }
}
