/*
 * Concrete binding for fragment_playing_podcast_clip that finds every view carrying an id in one
 * pass and feeds them to the abstract parent's constructor. The static table maps each view id to
 * a slot in a bindings array. mapBindings walks the hierarchy and fills the array, with slot 0 for
 * the root. The layout declares no variables or observables, so the rebind cycle only sets and
 * clears a dirty flag.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public class FragmentPlayingPodcastClipBindingImpl extends FragmentPlayingPodcastClipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are array slots 1 through 28. Slot 0 is kept for the root,
     * which is why the array below has size 29.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_fb, 2);
        sViewsWithIds.put(R.id.btn_ig, 3);
        sViewsWithIds.put(R.id.btn_tw, 4);
        sViewsWithIds.put(R.id.btn_yt, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.album_art, 7);
        sViewsWithIds.put(R.id.song_title, 8);
        sViewsWithIds.put(R.id.song_artist, 9);
        sViewsWithIds.put(R.id.media_controls, 10);
        sViewsWithIds.put(R.id.button_previous, 11);
        sViewsWithIds.put(R.id.button_play, 12);
        sViewsWithIds.put(R.id.button_next, 13);
        sViewsWithIds.put(R.id.seekbar_audio, 14);
        sViewsWithIds.put(R.id.fm_playing_podcast, 15);
        sViewsWithIds.put(R.id.btn_play_podcast, 16);
        sViewsWithIds.put(R.id.fm_playing, 17);
        sViewsWithIds.put(R.id.rl_view_play, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.img_album_art, 20);
        sViewsWithIds.put(R.id.ll_floating_album_metadata, 21);
        sViewsWithIds.put(R.id.tv_song_title, 22);
        sViewsWithIds.put(R.id.tv_artist_name, 23);
        sViewsWithIds.put(R.id.btn_play_pause, 24);
        sViewsWithIds.put(R.id.btn_floating_play, 25);
        sViewsWithIds.put(R.id.progressView, 26);
        sViewsWithIds.put(R.id.on_off_switch, 27);
        sViewsWithIds.put(R.id.ad_unit_home, 28);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentPlayingPodcastClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: 28 views carrying an id plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentPlayingPodcastClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its slot from the id table. For example, R.id.ad_unit_home maps to
        // 28, so adUnitHome is cast from bindings[28].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (net.bohush.geometricprogressview.GeometricProgressView) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (uae.arn.radio.mvp.audiostream.MediaSeekBar) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[19]
            );
        // Clears the tag the inflated root carried; setRootTag then records this binding on the
        // root view so it can be retrieved from that view later.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because the layout has no variables. Any non-zero
                // value, including the initial -1L, means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to check, so this flag alone decides.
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
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. With no variables there are no view values to write, so a pass
            // leaves the views as they are.
            mDirtyFlags = 0;
        }
    }
}
