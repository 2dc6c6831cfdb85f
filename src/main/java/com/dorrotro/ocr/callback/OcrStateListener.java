/*
 * Progress and outcome callbacks that a capture screen implements.
 */
package com.dorrotro.ocr.callback;

public interface OcrStateListener {
    void showProgress();

    void hideProgress();

    void onImageReady();

    void onCaptureCancelled();
}
