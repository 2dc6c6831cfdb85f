/*
 * Builds one translation service in the constructor and reuses it for every translate call, which
 * passes the source and target codes as options.
 */
package com.dorrotro.ocr;

import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;
import com.google.cloud.translate.Translation;

/** Google's translation client; the system property translate.host points it at another host. */
public class TranslateHelper {
    private final Translate translate;

    public TranslateHelper() {
        TranslateOptions.Builder options = TranslateOptions.newBuilder();
        // Read only here in the constructor, so the property must be set before a helper is made.
        String host = System.getProperty("translate.host");
        if (host != null) {
            options.setHost(host);
        }
        translate = options.build().getService();
    }

    public Translation translate(String text, String source, String target) {
        return translate.translate(text, Translate.TranslateOption.sourceLanguage(source),
                Translate.TranslateOption.targetLanguage(target));
    }
}
