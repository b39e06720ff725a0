/*
 * Tests the launch path and the language setup done by SplashActivity. The splash screen shows its
 * version, then starts PrefaceContainer on its own and finishes, and the preface's chapters button
 * leads to MenuMainActivity. Each time SplashActivity starts, it reads the saved "FontType" and
 * "LANGUAGE_SHOW_HIDE" preferences and writes static fields on MyAudio, which the tests read
 * straight back. The third test relies on that, so each setupActivity call sees the preferences
 * stored just before it.
 */
package com.welvodor.myanmarlaws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsVersionThenOpensPrefaceAfterTwoSeconds() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("v 1.0", ((TextView) splash.findViewById(R.id.txt_version)).getText().toString());
        // Right after setup nothing has been started yet, so the next screen is opened later by
        // work the splash schedules, not during creation.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Polls for up to ten seconds of real time, running the main looper between polls, until
        // the splash starts something.
        Intent next = TestSupport.awaitStartedActivity(splash);
        assertEquals(PrefaceContainer.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the preface.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void prefaceLeadsOnToTheMainMenu() {
        PrefaceContainer preface = Robolectric.setupActivity(PrefaceContainer.class);
        assertTrue(preface.getFragmentManager().findFragmentById(R.id.container) instanceof PrefaceFragment);
        // Only the first text under the container is checked, and only its start.
        assertTrue(TestSupport.texts(preface.findViewById(R.id.container)).get(0).startsWith("This app holds the law"));

        preface.findViewById(R.id.btn_chapters).performClick();
        assertEquals(MenuMainActivity.class.getName(), shadowOf(preface).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appliesTheSavedLanguageChoice() {
        // Used here only to write preferences the way the app does.
        MyUtilities utilities = new MyUtilities();
        // Nothing saved reads as English.
        Robolectric.setupActivity(SplashActivity.class);
        // With no saved choice, the prefix is "eng_" and the column fields take 1 and 8.
        assertEquals("eng_", MyAudio.RenderFontPrefix);
        assertEquals(1, MyAudio.tbl_Menu_Col_1);
        assertEquals(8, MyAudio.tbl_Main_8);

        // Saving "Unicode" and restarting the splash switches the prefix to "uni_" and moves both
        // column fields, to 4 and 5.
        utilities.storePreferenceKeyValue(RuntimeEnvironment.getApplication(), "FontType", "Unicode");
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals("uni_", MyAudio.RenderFontPrefix);
        assertEquals(4, MyAudio.tbl_Menu_Col_1);
        assertEquals(5, MyAudio.tbl_Main_8);

        // commit() writes at once, so the splash started below already sees LANGUAGE_SHOW_HIDE set
        // to "1" in the "MenuMainActivity" preferences file.
        RuntimeEnvironment.getApplication().getSharedPreferences("MenuMainActivity", 0).edit()
                .putString("LANGUAGE_SHOW_HIDE", "1").commit();
        utilities.storePreferenceKeyValue(RuntimeEnvironment.getApplication(), "FontType", "Zawgyi");
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals("zaw_", MyAudio.RenderFontPrefix);
        assertEquals(2, MyAudio.tbl_Menu_Col_UZ);
        assertEquals(6, MyAudio.tbl_Main_5);
        // The Zawgyi choice also fills MyAudio.ZawGyiFont.
        assertTrue(MyAudio.ZawGyiFont != null);
    }
}
