/*
 * Holds endpoint paths relative to the base URL; {radioId} is filled from the @Path argument.
 */
package uae.arn.radio.mvp.helpers;

public class ArnUrls {
    public static final String getHome = "app/home/v2";
    public static final String getRadioStations = "app/radio-stations/v2";
    public static final String updateDevSettings = "app/device-settings/update/v2";
    public static final String getAutoReply = "messaging/get-auto-reply/{radioId}";
}
