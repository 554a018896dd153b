/*
 * Binds the gallery_item layout, a LinearLayout root holding a card, a play button, an image and a
 * relative layout, into one object with a typed field for each. Both inflate overloads end in
 * bind, which looks the four views up by id in field order and throws a NullPointerException
 * naming the first absent id, so no field of a constructed binding is null.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class GalleryItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the four public views were found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton galleryPlayButton;

  @NonNull
  public final ImageView mediaGalleryItem;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private GalleryItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageButton galleryPlayButton, @NonNull ImageView mediaGalleryItem,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.galleryPlayButton = galleryPlayButton;
    this.mediaGalleryItem = mediaGalleryItem;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it; when false, the
   * parent is still used for layout parameters.
   */
  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks past the return to the throw below, keeping the failing id; cardView
    // is checked first, so when several views are absent only the earliest in field order is
    // reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.galleryPlayButton;
      ImageButton galleryPlayButton = rootView.findViewById(id);
      if (galleryPlayButton == null) {
        break missingId;
      }

      id = R.id.mediaGalleryItem;
      ImageView mediaGalleryItem = rootView.findViewById(id);
      if (mediaGalleryItem == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new GalleryItemBinding((LinearLayout) rootView, cardView, galleryPlayButton,
          mediaGalleryItem, relativeLayout);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
