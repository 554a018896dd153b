/*
 * Runs a CameraX controller bound to the activity's lifecycle, but only once camera and microphone
 * access are granted, and routes each button tap by the current mode and the controller's
 * recording state. Capture callbacks run on the main executor. There a thumbnail is made beside
 * the file in the cache directory, and finishWithMedia writes the three static ChatMediaVariables
 * fields before returning RESULT_OK with no Intent data. A recording drives a one-second timer on
 * a main-thread Handler. Mode and camera changes are refused while a recording runs.
 */
package uae.arn.radio.mvp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.CameraController;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.video.OnVideoSavedCallback;
import androidx.camera.view.video.OutputFileOptions;
import androidx.camera.view.video.OutputFileResults;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Locale;

import uae.arn.radio.R;
import uae.arn.radio.databinding.CameraTakeBinding;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.utils.ChatMediaVariables;
import uae.arn.radio.mvp.utils.Image;

/**
 * Takes a photo or records a video for the chat (started with request code 222). ivClickChange
 * switches between photo and video, switchCameraButton between the back and front camera. In
 * photo mode the record button takes a photo; in video mode it starts and then stops a recording.
 * The capture, its thumbnail and its type go to ChatMediaVariables before the activity finishes.
 */
public class CameraActivity extends AppCompatActivity {

    /**
     * Serves both as the current capture mode and as the type reported through
     * ChatMediaVariables.type.
     */
    public enum CameraType {
        IMAGE,
        VIDEO
    }

    private static final String TAG = "CameraActivityDon";
    /**
     * Request code matched in onRequestPermissionsResult; results for any other code only reach
     * the superclass.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 10;
    /**
     * Both entries must be granted before the camera starts. One request covers both modes, since
     * startCamera enables video capture alongside image capture.
     */
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    private CameraTakeBinding binding;
    /**
     * Null until the permissions are granted and startCamera runs; the handlers that use it for
     * recording or switching check for null first.
     */
    private LifecycleCameraController cameraController;
    private CameraType cameraType = CameraType.IMAGE;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Start time for the on-screen timer in elapsedRealtime milliseconds, so wall-clock changes
     * during a recording do not skew the shown time.
     */
    private long recordingStartedAt;

    /**
     * Shows the elapsed time as minutes and seconds and reposts itself every second until
     * stopTimer or onDestroy removes it. For example, 75 seconds gives 75 / 60 = 1 and 75 % 60 =
     * 15, shown as "01:15"; minutes do not wrap, so 6000 seconds shows "100:00".
     */
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - recordingStartedAt) / 1000;
            binding.timer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            timerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraTakeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recordButton.setOnClickListener(this::onRecordClicked);
        binding.ivClickChange.setOnClickListener(this::onChangeModeClicked);
        binding.switchCameraButton.setOnClickListener(this::onSwitchCameraClicked);
        // The timer and the recording marker stay hidden until startTimer shows them.
        binding.fmTimer.setVisibility(View.GONE);
        binding.recordShow.setVisibility(View.GONE);
        // Sets the icon and labels for the starting IMAGE mode, before the camera exists.
        showMode();

        // Without both permissions the camera is not started here; onRequestPermissionsResult
        // either starts it later or closes the activity.
        if (hasCameraPermissions()) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            // Re-checks the granted state instead of reading grantResults, so denying either
            // permission ends the activity.
            if (hasCameraPermissions()) {
                startCamera();
            } else {
                Toast.makeText(this, "Camera permission is needed", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending tick so it cannot touch the view binding after the activity is gone.
        timerHandler.removeCallbacks(timerTick);
        super.onDestroy();
    }

    /**
     * Returns false at the first permission not granted, and true only when every entry in
     * CAMERA_PERMISSIONS is granted.
     */
    private boolean hasCameraPermissions() {
        for (String permission : CAMERA_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void startCamera() {
        cameraController = new LifecycleCameraController(this);
        // Enables photo and video capture together, so switching modes needs no rebinding.
        cameraController.setEnabledUseCases(CameraController.IMAGE_CAPTURE | CameraController.VIDEO_CAPTURE);
        // From here on, the camera opens and closes with the activity's lifecycle.
        cameraController.bindToLifecycle(this);
        // Attaches the preview view to the controller so it shows the camera feed.
        binding.cameraxView.setController(cameraController);
    }

    private void showMode() {
        if (cameraType == CameraType.IMAGE) {
            binding.ivClickChange.setImageResource(R.drawable.ic_image_icon);
            binding.status.setText("PHOTO");
            binding.buttonInfo.setText("Tap to take a photo");
        } else {
            binding.ivClickChange.setImageResource(R.drawable.ic_video_icon);
            binding.status.setText("VIDEO");
            binding.buttonInfo.setText("Tap to start or stop recording");
        }
    }

    /**
     * In video mode the controller's recording state decides the action, so the same button
     * alternates between start and stop. Taps are ignored until the camera exists.
     */
    private void onRecordClicked(View view) {
        if (cameraController == null) {
            return;
        }
        if (cameraType == CameraType.IMAGE) {
            takePhoto();
        } else if (cameraController.isRecording()) {
            cameraController.stopRecording();
        } else {
            startRecording();
        }
    }

    private void onChangeModeClicked(View view) {
        // The mode is locked while recording, so a recording always ends in video mode and the
        // stop tap reaches stopRecording.
        if (cameraController != null && cameraController.isRecording()) {
            return;
        }
        cameraType = (cameraType == CameraType.IMAGE) ? CameraType.VIDEO : CameraType.IMAGE;
        showMode();
    }

    private void onSwitchCameraClicked(View view) {
        if (cameraController == null || cameraController.isRecording()) {
            return;
        }
        // Compares by reference against the back-camera constant. Only that selector flips to the
        // front camera; any other selector, including the front constant, switches to the back
        // camera.
        if (cameraController.getCameraSelector() == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraController.setCameraSelector(CameraSelector.DEFAULT_FRONT_CAMERA);
        } else {
            cameraController.setCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA);
        }
    }

    private void takePhoto() {
        // The file name uses the current time in milliseconds, inside the app cache directory.
        final File photo = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // Disabled so no second capture starts while one is saving. Only onError enables it again,
        // since success finishes the activity.
        binding.recordButton.setEnabled(false);
        cameraController.takePicture(new ImageCapture.OutputFileOptions.Builder(photo).build(),
                ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        // The thumbnail path is the photo's file name with a THUMB_ prefix; a null
                        // return means no thumbnail was written.
                        String thumbPath = ThumbnailUtils.createImageThumbnail(photo.getAbsolutePath(),
                                new File(getCacheDir(), "THUMB_" + photo.getName()).getAbsolutePath());
                        // When no thumbnail can be made, the photo itself serves as one.
                        finishWithMedia(photo, thumbPath != null ? new File(thumbPath) : photo, CameraType.IMAGE);
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // The activity stays open after a failure, so the photo can be tried
                        // again.
                        ARNLog.e(TAG, "K photo failed: " + exception);
                        binding.recordButton.setEnabled(true);
                        Toast.makeText(CameraActivity.this, "Could not take the photo", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startRecording() {
        // One timestamp names both the video and its thumbnail, so the pair carry the same number.
        final long startedAt = System.currentTimeMillis();
        final File video = new File(getCacheDir(), "VID_" + startedAt + ".mp4");
        cameraController.startRecording(OutputFileOptions.builder(video).build(),
                ContextCompat.getMainExecutor(this), new OnVideoSavedCallback() {
                    @Override
                    public void onVideoSaved(OutputFileResults outputFileResults) {
                        // Hides the timer before the result is handled; the error path does the
                        // same.
                        stopTimer();
                        // The thumbnail goes to the cache directory as THUMB_VID_ plus the start
                        // time; a null return means no frame was written.
                        String thumbPath = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(),
                                new File(getCacheDir(), "THUMB_VID_" + startedAt + ".jpg").getAbsolutePath());
                        // When no frame can be read, a plain black frame serves as the thumbnail.
                        File thumb = thumbPath != null ? new File(thumbPath)
                                : new Image().prepareImageFile(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888));
                        finishWithMedia(video, thumb, CameraType.VIDEO);
                    }

                    @Override
                    public void onError(int videoCaptureError, String message, Throwable cause) {
                        ARNLog.e(TAG, "K video failed: " + videoCaptureError + " " + message);
                        // The activity stays open after a failed recording.
                        stopTimer();
                        Toast.makeText(CameraActivity.this, "Could not record the video", Toast.LENGTH_SHORT).show();
                    }
                });
        // The timer starts only if the controller reports a recording right after the start call.
        if (cameraController.isRecording()) {
            startTimer();
        }
    }

    private void startTimer() {
        // Taken after the start call, so the shown time counts from here rather than from
        // startedAt.
        recordingStartedAt = SystemClock.elapsedRealtime();
        binding.fmTimer.setVisibility(View.VISIBLE);
        binding.recordShow.setVisibility(View.VISIBLE);
        // Posting without a delay shows "00:00" at once; each tick then schedules the next.
        timerHandler.post(timerTick);
    }

    private void stopTimer() {
        // Cancels the next scheduled tick; the last shown text stays on the hidden view.
        timerHandler.removeCallbacks(timerTick);
        binding.fmTimer.setVisibility(View.GONE);
        binding.recordShow.setVisibility(View.GONE);
    }

    /**
     * Writes the capture into the static fields before setResult and finish. The result carries no
     * Intent data, so the receiver must read ChatMediaVariables, and each new capture overwrites
     * all three fields.
     */
    private void finishWithMedia(File mediaFile, File thumbFile, CameraType type) {
        ARNLog.e(TAG, "K captured " + type + " : " + mediaFile + " thumbnail : " + thumbFile);
        ChatMediaVariables.mediaFile = mediaFile;
        ChatMediaVariables.thumbFile = thumbFile;
        ChatMediaVariables.type = type;
        setResult(RESULT_OK);
        finish();
    }
}
