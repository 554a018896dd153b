/*
 * Static fields hold the last chosen media file, its thumbnail and camera type, shared app-wide.
 */
package uae.arn.radio.mvp.utils;

import java.io.File;

import uae.arn.radio.mvp.CameraActivity;

public class ChatMediaVariables  {
    public static File mediaFile = null;
    public static File thumbFile = null;
    public static CameraActivity.CameraType type = null;

    /**
     * Leaves type untouched.
     */
    public static void clear() {
        mediaFile = null;
        thumbFile = null;
    }

    /**
     * True only when both files are set.
     */
    public static Boolean isSet() {
        return (mediaFile != null && thumbFile != null);
    }

    public ChatMediaVariables data() {
        return this;
    }
}
