/*
 * Builds the media-style notification for MediaService. Its transport actions are made once as
 * media-button pending intents, and each build picks previous, play-or-stop and next from the
 * actions the playback state allows. buildNotification must be called first, because it stores the
 * state, session token and large icon that updateMetadata reuses when it rebuilds the notification
 * with a new title and text. On Android O and later, the notification channel is created first if
 * it does not already exist. On Lollipop, buildNotification returns null. Neither method posts the
 * notification: callers receive it, and getNotificationManager gives them the system manager.
 */
package uae.arn.radio.mvp.audiostream.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

import uae.arn.radio.R;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.audiostream.services.MediaService;


public class MediaNotificationManager {

    public static final int NOTIFICATION_ID = 201;
    private final MediaService service;
    /**
     * These three fields are written by each buildNotification call and read back by
     * updateMetadata.
     */
    PlaybackStateCompat playbackState;
    MediaSessionCompat.Token sessionToken;
    private final NotificationManager notificationManager;

    private final NotificationCompat.Action stopAction;
    private final NotificationCompat.Action playAction;
    private final NotificationCompat.Action nextAction;
    private final NotificationCompat.Action previousAction;
    Bitmap largeIcon;


    public MediaNotificationManager(MediaService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each action's pending intent sends the matching media-button action back to the service,
        // so tapping a button is handled like a hardware media key.
        playAction = new NotificationCompat.Action(
                R.drawable.exo_icon_play,
                service.getString(R.string.label_play),
                MediaButtonReceiver.buildMediaButtonPendingIntent(service,
                        PlaybackStateCompat.ACTION_PLAY));

        stopAction = new NotificationCompat.Action(
                R.drawable.exo_icon_stop,
                service.getString(R.string.label_stop),
                MediaButtonReceiver.buildMediaButtonPendingIntent(service,
                        PlaybackStateCompat.ACTION_STOP));
        NotificationCompat.Action pauseAction = new NotificationCompat.Action(
                R.drawable.exo_icon_pause,
                service.getString(R.string.label_pause),
                MediaButtonReceiver.buildMediaButtonPendingIntent(service,
                        PlaybackStateCompat.ACTION_PAUSE));

        nextAction = new NotificationCompat.Action(
                R.drawable.ic_skip_next_white_24dp,
                service.getString(R.string.label_next),
                MediaButtonReceiver.buildMediaButtonPendingIntent(service,
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
        previousAction = new NotificationCompat.Action(
                R.drawable.ic_skip_previous_white_24dp,
                service.getString(R.string.label_previous),
                MediaButtonReceiver.buildMediaButtonPendingIntent(service,
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));

// A failure while cancelling is only printed, so construction still completes.
try {
    // Cancel all notifications to handle the case where the Service was killed and
    // restarted by the system.
    notificationManager.cancelAll();
}catch (Exception e){e.printStackTrace();}

    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        try {
            // This ID has to match the literal passed to both NotificationCompat.Builder calls
            // below, or notifications would target a channel that was never created.
            final String CHANNEL_ID = "com.custom.arn.musicplayer.channel";
            final String CHANNEL_NAME = "MediaSession";
            NotificationChannel notificationChannel;
            NotificationChannel channel=notificationManager.getNotificationChannel(CHANNEL_ID);
            // Settings are applied only when the channel is first created. An existing channel is
            // reused as is, so changes to importance, lights or vibration here do not reach a
            // channel that already exists.
            if (channel == null) {
                //you must create a notification channel.
                notificationChannel = new NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription("MediaSession and MediaPlayer");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
                ARNLog.e("MediaNotificationManage","createChannel: New channel created");
            } else {
                ARNLog.e("MediaNotificationManage","createChannel: Existing channel reused");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private PendingIntent createContentIntent() {
PendingIntent pdp = null;
try {
    Intent openUI = new Intent(service, MainActivity.class);
    // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a new copy.
    openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // The request code 101 and FLAG_IMMUTABLE stay the same on every build. If creation throws,
    // null is returned and the notification has no content intent.
    pdp = PendingIntent.getActivity(service, 101, openUI,
            PendingIntent.FLAG_IMMUTABLE);
    return pdp;
}catch (Exception e){e.printStackTrace();}
return pdp;

    }

    private boolean isLollipop() {
        // Only API 21 and 22 match; later versions, including O and above, return false here.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
    }




    private boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Returns one index per action that buildNotification adds, in the same order: the play/stop
     * slot plus one for each allowed skip. For example, with both skips allowed, count is 3 and
     * the result is [0,1,2] (previous, play/stop, next). With only next allowed, it is [0,1]
     * (play/stop, next). With only previous allowed, it is [0,1] (previous, play/stop).
     */
    private int[] compactViewIndices(long actions) {
        int count = 1;
        if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) count++;
        if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) count++;
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) indices[i] = i;
        return indices;
    }

    public Notification buildNotification(@NonNull PlaybackStateCompat state,
                                          MediaSessionCompat.Token token,
                                          MediaDescriptionCompat mediaDescription,
                                          Bitmap largeIcon) {
        // Stored before the try so that updateMetadata can rebuild from them even when this build
        // fails.
        sessionToken = token;
        playbackState = state;
        this.largeIcon = largeIcon;
        // mediaDescription is dereferenced here, outside the try, so a null description throws out
        // of this method instead of returning null.
        ARNLog.e("MediaNotificationManage", "SongDisplayableInfo buildNotification - " + mediaDescription.getTitle());
        ARNLog.e("MediaNotificationManage", "SongDisplayableInfo buildNotification - " + mediaDescription.getDescription());

        try {
            // Only STATE_PLAYING counts as playing. Paused, buffering or stopped states all show
            // the play action.
            boolean isPlaying = state.getState() == PlaybackStateCompat.STATE_PLAYING;

            if (isOreoOrLater()) {
                createNotificationChannel();
            }if (isLollipop()) {
                return null;
                //We don't need to run this code if we're using Android 5.0 (Lollipop)
            }

            NotificationCompat.Builder notificationBuilder
                    = new NotificationCompat.Builder(service, "com.custom.arn.musicplayer.channel");
            // Compact view indices cover only the actions added below, which depend on whether
            // previous and next are allowed by the state's actions.
            notificationBuilder
                    .setStyle(
                            new MediaStyle()
                                    .setMediaSession(sessionToken)
                                    .setShowActionsInCompactView(compactViewIndices(state.getActions())))
                    .setColor(ContextCompat.getColor(service, R.color.notification_bg))
                    .setSmallIcon(R.drawable.arn_play_logo)
                    .setContentIntent(createContentIntent())
                    .setContentTitle(mediaDescription.getTitle())
                    .setContentText("Streaming...")
                    .setLargeIcon(largeIcon)
                    // Stop the service when the notification is swiped away
                    .setDeleteIntent(
                            MediaButtonReceiver.buildMediaButtonPendingIntent(
                                    service, PlaybackStateCompat.ACTION_STOP))
                    // Make the transport controls visible on devices with Android 5.0 and later
                    // lock screens
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // Add a previous button
            if ((state.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
                // Actions are added in the order previous, play/stop, next, and compactViewIndices
                // depends on exactly this order.
                notificationBuilder.addAction(previousAction);
            }
            // Add a play or stop button
            notificationBuilder.addAction(isPlaying ? stopAction : playAction);
            // Add a skip button
            if ((state.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
                notificationBuilder.addAction(nextAction);
            }

// Any exception during building is printed, and null is returned instead.
return notificationBuilder.build();
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    public NotificationManager getNotificationManager() {
        // Exposed so that callers can post or cancel the notifications this class builds.
        return notificationManager;
    }


    /**
     * Relies on buildNotification having been called first, since playbackState would otherwise be
     * null and throw here. Unlike buildNotification, this has no Lollipop check or channel
     * creation.
     */
    public Notification updateMetadata(String title, String description) {
        ARNLog.e("MediaNotificationManage","SongDisplayableInfo --- updateMetadata "+ title +" -- "+description);
        // Reuses the state, session token and large icon from the last buildNotification, so the
        // buttons reflect that state rather than any newer one.
        boolean isPlaying = playbackState.getState() == PlaybackStateCompat.STATE_PLAYING;


        // The builder chain here matches buildNotification except for the title and text, which
        // come from the arguments instead of the description and "Streaming...". Nothing here
        // catches exceptions, so they reach the caller.
        NotificationCompat.Builder notificationBuilder
                = new NotificationCompat.Builder(service, "com.custom.arn.musicplayer.channel");
        notificationBuilder
                .setStyle(
                        new MediaStyle()
                                .setMediaSession(sessionToken)
                                .setShowActionsInCompactView(compactViewIndices(playbackState.getActions())))
                .setColor(ContextCompat.getColor(service, R.color.notification_bg))
                .setSmallIcon(R.drawable.arn_play_logo)
                .setContentIntent(createContentIntent())
                .setContentTitle(title)
                .setContentText(description)
                .setLargeIcon(largeIcon)
                // Stop the service when the notification is swiped away
                .setDeleteIntent(
                        MediaButtonReceiver.buildMediaButtonPendingIntent(
                                service, PlaybackStateCompat.ACTION_STOP))
                // Make the transport controls visible on devices with Android 5.0 and later
                // lock screens
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Add a previous button
        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
            // The same bit tests on the stored state as in buildNotification, which keeps these
            // actions aligned with compactViewIndices.
            notificationBuilder.addAction(previousAction);
        }
        // Add a play or stop button
        notificationBuilder.addAction(isPlaying ? stopAction : playAction);
        // Add a skip button
        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
            notificationBuilder.addAction(nextAction);
        }

        // The notification is only built here; showing it is left to the caller.
        return notificationBuilder.build();
    }
}
