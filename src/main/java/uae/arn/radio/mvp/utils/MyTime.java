/*
 * Holds a time string together with an icon flag, as plain fields with unchecked getters and
 * setters.
 */
package uae.arn.radio.mvp.utils;

public class MyTime {
    String timeStr;
    boolean showIcon;

    public String getTimeStr() {
        return timeStr;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
