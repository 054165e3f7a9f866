package com.ralvanix.dpwork.mvp.presenter;

/**
 * The screen a presenter reports back to.
 */
public interface PresenterView {
}
