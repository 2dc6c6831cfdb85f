/*
 * Keeps the running Application in a static field, set once onCreate runs.
 */
package com.dorrotro.ocr;

import android.app.Application;

public class OcrApplication extends Application {
    public static OcrApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
