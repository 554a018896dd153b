/*
 * Posts a push on one of two notification channels, inbox or chat, chosen by its type, with a tap
 * that fires the given intent. The caller's thread does all the work except the picture download,
 * which runs on a new thread before the same notification is reposted.
 */
package uae.arn.radio.mvp.v2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

/**
 * Posts a push as a system notification.
 */
public class NotificationUtils {

    private static final String logTag = NotificationUtils.class.getSimpleName();

    private static final String CHANNEL_ID_INBOX = "uae.arn.radio.notifications";
    private static final String CHANNEL_NAME_INBOX = "Notifications";
    private static final String CHANNEL_ID_CHAT = "uae.arn.radio.chat";
    private static final String CHANNEL_NAME_CHAT = "Chat";

    private Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    /**
     * Posts at once; when an image is given it is fetched on a background thread and the same
     * notification is posted again with the picture (left out if the fetch fails).
     */
    public void show(NotificationMsgType type, Intent intent, Integer id, String title, String description, String image) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = type == NotificationMsgType.INBOX ? CHANNEL_ID_INBOX : CHANNEL_ID_CHAT;
        // Channels exist only from Android 8; each is created the first time its id is missing and
        // then reused, so later edits to the name or importance here do not alter a channel
        // already created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    type == NotificationMsgType.INBOX ? CHANNEL_NAME_INBOX : CHANNEL_NAME_CHAT,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The notification id is also the request code, so each id keeps its own pending intent
        // and UPDATE_CURRENT swaps in the newest extras for a repeated id; newer Android versions
        // require a mutability flag such as IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.arn_play_logo)
                .setContentTitle(title)
                .setContentText(description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(description))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);
        // Posting again under the same id replaces this notification; setOnlyAlertOnce above keeps
        // that repost from sounding or vibrating again.
        notificationManager.notify(id, builder.build());
        ARNLog.e(logTag, "notification shown " + id + " - " + title);

        if (!TextUtils.isEmpty(image)) {
            // The download blocks, so it runs off the caller's thread; the same builder is reused,
            // so the repost keeps every field and only adds the large icon and swaps the text
            // style for the picture style.
            new Thread(() -> {
                Bitmap bitmap = getBitmapFromUrl(image);
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(description));
                    notificationManager.notify(id, builder.build());
                }
            }).start();
        }
    }

    // blocking; null when the image can't be fetched or decoded
    private Bitmap getBitmapFromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            // decodeStream gives null for data that is not an image, which the caller treats like
            // a failed fetch.
            input.close();
            return bitmap;
        } catch (Exception e) {
            ARNLog.e(logTag, "image not loaded: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                // Runs in every case, including after an exception, so the connection is always
                // released.
                connection.disconnect();
            }
        }
    }
}
