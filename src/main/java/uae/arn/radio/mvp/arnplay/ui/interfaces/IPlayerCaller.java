/*
 * Callback reporting a player state change as an int state code.
 */
package uae.arn.radio.mvp.arnplay.ui.interfaces;

public interface IPlayerCaller {
    void playerStateChanged(int state);
}
