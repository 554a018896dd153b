/*
 * Callback pair that starts playback of a stream URL and stops it.
 */
package uae.arn.radio.mvp.listener;

public interface OnPlayListener {
    void startPlaying(String url);
    void stopPlaying();
}
