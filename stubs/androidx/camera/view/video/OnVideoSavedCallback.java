// Stand-in for the unavailable androidx.camera camera-view library: told when a recording is saved
// or has failed.
package androidx.camera.view.video;

public interface OnVideoSavedCallback {

    int ERROR_UNKNOWN = 0;
    int ERROR_FILE_IO = 4;

    void onVideoSaved(OutputFileResults outputFileResults);

    void onError(int videoCaptureError, String message, Throwable cause);
}
