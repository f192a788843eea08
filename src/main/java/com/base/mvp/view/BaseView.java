package com.base.mvp.view;

/**
 * A screen that shows a loading state while its presenter waits for the server.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();
}
