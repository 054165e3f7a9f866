package com.ralvanix.dpwork.screen;

/**
 * A screen that BaseScreen.open and its siblings can open.
 */
public interface Screen {
}
