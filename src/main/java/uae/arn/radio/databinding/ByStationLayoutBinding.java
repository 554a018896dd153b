/*
 * Binds the by_station_layout views, a by label, a station icon and a station name, directly
 * inside a caller-supplied parent. Unlike the other bindings here, inflate always attaches, and
 * the binding's root is the parent itself rather than a view of its own. bind finds the three
 * children by id under whatever view it is given and throws NullPointerException naming the first
 * one that is missing.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class ByStationLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView by;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final TextView stationName;

  private ByStationLayoutBinding(@NonNull View rootView, @NonNull TextView by,
      @NonNull ImageView stationIcon, @NonNull TextView stationName) {
    this.rootView = rootView;
    this.by = by;
    this.stationIcon = stationIcon;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ByStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, since the layout's views are added into it and it then serves as the
    // root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout into parent because parent is non-null, and the
    // return value is not used. bind is then given parent, so the three lookups search the
    // parent's whole subtree, and a view with the same id found earlier in that subtree would be
    // bound instead.
    inflater.inflate(R.layout.by_station_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ByStationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.by;
      TextView by = rootView.findViewById(id);
      if (by == null) {
        break missingId;
      }

      id = R.id.station_icon;
      ImageView stationIcon = rootView.findViewById(id);
      if (stationIcon == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = rootView.findViewById(id);
      if (stationName == null) {
        break missingId;
      }

      // No cast is done, so any view type is accepted as root; only the three child lookups can
      // fail.
      return new ByStationLayoutBinding(rootView, by, stationIcon, stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
