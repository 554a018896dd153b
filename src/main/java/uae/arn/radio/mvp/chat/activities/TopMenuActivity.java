package uae.arn.radio.mvp.chat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import uae.arn.radio.databinding.FragmentHamburgerMenuTopBinding;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.v2.views.NotificationViewList;

/**
 * The top menu opened from the settings icon: trending and settings go back to MainActivity with
 * the action its onNewIntent handles, notifications open the inbox. The ACR entry has no screen.
 */
public class TopMenuActivity extends AppCompatActivity {

    private static final String TAG = TopMenuActivity.class.getSimpleName();

    private FragmentHamburgerMenuTopBinding binding;
    private boolean isRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHamburgerMenuTopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isRegistered = getIntent().getBooleanExtra("isRegistered", false);
        ARNLog.e(TAG, "isRegistered - " + isRegistered);

        // This screen loads nothing, so the progress indicator stays hidden.
        binding.progressRadio.setVisibility(View.GONE);
        binding.layPlay.ivBack.setVisibility(View.VISIBLE);
        binding.layPlay.ivBack.setOnClickListener(v -> finish());
        // The settings icon opened this menu, so here it closes it, the same as back.
        binding.layPlay.ivSettings.setOnClickListener(v -> finish());

        binding.llTrending.setOnClickListener(v -> openInMain("openTrending"));
        binding.llSettings.setOnClickListener(v -> openInMain("openSettings"));
        binding.llNotifications.setOnClickListener(v ->
                startActivity(new Intent(TopMenuActivity.this, NotificationViewList.class)));
    }

    // back to the running MainActivity, whose onNewIntent opens the screen for this action
    private void openInMain(String action) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses the MainActivity already on the stack and finishes
        // anything above it. The action then arrives through onNewIntent instead of a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // These action strings must match what MainActivity's onNewIntent checks.
        intent.putExtra("action", action);
        startActivity(intent);
        // Finished so that back from MainActivity never returns to this menu.
        finish();
    }
}
