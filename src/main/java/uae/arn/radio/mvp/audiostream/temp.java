/*
 * Declares an empty public class with no fields or methods.
 */
package uae.arn.radio.mvp.audiostream;

public class temp {
}
