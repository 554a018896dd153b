/*
 * Declares an empty public class with no fields or methods.
 */
package uae.arn.radio.mvp.arnplay.ui;

public class temp {
}
