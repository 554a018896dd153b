/*
 * Creates bindings for item_related_news_layout, whose only bound view is its root, so the class
 * adds no view fields beyond what ViewDataBinding gives. The inflate overloads fill in
 * DataBindingUtil's default component when none is given and hand
 * R.layout.item_related_news_layout to inflateInternal. The bind overloads pass the same id to
 * ViewDataBinding.bind. ItemRelatedNewsLayoutBindingImpl maps a single slot, the RelativeLayout
 * root.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

/**
 * Data-binding base class for R.layout.item_related_news_layout. The layout has no views bound by
 * id, so the binding only gives access to its root.
 */
public abstract class ItemRelatedNewsLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes 0 local fields because nothing in the
   * layout is observed.
   */
  protected ItemRelatedNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRelatedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRelatedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedNewsLayoutBinding>inflateInternal(inflater, R.layout.item_related_news_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRelatedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached from any view group.
    return ViewDataBinding.<ItemRelatedNewsLayoutBinding>inflateInternal(inflater, R.layout.item_related_news_layout, null, false, component);
  }

  public static ItemRelatedNewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRelatedNewsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the general ViewDataBinding returned for the layout id.
    return (ItemRelatedNewsLayoutBinding)bind(component, view, R.layout.item_related_news_layout);
  }
}
