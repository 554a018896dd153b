/*
 * Concrete binding for fragment_playing_station: it walks the view tree once, using the id-to-slot
 * table in sViewsWithIds, and passes the views it finds to the abstract parent. The root
 * ConstraintLayout takes slot 0 and also serves as the parent's root field, so no separate private
 * root reference is kept. The layout has no variables or expressions. So the dirty-flag methods
 * only set the flag to 1 on invalidation and back to 0 on execution.
 */
package uae.arn.radio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public class FragmentPlayingStationBindingImpl extends FragmentPlayingStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids take slots 1 to 22, and slot 0 is the root. That gives the 23 slots requested in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_fb, 2);
        sViewsWithIds.put(R.id.btn_ig, 3);
        sViewsWithIds.put(R.id.btn_tw, 4);
        sViewsWithIds.put(R.id.btn_yt, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.station_logos_container, 7);
        sViewsWithIds.put(R.id.station_one, 8);
        sViewsWithIds.put(R.id.img_station_icon_one, 9);
        sViewsWithIds.put(R.id.img_playing_one, 10);
        sViewsWithIds.put(R.id.fm_playing, 11);
        sViewsWithIds.put(R.id.rl_view_play, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.img_album_art, 14);
        sViewsWithIds.put(R.id.ll_floating_album_metadata, 15);
        sViewsWithIds.put(R.id.tv_song_title, 16);
        sViewsWithIds.put(R.id.tv_artist_name, 17);
        sViewsWithIds.put(R.id.btn_play_pause, 18);
        sViewsWithIds.put(R.id.btn_floating_play, 19);
        sViewsWithIds.put(R.id.progressView, 20);
        sViewsWithIds.put(R.id.on_off_switch, 21);
        sViewsWithIds.put(R.id.ad_unit_home, 22);
    }

    public FragmentPlayingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 equals slot 0 for the root plus the 22 registered ids. sIncludes is null, so nothing
        // is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent's alphabetical parameters, not slot order. adUnitHome
     * comes first from bindings[22], and root comes from bindings[0]. Any edit to the table must
     * update these indices too.
     */
    private FragmentPlayingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (net.bohush.geometricprogressview.GeometricProgressView) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[13]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root so
        // DataBindingUtil.getBinding can find it later.
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first rebind straight after construction.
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
