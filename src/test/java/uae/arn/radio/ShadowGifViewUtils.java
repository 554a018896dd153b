package uae.arn.radio;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host-only: android-gif-drawable decodes through its native library, which exists for Android
 * ABIs only, so on this JVM GifImageView's GIF path (src/background, setImageResource,
 * setBackgroundResource) would fail loading it. This makes that path report "not handled", so
 * GifImageView shows the resource as a plain ImageView does. Registered in robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean background, int resId) {
        // False means "not handled", so GifImageView falls back to ImageView's own setter and the
        // native library is never loaded.
        return false;
    }
}
