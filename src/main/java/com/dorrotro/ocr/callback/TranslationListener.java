/*
 * Reports a translation's result or failure, with start and end calls around the work.
 */
package com.dorrotro.ocr.callback;

import com.google.cloud.translate.Translation;

public interface TranslationListener {
    void onTranslated(Translation text);

    void onTranslateFailed(Throwable t);

    void onTranslateStart();

    void onTranslateEnd();
}
