/*
 * Shows one tappable image per radio station and passes the tapped station's channel id to the
 * host activity through OnChannelSelectedListener. It also highlights the playing station by
 * giving its image the visualizer background, and every other image a plain circle background. The
 * highlight starts from the channel id saved in AppPrefs when the view is built, then follows
 * PlayingChannelStateChangeEvent posts on EventBus. Between onStart and onStop it holds an
 * EventBus registration and a MediaControllerCompat callback, and both are released in onStop. The
 * host context must implement OnChannelSelectedListener and MediaBrowserProvider, or onAttach
 * throws.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentStationsBinding;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MediaBrowserProvider;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.events.PlayingChannelStateChangeEvent;
import uae.arn.radio.mvp.utils.AppPrefs;
import uae.arn.radio.mvp.utils.StationFactory;

public class StationsFragment extends Fragment {

    public static final String TAG = StationsFragment.class.getSimpleName();
    /**
     * Set in onAttach only when the host is a BaseActivity; it is used to read the saved channel
     * id and to look up the activity's media controller.
     */
    private BaseActivity activity;
    private MediaBrowserProvider mediaBrowserProvider;
    private String mediaId;
    /**
     * Holds the host context itself, cast in onAttach, so every station tap calls straight into
     * the activity.
     */
    OnChannelSelectedListener channelListener;
    private FragmentStationsBinding binding;

    public StationsFragment() {
        // Retaining the instance keeps these fields across configuration changes while the view
        // and binding are rebuilt.
        setRetainInstance(true);
    }

    private void onAlArabiaClick(View view) {
        channelListener.onChannelSelected(StationFactory.CHANNEL_ID_AL_ARABIYA);
    }

    private void onVirginRadioClick(View view) {
        channelListener.onChannelSelected(StationFactory.CHANNEL_ID_VIRGIN_RADIO);
    }

    private void onAlKhaleejiyaClick(View view) {
        channelListener.onChannelSelected(StationFactory.CHANNEL_ID_AL_KHALEEJIYA);
    }

    private void onDubai92Click(View view) {
        channelListener.onChannelSelected(StationFactory.CHANNEL_ID_DUBAI_92);
    }

    private void onCityClick(View view) {
        channelListener.onChannelSelected(StationFactory.CHANNEL_ID_CITY);
    }

    private void onTagClick(View view) {
        channelListener.onChannelSelected(StationFactory.CHANNEL_ID_TAG_91_1);
    }

    private void onHitClick(View view) {
        channelListener.onChannelSelected(StationFactory.CHANNEL_ID_HIT);
    }

    private void onRadioShomaClick(View view) {
        channelListener.onChannelSelected(StationFactory.CHANNEL_ID_RADIO_SHOMA);
    }

    /**
     * Dubai Dragon has no case in getStationImage, so selecting it highlights no station image.
     */
    private void onDubaiDragonClick(View view) {
        channelListener.onChannelSelected(StationFactory.CHANNEL_ID_DUBAI_DRAGON);
    }
    public static StationsFragment newInstance() {
        // The arguments bundle is empty; the fragment reads nothing from it.
        Bundle args = new Bundle();
        StationsFragment fragment = new StationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here at attach time rather than on
            // the first tap.
            channelListener = (OnChannelSelectedListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the host's toString in the message, so the log names the activity that
            // lacks the interface.
            throw new ClassCastException(context.toString() + " must implement OnChannelSelectedListener");
        }
        if (context instanceof BaseActivity)
            this.activity = (BaseActivity) context;
        // This cast has no try/catch, so a host without MediaBrowserProvider throws a plain
        // ClassCastException without the custom message.
        mediaBrowserProvider = (MediaBrowserProvider) context;
    }

    public void loadAd(String mediaId) {
    }

    public interface OnChannelSelectedListener {
        /**
         * Only onChannelSelected is called from this fragment; every station tap, Dubai Eye's
         * included, goes through it.
         */
        void onChannelSelected(int channelId);
        void onRadioChannelSelected(int radioId);
    }

    /**
     * Called from outside once the playback service connects; onStart calls registerMediaCallback
     * as well, so the callback is registered whenever a controller exists at either point.
     */
    public void onConnectedToPlayingService() {
        ARNLog.e("K" ,"K connected");
        registerMediaCallback();
    }

    private void registerMediaCallback() {
        // This returns null until a controller has been set on the activity, and in that case
        // nothing is registered.
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(activity);
        if (mediaController != null) {
            mediaController.registerCallback(mediaCallback);
            // The controller may have no playback state yet, so it is only logged when present.
            PlaybackStateCompat playbackState = mediaController.getPlaybackState();
            if (playbackState != null) {
                ARNLog.e(TAG, "state = " + playbackState.getState());
            }
        }
    }

    /**
     * Both overrides only log; playback changes reach the station highlight through EventBus, not
     * through this callback.
     */
    private final MediaControllerCompat.Callback mediaCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            if (metadata == null) {
                return;
            }
            ARNLog.e(TAG, "K MC Received metadata change to media " +
                    metadata.getDescription().getMediaId());
        }

        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            Log.e(TAG, "K MC Received state change rr: "+state);
            state.getState();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stations, container, false);
        // The saved id sets the first highlight before any event arrives; the 0 passed as state
        // has no effect because updateStationBackgrounds does not read it.
        int channelId = AppPrefs.getSelectedChannelId(activity);
        updateStationBackgrounds(channelId, 0);
        binding.imgAlArabia.setOnClickListener(v -> {
            onAlArabiaClick(v);
        });
        binding.imgVirginRadio.setOnClickListener(v -> {
            onVirginRadioClick(v);
        });
        binding.imgAlKhaleejiya.setOnClickListener(v -> {
            onAlKhaleejiyaClick(v);
        });
        binding.imgDubai92.setOnClickListener(v -> {
            onDubai92Click(v);
        });
        binding.imgDubaiEye.setOnClickListener(v -> {
            // Dubai Eye is the only station forwarded inline rather than through a private click
            // helper.
            channelListener.onChannelSelected(StationFactory.CHANNEL_ID_DUBAI_EYE);
        });
        binding.imgCity.setOnClickListener(v -> {
            onCityClick(v);
        });
        binding.imgTag.setOnClickListener(v -> {
            onTagClick(v);
        });
        binding.imgHit.setOnClickListener(v -> {
            onHitClick(v);
        });
        binding.imgRadioShoma.setOnClickListener(v -> {
            onRadioShomaClick(v);
        });
        binding.imgDubaiDragon.setOnClickListener(v -> {
            onDubaiDragonClick(v);
        });
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        mediaBrowserProvider = null;
    }

    /**
     * MAIN delivery keeps the background changes on the UI thread even when the event is posted
     * from another thread; events arrive only between the register in onStart and the unregister
     * in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayingStationChannelStateChangeEvent(PlayingChannelStateChangeEvent e) {
        ARNLog.e("K", "K inside e1 " );
        if (e != null) {
            updateStationBackgrounds(e.getChannelId(), e.getState());
        }
    }

    /**
     * Matches each image by equality against the one image mapped to channelId. For example, the
     * Hit id sets the visualizer on imgHit and the circle on the other nine; an id with no mapping
     * yields null, so all ten get the circle.
     */
    private void updateStationBackgrounds(int channelId, int state) {
        List<GifImageView> imgStations = getStationImages();
        for (GifImageView imgStation : imgStations) {
            // getStationImage is called again for each image; comparing against a null result is
            // always false.
            if(imgStation.equals(getStationImage(channelId))) {
                imgStation.setBackgroundResource(R.drawable.visualizer);
            } else {
                imgStation.setBackgroundResource(R.drawable.circle_station_bg);
            }
        }
    }

    /**
     * Maps channel id to its image; returns null for any id without a case, including Dubai Dragon's.
     */
    private ImageView getStationImage(int channelId) {
        switch (channelId) {
            case StationFactory.CHANNEL_ID_VIRGIN_RADIO:
                return binding.imgVirginRadio;
            case StationFactory.CHANNEL_ID_TAG_91_1:
                return binding.imgTag;
            case StationFactory.CHANNEL_ID_AL_KHALEEJIYA:
                return binding.imgAlKhaleejiya;
            case StationFactory.CHANNEL_ID_DUBAI_92:
                return binding.imgDubai92;
            case StationFactory.CHANNEL_ID_RADIO_SHOMA:
                return binding.imgRadioShoma;
            case StationFactory.CHANNEL_ID_HIT:
                return binding.imgHit;
            case StationFactory.CHANNEL_ID_AL_ARABIYA:
                return binding.imgAlArabia;
            case StationFactory.CHANNEL_ID_CITY:
                return binding.imgCity;
            case StationFactory.CHANNEL_ID_DUBAI_EYE:
                return binding.imgDubaiEye;
        }
        return null;
    }

    /**
     * Builds a new list of all ten station images on each call, in a fixed order; Dubai Dragon is
     * included, so it is always reset to the circle background.
     */
    private List<GifImageView> getStationImages() {
        List<GifImageView> station = new ArrayList<>();
        station.add(binding.imgVirginRadio);
        station.add(binding.imgAlArabia);
        station.add(binding.imgAlKhaleejiya);
        station.add(binding.imgDubai92);
        station.add(binding.imgDubaiEye);
        station.add(binding.imgCity);
        station.add(binding.imgTag);
        station.add(binding.imgHit);
        station.add(binding.imgRadioShoma);
        station.add(binding.imgDubaiDragon);
        return station;
    }

    @Override
    public void onStart() {
        super.onStart();
        ARNLog.e("K", "K onStart");
        // Registering here pairs with the unregister calls in onStop.
        registerMediaCallback();
        // EventBus throws if the same subscriber is registered twice, so the unregister in onStop
        // is needed before the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaBrowserCompat mediaBrowser = mediaBrowserProvider.getMediaBrowser();
        // The unsubscribe runs only when the browser exists, is connected and mediaId holds a
        // value.
        if (mediaBrowser != null && mediaBrowser.isConnected() && mediaId != null) {
            mediaBrowser.unsubscribe(mediaId);
        }

        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(activity);
        if (mediaController != null) {
            // Without this, the controller would keep calling a callback owned by a stopped
            // fragment.
            mediaController.unregisterCallback(mediaCallback);
        }
        EventBus.getDefault().unregister(this);
    }

}
