package uae.arn.radio.mvp.chat.ui;

/**
 * Lets the messaging service call back into the screen that set itself as its callback.
 */
public interface ServiceCallbacks {

    /**
     * Takes and returns nothing; the implementing screen decides what happens.
     */
    void doSomething();
}
