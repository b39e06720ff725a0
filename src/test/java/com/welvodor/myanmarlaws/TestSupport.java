package com.welvodor.myanmarlaws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

/**
 * Waits for what the app does on its own threads, running the main looper meanwhile.
 */
final class TestSupport {

    private TestSupport() {
    }

    static Intent awaitStartedActivity(Activity activity) throws InterruptedException {
        for (int waited = 0; waited < 10000; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started by " + activity);
    }
}
