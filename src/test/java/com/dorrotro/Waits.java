/*
 * Test helper that polls a condition while pumping the main looper.
 */
package com.dorrotro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public class Waits {

    /** Runs the main looper until done holds: background work posts its results there. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // Gives up after 30 seconds and fails the test with "timed out"; the condition is polled
        // about every 20 ms.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
