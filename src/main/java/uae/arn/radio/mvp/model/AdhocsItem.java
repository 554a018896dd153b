/*
 * Has no fields, so Gson reads each adhoc entry as an empty object.
 */
package uae.arn.radio.mvp.model;

public class AdhocsItem {
}
