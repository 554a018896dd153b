/*
 * Assigns the image, name and parent-layout fields of a MessagesForChatAdapter.InterestItemHolder
 * from an item view by resource id, under ButterKnife's Unbinder contract, and clears them on
 * unbind. The binding can be released only once.
 */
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

public class MessagesForChatAdapter$InterestItemHolder_ViewBinding implements Unbinder {
  private MessagesForChatAdapter.InterestItemHolder target;

  @UiThread
  public MessagesForChatAdapter$InterestItemHolder_ViewBinding(
      MessagesForChatAdapter.InterestItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another type.
    target.imageRadio = Utils.findRequiredViewAsType(source, R.id.iv_chat_radio, "field 'imageRadio'", ImageView.class);
    target.textRadio = Utils.findRequiredViewAsType(source, R.id.tv_chat_Radio_name, "field 'textRadio'", TextView.class);
    target.rlParentChat = Utils.findRequiredViewAsType(source, R.id.rl_chat_radio_parent, "field 'rlParentChat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesForChatAdapter.InterestItemHolder target = this.target;
    // Nulling target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRadio = null;
    target.textRadio = null;
    target.rlParentChat = null;
  }
}
