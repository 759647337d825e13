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
     * On Android an activity's context belongs to its display, which the screens read with
     * getDisplay(); Robolectric hands activities the application's context, so it is marked as an
     * activity's one (ContextImpl.CONTEXT_TYPE_ACTIVITY).
     */
    static void activityContexts() {
        ReflectionHelpers.setField(RuntimeEnvironment.getApplication().getBaseContext(), "mContextType", 2);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
