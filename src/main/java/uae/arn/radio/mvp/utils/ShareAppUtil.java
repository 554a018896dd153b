/*
 * Builds share text from string resources with the app's store link filled in, then opens the
 * system chooser for a plain-text ACTION_SEND. Both message builders end in the three-argument
 * overload with the chooser title "Share with".
 */
package uae.arn.radio.mvp.utils;

import android.content.Context;
import android.content.Intent;

import uae.arn.radio.R;

public class ShareAppUtil {


    public static void shareApp(Context context) {
        // The link is the only format argument, so the share_app_msg resource may use one
        // placeholder for it; a resource expecting more arguments makes String.format throw.
        String msg = String.format(context.getString(R.string.share_app_msg), "https://play.google.com/store/apps/details?id=uae.arn.radio");
        shareApp(context, msg, "Share with");
    }

    public static void shareAppWithStationInfo(Context context, String radioStationName, String songTitle, String artistName) {
        // The arguments fill the resource's placeholders in this order: station name, song title,
        // artist name, link.
        String msg = String.format(context.getString(R.string.share_app_with_station_info), radioStationName, songTitle, artistName, "https://play.google.com/store/apps/details?id=uae.arn.radio");
        shareApp(context, msg, "Share with");

    }

    public static void shareApp(Context context, String msg, String title) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        // createChooser shows the app picker every time, even when the user has a default handler
        // for sharing text.
        context.startActivity(Intent.createChooser(sendIntent, title));
    }
}
