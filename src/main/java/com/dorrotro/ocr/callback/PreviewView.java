/*
 * Preview screen callbacks: show a language label by resource id, and start recognition.
 */
package com.dorrotro.ocr.callback;

public interface PreviewView {
    void showLanguage(int stringId);

    void startRecognition();
}
