/*
 * Shows a vertical, snapping list of clips for one podcast show and keeps a media browser
 * subscription and a playback callback tied to the fragment's start and stop. On view creation the
 * clips come from the response that MainActivity has stored, and swipe-to-refresh reads that same
 * stored copy again. Scrolling to the last row asks MainActivity to request more clips. The
 * presenter then calls onGetPodcastShowClipsSuccess, which stores the response through
 * MainActivity and hands its clips to the adapter. onAttach must run before onCreateView and
 * onStart, because the adapter is built from the attached activity and the media calls go through
 * the listener cast there.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentAllClipsOfPodcastShowBinding;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.Clip;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.ClipsPerShowPodcastStationResp;
import uae.arn.radio.mvp.arnplay.ui.adapter.AllClipsOfPodcastShowAdapter;
import uae.arn.radio.mvp.arnplay.ui.presenter.ClipsPerPodcastShowPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.ClipsPerPodcastShowMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.listener.OnPlayListener;
import uae.arn.radio.mvp.utils.StartSnapHelper;

public class AllClipsOfPodcastShowFragment extends Fragment
        implements ClipsPerPodcastShowMvpView {


    public static final String TAG = AllClipsOfPodcastShowFragment.class.getSimpleName();
    
    /**
     * Read only by updatePlayButton: true gives the tapped row the play drawable, false gives it
     * the stop drawable.
     */
    private boolean isPlaying;
    
    /**
     * Set in onAttach and set to null in onDetach, so onStart, onConnected and onStop rely on the
     * fragment being attached.
     */
    private MediaBrowserFragment.MediaFragmentListener mediaFragmentListener;
    
    /**
     * Parent id used to subscribe in onConnected and unsubscribe in onStop; the fallback to the
     * browser root there applies only when this is null.
     */
    private String mediaId = "100";
    /**
     * Registered in onConnectedMediaController and unregistered in onStop; playback changes go to
     * handlePlaybackState, while metadata changes are only logged.
     */
    private final MediaControllerCompat.Callback mediaControllerCallback = new MediaControllerCompat.Callback() {
        
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            ARNLog.e("K", "K MC PPF onMetadataChanged: " + metadata.getDescription().getMediaId());
            super.onMetadataChanged(metadata);
        }
    
        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            ARNLog.e("K", "K MC PPF onPlaybackStateChanged: " + state);
            handlePlaybackState(state);
        }
    };

    /**
     * Only logs the parent id and child count; loaded children are not put into the clip list, and
     * the catch keeps a logging failure from escaping into the browser callback.
     */
    private final MediaBrowserCompat.SubscriptionCallback subscriptionCallback = new MediaBrowserCompat.SubscriptionCallback() {
        @Override
        public void onChildrenLoaded(@NonNull String parentId, @NonNull List<MediaBrowserCompat.MediaItem> children) {
            try {
                ARNLog.e("PlayingStationFragment", "K MC MBC PPF parentId="+parentId
                        +"  count="+children.size());
            } catch (Throwable t) {
                ARNLog.e(TAG, "K exception "+t);
            }
        }

        @Override
        public void onError(@NonNull String id) {
            ARNLog.e(TAG, "K PPF browse fragment subscription onError, id="+id);
        }
    };
    private FragmentAllClipsOfPodcastShowBinding binding;

    private LinearLayoutManager layoutManager;
    private AllClipsOfPodcastShowAdapter adapter;
    private BaseActivity activity;
    private OnPlayListener onPlayListener;
    /**
     * Filled on each scroll event from the layout manager and compared in onScrolled to detect
     * that the last row is on screen.
     */
    private int visibleItemCount, firstVisibleItem, totalItemCount;
    /**
     * Set on a drag and cleared when a page request is made, so each further request needs a new
     * drag.
     */
    private boolean isScrolling = false;
    private boolean isRefreshing = false;
    /**
     * Replaced as a whole by appendClips with the list of the latest response rather than grown.
     */
    private List<Clip> clips = new ArrayList<>();
    /**
     * Passed as-is as the page argument of the paging request made from the scroll listener.
     */
    private String pageNumber;

    public AllClipsOfPodcastShowFragment() {
        // Keeps this instance across configuration changes, so fields such as clips and mediaId
        // survive while only the view is rebuilt.
        setRetainInstance(true);
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only for a BaseActivity host; if the host does not implement
        // MediaFragmentListener the cast throws, the catch logs it, and the listener stays null.
        try {
            if (context instanceof BaseActivity) {
                activity = (BaseActivity) context;
            }
            mediaFragmentListener = (MediaBrowserFragment.MediaFragmentListener) context;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at setScroll : " + e);
        }
    }
    
    // Fragment lifecycle
    
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }
    
    /**
     * Public so it can also be called once the browser connects; onStart calls it only when the
     * browser is already connected.
     */
    public void onConnected() {
        ARNLog.e(TAG, "K PPF onConnected");
        if (isDetached()) {
            return;
        }
        if (mediaId == null) {
            mediaId = mediaFragmentListener.getMediaBrowser().getRoot();
        }
        // Unsubscribing first stops repeated calls from leaving several subscriptions on the same
        // id.
        mediaFragmentListener.getMediaBrowser().unsubscribe(mediaId);
        mediaFragmentListener.getMediaBrowser().subscribe(mediaId, subscriptionCallback);
    }
    
    /**
     * The current state is applied before the callback is registered, so the fragment knows the
     * present state without waiting for the next change.
     */
    public void onConnectedMediaController() {
        try {
            MediaControllerCompat mediaController = getActivity() != null
                    ? MediaControllerCompat.getMediaController(getActivity())
                    : null;
            ARNLog.e(TAG, "K PPF onConnected, mediaController==null? " + mediaController);
            if (mediaController != null) {
                handlePlaybackState(mediaController.getPlaybackState());
                mediaController.registerCallback(mediaControllerCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onConnectedMediaController : " + e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARNLog.e(TAG, "K PPF onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated outside the try, so getRoot always has a view to return even when setup fails
        // and is only logged.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_clips_of_podcast_show, container, false);

        try {

            // Order matters: setupRecyclerView creates the adapter that loadClipsFromStorage
            // passes clips to through appendClips.
            setupDefaults();
            setupRecyclerView();
            setupSwipeRefresh();

            // Shown here and hidden again by loadClipsFromStorage, which runs in the same call.
            binding.progressPodcastShowClips.setVisibility(View.VISIBLE);

            loadClipsFromStorage();

            // Optional: a host that does not implement OnPlayListener leaves this null.
            try {
                onPlayListener = (OnPlayListener) getActivity();
            } catch (ClassCastException ignored) {
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onCreateView : " + ex);
        }

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        ARNLog.e(TAG, "K PPF onDetach");
        super.onDetach();
        mediaFragmentListener = null;
    }

    @Override
    public void removePodcastShowWait() {
    }

    @Override
    public void showPodcastShowWait() {
    }

    @Override
    public void onGetPodcastShowClipsFailure(String error) {

        try {
            ARNLog.e("K", "K get clips of clips of podcast fail");

            // Clears the pull spinner, the progress bar and the isRefreshing flag so the scroll
            // listener can ask for the next page again.
            if (binding.swipelayoutAllClipsOfPodcastShow.isRefreshing())
                binding.swipelayoutAllClipsOfPodcastShow.setRefreshing(false);

            isRefreshing = false;
            binding.progressPodcastShowClips.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onGetPodcastShowClipsFailure : " + ex);
        }
    }

    @Override
    public void onGetPodcastShowClipsSuccess(ClipsPerShowPodcastStationResp clipsPerShowPodcastStationResp) {

        try {
            ARNLog.e(TAG, "K get clips of clips of podcast success: " + JsonUtil.toJson(clipsPerShowPodcastStationResp));

            // The response is stored through MainActivity before it is shown, so a later swipe
            // refresh reads this newest copy.
            if (clipsPerShowPodcastStationResp != null) {
                ((MainActivity) getActivity()).storeAllClipsOfThisPodcastShow(clipsPerShowPodcastStationResp);
            }

            if (binding.swipelayoutAllClipsOfPodcastShow.isRefreshing())
                binding.swipelayoutAllClipsOfPodcastShow.setRefreshing(false);

            isRefreshing = false;
            binding.progressPodcastShowClips.setVisibility(View.GONE);

            if (clipsPerShowPodcastStationResp != null)
                appendClips(clipsPerShowPodcastStationResp);
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onGetPodcastShowClipsSuccess : " + ex);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        ARNLog.e(TAG, "K PPF onStart");

        // Not inside a try, unlike onStop: a null listener here throws out of onStart.
        MediaBrowserCompat mediaBrowser = mediaFragmentListener.getMediaBrowser();

        ARNLog.e(TAG, "K PPF fragment.onStart, mediaId=" + mediaId
                + "  onConnected=" + mediaBrowser.isConnected());

        if (mediaBrowser.isConnected()) {
            onConnected();
        }

        MediaControllerCompat mediaController = getActivity() != null
                ? MediaControllerCompat.getMediaController(getActivity())
                : null;

        if (mediaController != null) {
            onConnectedMediaController();
        }
    }
    
    /**
     * Undoes onStart in reverse: drops the subscription, unregisters the playback callback and
     * disconnects the seek bar; any failure, such as a null listener, is only logged.
     */
    @Override
    public void onStop() {
        ARNLog.e(TAG, "K PPF onStop");
        super.onStop();
        try {
            MediaBrowserCompat mediaBrowser = mediaFragmentListener.getMediaBrowser();
            if (mediaBrowser != null && mediaBrowser.isConnected() && mediaId != null) {
                mediaBrowser.unsubscribe(mediaId);
            }
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
            if (controller != null) {
                controller.unregisterCallback(mediaControllerCallback);
            }
            binding.seekbarAudio.disconnectController();
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onStop : " + ex);
        }
    }
    
    // Internals

    private void loadClipsFromStorage() {

        try {

            /* get clips per podcast station first time */
            ClipsPerShowPodcastStationResp allShowsPerPodcastFave = ((MainActivity) getActivity()).getAllClipsOfThisPodcastShowFromSP();

            if (allShowsPerPodcastFave != null) {
                appendClips(allShowsPerPodcastFave);
            }

            isRefreshing = false;
            binding.progressPodcastShowClips.setVisibility(View.GONE);

            if (binding.swipelayoutAllClipsOfPodcastShow.isRefreshing())
                binding.swipelayoutAllClipsOfPodcastShow.setRefreshing(false);

        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at getAllClipsOfPodcastShowFirstTime : " + ex);
        }
    }

    private void refreshClips() {
        loadClipsFromStorage();
    }

    /**
     * Changes only the button background inside the tapped row view; id and clip are passed in but
     * not read.
     */
    private void updatePlayButton(int id, Clip clip, View view) {
        if (isPlaying) {
            view.findViewById(R.id.btn_play_clip).setBackground(view.getResources().getDrawable(R.drawable.ic_play_pod_cast));
        } else {
            view.findViewById(R.id.btn_play_clip).setBackground(view.getResources().getDrawable(R.drawable.ic_stop_pod_cast));
        }
    }

    /**
     * Despite its name, builds a PlayingPodcastFragment with an empty bundle; position is not
     * read, and listType only appears in the log.
     */
    public static PlayingPodcastFragment newInstance(int position, int listType) {
        ARNLog.e(TAG, "K PPF PlayingStationFragment channelId=" + listType);
        Bundle bundle = new Bundle();
        PlayingPodcastFragment createFragment = new PlayingPodcastFragment();
        createFragment.setArguments(bundle);
        return createFragment;
    }

    /**
     * Example: a response with 3 clips sets clips to those 3 and passes them to
     * adapter.addAllFirstTime, while an empty list leaves the adapter as it was and a null list
     * leaves clips as it was.
     */
    private void appendClips(ClipsPerShowPodcastStationResp allClipsOfPodcastShow) {
        try {
            if (allClipsOfPodcastShow.getClips() != null) {
                clips = allClipsOfPodcastShow.getClips();
                ARNLog.e(TAG, "K  clips per podcast resp : clips size later = " + clips.size());

                if (clips != null) {
                    if (clips.size() != 0) {
                        adapter.addAllFirstTime(clips);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at loadClipsOfPodcastShowsList : " + ex);
        }
    }

    /**
     * Factory with an empty argument bundle; the fragment reads no arguments.
     */
    public static AllClipsOfPodcastShowFragment newInstance() {
        Bundle bundle = new Bundle();
        AllClipsOfPodcastShowFragment createFragment = new AllClipsOfPodcastShowFragment();
        createFragment.setArguments(bundle);
        return createFragment;
    }
    
    /**
     * Ignores the call when detached from the activity or when the state is null; otherwise it
     * only logs by state and changes no view.
     */
    private void handlePlaybackState(PlaybackStateCompat state) {
        ARNLog.e(TAG, "K PPF onPlaybackStateChanged state : " + state);
        if (getActivity() == null) {
            return;
        }
        if (state == null) {
            return;
        }
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                ARNLog.e(TAG, "K podcast show playing ");
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                ARNLog.e(TAG, "K podcast show buffering ");
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                ARNLog.e(TAG, "K podcast show paused ");
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                ARNLog.e(TAG, "K podcast show stopped ");
                break;
            case PlaybackStateCompat.STATE_ERROR:
                ARNLog.e(TAG, "K podcast error playback state: " + state.getErrorMessage());
                break;
            default:
                break;
        }
    }

    private void setupDefaults() {

    }

    /**
     * Requests the next page when a drag scrolls the last row into view and no refresh is in
     * progress.
     */
    private void setupScrollListener() {

        try {
            binding.recyclerViewClipsOfPodcastShows.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isScrolling = true;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Read after setupRecyclerView has set layoutManager, which is why this
                    // listener is added last there.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    ARNLog.e(TAG, "K currentItems: " + visibleItemCount + " totalItems: " + totalItemCount + " scrolledOutItems: " + firstVisibleItem + " ");
                    ARNLog.e(TAG, "K isScrolling: " + isScrolling);
                    ARNLog.e(TAG, "K isRefreshing: " + isRefreshing);

                    // The sum must equal the total exactly: with 10 items, the first visible at 7
                    // and 3 visible, 7 + 3 = 10 sends a request, whereas the first at 6 gives 9
                    // and does not.
                    if (isScrolling && (visibleItemCount + firstVisibleItem == totalItemCount)
                            && !isRefreshing) {

                        isScrolling = false;
                        ARNLog.e(TAG, "K onScrolled ");
                        ((MainActivity) getActivity()).callGetAllClipsForSelectedPodcastShowOfRadioStationIndexing(
                                AppConst.SHOW_ID, AppConst.SHOW_TITLE, AppConst.SHOW_IMAGE_URL, pageNumber
                        );
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at setScroll : " + ex);
        }
    }

    private void setupSwipeRefresh() {

        try {
            // The spinner is stopped by loadClipsFromStorage, which refreshClips calls.
            binding.swipelayoutAllClipsOfPodcastShow.setOnRefreshListener(() -> {
                refreshClips();
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at setUpSwipreRefresh : " + ex);
        }

    }
    
    private void setupRecyclerView() {

        try {

            if (binding.swipelayoutAllClipsOfPodcastShow != null) {
                binding.swipelayoutAllClipsOfPodcastShow.isRefreshing();
            }

            // Built with this fragment as its view, so success and failure arrive in the
            // onGetPodcastShowClips methods; no reference to it is kept here.
            new ClipsPerPodcastShowPresenter(this);

            // Uses the activity set in onAttach, which is null if the host is not a BaseActivity.
            adapter = new AllClipsOfPodcastShowAdapter(activity);

            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

            binding.recyclerViewClipsOfPodcastShows.setLayoutManager(layoutManager);
            binding.recyclerViewClipsOfPodcastShows.setAdapter(adapter);

            // Snaps the list so that, after a fling, a row lines up with its start edge.
            new StartSnapHelper().attachToRecyclerView(binding.recyclerViewClipsOfPodcastShows);

            // A row tap swaps the icon of that row's play button through updatePlayButton.
            adapter.setOnItemClickListener((pos, clip, view) -> {
                updatePlayButton(pos, clip, view);
            });

            setupScrollListener();

        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at setupPodcastRecyclerView : " + ex);
        }
    }

}
