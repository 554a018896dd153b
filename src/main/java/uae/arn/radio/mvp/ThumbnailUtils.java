/*
 * Makes JPEG thumbnails from an image file or from a frame of a video. Each public method decodes
 * a bitmap, sizes it with ThumbnailDimension, scales it, and hands it to saveBitmap to write at
 * the given path. Both methods return the saved file's absolute path, or null when decoding,
 * scaling or writing fails. Errors are logged, not thrown.
 */
package uae.arn.radio.mvp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uae.arn.radio.mvp.arnplay.utils.ARNLog;

public class ThumbnailUtils {
    /**
     * Writes bmp as JPEG at quality 90, replacing any file at that path. Returns null when opening
     * or writing throws IOException.
     */
    private static String saveBitmap(Bitmap bmp, String thumbnailFilePath) {
        String savedPath = null;
        File file = new File(thumbnailFilePath);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.flush();
            out.close();
            // The path is recorded only once the stream has flushed and closed without error.
            savedPath = file.getAbsolutePath();
            ARNLog.i("CameraActivityDon", "Thumbnail saved: " + file.getAbsolutePath());

        } catch (IOException e) {
            ARNLog.e("CameraActivityDon", "saveThumbnail - " + e.getMessage());
        }
        return savedPath;
    }

    public static String createImageThumbnail(String imageFilePath, String destinationImagePath) {
        ARNLog.d("CameraActivityDon", "createImageThumbnail imageFilePath - " + imageFilePath);
        ARNLog.d("CameraActivityDon", "createImageThumbnail destinationImagePath - " + destinationImagePath);

        Bitmap resizedBitmap = null;
        try {
            // decodeFile returns null for an unreadable or non-image file. That case skips the
            // branch and reaches the final null return.
            Bitmap originalBitmap = BitmapFactory.decodeFile(imageFilePath);
            ARNLog.d("CameraActivityDon", "createImageThumbnail originalBitmap - " + originalBitmap);

            if (originalBitmap != null) {
                ThumbnailDimension thumbnailDimension = ThumbnailDimension.get(originalBitmap.getWidth(), originalBitmap.getHeight());
                // Passing false disables filtering while scaling to the ThumbnailDimension size.
                resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, thumbnailDimension.width, thumbnailDimension.height, false);
                return saveBitmap(resizedBitmap, destinationImagePath);
            }
        } catch (Exception e) {
            ARNLog.e("CameraActivityDon", "createImageThumbnail - " + e.getMessage());
        }
        return null;
    }

    public static String createVideoThumbnail(String videoPath, String destinationPath) {
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            // The retriever picks the frame itself and returns null when it cannot decode one,
            // which leads to the error log and a null response.
            Bitmap originalBitmap = media.getFrameAtTime();
            String response = null;
            if (originalBitmap != null) {
                ThumbnailDimension thumbnailDimension = ThumbnailDimension.get(originalBitmap.getWidth(), originalBitmap.getHeight());
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, thumbnailDimension.width, thumbnailDimension.height, false);
                response = saveBitmap(resizedBitmap, destinationPath);
            } else {
                ARNLog.e("CameraActivityDon", "Failed to create thumbnail");
            }
            // Frees the retriever's native resources before the saved path, or null, is returned.
            media.release();
            return response;
        } catch (Exception e) {
            ARNLog.e("CameraActivityDon", "createVideoThumbnail - " + e.getMessage());
        }
        return null;
    }
}
