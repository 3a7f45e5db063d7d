/*
 * Display callbacks the chat request presenter drives: loading, error, empty, title, subtitle and
 * toast states, plus closing the screen.
 */
package com.velrivo.heysphere.velrivo.chat_request;

public interface ChatRequestView {
    void showEmptyState();

    void showLoading();

    void showError(String errorMessage);

    void showTitle(String title);

    void showSubtitle(String show);

    void showToast(String message);

    void hideLoading();

    void finishScreen();
}
