package uae.arn.radio.mvp.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uae.arn.radio.mvp.ThumbnailDimension;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

/**
 * Bitmap helpers for chat media thumbnails.
 */
public class Image {

    private static final String TAG = "Image";

    /**
     * Writes the bitmap as a JPEG into a new file in the temporary folder (the app's cache folder
     * on Android) and returns it, or null when the file cannot be written.
     */
    public File prepareImageFile(Bitmap bitmap) {
        try {
            // Each call makes a new file with a unique name; nothing here deletes it.
            File file = File.createTempFile("thumb_", ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 90 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                // Closes the stream even when compress or flush throws.
                out.close();
            }
            return file;
        } catch (IOException e) {
            ARNLog.e(TAG, "K prepareImageFile failed: " + e);
            return null;
        }
    }

    /**
     * Scales the bitmap so its longer side is 500 pixels, keeping its proportions.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        ThumbnailDimension dimension = ThumbnailDimension.get(bitmap.getWidth(), bitmap.getHeight());
        // Filtering smooths the result when scaling down.
        return Bitmap.createScaledBitmap(bitmap, dimension.width, dimension.height, true);
    }
}
