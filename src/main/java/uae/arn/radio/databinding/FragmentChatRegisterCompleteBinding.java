/*
 * Gives typed access to the views of the fragment_chat_register_complete layout through the
 * androidx data binding library. The static bind and inflate overloads pass this layout's ID to
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. The concrete subclass
 * locates the views, and the protected constructor only stores them in public final fields. Unlike
 * the registration binding, this binding exposes no binding of an included layout.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public abstract class FragmentChatRegisterCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnResend;

  @NonNull
  public final TextView btnReset;

  /**
   * et1 to et4 are four separate EditText fields; the subclass fills them in this order from its
   * slots 8 to 11.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final LinearLayout llMobileInput;

  @NonNull
  public final MaterialProgressBar progressChatRegister;

  @NonNull
  public final RelativeLayout rlSpace;

  @NonNull
  public final TextView tvGuideline1;

  @NonNull
  public final TextView tvGuideline2;

  /**
   * The view parameters are in alphabetical order of field name; the subclass must match that
   * order, because a swap between two EditTexts or two TextViews would still compile.
   */
  protected FragmentChatRegisterCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnResend, TextView btnReset, EditText et1, EditText et2,
      EditText et3, EditText et4, LinearLayout llMobileInput,
      MaterialProgressBar progressChatRegister, RelativeLayout rlSpace, TextView tvGuideline1,
      TextView tvGuideline2) {
    // The subclass passes a local field count of 0, so no observed fields are set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend = btnResend;
    this.btnReset = btnReset;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.llMobileInput = llMobileInput;
    this.progressChatRegister = progressChatRegister;
    this.rlSpace = rlSpace;
    this.tvGuideline1 = tvGuideline1;
    this.tvGuideline2 = tvGuideline2;
  }

  /**
   * Binds a view that is already inflated from this layout, using the default component, which is
   * null unless one was set.
   */
  public static FragmentChatRegisterCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The root supplies layout params, and the view is attached to it
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRegisterCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_chat_register_complete.
    return (FragmentChatRegisterCompleteBinding)bind(component, view, R.layout.fragment_chat_register_complete);
  }

  @Deprecated
  @NonNull
  public static FragmentChatRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentChatRegisterCompleteBinding)inflateInternal(inflater, R.layout.fragment_chat_register_complete, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentChatRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentChatRegisterCompleteBinding)inflateInternal(inflater, R.layout.fragment_chat_register_complete, null, false, component);
  }
}
