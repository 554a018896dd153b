/*
 * Gives typed access to fragment_all_generes: a nested PlayLogoBinding made from the lay_play
 * view, a MaterialProgressBar, a RecyclerView and a SwipeRefreshLayout. The inflate overloads end
 * in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in the base
 * class's bind with the same id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

/**
 * Data-binding base class for R.layout.fragment_all_generes. The fields are filled by the generated
 * subclass from the views it maps.
 */
public abstract class FragmentAllGeneresBinding extends ViewDataBinding {
  /**
   * This field is a second binding, not a view. The subclass calls PlayLogoBinding.bind on the
   * view in slot 1 (id lay_play) and passes null here when that slot is empty.
   */
  @NonNull
  public final PlayLogoBinding layPlay;

  @NonNull
  public final MaterialProgressBar progressGenre;

  @NonNull
  public final RecyclerView recyclerViewGeneres;

  @NonNull
  public final SwipeRefreshLayout swipelayoutAllGeneres;

  /**
   * The subclass passes slots 1, 2, 4 and 3. The parameters follow the alphabetical order of field
   * names, while slot 3 holds the refresh layout and slot 4 the list.
   */
  protected FragmentAllGeneresBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayLogoBinding layPlay, MaterialProgressBar progressGenre, RecyclerView recyclerViewGeneres, SwipeRefreshLayout swipelayoutAllGeneres) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layPlay = layPlay;
    this.progressGenre = progressGenre;
    this.recyclerViewGeneres = recyclerViewGeneres;
    this.swipelayoutAllGeneres = swipelayoutAllGeneres;
  }

  @NonNull
  public static FragmentAllGeneresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllGeneresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllGeneresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllGeneresBinding>inflateInternal(inflater, R.layout.fragment_all_generes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAllGeneresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null parent and no attaching, so the returned root
    // must be added to a container by the caller.
    return ViewDataBinding.<FragmentAllGeneresBinding>inflateInternal(inflater, R.layout.fragment_all_generes, null, false, component);
  }

  public static FragmentAllGeneresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllGeneresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllGeneresBinding)bind(component, view, R.layout.fragment_all_generes);
  }
}
