package com.quavidex.microscope;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, for work that other threads hand back. */
final class Waits {
    private Waits() {
    }

    /**
     * Readies Robolectric's host for the screens. On Android an activity's context belongs to its
     * display, which the screens read with getDisplay(); Robolectric hands activities the
     * application's context, so it is marked as an activity's one (CONTEXT_TYPE_ACTIVITY). And
     * FileProvider keeps the folders of the first test's app in a static cache; each test has new
     * ones.
     */
    static void prepare() {
        ReflectionHelpers.setField(RuntimeEnvironment.getApplication().getBaseContext(), "mContextType", 2);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /**
     * Runs the main looper's tasks that are already due, without moving its clock on.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms for up to 15 s and drains the main looper each round, so results that
     * other threads post back get delivered. The condition is tested once before the first drain.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
