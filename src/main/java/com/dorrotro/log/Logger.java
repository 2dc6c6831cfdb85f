/*
 * Writes debug log lines whose message String.format builds from the arguments.
 */
package com.dorrotro.log;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
