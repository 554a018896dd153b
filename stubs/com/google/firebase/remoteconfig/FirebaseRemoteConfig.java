// Stand-in for the unavailable firebase-config (Remote Config) library: one config kept in this
// process. Values come from the in-app defaults (setDefaultsAsync reads the defaults XML resource:
// <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>) and from the values
// that the host puts on the "server" with setValue(key, value); fetch() takes the server values,
// activation makes them visible to getString, where they win over the defaults. Tasks complete at
// once; like the real SDK their listeners run on the main looper.
// Host's part (tests, start command): setValue(key, value) to set or, with null, remove a server
// value, and resetForTests() to forget server, fetched and active values and the defaults.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final Map<String, String> serverValues = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public static synchronized void setValue(String key, String value) {
        if (value == null) {
            serverValues.remove(key);
        } else {
            serverValues.put(key, value);
        }
    }

    public static synchronized void resetForTests() {
        serverValues.clear();
        instance = null;
    }

    /**
     * Fetches here are immediate and unthrottled, so the settings change nothing.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with the entries of the XML resource; a resource that can't be read
     * fails the task and leaves the defaults as they were.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if ("key".equals(parser.getName())) {
                        key = parser.nextText();
                    } else if ("value".equals(parser.getName())) {
                        value = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null) {
                        values.put(key, value == null ? "" : value);
                    }
                    key = null;
                    value = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /**
     * Takes the server values as they are now; they show only after activation.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval is ignored and every call takes the server values, unlike Firebase, which
        // keeps values fetched within that interval.
        synchronized (FirebaseRemoteConfig.class) {
            synchronized (this) {
                fetched.clear();
                fetched.putAll(serverValues);
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches and activates; the result tells whether the active values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        // There is no activate() here, unlike Firebase, so fetched values become active only
        // through this call.
        fetch(0);
        synchronized (this) {
            boolean changed = !active.equals(fetched);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    /**
     * The active value, else the default, else "".
     */
    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return "";
    }
}
