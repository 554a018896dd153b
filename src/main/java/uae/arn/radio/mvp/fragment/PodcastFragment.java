/*
 * Shows the clips of one podcast show as a selectable playlist, with a header image, title and
 * seek bar. When the view is created, it builds the recycler and swipe refresh, then reads a
 * stored clip response from MainActivity and turns each Clip into a MediaMetadataCompat in the
 * playlist list that the adapter was given. The adapter calls back into onMediaLoaded and
 * onMediaSelected, and selection hands the playlist to the application, starts or toggles
 * playback, updates the shared selection in AppConst, saves preferences and sends a logging call.
 * The hosting activity pushes playback state in through setSeekMax, setSeekProgress, setIsPlaying
 * and updateUI, and these need the binding that onCreateView sets up. EventBus registration is
 * tied to onStart and onStop.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentPodcastBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.Clip;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.ClipsPerShowPodcastStationResp;
import uae.arn.radio.mvp.arnplay.ui.view.ClipsPerPodcastShowMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.audiostream.MediaSeekBar;
import uae.arn.radio.mvp.audiostream.adapters.PodcastPlaylistRecyclerAdapter;
import uae.arn.radio.mvp.audiostream.models.Artist;
import uae.arn.radio.mvp.audiostream.ui.IMainActivity;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.events.PlayingChannelStateChangeEvent;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class PodcastFragment extends Fragment implements ClipsPerPodcastShowMvpView, PodcastPlaylistRecyclerAdapter.IMediaSelector {

    public static final String TAG = PodcastFragment.class.getSimpleName();

    private FragmentPodcastBindingImpl binding;
    private RecyclerView recyclerView;
    private MediaSeekBar seekBar;
    private TextView playingTimeView, totalTimeView;

    /**
     * The same list instance is passed to the adapter's constructor, and loadClips appends to it
     * and then calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private ArrayList<MediaMetadataCompat> playlist = new ArrayList<>();

    private BaseActivity baseActivity;
    private List<Clip> clips = new ArrayList<>();
    private PodcastPlaylistRecyclerAdapter playlistAdapter;
    private IMainActivity mainActivity;
    /**
     * Written on every onScrolled call from the layout manager: visible child count, total item
     * count and first visible position.
     */
    private int currentItems, totalItems, scrolledOutItems;
    private boolean isScrolling = false;

    /**
     * The clip last selected or last reported by updateUI. setIsPlaying and selectMediaById use it
     * to find the adapter row to highlight.
     */
    private MediaMetadataCompat currentMetadata;

    /**
     * Updated by setIsPlaying and written to the saved-state bundle under "is_playing".
     */
    private boolean isPlaying;
    /**
     * True only while a load method runs synchronously. The scroll listener checks it before
     * treating a scroll to the end as handled.
     */
    private boolean isRefreshing = false;
    /**
     * Millisecond values last pushed in by the activity. They are kept only for logging, and the
     * text views show the formatted form.
     */
    private int seekMax;
    private int seekProgress;
    private LinearLayoutManager layoutManager;

    public PodcastFragment() {
        // Media controller callback that only logs; it is never registered
        new MediaControllerCompat.Callback() {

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
    }

    /**
     * Ignores mediaType and returns the seek bar assigned in onViewCreated, so it returns null
     * before the view exists.
     */
    public MediaSeekBar getMediaSeekBar(int mediaType) {
        return seekBar;
    }

    /**
     * Needs binding, so it must not be called before onCreateView. Otherwise binding is null and
     * the call throws, because nothing here catches the exception.
     */
    public void setSeekMax(int seekMax) {
        this.seekMax = seekMax;

        // Formats milliseconds as "mm:ss" using total minutes, so hours stay in the minute field.
        // For example, 3725000 ms is 62 min 5 s and shows as "62:05".
        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(seekMax), TimeUnit.MILLISECONDS.toSeconds(seekMax) % TimeUnit.MINUTES.toSeconds(1));
        ARNLog.e(TAG, "K seek Max = " + this.seekMax);
        binding.tvTimeTotal.setText("" + hms);
    }

    /**
     * Has the same precondition as setSeekMax: binding must already be inflated.
     */
    public void setSeekProgress(int seekProgress) {
        this.seekProgress = seekProgress;

        // Same "mm:ss" format as setSeekMax. Progress of 65000 ms shows as "01:05", and anything
        // past an hour keeps counting in the minute field.
        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(seekProgress), TimeUnit.MILLISECONDS.toSeconds(seekProgress) % TimeUnit.MINUTES.toSeconds(1));
        ARNLog.e(TAG, "K seek Progress = " + this.seekProgress);
        binding.tvTimePlaying.setText("" + hms);
    }

    /**
     * Converts one Clip into playlist metadata. Besides the standard keys, the custom string keys
     * carry the logging ids that onMediaSelected reads back, and "___PLAYER_TYPE___" is set to
     * "PODCAST", which updateUI compares against "RADIO". Any exception is printed and the clip is
     * skipped, so the playlist can end up shorter than the clip list.
     */
    private void addClipToPlaylist(Clip clip) {
        try {

            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, clip.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, clip.getId())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, clip.getProgramId())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, clip.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, clip.getAudioUrl())
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, clip.getDescription())
                    .putString(MediaMetadataCompat.METADATA_KEY_DATE, clip.getDatePublished())
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, clip.getImageUrl())
                    .putString("__RADIO_STATION_LOGGING_EVENT_ID__", clip.getSectionId())
                    .putString("__RADIO_STATION_LOGGINGSUB_EVENT_ID___", clip.getSubSectionId())
                    .putString("__RADIO_STATION_LOGGINGS_CLIP_SHOW_ID___", "" + clip.getShowId())
                    .putString("__RADIO_STATION_LOGGINGS_SHOW_CLIP_SMALL_ID___", "" + clip.getiD())
                    .putString("___PLAYER_TYPE___", "PODCAST")
                    .putString("__NO_BG_STREAMING_MESSAGE__", "")
                    .putString("__PLAY_ON_BG__", "");

            // This local shadows the currentMetadata field, so building a clip never changes the
            // selection.
            MediaMetadataCompat currentMetadata = metadataBuilder.build();

            ARNLog.e(TAG, "K clip item added : " +
                    "uuid: " + clip.getId() + " " +
                    "artist: " + clip.getProgramId() + " " +
                    "title: " + clip.getTitle() + " " +
                    "saver uri: " + clip.getAudioUrl() + " " +
                    "description: " + clip.getDescription() + " " +
                    "date: " + clip.getDatePublished() + " " +
                    "icon url: " + clip.getImageUrl());

            playlist.add(currentMetadata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored response for the show that is currently playing. The flag check in
     * onViewCreated picks this path over loadThisShowClips. The spinner and swipe indicator are
     * hidden whether or not a response exists.
     */
    private void loadPlayingShowClips() {
        try {
            isRefreshing = true;
            ClipsPerShowPodcastStationResp clipsPerPodcastShow = ((MainActivity) getActivity()).getAllClipsOfPlayingPodcastShowFromSP();
            ARNLog.e(TAG, "K  clips per podcast resp : clips size from getAll Playing PodcastClipsFromSP = " + ((clipsPerPodcastShow != null && clipsPerPodcastShow.getClips() != null) ? clipsPerPodcastShow.getClips().size() : 0));

            if (binding.swipelayoutAllRadio.isRefreshing()) {
                binding.swipelayoutAllRadio.setRefreshing(false);
            }

            isRefreshing = false;

            binding.progressRadio.setVisibility(View.GONE);

            if (clipsPerPodcastShow != null) {
                // With setRetainInstance(true), the playlist survives view re-creation. Filling
                // only an empty playlist keeps a second onViewCreated from adding every clip
                // twice.
                if (playlist.size() == 0) {
                    loadClips(clipsPerPodcastShow);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as loadPlayingShowClips, but it reads the stored response for the show being
     * viewed rather than the one playing.
     */
    private void loadThisShowClips() {
        try {
            isRefreshing = true;

            ClipsPerShowPodcastStationResp clipsPerPodcastShow = ((MainActivity) getActivity()).getAllClipsOfThisPodcastShowFromSP();

            if (binding.swipelayoutAllRadio.isRefreshing()) {
                binding.swipelayoutAllRadio.setRefreshing(false);
            }

            isRefreshing = false;

            binding.progressRadio.setVisibility(View.GONE);

            if (clipsPerPodcastShow != null) {
                if (playlist.size() == 0) {
                    loadClips(clipsPerPodcastShow);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the playlist in order and highlights the first entry whose media id equals mediaId. If
     * no entry matches, the highlight is left alone. An entry with a null media id throws, and the
     * catch stops the scan.
     */
    private void selectMediaById(String mediaId) {
        try {
            for (MediaMetadataCompat mediaMetadataCompat : playlist) {
                String id = mediaMetadataCompat.getDescription().getMediaId();
                if (id.equals(mediaId)) {
                    currentMetadata = mediaMetadataCompat;

                    // The activity's current playing flag decides whether the row shows as playing
                    // or only as selected.
                    playlistAdapter.setSelectedIndex(playlistAdapter.getIndexOfItem(currentMetadata), ((MainActivity) getActivity()).getIsMediaPlaying());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before any load method, because loadClips calls refreshAdapter, which uses
     * playlistAdapter. The layoutManager field is assigned before addScrollListener, whose
     * callback reads it.
     */
    private void setupRecyclerView() {
        try {
            recyclerView = binding.recyclerViewAllRadio;
            // Makes a fling settle with an item aligned to the start of the list.
            final StartSnapHelper startSnapHelper = new StartSnapHelper();
            startSnapHelper.attachToRecyclerView(recyclerView);
            playlistAdapter = new PodcastPlaylistRecyclerAdapter(getActivity(), playlist, this);
            layoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(playlistAdapter);
            addScrollListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClicked(View view) {
        ARNLog.e(TAG, "K back clicked ");
        ((MainActivity) getActivity()).callBackPressFromFrag();
    }

    /**
     * The bundle is empty, so onCreate finds non-null arguments that hold no keys.
     */
    public static PodcastFragment newInstance() {
        Bundle args = new Bundle();
        PodcastFragment fragment = new PodcastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void stopRefreshing() {
        if (binding.swipelayoutAllRadio.isRefreshing()) {
            binding.swipelayoutAllRadio.setRefreshing(false);
        }
    }

    /**
     * A swipe does not reload any clips. It only hides the refresh indicator 500 ms later. The
     * no-argument Handler posts to the looper of the calling thread, which is the main thread when
     * it is called from the refresh listener.
     */
    private void refreshWithDelay() {
        try {
            Handler handler = new Handler();
            handler.postDelayed(() -> stopRefreshing(), 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayingStationChannelStateChangeEvent(int channelId, int state) {
        ARNLog.e("K", "K inside radio fragment: " + channelId + " " + state);
    }

    /**
     * Called on the main thread by EventBus while the fragment is registered between onStart and
     * onStop. A non-null event is forwarded to notifyActiveChannel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayingStationChannelStateChangeEvent(PlayingChannelStateChangeEvent e) {
        try {
            ARNLog.e("K", "K inside e2 ");
            if (e != null) {
                notifyActiveChannel(e.getChannelId(), e.getState());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void notifyActiveChannel(int channelId, int channelState) {
        ARNLog.e("K", "K RF notifyActiveChannel ");
    }

    /**
     * Replaces the clips field with the response's list and appends one playlist entry per clip.
     * The adapter is refreshed only when at least one clip exists, and any failure is caught here.
     */
    private void loadClips(ClipsPerShowPodcastStationResp clipsPerShowPodcastStationResp) {

        if (clipsPerShowPodcastStationResp != null) {
            try {
                this.clips = clipsPerShowPodcastStationResp.getClips();
                ARNLog.e(TAG, "K  clips per podcast resp : clips size later = " + clips.size());
                if (clips != null && clips.size() != 0) {
                    for (Clip clip : clips) {
                        addClipToPlaylist(clip);
                    }
                    refreshAdapter();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the current show id as both the playlist id and the last played artist.
     * refreshAdapter compares the last played artist with SHOW_ID to decide whether to restore the
     * highlighted clip.
     */
    private void savePlaybackPreferences() {
        try {
            mainActivity.getMyPreferenceManager().savePlaylistId(AppConst.SHOW_ID);
            mainActivity.getMyPreferenceManager().saveLastPlayedArtist(AppConst.SHOW_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stored clips of the viewed show into the slot for the playing show, so that a
     * later loadPlayingShowClips reads this show's clips. onMediaSelected runs it off the main
     * thread.
     */
    private void storeClipsOfShow() {
        try {
            ClipsPerShowPodcastStationResp clipsPerPodcastShow = ((MainActivity) getActivity()).getAllClipsOfThisPodcastShowFromSP();
            if (clipsPerPodcastShow != null) {
                ((MainActivity) getActivity()).storeAllClipsOfPlayingPodcastShow(clipsPerPodcastShow);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks whether the user dragged the list to its end. The AbsListView touch-scroll constant
     * and RecyclerView's dragging state share the value 1, so the check matches a drag.
     */
    private void addScrollListener() {

        try {
            binding.recyclerViewAllRadio.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        try {
                            isScrolling = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    try {
                        currentItems = layoutManager.getChildCount();
                        totalItems = layoutManager.getItemCount();
                        scrolledOutItems = layoutManager.findFirstVisibleItemPosition();
                        ARNLog.e(TAG, "K currentItems: " + currentItems + " totalItems: " + totalItems + " scrolledOutItems: " + scrolledOutItems + " ");
                        ARNLog.e(TAG, "K isScrolling: " + isScrolling);
                        ARNLog.e(TAG, "K isRefreshing: " + isRefreshing);

                        // The end is reached when visible count plus first visible position equals
                        // the item count. For example, 5 visible rows starting at position 15 in a
                        // list of 20 gives 5 + 15 = 20. Reaching it clears isScrolling and only
                        // logs, so no further page is loaded.
                        if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                            if (!isRefreshing) {
                                isScrolling = false;
                                ARNLog.e(TAG, "K onScrolled ");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh only schedules the indicator to be hidden, as described at refreshWithDelay.
     */
    private void setupSwipeRefresh() {
        try {
            binding.swipelayoutAllRadio.setOnRefreshListener(() -> {
                refreshWithDelay();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the adapter is notified, the last played clip is highlighted again, but only if the
     * last played artist preference equals the current SHOW_ID. That value is the show id written
     * by savePlaybackPreferences. A null preference throws inside the try and is only printed.
     */
    private void refreshAdapter() {
        try {
            playlistAdapter.notifyDataSetChanged();

            if (mainActivity.getMyPreferenceManager().getLastPlayedArtist().equalsIgnoreCase(AppConst.SHOW_ID)) {
                selectMediaById(mainActivity.getMyPreferenceManager().getLastPlayedMedia());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mainActivity comes from getActivity(), while baseActivity comes from the context and is set
     * only if it is a BaseActivity. A failed cast is caught and leaves mainActivity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            ARNLog.e(TAG, "K onAttach: ");
            mainActivity = (IMainActivity) getActivity();

            if (context instanceof BaseActivity) {
                baseActivity = (BaseActivity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onConnectedToPlayingService() {

        ARNLog.e(TAG, "K RF connected");
    }

    /**
     * setRetainInstance(true) keeps this instance and its fields, playlist included, when the
     * activity is re-created. That is why the load methods only fill an empty playlist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (getArguments() != null) {
                String mCategory = getArguments().getString("category");
                Artist mArtist = getArguments().getParcelable("artist");
            }
            setRetainInstance(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * binding is first set here. Every method that touches binding, including the seek setters
     * called by the activity, depends on this having run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARNLog.e(TAG, "K onCreateView podcast ");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_podcast, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * An index of -1 means nothing was loaded. Otherwise the clip's icon, when present, is loaded
     * into the header image with memory and full disk caching and a cross-fade.
     */
    @Override
    public void onMediaLoaded(int index) {
        try {
            if (index != -1) {

                if (!TextUtils.isEmpty(playlist.get(index).getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))) {
                    Glide.with(baseActivity)
                            .load(playlist.get(index).getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.image);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap on a row. A new index selects the clip and asks the activity to play it, and a
     * tap on the already selected index toggles play and pause. An index of -1 makes playlist.get
     * throw, and the outer catch ends the call before any state is changed.
     */
    @Override
    public void onMediaSelected(int index, int previousMediaSelectedIndex) {
        try {
            // Storing the clips is handed to AsyncTask's serial executor, so the stored-preference
            // work stays off the main thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    storeClipsOfShow();
                }
            });
            // Gives the whole playlist to the application object, so the player receives every
            // clip of the show and not just the chosen one.
            mainActivity.getMyApplicationInstance().setMediaItems(playlist);

            currentMetadata = playlist.get(index);

            if (index != previousMediaSelectedIndex) {
                // The row is marked as selected but not yet playing, because playback state
                // arrives later through setIsPlaying or updateUI.
                playlistAdapter.setSelectedIndex(index, false);
                mainActivity.onMediaSelected(AppConst.SHOW_ID, playlist.get(index), index);

                if (!TextUtils.isEmpty(currentMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))) {
                    Glide.with(baseActivity)
                            .load(currentMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.image);
                }

                if (!TextUtils.isEmpty(currentMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))) {
                    binding.tvPlayingPodcastInfo.setText(currentMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
                }
            } else if (index == previousMediaSelectedIndex && index != -1) {
                mainActivity.playPause();
            }


            // The previous selection is kept as the last selected media before it is overwritten,
            // but only if one existed.
            if (AppConst.getSelectedMedia() != null) {
                AppConst.setLastSelectedMedia(AppConst.getSelectedMedia());
            }

            AppConst.setSelectedMedia(currentMetadata);
            AppConst.mySelectedMetadata.setSelectedMedia(currentMetadata);
            AppConst.mySelectedMetadata.setAlbumArtUrl(currentMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI));

            savePlaybackPreferences();
            // Records this show as the playing one. When onViewCreated runs again for the same
            // SHOW_ID, it then shows the seek bar and time views.
            AppConst.podcastPlayingShowId = AppConst.SHOW_ID;
            seekBar.setVisibility(View.VISIBLE);
            totalTimeView.setVisibility(View.VISIBLE);
            playingTimeView.setVisibility(View.VISIBLE);

            // Sends the ids that addClipToPlaylist stored under the custom keys. It has its own
            // try, so a logging failure is printed without reaching the outer catch.
            try {
                ((MainActivity) getActivity()).callLoggingAPIforPodcastClipSelection(
                        currentMetadata.getString("__RADIO_STATION_LOGGINGS_SHOW_CLIP_SMALL_ID___"),
                        AppConst.stationId + "",
                        currentMetadata.getString("__RADIO_STATION_LOGGINGS_CLIP_SHOW_ID___"),
                        currentMetadata.getString("__RADIO_STATION_LOGGING_EVENT_ID__"),
                        currentMetadata.getString("__RADIO_STATION_LOGGINGSUB_EVENT_ID___"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves the adapter's selected index, which onViewCreated restores when it receives a bundle,
     * and the playing flag.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            outState.putInt("selected_index", playlistAdapter.getSelectedIndex());
            outState.putBoolean("is_playing", isPlaying);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with EventBus, paired with unregister in onStop. EventBus throws if the same
     * subscriber is registered twice. The activity also attaches its media controller to this
     * fragment's seek bar and hides its own bottom player, which onStop shows again.
     */
    @Override
    public void onStart() {
        super.onStart();
        ARNLog.e(TAG, "K RF onStart ");
        EventBus.getDefault().register(this);
        ((MainActivity) getActivity()).assignMediaControllerToPodcastSeekbar();
        ((MainActivity) getActivity()).hideBottomPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            Log.e(TAG, "K onStop");
            EventBus.getDefault().unregister(this);
            ((MainActivity) getActivity()).showBottomPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. The recycler and adapter must exist before a load method calls
     * refreshAdapter, and the seek views must be assigned before the visibility checks below. Any
     * exception skips the remaining steps.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            setupRecyclerView();
            setupSwipeRefresh();

            binding.progressRadio.setVisibility(View.VISIBLE);

            seekBar = binding.seekbarAudio;
            playingTimeView = binding.tvTimePlaying;
            totalTimeView = binding.tvTimeTotal;

            // The single-tap flag is consumed once. It picks the playing show's clips and is then
            // cleared, so the next view creation loads the viewed show instead.
            if (AppConst.isSingleTappedToPlayPodcast) {
                loadPlayingShowClips();
                AppConst.isSingleTappedToPlayPodcast = false;
            } else {
                loadThisShowClips();
            }

            // When a bundle is present, the index saved in onSaveInstanceState is applied as
            // selected and not playing.
            if (savedInstanceState != null) {

                int index = savedInstanceState.getInt("selected_index");

                playlistAdapter.setSelectedIndex(index, false);
            }

            if (!TextUtils.isEmpty(AppConst.SHOW_IMAGE_URL)) {
                Glide.with(baseActivity)
                        .load(AppConst.SHOW_IMAGE_URL)
                        .apply(RequestOptions.skipMemoryCacheOf(false))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.image);
            }

            if (!TextUtils.isEmpty(AppConst.SHOW_TITLE)) {
                binding.tvPlayingPodcastInfo.setText(AppConst.SHOW_TITLE);
            }

            // The seek bar and time labels are visible only when the viewed show is the one
            // playing. If SHOW_ID is empty, their visibility stays as the layout defines it.
            if (!TextUtils.isEmpty(AppConst.SHOW_ID)) {
                if (!TextUtils.isEmpty(AppConst.podcastPlayingShowId)) {
                    if (AppConst.podcastPlayingShowId.equalsIgnoreCase(AppConst.SHOW_ID)) {
                        seekBar.setVisibility(View.VISIBLE);
                        totalTimeView.setVisibility(View.VISIBLE);
                        playingTimeView.setVisibility(View.VISIBLE);
                    } else {
                        seekBar.setVisibility(View.GONE);
                        totalTimeView.setVisibility(View.GONE);
                        playingTimeView.setVisibility(View.GONE);
                    }
                } else {
                    seekBar.setVisibility(View.GONE);
                    totalTimeView.setVisibility(View.GONE);
                    playingTimeView.setVisibility(View.GONE);
                }
            }

            binding.ivBack.setOnClickListener(view1 -> {
                onBackClicked(view1);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-highlights the row of currentMetadata with the new playing flag. The row is skipped while
     * the adapter or the metadata is still null, and the flag is stored in either case.
     */
    public void setIsPlaying(boolean isPlaying) {
        try {
            if (isPlaying) {
                if (playlistAdapter != null && currentMetadata != null) {
                    playlistAdapter.setSelectedIndex(playlistAdapter.getIndexOfItem(currentMetadata), isPlaying);
                }
            } else {
                if (playlistAdapter != null && currentMetadata != null) {
                    playlistAdapter.setSelectedIndex(playlistAdapter.getIndexOfItem(currentMetadata), isPlaying);
                }
            }

            this.isPlaying = isPlaying;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void showPodcastShowWait() {

    }

    @Override
    public void removePodcastShowWait() {

    }

    @Override
    public void onGetPodcastShowClipsSuccess(ClipsPerShowPodcastStationResp clipsPerShowPodcastStationResp) {

    }

    @Override
    public void onGetPodcastShowClipsFailure(String msg) {

    }

    /**
     * Applies playback metadata pushed in from outside. Metadata with no player type is ignored,
     * and "RADIO", compared ignoring case, is only logged. Any other type highlights the matching
     * row, becomes currentMetadata, loads its icon and saves the preferences.
     */
    public void updateUI(MediaMetadataCompat metadata, boolean isPlaying) {
        try {
            if (metadata != null) {
                if (!TextUtils.isEmpty(metadata.getString("___PLAYER_TYPE___"))) {
                    if (metadata.getString("___PLAYER_TYPE___").equalsIgnoreCase("RADIO")) {
                        ARNLog.e(TAG, "K radio playing now ");
                    } else {
                        playlistAdapter.setSelectedIndex(playlistAdapter.getIndexOfItem(metadata), isPlaying);

                        currentMetadata = metadata;

                        if (!TextUtils.isEmpty(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))) {
                            Glide.with(baseActivity)
                                    .load(currentMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))
                                    .apply(RequestOptions.skipMemoryCacheOf(false))
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(binding.image);
                        }

                        savePlaybackPreferences();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the category and artist under "category" and "artist", the keys that onCreate reads
     * back.
     */
    public static PodcastFragment newInstance(String category, Artist artist) {
        PodcastFragment fragment = new PodcastFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putParcelable("artist", artist);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(int channels);

        void onRadioChannelSelected(int radiochannels);
    }
}
