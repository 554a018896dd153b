/*
 * Concrete binding for fragment_playing_radio_station: it finds every view that has an id in one
 * walk of the tree and passes them to the abstract parent. The static sViewsWithIds table maps
 * each view id to a slot, mapBindings fills the bindings array from it, and the private
 * constructor casts each slot into its field. The layout has no variables or expressions. So
 * invalidateAll, hasPendingBindings and executeBindings only set and clear a flag and never touch
 * a view.
 */
package uae.arn.radio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public class FragmentPlayingRadioStationBindingImpl extends FragmentPlayingRadioStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is kept for the outermost CoordinatorLayout, so ids begin at 1. They run up to 26,
     * which is why mapBindings is asked for 27 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_fb, 3);
        sViewsWithIds.put(R.id.btn_ig, 4);
        sViewsWithIds.put(R.id.btn_tw, 5);
        sViewsWithIds.put(R.id.btn_yt, 6);
        sViewsWithIds.put(R.id.station_logos_container, 7);
        sViewsWithIds.put(R.id.station_one, 8);
        sViewsWithIds.put(R.id.img_station_icon_one, 9);
        sViewsWithIds.put(R.id.fm_playing, 10);
        sViewsWithIds.put(R.id.rl_view_play, 11);
        sViewsWithIds.put(R.id.img_album_art_bg, 12);
        sViewsWithIds.put(R.id.img_album_art, 13);
        sViewsWithIds.put(R.id.ll_floating_album_metadata, 14);
        sViewsWithIds.put(R.id.tv_song_title, 15);
        sViewsWithIds.put(R.id.tv_artist_name, 16);
        sViewsWithIds.put(R.id.btn_play_pause, 17);
        sViewsWithIds.put(R.id.btn_floating_play, 18);
        sViewsWithIds.put(R.id.progressView, 19);
        sViewsWithIds.put(R.id.fm_on_off_switch, 20);
        sViewsWithIds.put(R.id.tv_no_bg_streaming, 21);
        sViewsWithIds.put(R.id.ll_message_studio, 22);
        sViewsWithIds.put(R.id.iv_message_studio, 23);
        sViewsWithIds.put(R.id.tv_message_studio, 24);
        sViewsWithIds.put(R.id.switch_button, 25);
        sViewsWithIds.put(R.id.tv_on_off_switch, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentPlayingRadioStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 equals slot 0 plus the 26 ids put in the table above. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot stored for that id in sViewsWithIds. For example, btn_back is
     * slot 2, so bindings[2] becomes btnBack. A wrong index would cast the wrong view or throw.
     * Passing 0 local fields means nothing is observed.
     */
    private FragmentPlayingRadioStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (net.bohush.geometricprogressview.GeometricProgressView) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.suke.widget.SwitchButton) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            );
        // The CoordinatorLayout in slot 0 is kept privately here, apart from the parent's root
        // field, which is the RelativeLayout in slot 1.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the view's tag, then setRootTag tags the root view with this binding so
        // DataBindingUtil.getBinding on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first rebind is scheduled as soon as
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
