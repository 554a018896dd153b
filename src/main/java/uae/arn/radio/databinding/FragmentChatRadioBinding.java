/*
 * Declares typed references to the fragment_chat_radio layout: a nested PlayLogoBinding for the
 * lay_play section, a progress bar and a list. As with the other data bindings, the inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in the base bind, both
 * keyed by R.layout.fragment_chat_radio, with DataBindingUtil's default component filled in when
 * none is given.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public abstract class FragmentChatRadioBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view. Its own fields reach the views inside the lay_play
   * section.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final MaterialProgressBar progressRadio;

  @NonNull
  public final RecyclerView recyclerViewAllRadiosToChat;

  /**
   * The concrete subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentChatRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayLogoBinding layPlay, MaterialProgressBar progressRadio,
      RecyclerView recyclerViewAllRadiosToChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layPlay = layPlay;
    this.progressRadio = progressRadio;
    this.recyclerViewAllRadiosToChat = recyclerViewAllRadiosToChat;
  }

  @NonNull
  public static FragmentChatRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout ID given here decides which binding class inflateInternal builds.
    return ViewDataBinding.<FragmentChatRadioBinding>inflateInternal(inflater, R.layout.fragment_chat_radio, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatRadioBinding>inflateInternal(inflater, R.layout.fragment_chat_radio, null, false, component);
  }

  public static FragmentChatRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout ID making the base bind return this class.
    return (FragmentChatRadioBinding)bind(component, view, R.layout.fragment_chat_radio);
  }
}
