/*
 * Callbacks reporting that the camera was opened, for an image, a video or generally, each passing
 * the file path as an Object.
 */
package uae.arn.radio.mvp.arnplay.ui.interfaces;

public interface IChatMethodCaller {

    void cameraOpenedForImage(Object cameraFilePath);

    void cameraOpenedForVideo(Object cameraFilePath);

    void cameraOpened(Object cameraFilePath);
}
