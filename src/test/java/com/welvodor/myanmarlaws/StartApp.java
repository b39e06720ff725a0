/*
 * Walks the app's first three screens in order, handing each one the intent the previous screen
 * sent. The splash runs until it starts the preface, clicking the preface's chapters button yields
 * the menu's intent, and each screen is printed after setup. Printing goes through the view tree
 * from the window's decor view.
 */
package com.welvodor.myanmarlaws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): starts the launcher, SplashActivity,
 * inside Robolectric, follows the screens it opens and prints what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        print(splash);
        Intent next = TestSupport.awaitStartedActivity(splash);

        // Building from the splash's own intent gives the preface any extras the splash put on it.
        PrefaceContainer preface = Robolectric.buildActivity(PrefaceContainer.class, next).setup().get();
        print(preface);
        preface.findViewById(R.id.btn_chapters).performClick();
        next = shadowOf(preface).getNextStartedActivity();

        print(Robolectric.buildActivity(MenuMainActivity.class, next).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        // The decor view is the window's root, so the title bar and content are both printed.
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Hidden views end the walk for their whole subtree, and a TextView with empty text prints
     * nothing but its children are still visited.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // List rows come from the adapter, each built fresh with a null recycled view, so every
        // row prints even when none is attached as a child; rows are indented two spaces deeper.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
