/*
 * Static helpers for the system language, closing streams quietly, and the screen size in pixels.
 */
package com.dorrotro.util;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class AppUtils {

    /** The ISO 639 code of the system language, such as "en". */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // A failed close is swallowed and null is skipped, so this can run in a finally
                // block without throwing.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static int getScreenWidth(Context context) {
        // Pixel size in the current orientation, taken from the context's display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
