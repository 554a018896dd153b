/*
 * Reads a color attribute from the theme declared for the application in its manifest, not from
 * the theme the passed context carries. It does this by creating a package context for the app's
 * own package and applying that theme to it.
 */
package uae.arn.radio.mvp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;

public class ResourceHelper {

    public static int getThemeColor(Context context, int colorAttrId, int defValue) {

        String packageName = context.getPackageName();
        // A NameNotFoundException skips the read and leaves this at 0, so that case returns 0.
        // defValue is used only when the theme lacks the attribute.
        int color = 0;
        try {
            Context packageContext = context.createPackageContext(packageName, 0);
            ApplicationInfo applicationInfo =
                    context.getPackageManager().getApplicationInfo(packageName, 0);
            packageContext.setTheme(applicationInfo.theme);
            Resources.Theme theme = packageContext.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(new int[]{colorAttrId});
            color = ta.getColor(0, defValue);
            // The TypedArray must be recycled once the color is read and not used after that.
            ta.recycle();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return color;
    }
}
