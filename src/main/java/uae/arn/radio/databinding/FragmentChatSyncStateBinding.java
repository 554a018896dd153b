/*
 * Gives typed access to the views of the fragment_chat_sync_state layout through the androidx data
 * binding library. The static bind and inflate overloads resolve to ViewDataBinding.bind or
 * inflateInternal with this layout's ID and cast the result to this type. The concrete subclass
 * locates all 18 views and hands them to the protected constructor, which only stores them in
 * public final fields. This layout has no included layouts and no observed fields, so every field
 * is a plain view.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public abstract class FragmentChatSyncStateBinding extends ViewDataBinding {
  /**
   * The fields are declared alphabetically by name, which is the same order as the constructor's
   * parameters.
   */
  @NonNull
  public final ImageView btnBackChat;

  @NonNull
  public final FrameLayout fmActualMessageContainer;

  @NonNull
  public final FrameLayout fmSectionHeading;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivSeenDelivered;

  @NonNull
  public final ImageView ivSeenStudio;

  @NonNull
  public final LinearLayout llChatInfoContainer;

  @NonNull
  public final LinearLayout llChatParent;

  @NonNull
  public final LinearLayout llDelibveredStateContainer;

  @NonNull
  public final LinearLayout llReadStateContainer;

  @NonNull
  public final LinearLayout llSectionHeading;

  @NonNull
  public final LinearLayout llSyncStateContainer;

  @NonNull
  public final MaterialProgressBar progressRadio;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvSectionHeading;

  @NonNull
  public final TextView tvStudio;

  @NonNull
  public final TextView tvTimeDelivered;

  @NonNull
  public final TextView tvTimeStudio;

  /**
   * The parameter order is alphabetical by field name and unrelated to the layout; the subclass
   * must pass views in exactly this order. Most types repeat (six LinearLayouts, five TextViews),
   * so a swapped pair would still compile but bind the wrong views.
   */
  protected FragmentChatSyncStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBackChat, FrameLayout fmActualMessageContainer,
      FrameLayout fmSectionHeading, ImageView ivRadio, ImageView ivSeenDelivered,
      ImageView ivSeenStudio, LinearLayout llChatInfoContainer, LinearLayout llChatParent,
      LinearLayout llDelibveredStateContainer, LinearLayout llReadStateContainer,
      LinearLayout llSectionHeading, LinearLayout llSyncStateContainer,
      MaterialProgressBar progressRadio, TextView tvDelivered, TextView tvSectionHeading,
      TextView tvStudio, TextView tvTimeDelivered, TextView tvTimeStudio) {
    // The subclass passes a local field count of 0 to ViewDataBinding, as there is nothing to
    // observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackChat = btnBackChat;
    this.fmActualMessageContainer = fmActualMessageContainer;
    this.fmSectionHeading = fmSectionHeading;
    this.ivRadio = ivRadio;
    this.ivSeenDelivered = ivSeenDelivered;
    this.ivSeenStudio = ivSeenStudio;
    this.llChatInfoContainer = llChatInfoContainer;
    this.llChatParent = llChatParent;
    this.llDelibveredStateContainer = llDelibveredStateContainer;
    this.llReadStateContainer = llReadStateContainer;
    this.llSectionHeading = llSectionHeading;
    this.llSyncStateContainer = llSyncStateContainer;
    this.progressRadio = progressRadio;
    this.tvDelivered = tvDelivered;
    this.tvSectionHeading = tvSectionHeading;
    this.tvStudio = tvStudio;
    this.tvTimeDelivered = tvTimeDelivered;
    this.tvTimeStudio = tvTimeStudio;
  }

  /**
   * Binds a view already inflated from this layout, using the default component, which is null
   * unless one was set through DataBindingUtil.
   */
  public static FragmentChatSyncStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. The root supplies layout params to the new view, and the view
   * joins root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentChatSyncStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatSyncStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library choosing the binding class by layout ID, so the view must
    // come from fragment_chat_sync_state.
    return (FragmentChatSyncStateBinding)bind(component, view, R.layout.fragment_chat_sync_state);
  }

  @Deprecated
  @NonNull
  public static FragmentChatSyncStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentChatSyncStateBinding)inflateInternal(inflater, R.layout.fragment_chat_sync_state, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentChatSyncStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatSyncStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation path as above, with an explicit component and a null root.
    return (FragmentChatSyncStateBinding)inflateInternal(inflater, R.layout.fragment_chat_sync_state, null, false, component);
  }
}
