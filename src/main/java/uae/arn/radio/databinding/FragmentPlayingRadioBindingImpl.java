/*
 * Concrete binding for fragment_playing_radio. mapBindings fills a 16-slot array, with the root at
 * slot 0 and the 15 views carrying an id at the slots the table gives, and the constructor casts
 * each slot for the parent class. The root ConstraintLayout is kept in its own field. With no
 * variables or observables, the rebind cycle only sets and clears a dirty flag.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public class FragmentPlayingRadioBindingImpl extends FragmentPlayingRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Values 1 to 15 are array slots. For example, R.id.btn_play maps to 15, so btnPlay is cast
     * from bindings[15].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_share, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.station_logos_container, 4);
        sViewsWithIds.put(R.id.station_one, 5);
        sViewsWithIds.put(R.id.img_station_icon_one, 6);
        sViewsWithIds.put(R.id.img_playing_one, 7);
        sViewsWithIds.put(R.id.btn_play_pause, 8);
        sViewsWithIds.put(R.id.tv_now_playing, 9);
        sViewsWithIds.put(R.id.ad_unit_home, 10);
        sViewsWithIds.put(R.id.rl_player, 11);
        sViewsWithIds.put(R.id.img_album_art, 12);
        sViewsWithIds.put(R.id.tv_song_title, 13);
        sViewsWithIds.put(R.id.tv_artist_name, 14);
        sViewsWithIds.put(R.id.btn_play, 15);
    }
    /**
     * The root view is held separately because the parent class has no field for it; only its tag
     * is touched here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentPlayingRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 15 views carrying an id plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPlayingRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflated root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1L with the one bit in use; any non-zero value reads as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view values to write, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
