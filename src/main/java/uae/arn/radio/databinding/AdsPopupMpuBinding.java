/*
 * Binds the ads_popup_mpu layout and exposes its LinearLayout root together with the ad CardView
 * inside it. inflate creates the views and hands the root to bind. bind looks up only the card by
 * id, so the card is the one child whose absence makes it throw.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class AdsPopupMpuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adCardView;

  /**
   * Refers to the same object as the root and is not a separate child, so changes made through it
   * apply to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llAddCardContainer;

  private AdsPopupMpuBinding(@NonNull LinearLayout rootView, @NonNull CardView adCardView,
      @NonNull LinearLayout llAddCardContainer) {
    this.rootView = rootView;
    this.adCardView = adCardView;
    this.llAddCardContainer = llAddCardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsPopupMpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsPopupMpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the LinearLayout root, which bind casts. The addView
    // below runs only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.ads_popup_mpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsPopupMpuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.ad_card_view;
      CardView adCardView = rootView.findViewById(id);
      if (adCardView == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root cast to LinearLayout, so a root of
      // another type throws ClassCastException here.
      LinearLayout llAddCardContainer = (LinearLayout) rootView;

      return new AdsPopupMpuBinding((LinearLayout) rootView, adCardView, llAddCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
