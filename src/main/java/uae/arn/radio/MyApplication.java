package uae.arn.radio;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.evernote.android.job.JobManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.jobs.MyJobCreator;

/**
 * The application object: holds the process-wide state that screens, fragments and the media
 * service share, and registers the job creator with the job library.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate. Until then getContext and getInstance return null, and getAppContext throws
     * NullPointerException.
     */
    private static MyApplication instance;

    /**
     * Last FCM token that MainActivity obtained; sent with chat and subscription requests.
     */
    public static String fcmToken;
    /**
     * Set by SplashActivity when the app was opened from a chat push, cleared by RadioFragment
     * once it has opened the chat of pushFrom (a station slug).
     */
    public static boolean isFromPush = false;
    public static String pushFrom = "";
    /**
     * The station whose chat is open.
     */
    public static Radio radioChat;
    /**
     * Not assigned in this class; it stays null until some caller sets it.
     */
    public static FirebaseAnalytics mFireBaseAnalytics;

    /**
     * Fewest interests a user has to pick; the server's value replaces it once interests load.
     */
    private Integer limitInterests = 3;
    private String deviceID;

    /**
     * The current playlist in the order it was handed over.
     */
    private final List<MediaMetadataCompat> mediaItems = new ArrayList<>();
    /**
     * Every item handed over so far by media id; the media service plays from it. Items of an
     * earlier playlist stay, so the item that is still playing can be looked up after the list
     * changes.
     */
    private final TreeMap<String, MediaMetadataCompat> treeMap = new TreeMap<>();
    /**
     * Keyed by title, so of two items with the same title only the later one is kept.
     */
    private final Map<String, MediaMetadataCompat> mediaItemsByTitle = new HashMap<>();
    private final List<MediaMetadataCompat> mediaItemsForAuto = new ArrayList<>();

    public static MyApplication getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the job manager and Firebase are set up, so code they run can already
        // reach the application through the static getters.
        instance = this;
        // MyJobCreator is registered nowhere else; without it scheduled jobs find no job for
        // their tag.
        JobManager.create(this).addJobCreator(new MyJobCreator());
        // Firebase is started from the options in the app's resources (google_app_id and the
        // rest), as its own init provider would do; instance id and messaging need it.
        FirebaseApp.initializeApp(this);
    }

    public Integer getLimitInterests() {
        return limitInterests;
    }

    public void setLimitInterests(Integer limitInterests) {
        this.limitInterests = limitInterests;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Replaces the playlist but only adds to treeMap; an item whose media id is already there
     * overwrites the old entry. An empty list clears the playlist and leaves treeMap as it was. A
     * null media id makes TreeMap.put throw.
     */
    public void setMediaItems(List<MediaMetadataCompat> items) {
        mediaItems.clear();
        for (MediaMetadataCompat item : items) {
            mediaItems.add(item);
            treeMap.put(item.getDescription().getMediaId(), item);
        }
    }

    /**
     * Rebuilt on each call. A null title is kept as a key, since HashMap allows one null key.
     */
    public void setMediaItemsSearchByTitle(List<MediaMetadataCompat> items) {
        mediaItemsByTitle.clear();
        for (MediaMetadataCompat item : items) {
            mediaItemsByTitle.put(item.getString(MediaMetadataCompat.METADATA_KEY_TITLE), item);
        }
    }

    public void setMediaItemsForAuto(List<MediaMetadataCompat> items) {
        // The items are copied in, so later changes to the caller's list do not show here.
        mediaItemsForAuto.clear();
        mediaItemsForAuto.addAll(items);
    }

    /**
     * Returns null for an id that was never handed over.
     */
    public MediaMetadataCompat getMediaItem(String mediaId) {
        // TreeMap compares keys, so a null id throws NullPointerException rather than returning
        // null.
        return treeMap.get(mediaId);
    }

    /**
     * Returns the live list, not a copy. The next setMediaItems changes what callers hold, and
     * their edits change the playlist.
     */
    public List<MediaMetadataCompat> getMediaItems() {
        return mediaItems;
    }

    public TreeMap<String, MediaMetadataCompat> getTreeMap() {
        // The live map, shared with setMediaItems; entries put here are found by getMediaItem.
        return treeMap;
    }
}
