/*
 * Plays a chat video in a VideoView with media controls. A loading spinner and text show until the
 * player is prepared, and then playback starts. An empty url or a player error replaces the
 * loading state with an error text. Local paths are wrapped with Uri.fromFile, and remote urls are
 * parsed. Playback is stopped when the activity is destroyed.
 */
package uae.arn.radio.mvp.chat.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import uae.arn.radio.databinding.MessageOutgoingVideoPreviewBinding;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

/**
 * Plays a chat video. "video_media_url" is a remote URL, or a local file when "called_from" is
 * "previewb4upload" (a capture or pick not uploaded yet).
 */
public class VideoViewPreviewActivity extends AppCompatActivity {

    private static final String TAG = "VideoViewPreviewActivity";

    private MessageOutgoingVideoPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MessageOutgoingVideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before the url check, so the screen can still be closed when showError returns
        // early.
        binding.messagingVideoPreviewClose.setOnClickListener(this::close);

        String videoUrl = getIntent().getStringExtra("video_media_url");
        String calledFrom = getIntent().getStringExtra("called_from");
        ARNLog.e(TAG, "K preview video url : " + videoUrl + " called from : " + calledFrom);
        // A null or empty url plays nothing and shows only the error text.
        if (TextUtils.isEmpty(videoUrl)) {
            showError();
            return;
        }

        binding.progressVideo.setVisibility(View.VISIBLE);
        binding.tvLoading.setVisibility(View.VISIBLE);
        MediaController mediaController = new MediaController(this);
        // Anchoring the controller to the video view places its play, pause and seek controls over
        // the video.
        mediaController.setAnchorView(binding.videoPreview);
        binding.videoPreview.setMediaController(mediaController);
        // Both listeners are set before setVideoURI, which starts preparing the video.
        binding.videoPreview.setOnPreparedListener(this::onVideoPrepared);
        binding.videoPreview.setOnErrorListener(this::onVideoError);
        // Uri.fromFile gives the local path a file scheme, which a plain path passed to Uri.parse
        // would lack.
        if ("previewb4upload".equals(calledFrom)) {
            binding.videoPreview.setVideoURI(Uri.fromFile(new File(videoUrl)));
        } else {
            binding.videoPreview.setVideoURI(Uri.parse(videoUrl));
        }
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        binding.progressVideo.setVisibility(View.GONE);
        binding.tvLoading.setVisibility(View.GONE);
        binding.videoPreview.start();
    }

    /**
     * Returning true marks the error as handled, so VideoView shows no error dialog of its own and
     * does not call a completion listener.
     */
    private boolean onVideoError(MediaPlayer mediaPlayer, int what, int extra) {
        ARNLog.e(TAG, "K video error what : " + what + " extra : " + extra);
        showError();
        return true;
    }

    private void showError() {
        binding.progressVideo.setVisibility(View.GONE);
        // The spinner hides, but tvLoading stays visible and is reused to carry the error text.
        binding.tvLoading.setVisibility(View.VISIBLE);
        binding.tvLoading.setText("Unable to play this video");
    }

    private void close(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and releases the media player before the view is torn down.
        binding.videoPreview.stopPlayback();
        super.onDestroy();
    }
}
