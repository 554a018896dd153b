package uae.arn.radio.mvp.arnplay.model;

/**
 * EventBus event carrying the player's playback state.
 */
public class PlayerState {

    /**
     * Passed through as given; this class gives it no meaning.
     */
    private int PLAY_STATE;

    public PlayerState(int PLAY_STATE) {
        this.PLAY_STATE = PLAY_STATE;
    }

    public int getPLAY_STATE() {
        return PLAY_STATE;
    }
}
