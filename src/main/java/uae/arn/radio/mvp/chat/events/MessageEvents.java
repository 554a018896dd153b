/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package uae.arn.radio.mvp.chat.events;

public class MessageEvents {
}
