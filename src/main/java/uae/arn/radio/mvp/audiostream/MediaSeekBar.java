/*
 * A seek bar that turns the user's drag release into a seek on a MediaControllerCompat and reports
 * whether a drag is under way. Every constructor installs the one internal listener through the
 * superclass. The public listener setter is blocked, so nothing can replace that listener. The
 * controller is attached with setMediaController and dropped with disconnectController. The
 * tracking flag is true from touch start until release.
 */
package uae.arn.radio.mvp.audiostream;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import uae.arn.radio.mvp.arnplay.utils.ARNLog;

public class MediaSeekBar extends AppCompatSeekBar {
    private boolean tracking = false;
    /**
     * Null until setMediaController is called.
     */
    private MediaControllerCompat mediaController;

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Do nothing
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stays true until onStopTrackingTouch clears it.
            tracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Needs a controller set through setMediaController; after disconnectController this
            // is null and a release does not seek.
            if (mediaController != null) {
                // The bar's progress goes to seekTo unchanged, and seekTo takes milliseconds, so
                // max and progress must be kept in milliseconds.
                mediaController.getTransportControls().seekTo(getProgress());
            }
            tracking = false;
            ARNLog.e("MediaSeekBar","K progress max: "+seekBar.getMax() );

            // A release at 0 skips the animation, but the seek above has already been sent.
            if(getProgress() > 0){
                // animate the bar towards the current progress value
                ObjectAnimator animation = ObjectAnimator.ofInt(seekBar, "progress", getProgress());
                animation.setDuration (400); //in milliseconds
                animation.setInterpolator (new DecelerateInterpolator());
                animation.start ();
            }

        }
    };

    public MediaSeekBar(Context context) {
        super(context);
        // Goes through super because this class's own setOnSeekBarChangeListener throws.
        super.setOnSeekBarChangeListener(seekListener);
    }

    public MediaSeekBar(Context context, AttributeSet headline) {
        super(context, headline);
        super.setOnSeekBarChangeListener(seekListener);
    }

    public MediaSeekBar(Context context, AttributeSet headline, int defStyle) {
        super(context, headline, defStyle);
        super.setOnSeekBarChangeListener(seekListener);
    }

    public void disconnectController() {
        if (mediaController != null) {
            mediaController = null;
        }
    }

    @Override
    public final void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        // Declared final so subclasses cannot reopen it; any outside listener would replace
        // seekListener and stop seeking.
        throw new UnsupportedOperationException("Cannot add listeners to a MediaSeekBar");
    }

    public boolean isTracking() {
        // True only between onStartTrackingTouch and onStopTrackingTouch.
        return tracking;
    }

    public void setMediaController(MediaControllerCompat mediaController) {
        this.mediaController = mediaController;
    }
}
