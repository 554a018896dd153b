/*
 * Holds typed references to the views of the fragment_playing_radio_station layout, so callers
 * reach them without findViewById. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view that is
 * already inflated. Both paths use DataBindingUtil's default component when the caller passes
 * none. The concrete subclass finds the views and hands them to the protected constructor, which
 * stores each one in a final public field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

import net.bohush.geometricprogressview.GeometricProgressView;

import uae.arn.radio.R;

/**
 * Abstract so that the subclass decides how views are found. This type fixes only the field set
 * and the static factories that callers use.
 */
public abstract class FragmentPlayingRadioStationBinding extends ViewDataBinding {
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
    public final LinearLayout fmOnOffSwitch;

    @NonNull
    public final FrameLayout fmPlaying;

    @NonNull
    public final ImageView imgAlbumArt;

    @NonNull
    public final ImageView imgAlbumArtBg;

    @NonNull
    public final ImageView imgStationIconOne;

    @NonNull
    public final ImageView ivMessageStudio;

    @NonNull
    public final LinearLayout llFloatingAlbumMetadata;

    @NonNull
    public final LinearLayout llMessageStudio;

    @NonNull
    public final GeometricProgressView progressView;

    @NonNull
    public final RelativeLayout rlViewPlay;

    /**
     * This field named root is a RelativeLayout inside the layout, not the outermost view. The
     * outermost view is the CoordinatorLayout that getRoot() returns, so the two must not be
     * confused.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout stationLogosContainer;

    @NonNull
    public final LinearLayout stationOne;

    /**
     * Typed as the third-party SwitchButton, not a platform switch, so its listener and state
     * methods come from that library.
     */
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView tvArtistName;

    @NonNull
    public final TextView tvMessageStudio;

    @NonNull
    public final TextView tvNoBgStreaming;

    @NonNull
    public final TextView tvOnOffSwitch;

    @NonNull
    public final TextView tvSongTitle;

    /**
     * _localFieldCount tells the base class how many observable local fields to track. The views
     * arrive already cast, so a mismatch between layout and field types throws a
     * ClassCastException in the subclass before this constructor runs.
     */
    protected FragmentPlayingRadioStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack, ImageView btnFb, ImageButton btnFloatingPlay, ImageView btnIg,
        ImageButton btnPlayPause, ImageView btnTw, ImageView btnYt, LinearLayout fmOnOffSwitch,
        FrameLayout fmPlaying, ImageView imgAlbumArt, ImageView imgAlbumArtBg,
        ImageView imgStationIconOne, ImageView ivMessageStudio, LinearLayout llFloatingAlbumMetadata,
        LinearLayout llMessageStudio, GeometricProgressView progressView, RelativeLayout rlViewPlay,
        RelativeLayout root, LinearLayout stationLogosContainer, LinearLayout stationOne,
        SwitchButton switchButton, TextView tvArtistName, TextView tvMessageStudio,
        TextView tvNoBgStreaming, TextView tvOnOffSwitch, TextView tvSongTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnFb = btnFb;
        this.btnFloatingPlay = btnFloatingPlay;
        this.btnIg = btnIg;
        this.btnPlayPause = btnPlayPause;
        this.btnTw = btnTw;
        this.btnYt = btnYt;
        this.fmOnOffSwitch = fmOnOffSwitch;
        this.fmPlaying = fmPlaying;
        this.imgAlbumArt = imgAlbumArt;
        this.imgAlbumArtBg = imgAlbumArtBg;
        this.imgStationIconOne = imgStationIconOne;
        this.ivMessageStudio = ivMessageStudio;
        this.llFloatingAlbumMetadata = llFloatingAlbumMetadata;
        this.llMessageStudio = llMessageStudio;
        this.progressView = progressView;
        this.rlViewPlay = rlViewPlay;
        this.root = root;
        this.stationLogosContainer = stationLogosContainer;
        this.stationOne = stationOne;
        this.switchButton = switchButton;
        this.tvArtistName = tvArtistName;
        this.tvMessageStudio = tvMessageStudio;
        this.tvNoBgStreaming = tvNoBgStreaming;
        this.tvOnOffSwitch = tvOnOffSwitch;
        this.tvSongTitle = tvSongTitle;
    }

    /**
     * Usual Fragment.onCreateView form. The container supplies layout params, and attachToRoot
     * false leaves adding the view to the caller.
     */
    @NonNull
    public static FragmentPlayingRadioStationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root element's layout params are not resolved against any
     * container.
     */
    @NonNull
    public static FragmentPlayingRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Core inflate path. The layout id is fixed here, and the other inflate overloads reach this
     * method or the next one.
     */
    @NonNull
    @Deprecated
    public static FragmentPlayingRadioStationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlayingRadioStationBinding>inflateInternal(inflater, R.layout.fragment_playing_radio_station, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPlayingRadioStationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as above with parent null and attachToRoot false, so the returned root view has no
        // parent yet.
        return ViewDataBinding.<FragmentPlayingRadioStationBinding>inflateInternal(inflater, R.layout.fragment_playing_radio_station, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_playing_radio_station tree, because the
     * base lookup is keyed by that layout id.
     */
    public static FragmentPlayingRadioStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayingRadioStationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds because the layout id selects this binding type for the view.
        return (FragmentPlayingRadioStationBinding)bind(component, view, R.layout.fragment_playing_radio_station);
    }
}
