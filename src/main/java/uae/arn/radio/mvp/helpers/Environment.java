/*
 * Records the app's package info and appends an environment segment to the global base URL. It
 * picks the development path when the device looks like an emulator and the production path
 * otherwise.
 */
package uae.arn.radio.mvp.helpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class Environment {

    public static PackageInfo info;

    public static void check(Context context) {
        String env = isDevelopment() ? "development/" : "production/";


        try {
            // If the lookup fails, the trace is printed and info keeps its old value, which is
            // null on the first call.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each call appends once more, so calling it twice gives a URL ending in
        // production/production/.
        ArnVariables.BaseUrl = ArnVariables.BaseUrl + env;
    }

    public static boolean isDevelopment() {
        boolean developStatus = false;
        // && binds tighter than ||, so a generic BRAND counts only together with a generic DEVICE,
        // while any one of the other tests marks an emulator on its own.
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") || (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86")) || Build.MANUFACTURER.contains("Genymotion") || Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("google_sdk") || Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("sdk_x86") || Build.PRODUCT.contains("sdk_gphone64_arm64") || Build.PRODUCT.contains("vbox86p") || Build.PRODUCT.contains("emulator") || Build.PRODUCT.contains("simulator")) {
            developStatus = true;
        }
        return developStatus;
    }
}
