/*
 * Helpers shared by the tests, both for waiting and for reading screens. awaitStartedActivity
 * stands in for a timed or background handoff by polling with real sleeps. texts and findText both
 * walk the view tree through collect, which returns TextViews depth first and includes hidden
 * ones.
 */
package com.welvodor.myanmarlaws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Waits for what the app does on its own threads, running the main looper meanwhile, and reads
 * the texts a screen shows.
 */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * At most 200 polls of 50 ms each. Every round first runs what is queued on the main looper,
     * so work posted back from another thread gets to start its activity. The intent is taken off
     * the shadow's queue, and an AssertionError is thrown when nothing arrives.
     */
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

    /** The texts of every TextView under root, in layout order. */
    static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found, null);
        return found;
    }

    /**
     * Returns the first view, in layout order, whose whole text equals the argument exactly; on
     * failure the error lists every text found.
     */
    static TextView findText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, new ArrayList<>(), views);
        for (TextView view : views) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text + " in " + texts(root));
    }

    /**
     * views may be null for callers that want only strings. A TextView, including subclasses such
     * as Button, ends the descent, and visibility is not checked.
     */
    private static void collect(View view, List<String> texts, List<TextView> views) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add((TextView) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }
}
