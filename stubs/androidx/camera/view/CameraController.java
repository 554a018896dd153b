// Stand-in for the unavailable androidx.camera camera-view library: the camera controller of a
// plain stand-in device that has no camera. A photo is a plain grey JPEG picture and a video
// recording is a placeholder MP4 clip (only the file type header), each written to the file the
// caller names, so the calling code runs on to its result. As with the real controller, the camera
// works only while the bound lifecycle is at least STARTED, and results reach the callback through
// the executor the caller passes.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.video.OnVideoSavedCallback;
import androidx.camera.view.video.OutputFileOptions;
import androidx.camera.view.video.OutputFileResults;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public abstract class CameraController {

    public static final int IMAGE_CAPTURE = 1;
    public static final int VIDEO_CAPTURE = 4;

    // An ISO media file type box ("ftyp", brand isom, compatible isom and mp41).
    private static final byte[] PLACEHOLDER_CLIP = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    LifecycleOwner lifecycleOwner;
    private int enabledUseCases = IMAGE_CAPTURE;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    private File recordingFile;
    private Executor recordingExecutor;
    private OnVideoSavedCallback recordingCallback;

    /**
     * The context is ignored here; the real controller uses it to reach the camera provider.
     */
    CameraController(Context context) {
    }

    public void setEnabledUseCases(int enabledUseCases) {
        if ((enabledUseCases & VIDEO_CAPTURE) == 0) {
            stopRecording();
        }
        this.enabledUseCases = enabledUseCases;
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setCameraSelector(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        if ((enabledUseCases & IMAGE_CAPTURE) == 0) {
            throw new IllegalStateException("ImageCapture disabled.");
        }
        if (!isCameraOpen()) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCapture.ERROR_CAMERA_CLOSED, "Camera is not active.", null)));
            return;
        }
        File file = outputFileOptions.getFile();
        // Unlike the real controller, the file is written on the caller's thread and the callback
        // is queued before takePicture returns.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCapture.ERROR_FILE_IO, "Failed to write the picture.", e)));
        }
    }

    public void startRecording(OutputFileOptions outputFileOptions, Executor executor,
                               OnVideoSavedCallback callback) {
        if ((enabledUseCases & VIDEO_CAPTURE) == 0) {
            throw new IllegalStateException("VideoCapture disabled.");
        }
        if (!isCameraOpen()) {
            executor.execute(() -> callback.onError(OnVideoSavedCallback.ERROR_UNKNOWN,
                    "Camera is not active.", null));
            return;
        }
        recordingFile = outputFileOptions.getFile();
        recordingExecutor = executor;
        recordingCallback = callback;
    }

    /**
     * Ends the recording in progress, if any, and writes its clip.
     */
    public void stopRecording() {
        if (recordingFile == null) {
            return;
        }
        File file = recordingFile;
        Executor executor = recordingExecutor;
        OnVideoSavedCallback callback = recordingCallback;
        recordingFile = null;
        recordingExecutor = null;
        recordingCallback = null;
        // Unlike the real controller, which finishes the file after the stop, the clip is written
        // here and its callback queued before stopRecording returns.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PLACEHOLDER_CLIP);
            executor.execute(() -> callback.onVideoSaved(new OutputFileResults(Uri.fromFile(file))));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(OnVideoSavedCallback.ERROR_FILE_IO,
                    "Failed to write the video.", e));
        }
    }

    public boolean isRecording() {
        return recordingFile != null;
    }

    private boolean isCameraOpen() {
        return lifecycleOwner != null
                && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
