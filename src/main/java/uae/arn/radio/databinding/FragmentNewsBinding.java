/*
 * Declares the public face of the fragment_news data binding: four typed view fields plus static
 * factories that inflate or bind that layout through the data binding library. The overloads
 * without a component forward to the deprecated ones, passing DataBindingUtil's default component.
 * Every path ends in the library's inflateInternal or bind helpers, keyed by
 * R.layout.fragment_news. The class is abstract; the library supplies the concrete object for that
 * layout id, and FragmentNewsBindingImpl is a subclass that fills these fields.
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

public abstract class FragmentNewsBinding extends ViewDataBinding {
  /**
   * A binding for an included layout rather than a plain view; FragmentNewsBindingImpl builds it
   * from the view at binding index 2.
   */
  @NonNull
  public final PlayLogoBinding layPlay;
  @NonNull
  public final MaterialProgressBar progressNews;
  @NonNull
  public final RecyclerView recyclerViewNews;
  @NonNull
  public final SwipeRefreshLayout swipelayoutAllNews;

  /**
   * Called by subclasses; _localFieldCount is the number of observable fields the binding tracks,
   * and FragmentNewsBindingImpl passes 0.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayLogoBinding layPlay, MaterialProgressBar progressNews, RecyclerView recyclerViewNews, SwipeRefreshLayout swipelayoutAllNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layPlay = layPlay;
    this.progressNews = progressNews;
    this.recyclerViewNews = recyclerViewNews;
    this.swipelayoutAllNews = swipelayoutAllNews;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind here is ViewDataBinding's static three-argument bind, not one of this
    // class's overloads, so there is no recursion.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
