/*
 * Holds TextCallback, through which a recognition answer comes back to a screen.
 */
package com.dorrotro.ocr;

public interface Callbacks {

    interface TextCallback {
        /** Gets the service's JSON answer, or an error text. */
        void onTextRecognized(String text);
    }
}
