/*
 * Concrete binding for fragment_home. mapBindings fills a 26-slot array from the inflated tree,
 * and the static table fixes slots 3 to 25 for views with ids. The constructor reads slots 0 to 2
 * as the root CoordinatorLayout, a RelativeLayout and a LinearLayout. It converts the remaining
 * slots into the superclass fields, wrapping the seven include slots (play logo and six
 * separators) in their own bindings. With no variables or observable fields, the dirty flag is the
 * only state: invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings
 * clears it.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the indices the constructor reads. For example, tv_adv is 18
    // and the constructor passes bindings[18] as tvAdv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_play, 3);
    sViewsWithIds.put(R.id.sep_radio_station, 4);
    sViewsWithIds.put(R.id.sep_genre, 5);
    sViewsWithIds.put(R.id.sep_recommended, 6);
    sViewsWithIds.put(R.id.sep_ads, 7);
    sViewsWithIds.put(R.id.sep_trending, 8);
    sViewsWithIds.put(R.id.sep_news, 9);
    sViewsWithIds.put(R.id.swipelayoutNews, 10);
    sViewsWithIds.put(R.id.tv_view_all_radio, 11);
    sViewsWithIds.put(R.id.recyclerViewRadio, 12);
    sViewsWithIds.put(R.id.tv_view_all_genres, 13);
    sViewsWithIds.put(R.id.recyclerViewGeneres, 14);
    sViewsWithIds.put(R.id.tv_view_all_recommended, 15);
    sViewsWithIds.put(R.id.recyclerViewRecommended, 16);
    sViewsWithIds.put(R.id.ll_add_card_container, 17);
    sViewsWithIds.put(R.id.tv_adv, 18);
    sViewsWithIds.put(R.id.ad_card_view, 19);
    sViewsWithIds.put(R.id.tv_view_all_trending, 20);
    sViewsWithIds.put(R.id.recyclerViewTrending, 21);
    sViewsWithIds.put(R.id.tv_view_all_news, 22);
    sViewsWithIds.put(R.id.recyclerViewNews, 23);
    sViewsWithIds.put(R.id.tv_view_all_podcasts, 24);
    sViewsWithIds.put(R.id.recyclerViewPodcasts, 25);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots cover indices 0 to 25; the highest, 25, belongs to recyclerViewPodcasts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: adCardView comes first from
    // slot 19, and sepAds comes from slot 7. Include slots 3 to 9 are wrapped only when non-null;
    // otherwise null is passed.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[19]
        , bindings[3] != null ? uae.arn.radio.databinding.PlayLogoBinding.bind((View) bindings[3]) : null
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , bindings[7] != null ? uae.arn.radio.databinding.SectionSeparatorViewBinding.bind((View) bindings[7]) : null
        , bindings[5] != null ? uae.arn.radio.databinding.SectionSeparatorViewBinding.bind((View) bindings[5]) : null
        , bindings[9] != null ? uae.arn.radio.databinding.SectionSeparatorViewBinding.bind((View) bindings[9]) : null
        , bindings[4] != null ? uae.arn.radio.databinding.SectionSeparatorViewBinding.bind((View) bindings[4]) : null
        , bindings[6] != null ? uae.arn.radio.databinding.SectionSeparatorViewBinding.bind((View) bindings[6]) : null
        , bindings[8] != null ? uae.arn.radio.databinding.SectionSeparatorViewBinding.bind((View) bindings[8]) : null
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tags on the three views read only by slot; setRootTag then records this binding
    // on the root view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Starts dirty, so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag bit; during construction this replaces the all-ones field
        // initializer.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables exist, so any id is ignored and true is returned.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared, because the layout has no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
