/*
 * Builds the AdView in code, gives it a fixed size, adds it to the card and requests an ad. The
 * activity finishes either when the ad reports it was closed or when the surrounding container is
 * tapped.
 */
package uae.arn.radio.mvp.ads;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import uae.arn.radio.databinding.AdsPopupMpuBinding;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

/**
 * Full-screen pop-up with one 300 by 250 (MPU) ad; the ad unit comes in the "ads_mpu" extra.
 * Tapping outside the card closes it.
 */
public class AdsPopUpMPU extends AppCompatActivity {

    private static final String TAG = AdsPopUpMPU.class.getSimpleName();

    private AdsPopupMpuBinding binding;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdsPopupMpuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String adsMpu = getIntent().getStringExtra("ads_mpu");
        // The extra can be missing, in which case the logged unit and the one set below are null.
        ARNLog.e(TAG, "K ADs mpu unit: " + adsMpu);

        adView = new AdView(this);
        adView.setAdSize(new AdSize(300, 250));
        adView.setAdUnitId(adsMpu);
        binding.adCardView.addView(adView);
        // The listener is set before loadAd so the load and close callbacks are not missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ARNLog.e(TAG, "K mpu onAdLoaded");
            }

            @Override
            public void onAdClosed() {
                // The pop-up closes once the user returns from the ad.
                finish();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());

        binding.llAddCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
