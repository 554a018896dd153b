/*
 * Static helpers for comparing dates by calendar day, checking connectivity, fetching a bitmap
 * over HTTP and holding app-wide flags. The immersive check computes its answer once and caches it
 * in two static fields. The language and settings flags, and the FirebaseRemoteConfig reference,
 * are plain static fields shared by every caller. The config is read and written only through
 * instance methods, so a caller needs an AppUtil object to reach it.
 */
package uae.arn.radio.mvp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtil {

    /**
     * Shared across all AppUtil instances, because saveFireBaseConfig writes the static field.
     */
    static FirebaseRemoteConfig firebaseConfig;

    private static boolean immersive = false;
    /**
     * Once this is true, hasImmersive returns the cached value without touching the Context again.
     */
    private static boolean immersiveChecked = false;

    public static boolean isSettingsEnabled;
    public static boolean isAppLanguageArabic = false;

    /**
     * The yyyyMMdd form has a fixed width, so string order matches day order and the time of day
     * is ignored. The result is String.compareTo's character difference, not just -1, 0 or 1. If
     * either date is null, it returns 0, the same as for two times on the same day.
     */
    public static int compareToDay(Date date1, Date date2) {
        int dayResult = 0;
        if (date1 != null && date2 != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            dayResult = dateFormat.format(date1).compareTo(dateFormat.format(date2));
        }
        return dayResult;
    }

    @SuppressLint("NewApi")
    public static boolean hasImmersive(Context context) {
        if (!AppUtil.immersiveChecked) {
            // Older platforms report false and cache that answer.
            if (Build.VERSION.SDK_INT < 19) {
                AppUtil.immersive = false;
                AppUtil.immersiveChecked = true;
                return false;
            }
            Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;
            // True when the full display exceeds the app's reported area in either dimension, for
            // example a real height of 1920 against 1794 available.
            AppUtil.immersive = (realWidth > displayWidth) || (realHeight > displayHeight);
            AppUtil.immersiveChecked = true;

        }
        return AppUtil.immersive;
    }

    public static boolean isIsAppLanguageArabic() {
        return AppUtil.isAppLanguageArabic;
    }

    /**
     * Returns false when the connectivity service is missing or any exception is thrown; otherwise
     * the active network must be both available and connected.
     */
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        try {
            boolean isAvailable = connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isAvailable() && connectivity.getActiveNetworkInfo()
                    .isConnected();
            return isAvailable;
        }catch (Exception ex){
            return false;
        }
    }

    public static boolean isNetworkAvailableInternet(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // There is no null check on cm, unlike isNetWorkAvailable.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }
    /**
     * Scans all networks and returns true if any WIFI or MOBILE type is connected; other types are
     * ignored.
     */
    public static  boolean isNetworkConnectionInternetAndWifi(Context context) {
        ConnectivityManager conMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
        boolean state = false;
        boolean internet = false;
        boolean wifi = false;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()){
                    wifi = true;
                }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()){
                    internet = true;
                }
        }
        if(wifi || internet) {
            state = true;
        }
        return state;
    }

    public static boolean isSettingsEnabled() {
        return AppUtil.isSettingsEnabled;
    }

    public static void setIsAppLanguageArabic(boolean isAppLanguageArabic) {
        AppUtil.isAppLanguageArabic = isAppLanguageArabic;
    }

    public static void setSettingsEnabled(boolean settingsEnabled) {
        AppUtil.isSettingsEnabled = settingsEnabled;
    }

    /**
     * Returns null until saveFireBaseConfig has been called on some instance.
     */
    public FirebaseRemoteConfig getFireBaseConfig() {
        return firebaseConfig;
    }

    public void saveFireBaseConfig(FirebaseRemoteConfig firebaseConfig) {
        AppUtil.firebaseConfig = firebaseConfig;
    }

    // downloads and decodes a bitmap from the given URL
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            // A malformed URL throws MalformedURLException, an IOException, so it also yields
            // null.
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            // This is blocking network I/O, so it must run off the Android main thread.
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the response bytes are not a decodable image.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
