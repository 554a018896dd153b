/*
 * Gives typed access to the views of the fragment_playing_station layout. Besides the playback
 * controls, these include a RelativeLayout named adUnitHome, a ScrollView, a SwitchCompat toggle
 * and a CardView. The inflate overloads reduce to ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads wrap a view already inflated from it. Either path falls back to
 * DataBindingUtil's default component. Field values come only from the protected constructor,
 * which the concrete subclass calls after finding the views, and they stay fixed afterwards.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.bohush.geometricprogressview.GeometricProgressView;

import uae.arn.radio.R;

/**
 * The field set differs from the radio-station binding. Code moving between the two layouts must
 * not assume the same views: this one has onOffSwitch as a SwitchCompat instead of a SwitchButton,
 * and it has no message-studio views.
 */
public abstract class FragmentPlayingStationBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adUnitHome;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnFb;

    @NonNull
    public final ImageButton btnFloatingPlay;

    @NonNull
    public final ImageView btnIg;

    @NonNull
    public final ImageButton btnPlayPause;

    @NonNull
    public final ImageView btnTw;

    @NonNull
    public final ImageView btnYt;

    @NonNull
    public final FrameLayout fmPlaying;

    @NonNull
    public final ImageView imgAlbumArt;

    @NonNull
    public final ImageView imgPlayingOne;

    @NonNull
    public final ImageView imgStationIconOne;

    @NonNull
    public final LinearLayout llFloatingAlbumMetadata;

    @NonNull
    public final SwitchCompat onOffSwitch;

    @NonNull
    public final GeometricProgressView progressView;

    @NonNull
    public final RelativeLayout rlViewPlay;

    /**
     * Here root is the outermost ConstraintLayout, slot 0 in the subclass. It is the same view
     * that getRoot() returns, unlike in the radio-station binding.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout stationLogosContainer;

    @NonNull
    public final LinearLayout stationOne;

    @NonNull
    public final TextView tvArtistName;

    @NonNull
    public final TextView tvSongTitle;

    @NonNull
    public final CardView view2;

    /**
     * Parameters come in alphabetical field order, from adUnitHome to view2, not in layout order.
     * The subclass must pass its array slots in exactly this sequence.
     */
    protected FragmentPlayingStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout adUnitHome, ImageView btnBack, ImageView btnFb, ImageButton btnFloatingPlay,
        ImageView btnIg, ImageButton btnPlayPause, ImageView btnTw, ImageView btnYt,
        FrameLayout fmPlaying, ImageView imgAlbumArt, ImageView imgPlayingOne,
        ImageView imgStationIconOne, LinearLayout llFloatingAlbumMetadata, SwitchCompat onOffSwitch,
        GeometricProgressView progressView, RelativeLayout rlViewPlay, ConstraintLayout root,
        ScrollView scrollView, LinearLayout stationLogosContainer, LinearLayout stationOne,
        TextView tvArtistName, TextView tvSongTitle, CardView view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adUnitHome = adUnitHome;
        this.btnBack = btnBack;
        this.btnFb = btnFb;
        this.btnFloatingPlay = btnFloatingPlay;
        this.btnIg = btnIg;
        this.btnPlayPause = btnPlayPause;
        this.btnTw = btnTw;
        this.btnYt = btnYt;
        this.fmPlaying = fmPlaying;
        this.imgAlbumArt = imgAlbumArt;
        this.imgPlayingOne = imgPlayingOne;
        this.imgStationIconOne = imgStationIconOne;
        this.llFloatingAlbumMetadata = llFloatingAlbumMetadata;
        this.onOffSwitch = onOffSwitch;
        this.progressView = progressView;
        this.rlViewPlay = rlViewPlay;
        this.root = root;
        this.scrollView = scrollView;
        this.stationLogosContainer = stationLogosContainer;
        this.stationOne = stationOne;
        this.tvArtistName = tvArtistName;
        this.tvSongTitle = tvSongTitle;
        this.view2 = view2;
    }

    /**
     * Fragment-style inflate. The container supplies layout params, and attachToRoot decides
     * whether the view is added to it now.
     */
    @NonNull
    public static FragmentPlayingStationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlayingStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayingStationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Core inflate path. The other inflate overloads reach this method or the next one, with
        // the layout id fixed to fragment_playing_station.
        return ViewDataBinding.<FragmentPlayingStationBinding>inflateInternal(inflater, R.layout.fragment_playing_station, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPlayingStationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Parent null and attachToRoot false, so the returned view has no parent until the caller
        // adds it.
        return ViewDataBinding.<FragmentPlayingStationBinding>inflateInternal(inflater, R.layout.fragment_playing_station, null, false, component);
    }

    /**
     * The view must be the root of a fragment_playing_station tree, because the base lookup is
     * keyed by that layout id.
     */
    public static FragmentPlayingStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayingStationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the layout id selecting this binding type.
        return (FragmentPlayingStationBinding)bind(component, view, R.layout.fragment_playing_station);
    }
}
