/*
 * Binds the fragment_hamburger_menu_top layout without data binding. bind looks up seventeen views
 * by id under the given root, wraps the lay_play include in a PlayLogoBinding, and stores them as
 * public final fields alongside the root CoordinatorLayout. Both inflate overloads inflate the
 * layout, optionally add it to a parent, and then call bind, so all lookup and validation happen
 * in one place. If a required view is missing, bind stops at the first one in its fixed order and
 * throws a NullPointerException naming that id. Once built, the binding holds no other state.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public final class FragmentHamburgerMenuTopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAcrIcon;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final ImageView ivTrendingIcon;

  /**
   * A nested binding over the view with id lay_play, so the include's inner views are reached
   * through it rather than looked up here.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final LinearLayout llAcr;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llTrending;

  @NonNull
  public final MaterialProgressBar progressRadio;

  /**
   * Held as a LinearLayout, which is the type bind looks this id up as.
   */
  @NonNull
  public final LinearLayout recyclerViewAllRadiosToChat;

  @NonNull
  public final RelativeLayout rlMenuContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAcrIcon;

  @NonNull
  public final TextView tvSettingIcon;

  @NonNull
  public final TextView tvTrendingIcon;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentHamburgerMenuTopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivAcrIcon, @NonNull ImageView ivSettingIcon,
      @NonNull ImageView ivTrendingIcon, @NonNull PlayLogoBinding layPlay,
      @NonNull LinearLayout llAcr, @NonNull LinearLayout llNotifications,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llSettings,
      @NonNull LinearLayout llTrending, @NonNull MaterialProgressBar progressRadio,
      @NonNull LinearLayout recyclerViewAllRadiosToChat, @NonNull RelativeLayout rlMenuContainer,
      @NonNull TextView textView, @NonNull TextView tvAcrIcon, @NonNull TextView tvSettingIcon,
      @NonNull TextView tvTrendingIcon) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivAcrIcon = ivAcrIcon;
    this.ivSettingIcon = ivSettingIcon;
    this.ivTrendingIcon = ivTrendingIcon;
    this.layPlay = layPlay;
    this.llAcr = llAcr;
    this.llNotifications = llNotifications;
    this.llParent = llParent;
    this.llSettings = llSettings;
    this.llTrending = llTrending;
    this.progressRadio = progressRadio;
    this.recyclerViewAllRadiosToChat = recyclerViewAllRadiosToChat;
    this.rlMenuContainer = rlMenuContainer;
    this.textView = textView;
    this.tvAcrIcon = tvAcrIcon;
    this.tvSettingIcon = tvSettingIcon;
    this.tvTrendingIcon = tvTrendingIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that was passed to bind, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static FragmentHamburgerMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHamburgerMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the value handed to bind. The parent, if any, still
    // supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_hamburger_menu_top, parent, false);
    if (attachToParent) {
      // Runs only on request; bind then works on the view already placed in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHamburgerMenuTopBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // Each step stores its id before the lookup and leaves the block on null, so afterwards id
    // holds the first missing view. Checks run in this fixed order, so if several views are
    // missing only the first is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_acr_icon;
      ImageView ivAcrIcon = rootView.findViewById(id);
      if (ivAcrIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = rootView.findViewById(id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_trending_icon;
      ImageView ivTrendingIcon = rootView.findViewById(id);
      if (ivTrendingIcon == null) {
        break missingId;
      }

      id = R.id.lay_play;
      // Fetched as a plain View because only the include's root is needed; PlayLogoBinding.bind
      // builds the nested binding from it.
      View layPlay = rootView.findViewById(id);
      if (layPlay == null) {
        break missingId;
      }
      PlayLogoBinding binding_layPlay = PlayLogoBinding.bind(layPlay);

      id = R.id.ll_acr;
      LinearLayout llAcr = rootView.findViewById(id);
      if (llAcr == null) {
        break missingId;
      }

      id = R.id.ll_notifications;
      LinearLayout llNotifications = rootView.findViewById(id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_trending;
      LinearLayout llTrending = rootView.findViewById(id);
      if (llTrending == null) {
        break missingId;
      }

      id = R.id.progressRadio;
      MaterialProgressBar progressRadio = rootView.findViewById(id);
      if (progressRadio == null) {
        break missingId;
      }

      id = R.id.recyclerViewAllRadiosToChat;
      LinearLayout recyclerViewAllRadiosToChat = rootView.findViewById(id);
      if (recyclerViewAllRadiosToChat == null) {
        break missingId;
      }

      id = R.id.rl_menu_container;
      RelativeLayout rlMenuContainer = rootView.findViewById(id);
      if (rlMenuContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_acr_icon;
      TextView tvAcrIcon = rootView.findViewById(id);
      if (tvAcrIcon == null) {
        break missingId;
      }

      id = R.id.tv_setting_icon;
      TextView tvSettingIcon = rootView.findViewById(id);
      if (tvSettingIcon == null) {
        break missingId;
      }

      id = R.id.tv_trending_icon;
      TextView tvTrendingIcon = rootView.findViewById(id);
      if (tvTrendingIcon == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentHamburgerMenuTopBinding((CoordinatorLayout) rootView, imageView,
          ivAcrIcon, ivSettingIcon, ivTrendingIcon, binding_layPlay, llAcr, llNotifications,
          llParent, llSettings, llTrending, progressRadio, recyclerViewAllRadiosToChat,
          rlMenuContainer, textView, tvAcrIcon, tvSettingIcon, tvTrendingIcon);
    }
    // Turns the numeric id into its resource name. For example, if ll_acr is absent, id still
    // holds R.id.ll_acr and the message ends with its name in package:id/ll_acr form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
