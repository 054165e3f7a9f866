package com.ralvanix.dpwork.mvp.presenter;

/**
 * A screen's presenter: it does the screen's slow work and answers through view.
 */
public class BasePresenter {
    public PresenterView view;

    public void attachView(PresenterView view) {
        this.view = view;
    }
}
