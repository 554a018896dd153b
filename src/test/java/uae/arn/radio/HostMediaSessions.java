/*
 * Stands in for the system's media session service by wrapping the ISessionManager behind
 * Robolectric's MediaSessionManager in a dynamic proxy. install replaces the manager's mService
 * field, so that createSession builds a Record around the session the wrapped service returns; the
 * Record then hands out proxied ISession and ISessionController objects. Calls the app makes on
 * its session store metadata, state, flags and extras in the Record and notify the listeners
 * registered through the controller. Controller commands become ISessionCallback calls that carry
 * this process's pid and uid. Any call neither side handles falls through to Robolectric's own
 * object, and sessions created before install bypass the record.
 */
package uae.arn.radio;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.ISessionManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.os.ResultReceiver;
import android.view.KeyEvent;

import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The system's media session service, for tests. Robolectric's session manager answers every call
 * with an empty stand-in, so no controller reaches a session. Installed by
 * {@link TestHost#bindMediaService()}, this keeps each session the app creates, hands its
 * controllers' commands (transport controls, media buttons, custom commands) to the session's
 * callback, and keeps the state, metadata and flags the session sets and passes them to the
 * controllers' callbacks, as the system does.
 */
public final class HostMediaSessions {

    /**
     * Robolectric's own MediaController shadow keeps state and callbacks to itself; a test that
     * wants controllers to hear the session lists this in @Config(shadows = ...), so
     * MediaController runs its own code against the sessions kept here.
     */
    @Implements(MediaController.class)
    public static class SystemMediaController {
    }

    /**
     * Sentinel a handler returns to mean "not handled here"; proxy compares it by identity, so no
     * real return value can be mistaken for it.
     */
    private static final Object FALLBACK = new Object();

    /**
     * Handler for one proxied interface: gets the method and its arguments (an empty array, never
     * null, when there are none) and returns the result or FALLBACK.
     */
    private interface Calls {
        Object call(Method method, Object[] args) throws Exception;
    }

    private HostMediaSessions() {
    }

    static void install(Context context) {
        MediaSessionManager manager = context.getSystemService(MediaSessionManager.class);
        // Robolectric's service object, kept as the fallback for every manager call other than
        // createSession.
        ISessionManager system = ReflectionHelpers.getField(manager, "mService");
        // The wrapped createSession still runs first, so Robolectric's session backs any ISession
        // call the Record does not handle; a[0] is taken as the package name and a[1] as the
        // callback.
        ReflectionHelpers.setField(manager, "mService", proxy(ISessionManager.class, system, (m, a) ->
                m.getName().equals("createSession")
                        ? new Record((String) a[0], (ISessionCallback) a[1], (ISession) m.invoke(system, a)).session
                        : FALLBACK));
    }

    /** One session as the system keeps it. */
    private static final class Record {
        final String packageName;
        final ISessionCallback callback;
        /**
         * Copy-on-write, so a callback can register or unregister while an update is being sent to
         * the listeners without a ConcurrentModificationException.
         */
        final List<ISessionControllerCallback> listeners = new CopyOnWriteArrayList<>();
        final ISession session;
        final ISessionController controller;
        MediaMetadata metadata;
        PlaybackState state;
        long flags;
        Bundle extras;

        Record(String packageName, ISessionCallback callback, ISession system) throws Exception {
            this.packageName = packageName;
            this.callback = callback;
            // Both proxies keep Robolectric's objects as fallbacks: the session wraps the created
            // session, and the controller wraps that session's own controller.
            session = proxy(ISession.class, system, this::fromSession);
            controller = proxy(ISessionController.class, system.getController(), this::fromController);
        }

        /**
         * Handles the app's calls on its session: each value is stored for later controller reads
         * and pushed to every registered listener, and null is returned as for a void method.
         */
        private Object fromSession(Method m, Object[] a) throws Exception {
            switch (m.getName()) {
                case "getController":
                    return controller;
                case "setMetadata":
                    metadata = (MediaMetadata) a[0];
                    for (ISessionControllerCallback l : listeners) {
                        l.onMetadataChanged(metadata);
                    }
                    return null;
                case "setPlaybackState":
                    state = (PlaybackState) a[0];
                    for (ISessionControllerCallback l : listeners) {
                        l.onPlaybackStateChanged(state);
                    }
                    return null;
                case "setFlags":
                    // The argument arrives boxed as Integer and is widened into the long field, so
                    // getFlags returns it as a long.
                    flags = (Integer) a[0];
                    return null;
                case "setExtras":
                    extras = (Bundle) a[0];
                    for (ISessionControllerCallback l : listeners) {
                        l.onExtrasChanged(extras);
                    }
                    return null;
                case "destroySession":
                    for (ISessionControllerCallback l : listeners) {
                        l.onSessionDestroyed();
                    }
                    // Emptying the list after the last notice means no later update reaches a
                    // controller of a destroyed session; the stored values stay readable.
                    listeners.clear();
                    return null;
                default:
                    // Other session calls go on to Robolectric's session.
                    return FALLBACK;
            }
        }

        private Object fromController(Method m, Object[] a) throws Exception {
            // Controller and session live in one test process, so every command is reported as
            // coming from this process.
            int pid = Process.myPid(), uid = Process.myUid();
            switch (m.getName()) {
                case "registerCallback":
                    // The listener is the second argument; unregisterCallback, by contrast, takes
                    // it as the first.
                    listeners.add((ISessionControllerCallback) a[1]);
                    return null;
                case "unregisterCallback":
                    listeners.remove(a[0]);
                    return null;
                case "getPackageName":
                    return packageName;
                case "getMetadata":
                    return metadata;
                case "getPlaybackState":
                    return state;
                case "getFlags":
                    return flags;
                case "getExtras":
                    return extras;
                case "sendMediaButton":
                    // The key event is wrapped in an ACTION_MEDIA_BUTTON intent under
                    // EXTRA_KEY_EVENT, which is the form a session callback reads media buttons
                    // from; the call always reports the button as handled.
                    callback.onMediaButton((String) a[0], pid, uid,
                            new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) a[1]), 0, null);
                    return true;
                case "sendCommand":
                    callback.onCommand((String) a[0], pid, uid, (String) a[1], (Bundle) a[2], (ResultReceiver) a[3]);
                    return null;
            }
            // A transport control, e.g. playFromMediaId(package, id, extras), reaches the session as
            // onPlayFromMediaId(package, pid, uid, id, extras).
            String name = m.getName().equals("skipToQueueItem") ? "onSkipToTrack"
                    : m.getName().equals("sendCustomAction") ? "onCustomAction"
                    : "on" + Character.toUpperCase(m.getName().charAt(0)) + m.getName().substring(1);
            // The callback is matched by name and by two extra parameters for pid and uid. For
            // example, pause(package) has one argument and matches the three-parameter onPause;
            // playFromMediaId(package, id, extras) has three arguments and matches the
            // five-parameter onPlayFromMediaId, with id and extras copied to positions 3 and 4.
            for (Method target : ISessionCallback.class.getMethods()) {
                if (target.getName().equals(name) && target.getParameterCount() == a.length + 2) {
                    Object[] args = new Object[a.length + 2];
                    args[0] = a[0];
                    args[1] = pid;
                    args[2] = uid;
                    System.arraycopy(a, 1, args, 3, a.length - 1);
                    return target.invoke(callback, args);
                }
            }
            // When no callback has that name and arity, the call goes to Robolectric's controller.
            return FALLBACK;
        }
    }

    /** An interface whose calls go to calls, and to fallback (Robolectric's stand-in) where calls gives FALLBACK. */
    private static <T> T proxy(Class<T> type, Object fallback, Calls calls) {
        // One Binder per proxy, returned for every asBinder call, so the interface always reports
        // the same binder.
        Binder binder = new Binder();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Object[] args = a == null ? new Object[0] : a;
            // Object methods are answered here from the proxy's identity and never reach the
            // handler or the fallback.
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == args[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName() + "@host";
            }
            if (m.getName().equals("asBinder")) {
                return binder;
            }
            Object result = calls.call(m, args);
            try {
                // Unwrapping InvocationTargetException rethrows the fallback's own exception, as a
                // caller of the interface expects, rather than the reflection wrapper.
                return result == FALLBACK ? m.invoke(fallback, args) : result;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }
}
