/*
 * Mutable global settings: the backend base URL and a login flag.
 */
package uae.arn.radio.mvp.helpers;

public class ArnVariables {
    public static String BaseUrl = "https://backend.example/";
    public static Boolean isLogin = false;
}
