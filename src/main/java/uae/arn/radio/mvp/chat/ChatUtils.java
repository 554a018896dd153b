package uae.arn.radio.mvp.chat;

import uae.arn.radio.mvp.MainActivity;

/**
 * Chat helpers bound to the main activity that creates them.
 */
public class ChatUtils {

    /**
     * Holds the activity, so an instance must not outlive it.
     */
    private final MainActivity activity;

    public ChatUtils(MainActivity activity) {
        this.activity = activity;
    }
}
