/*
 * Binds the gallery layout, a ConstraintLayout root holding a single RecyclerView, through inflate
 * or bind. bind looks the list up by id and throws a NullPointerException naming that id when it
 * is absent, so galleryItemList is never null on a constructed binding.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class GalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView galleryItemList;

  private GalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView galleryItemList) {
    this.rootView = rootView;
    this.galleryItemList = galleryItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; addView then attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break skips the return, and id still holds the galleryItemList id for
    // the error message.
    missingId: {
      id = R.id.galleryItemList;
      RecyclerView galleryItemList = rootView.findViewById(id);
      if (galleryItemList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GalleryBinding((ConstraintLayout) rootView, galleryItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
