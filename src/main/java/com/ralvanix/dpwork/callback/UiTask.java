package com.ralvanix.dpwork.callback;

/**
 * A piece of work for the main thread, handed to BaseScreen.runUi / DialogScreen.runUi.
 */
public interface UiTask {
    void run();
}
