/*
 * Inflates the full-screen preview layout, loads the image from the intent's extra with Glide, and
 * finishes when the close button is tapped.
 */
package uae.arn.radio.mvp.chat.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import uae.arn.radio.databinding.MessageOutgoingImagePreviewBinding;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

/**
 * Shows a chat image full screen. The "imageUrl" extra is a remote URL or a local file path.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    private static final String TAG = "ImagePreviewActivity";

    private MessageOutgoingImagePreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MessageOutgoingImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String imageUrl = getIntent().getStringExtra("imageUrl");
        ARNLog.e(TAG, "K preview image url : " + imageUrl);
        // Glide.with(this) binds the request to this activity's lifecycle, so the load is cleared
        // when the activity is destroyed.
        Glide.with(this)
                .load(imageUrl)
                .into(binding.messagingImagePreview);

        binding.messagingImagePreviewClose.setOnClickListener(this::close);
    }

    /**
     * Takes a View only so it fits View.OnClickListener as a method reference; the view itself is
     * unused.
     */
    private void close(View view) {
        finish();
    }
}
