/*
 * Callback that receives a loaded bitmap; BitmapLoadTask calls it on the main thread and passes
 * null when loading failed.
 */
package uae.arn.radio.mvp.audiostream.services;

import android.graphics.Bitmap;

public interface ICallback {
    void done(Bitmap bm);
}
