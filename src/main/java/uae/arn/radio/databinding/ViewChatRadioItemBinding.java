/*
 * Wraps the view_chat_radio_item layout, a LinearLayout row, in an object exposing thirteen child
 * views as public final fields. Calling either inflate overload, or passing an already inflated
 * row to bind, yields one instance whose fields all point into that same tree. bind resolves the
 * children in a fixed order and stops at the first missing id, so an instance exists only when
 * every child was found, which is what backs the non-null marks on the fields.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ViewChatRadioItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the LinearLayout type so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvChatRadio;

  @NonNull
  public final TextView dateSent;

  @NonNull
  public final FrameLayout fmNotifi;

  @NonNull
  public final FrameLayout fmRadioChat;

  @NonNull
  public final ImageView ivBtnChat;

  @NonNull
  public final ImageView ivChatRadio;

  @NonNull
  public final ImageView ivNotifiBg;

  @NonNull
  public final RelativeLayout rlChatRadioParent;

  @NonNull
  public final ImageView seenRadioChat;

  @NonNull
  public final TextView tvChatLastMessage;

  @NonNull
  public final TextView tvChatRadioName;

  @NonNull
  public final TextView tvNotifiCount;

  @NonNull
  public final ImageView viewType;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ViewChatRadioItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvChatRadio,
      @NonNull TextView dateSent, @NonNull FrameLayout fmNotifi, @NonNull FrameLayout fmRadioChat,
      @NonNull ImageView ivBtnChat, @NonNull ImageView ivChatRadio, @NonNull ImageView ivNotifiBg,
      @NonNull RelativeLayout rlChatRadioParent, @NonNull ImageView seenRadioChat,
      @NonNull TextView tvChatLastMessage, @NonNull TextView tvChatRadioName,
      @NonNull TextView tvNotifiCount, @NonNull ImageView viewType) {
    this.rootView = rootView;
    this.cvChatRadio = cvChatRadio;
    this.dateSent = dateSent;
    this.fmNotifi = fmNotifi;
    this.fmRadioChat = fmRadioChat;
    this.ivBtnChat = ivBtnChat;
    this.ivChatRadio = ivChatRadio;
    this.ivNotifiBg = ivNotifiBg;
    this.rlChatRadioParent = rlChatRadioParent;
    this.seenRadioChat = seenRadioChat;
    this.tvChatLastMessage = tvChatLastMessage;
    this.tvChatRadioName = tvChatRadioName;
    this.tvNotifiCount = tvNotifiCount;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater builds no layout params for the root, so the returned row
    // carries none until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and leaves attaching to the addView below, so the parent's layout
    // params still apply while the caller decides on attachment; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.view_chat_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single failure exit: every lookup writes id first, so when a
    // check breaks out, id is the one that was not found. If the row had every child except
    // iv_notifi_bg, the first six checks pass, id becomes R.id.iv_notifi_bg, the seventh check
    // breaks, and the exception names that id.
    missingId: {
      id = R.id.cv_chat_radio;
      CardView cvChatRadio = rootView.findViewById(id);
      if (cvChatRadio == null) {
        break missingId;
      }

      id = R.id.dateSent;
      TextView dateSent = rootView.findViewById(id);
      if (dateSent == null) {
        break missingId;
      }

      id = R.id.fm_notifi;
      FrameLayout fmNotifi = rootView.findViewById(id);
      if (fmNotifi == null) {
        break missingId;
      }

      id = R.id.fm_radio_chat;
      FrameLayout fmRadioChat = rootView.findViewById(id);
      if (fmRadioChat == null) {
        break missingId;
      }

      id = R.id.iv_btn_chat;
      ImageView ivBtnChat = rootView.findViewById(id);
      if (ivBtnChat == null) {
        break missingId;
      }

      id = R.id.iv_chat_radio;
      ImageView ivChatRadio = rootView.findViewById(id);
      if (ivChatRadio == null) {
        break missingId;
      }

      id = R.id.iv_notifi_bg;
      ImageView ivNotifiBg = rootView.findViewById(id);
      if (ivNotifiBg == null) {
        break missingId;
      }

      id = R.id.rl_chat_radio_parent;
      RelativeLayout rlChatRadioParent = rootView.findViewById(id);
      if (rlChatRadioParent == null) {
        break missingId;
      }

      id = R.id.seenRadioChat;
      ImageView seenRadioChat = rootView.findViewById(id);
      if (seenRadioChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_last_message;
      TextView tvChatLastMessage = rootView.findViewById(id);
      if (tvChatLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_Radio_name;
      TextView tvChatRadioName = rootView.findViewById(id);
      if (tvChatRadioName == null) {
        break missingId;
      }

      id = R.id.tv_notifi_count;
      TextView tvNotifiCount = rootView.findViewById(id);
      if (tvNotifiCount == null) {
        break missingId;
      }

      id = R.id.viewType;
      ImageView viewType = rootView.findViewById(id);
      if (viewType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewChatRadioItemBinding((LinearLayout) rootView, cvChatRadio, dateSent, fmNotifi,
          fmRadioChat, ivBtnChat, ivChatRadio, ivNotifiBg, rlChatRadioParent, seenRadioChat,
          tvChatLastMessage, tvChatRadioName, tvNotifiCount, viewType);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
