/*
 * Shows radio stations in a two-column grid and starts playback of the one the user taps.
 * onViewCreated builds the grid, the presenter and the swipe-refresh listener. It then loads the
 * station list, either through GetAllRadioPresenter or, when AppConst.isPodcastLoaded is set, from
 * JSON cached in preferences. Both routes reach onGetAllRadioSuccess, which fills the parallel
 * lists radios and mediaItems, but only while the grid is still empty. Each list entry turns a
 * streamable station into a MediaMetadataCompat with custom keys and hex colors. A tap hands the
 * full item list to the application, records the choice in AppConst and asks MainActivity to open
 * the player; EventBus delivery runs only between onStart and onStop.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentRadioBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllRadioPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllRadioMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.audiostream.adapters.PlaylistRecyclerAdapter;
import uae.arn.radio.mvp.audiostream.models.Artist;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.events.PlayingChannelStateChangeEvent;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class RadioFragment extends Fragment implements GetAllRadioMvpView, PlaylistRecyclerAdapter.IMediaSelector, BackFragment {
    public static final String TAG = RadioFragment.class.getSimpleName();
    private PlaylistRecyclerAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Refreshed on every onScrolled call from the grid layout manager and used only for the
     * end-of-list check there.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    private GetAllRadioPresenter presenter;
    private FragmentRadioBindingImpl binding;
    /**
     * Set true when the user starts dragging the grid, and cleared once the last item comes into
     * view while no request is running.
     */
    private boolean scrolling = false;
    /**
     * True from fetchRadios until onGetAllRadioSuccess or onGetAllRadioFailure runs, so the scroll
     * listener ignores reaching the end during a load.
     */
    private boolean refreshing = false;
    private RecyclerView recyclerView;
    private IMainActivity mainActivity;
    private BaseActivity baseActivity;
    private MediaMetadataCompat selectedMetadata;
    /**
     * radios and mediaItems grow together in addRadioItem, so index i in each describes the same
     * station. The adapter is built over these same list objects, so appending to them and calling
     * notifyDataSetChanged updates the grid.
     */
    private ArrayList<Radio> radios = new ArrayList<>();
    private ArrayList<MediaMetadataCompat> mediaItems = new ArrayList<>();

    /**
     * Either "botnav" or "viewall", chosen in fetchRadios and sent again unchanged by
     * refreshRadios.
     */
    private String source = "";
    /**
     * Holds every station of the last response, including those left out of the grid, so its
     * positions do not match grid positions.
     */
    private List<Radio> stations = new ArrayList<>();

    /**
     * The arguments Bundle is empty, so onCreate finds it non-null but reads null for both keys.
     */
    public static RadioFragment newInstance() {
        Bundle args = new Bundle();
        RadioFragment fragment = new RadioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayingStationChannelStateChangeEvent(PlayingChannelStateChangeEvent event) {
        ARNLog.e("K", "K inside e2 ");
        if (event != null) {
            notifyActiveChannel(event.getChannelId(), event.getState());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayingStationChannelStateChangeEvent(int groupPosition, int clickedChildPosition) {
        ARNLog.e("K", "K inside radio fragment: " + groupPosition + " " + clickedChildPosition);

    }


    /**
     * Stores both values under the same keys that onCreate reads back.
     */
    public static RadioFragment newInstance(String category, Artist artist) {
        RadioFragment fragment = new RadioFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putParcelable("artist", artist);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores a null metadata value and otherwise only logs the new media id or playback state.
     */
    private MediaControllerCompat.Callback cb = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            if (metadata == null) {
                return;
            }
            ARNLog.e("K", "K MC RF Received metadata change to media " + metadata.getDescription().getMediaId());
        }

        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            ARNLog.e("K", "K MC RF Received state change rr: " + state);
        }
    };

    /**
     * Finds the adapter index of the given metadata, marks it selected, keeps it as the current
     * selection and records the radio playlist as the one last played.
     */
    public void updateUI(MediaMetadataCompat metadata) {
        adapter.setSelectedIndex(adapter.getIndexOfItem(metadata));
        selectedMetadata = metadata;
        savePlaylistPreferences();
    }

    private void notifyActiveChannel(int channelId, int state) {
        ARNLog.e("K", "K RF notifyActiveChannel ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ARNLog.e(TAG, "K onAttach: ");
        // The host activity must implement IMainActivity, otherwise this cast throws
        // ClassCastException while attaching.
        mainActivity = (IMainActivity) getActivity();

        // baseActivity stays null for any other host, and both the grid layout manager and
        // getDeviceId use it as their context.
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String category = getArguments().getString("category");
            Artist artist = getArguments().getParcelable("artist");
        }
        // A retained instance keeps its fields across configuration changes, so the rebuilt view
        // gets a new adapter over the already filled lists. onGetAllRadioSuccess then does not add
        // the stations a second time.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARNLog.e(TAG, "K onCreateView ");
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radio, container, false);
        try {
            ARNLog.e(TAG, "radiofragment binding.layPlay - " + binding.toString());
            // The settings icon calls into MainActivity directly, so the host must be that class
            // for the click to work.
            binding.layPlay.ivSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).addMenuTop();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onCreateView : " + e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setupRecyclerView creates the presenter, so it must run before fetchRadios or
        // loadCachedRadios, which both call it.
        setupRecyclerView();
        setupSwipeRefresh();
        // Stays visible until a success or failure callback hides it.
        binding.progressRadio.setVisibility(View.VISIBLE);

        if (!AppConst.isPodcastLoaded) {
            fetchRadios();
        } else {
            loadCachedRadios();
        }

        // Restores the selection that onSaveInstanceState stored under the same key.
        if (savedInstanceState != null)
            adapter.setSelectedIndex(savedInstanceState.getInt("selected_index"));

        // A pending push is handled once: the chat radio screen opens and the static flag and
        // source are cleared, so recreating the view does not open it again.
        if (MyApplication.isFromPush) {
            ((MainActivity) getActivity()).addChatRadioFragmentFromFCM(MyApplication.pushFrom);
            MyApplication.isFromPush = false;
            MyApplication.pushFrom = "";
        }
    }


    /**
     * Falls back to the network when the key is missing, the JSON is empty or it holds no
     * stations. The cache path sets stations and AppConst.radios, then hands the cached response
     * on as the network answer would be, which fills an empty grid and hides the progress bar.
     */
    private void loadCachedRadios() {
        if (PrefUtils.hasKey(getContext(), "ALL_RADIO_DATA")) {
            AllRadioStationsResp resp = null;
            Gson gson = new Gson();
            String json = (String) PrefUtils.getFromPrefs(getContext(), "ALL_RADIO_DATA", "");
            if (!TextUtils.isEmpty(json)) {
                resp = gson.fromJson(json, AllRadioStationsResp.class);
            }
            if (resp != null && resp.getRadio().size() != 0) {
                stations = resp.getRadio();
                AppConst.radios = stations;
                onGetAllRadioSuccess(resp);
            } else {
                fetchRadios();
            }

        } else {
            fetchRadios();
        }
    }


    /**
     * Marks a load as running and picks the source tag. "botnav" is sent only once after
     * AppConst.isRadioFromBottom is set, because the flag is cleared here, and later loads send
     * "viewall". An exception is logged and the load is dropped.
     */
    private void fetchRadios() {
        ARNLog.e(TAG, "getAllRadiosFirstTime");
        try {
            refreshing = true;
            if (AppConst.isRadioFromBottom) {
                source = "botnav";
                AppConst.isRadioFromBottom = false;
            } else {
                source = "viewall";
            }

            // The device id comes from preferences, or "" when none has been saved.
            presenter.getAllRadioStations(getDeviceId(), source);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at getAllRadiosFirstTime : " + e);
        }
    }


    /**
     * Any failure while wiring the listener is logged, and the grid then simply has no
     * pull-to-refresh.
     */
    private void setupSwipeRefresh() {
        try {
            binding.swipelayoutAllRadio.setOnRefreshListener(() -> refreshRadios());
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at is setUpSwipreRefresh : " + e);
        }
    }


    /**
     * Sends a new request only when an earlier load left stations non-empty, and reuses the last
     * source tag. The refresh indicator is turned off right away instead of when the reply
     * arrives. A reply that comes in while radios already holds items is not added, because
     * onGetAllRadioSuccess skips it.
     */
    private void refreshRadios() {
        if (stations != null && stations.size() != 0) {
            Radio lastItem = stations.get(stations.size() - 1);
            presenter.getAllRadioStations(getDeviceId(), source);
        }
        if (binding.swipelayoutAllRadio.isRefreshing()) {
            binding.swipelayoutAllRadio.setRefreshing(false);
        }
    }

    /**
     * Attaches StartSnapHelper, sets two columns using baseActivity as context, and passes the
     * shared radios and mediaItems lists plus this fragment as the selection callback to the
     * adapter. It then creates the presenter that reports back through this view, and adds the
     * scroll listener.
     */
    private void setupRecyclerView() {
        recyclerView = binding.recyclerViewAllRadio;
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(recyclerView);
        adapter = new PlaylistRecyclerAdapter(getActivity(), radios, mediaItems, this);
        layoutManager = new GridLayoutManager(baseActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        presenter = new GetAllRadioPresenter(this);
        setupScrollListener();
    }

    @Override
    public void onGetAllRadioFailure(String errorMessage) {
        ARNLog.e("K", "K onGetAllRadioFailure: ");
        if (binding.swipelayoutAllRadio.isRefreshing()) {
            binding.swipelayoutAllRadio.setRefreshing(false);
        }
        refreshing = false;
        binding.progressRadio.setVisibility(View.GONE);

    }

    @Override
    public void onGetAllRadioSuccess(AllRadioStationsResp resp) {
        if (binding.swipelayoutAllRadio.isRefreshing()) {
            binding.swipelayoutAllRadio.setRefreshing(false);
        }
        refreshing = false;
        binding.progressRadio.setVisibility(View.GONE);

        // The empty-grid check prevents duplicates when a cached load, a network reply, a refresh
        // or a recreated view all arrive here.
        if (resp != null && radios.size() == 0) {
            handleRadioResponse(resp);

        }

    }

    /**
     * stations and AppConst.radios receive the full list, but only stations with both
     * allowOpenCountry and enableStreaming set go into the grid. The adapter is notified once,
     * after the loop.
     */
    private void handleRadioResponse(AllRadioStationsResp resp) {
        if (resp != null) {
            stations = resp.getRadio();
            AppConst.radios = stations;
            if (stations != null && stations.size() != 0) {
                Radio radio;
                for (int i = 0; i < stations.size(); i++) {
                    radio = stations.get(i);
                    // For example, with five stations of which the second and fourth fail this
                    // test, radios and mediaItems hold three entries, and grid position 1 is
                    // stations index 2.
                    if (radio.getStationAttributes().getAllowOpenCountry() && radio.getStationAttributes().getEnableStreaming()) {
                        addRadioItem(radio);
                    }
                }
                updateAdapter();

            }
        }
    }

    /**
     * Each color attribute arrives as comma-separated decimal components and is formatted as a hex
     * RGB string; for example "255,128,0" becomes "#ff8000". A non-numeric part throws
     * NumberFormatException and fewer than three parts throws ArrayIndexOutOfBoundsException.
     * Neither is caught here or in the callers, so the exception leaves onGetAllRadioSuccess.
     */
    private void addRadioItem(Radio station) {
        String str = station.getStationAttributes().getDarkBgColor();
        String str1 = station.getStationAttributes().getLightBgColor();
        String str1Pl = station.getStationAttributes().getSmallPlayerTxtColor();
        String[] parts = str.split(",");
        String[] parts1 = str1.split(",");
        String[] parts1Pl = str1Pl.split(",");

        // %02x sets a minimum width only, so a component above 255 such as 300 gives three digits
        // ("12c") and a longer string.
        String str2 = String.format("#%02x%02x%02x", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));

        String str3 = String.format("#%02x%02x%02x", Integer.parseInt(parts1[0]), Integer.parseInt(parts1[1]), Integer.parseInt(parts1[2]));

        String str4 = String.format("#%02x%02x%02x", Integer.parseInt(parts1Pl[0]), Integer.parseInt(parts1Pl[1]), Integer.parseInt(parts1Pl[2]));
        boolean messageEnabled = station.getStationAttributes().getMessagingEnabled();

        // Metadata holds only strings here, so both booleans are stored as "Y" or "N". The country
        // flag keeps "Y" if reading the attribute throws.
        boolean isCOuntryAllowed = true;
        String messageEnabledFlagBag = "N";
        String isCountryAllowedFlagBag = "Y";

        if (messageEnabled) {
            messageEnabledFlagBag = "Y";
        } else {
            messageEnabledFlagBag = "N";
        }

        try {
            isCOuntryAllowed = station.getStationAttributes().getAllowOpenCountry();
            if (isCOuntryAllowed) {
                isCountryAllowedFlagBag = "Y";
            } else {
                isCountryAllowedFlagBag = "N";
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at is allowed : " + e);
        }

        // The media id is the station uuid, which openPlayingRadioFragment later receives. The
        // media URI is the data-saver stream, and the HD stream is stored under a custom key. The
        // dark color fills both the dark and foreground keys, and the light color fills both the
        // faint and background keys. The numeric ids become strings by concatenation with "".
        // onRadioSelected reads the three logging keys back by these exact names.
        MediaMetadataCompat item = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, station.getName())
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, station.getUuid())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, station.getStationAttributes().getDefaultAlbumArt())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, station.getName())
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, station.getStationAttributes().getDataSaverMp3Url())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, station.getStationAttributes().getDescription())
                .putString(MediaMetadataCompat.METADATA_KEY_DATE, station.getUpdatedAt())
                .putString("__CUSTOM_RADIO-LOGO__", station.getStationAttributes().getLogoRounded())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, station.getStationAttributes().getCarLogo())
                .putString("__DARK_COLOR__", str2)
                .putString("__FAINT_COLOR__", str3)
                .putString("__FOREGROUND_COLOR__", str2)
                .putString("__BACKGROUND_COLOR__", str3)
                .putString("__TEXT_COLOR__", str4)
                .putString("__fb__", station.getStationAttributes().getSocialMedia().getFbUrl())
                .putString("__tw__", station.getStationAttributes().getSocialMedia().getTwUrl())
                .putString("__ig__", station.getStationAttributes().getSocialMedia().getIgUrl())
                .putString("__yt__", station.getStationAttributes().getSocialMedia().getYtUrl())
                .putString("__DEFAULT_ALBUM_ART__", station.getStationAttributes().getDefaultAlbumArt())
                .putString("__RADIO_STATION_ICON_URL__", station.getStationAttributes().getLogoPng())
                .putString("__SOURCE__HD", station.getStationAttributes().getHdMp3Url())
                .putString("__SOURCE__DATA_SAVER", station.getStationAttributes().getDataSaverMp3Url())
                .putString("__RADIO_STATION_ID_FOR_LOGGING__", "" + station.getId())
                .putString("__RADIO_STATION_LOGGING_EVENT_ID__", "" + station.getSectionId())
                .putString("__RADIO_STATION_LOGGINGSUB_EVENT_ID___", "" + station.getSubSectionId())

                .putString("__IS_COUNTRY_ALLOWED___", isCountryAllowedFlagBag)
                .putString("__CUSTOM_RADIO_SLUG___", station.getSlug())
                .putString("__CUSTOM_RADIO_MESSAGE_ENABLED___", messageEnabledFlagBag)
                .putString("___PLAYER_TYPE___", "RADIO")
                .putString("___CUSTOM_PLAYER_TRACK_LANGUAGE___", station.getLanguageCode())
                .putString("__NO_BG_STREAMING_MESSAGE__", station.getStationAttributes().getPlayOnBgMsg())
                .putString("__PLAY_ON_BG__", "" + station.getStationAttributes().isPlayOnBg())
                .build();

        // Both lists are appended in the same call so grid positions stay aligned with mediaItems
        // indices.
        radios.add(station);
        mediaItems.add(item);

    }

    /**
     * After the grid is refreshed, the last played media id is passed to restoreLastPlayed only
     * when savePlaylistPreferences last stored the radio playlist as the last played artist.
     */
    private void updateAdapter() {
        adapter.notifyDataSetChanged();
        if (mainActivity.getMyPreferenceManager().getLastPlayedArtist().equals(AppConst.RADIO_PLAYLIST_ID)) {
            restoreLastPlayed(mainActivity.getMyPreferenceManager().getLastPlayedMedia());
        }
    }

    private void restoreLastPlayed(String mediaId) {
    }

    /**
     * Returns "" when no device id has been saved.
     */
    private String getDeviceId() {
        return (String) PrefUtils.getFromPrefs(baseActivity, "device_id", "");
    }

    @Override
    public void onStart() {
        super.onStart();
        ARNLog.e(TAG, "K RF onStart ");
        // Registration in onStart is paired with unregistering in onStop, because EventBus throws
        // if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "K onStop");

        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // adapter is null until onViewCreated has run, and the catch keeps a save before that
            // point from failing.
            outState.putInt("selected_index", adapter.getSelectedIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWait() {
        ARNLog.e(TAG, "K show wait");
    }

    @Override
    public void removeWait() {
        ARNLog.e("K", "K remove wait");
    }

    @Override
    public void openToBrowser(String link) {
        // Opens the link in any app that handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException when no app can.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browser);
    }

    private void setupScrollListener() {
        try {
            binding.recyclerViewAllRadio.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrolling = true;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    ARNLog.e(TAG, "K currentItems: " + visibleItemCount +
                            " totalItems: " + totalItemCount +
                            " scrolledOutItems: " + firstVisibleItem + " ");

                    ARNLog.e(TAG, "K isScrolling: " + scrolling);
                    ARNLog.e(TAG, "K isRefreshing: " + refreshing);

                    // The end is reached when visible plus first visible equals the total. For
                    // example, with 20 items, first visible 14 and 6 visible, 14 + 6 = 20, so the
                    // drag flag is cleared and only a log line is written.
                    if (scrolling && (visibleItemCount + firstVisibleItem == totalItemCount) && !refreshing) {
                        scrolling = false;
                        ARNLog.e(TAG, "K onScrolled ");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at is setScroll : " + e);
        }
    }

    @Override
    public void onRadioSelected(Radio station, int position, MediaMetadataCompat selectedMediaItem) {
        adapter.setSelectedIndex(position);
        selectedMetadata = selectedMediaItem;

        mainActivity.getMyApplicationInstance().setMediaItems(mediaItems);
        mainActivity.getMyApplicationInstance().setMediaItemsSearchByTitle(mediaItems);
        mainActivity.getMyApplicationInstance().setMediaItemsForAuto(mediaItems);

        selectedMetadata = selectedMediaItem;
        adapter.setSelectedIndex(position);
        mainActivity.onMediaSelected(AppConst.RADIO_PLAYLIST_ID, mediaItems.get(position), position);
        savePlaylistPreferences();
        // The previous selection is copied to the last selected slot before the new one replaces
        // it.
        if (AppConst.getSelectedMedia() != null) {
            AppConst.setLastSelectedMedia(AppConst.getSelectedMedia());
        }
        AppConst.setSelectedMedia(selectedMetadata);
        AppConst.mySelectedMetadata.setSelectedMedia(selectedMetadata);
        // The shared now-playing record shows "Streaming..." as artist, the station name as song,
        // and the car logo, stored under the display icon key, as album art.
        AppConst.mySelectedMetadata.setArtistName("Streaming...");
        AppConst.mySelectedMetadata.setSongName(selectedMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        AppConst.mySelectedMetadata.setAlbumArtUrl(selectedMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI));

        String reelName = "";
        // The analytics event is sent only when the station has a non-empty title.
        if (!TextUtils.isEmpty(selectedMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))) {
            reelName = selectedMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            ((MainActivity) getActivity()).triggerFirebaseEventForPlayRadio(reelName);
        }
        ((MainActivity) getActivity()).openPlayingRadioFragment(selectedMetadata.getDescription().getMediaId());
        ((MainActivity) getActivity()).hideBottomPlayer();
        // Sends the three logging ids stored by addRadioItem; an exception in that call is logged,
        // and the player screen is already open by then.
        try {
            ((MainActivity) getActivity()).callLoggingAPIforStations(selectedMetadata.getString("__RADIO_STATION_ID_FOR_LOGGING__"), selectedMetadata.getString("__RADIO_STATION_LOGGING_EVENT_ID__"), selectedMetadata.getString("__RADIO_STATION_LOGGINGSUB_EVENT_ID___"));
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at is onMediaSelected : " + e);
        }
    }

    @Override
    public void onMediaSelected(int position) {
    }

    /**
     * Stores the radio playlist id as both the playlist and the last played artist; updateAdapter
     * checks the latter to decide whether to restore the last played item.
     */
    private void savePlaylistPreferences() {
        mainActivity.getMyPreferenceManager().savePlaylistId(AppConst.RADIO_PLAYLIST_ID);
        mainActivity.getMyPreferenceManager().saveLastPlayedArtist(AppConst.RADIO_PLAYLIST_ID);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public int getBackPriority() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        ARNLog.e(TAG, "KBC on back called ");
        ((MainActivity) getActivity()).addHomeFragment();
        return true;
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(int position);

        void onRadioChannelSelected(int position);
    }

}
