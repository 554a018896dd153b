/*
 * Gives typed access to the views of the fragment_chat_register layout through the androidx data
 * binding library. Each static bind or inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with this layout's ID and casts the result to this type. The concrete subclass
 * below finds the views and passes them to the protected constructor, which only stores them in
 * public final fields that callers read directly.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public abstract class FragmentChatRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView countryFlagNCode;

  @NonNull
  public final EditText etInputUserName;

  @NonNull
  public final EditText etMobileNumberInput;

  @NonNull
  public final FrameLayout fmSync;

  /**
   * Holds the binding of the included play logo layout rather than a plain view; the subclass
   * builds it from the view in its slot 2, or passes null if that slot is empty.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final LinearLayout llMobileInput;

  @NonNull
  public final MaterialProgressBar progressChatRegister;

  @NonNull
  public final RelativeLayout rlSpace;

  /**
   * The view parameters are in alphabetical order of field name, not layout order, so the subclass
   * must pass them in exactly this order; swapping two views of the same type would still compile
   * but bind the wrong views.
   */
  protected FragmentChatRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegister, CountryCodePicker ccp, ImageView countryFlagNCode,
      EditText etInputUserName, EditText etMobileNumberInput, FrameLayout fmSync,
      PlayLogoBinding layPlay, LinearLayout llMobileInput, MaterialProgressBar progressChatRegister,
      RelativeLayout rlSpace) {
    // The local field count goes to ViewDataBinding for observed fields; the subclass passes 0
    // because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.ccp = ccp;
    this.countryFlagNCode = countryFlagNCode;
    this.etInputUserName = etInputUserName;
    this.etMobileNumberInput = etMobileNumberInput;
    this.fmSync = fmSync;
    this.layPlay = layPlay;
    this.llMobileInput = llMobileInput;
    this.progressChatRegister = progressChatRegister;
    this.rlSpace = rlSpace;
  }

  /**
   * Binds a view that is already inflated from this layout, using the default component from
   * DataBindingUtil, which is null unless one was set.
   */
  public static FragmentChatRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout params for the new view, and the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentChatRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from fragment_chat_register, because the library picks
    // the binding class by layout ID.
    return (FragmentChatRegisterBinding)bind(component, view, R.layout.fragment_chat_register);
  }

  @Deprecated
  @NonNull
  public static FragmentChatRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentChatRegisterBinding)inflateInternal(inflater, R.layout.fragment_chat_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentChatRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentChatRegisterBinding)inflateInternal(inflater, R.layout.fragment_chat_register, null, false, component);
  }
}
