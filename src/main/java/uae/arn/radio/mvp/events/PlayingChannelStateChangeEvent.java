/*
 * Pairs an integer channel id with an integer state code. The class puts no range or meaning on
 * either value.
 */
package uae.arn.radio.mvp.events;

public class PlayingChannelStateChangeEvent {
    private int channelId;
    private int state;

    /**
     * Both fields start at 0 here until the setters assign them.
     */
    public PlayingChannelStateChangeEvent() {
    }

    public int getChannelId() {
        return channelId;
    }

    public int getState() {
        return state;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public PlayingChannelStateChangeEvent(int channelId, int state) {
        this.channelId = channelId;
        this.state = state;
    }
}
