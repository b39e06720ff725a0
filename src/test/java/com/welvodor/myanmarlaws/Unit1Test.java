/*
 * Tests the long-press actions on a chapter screen, Unit_1, and its Myanmar layout. Setup runs
 * SplashActivity first so the MyAudio fields hold their start values, then opens chapter "1" with
 * an English description. Long-pressing a section opens a dialog: item 0 copies the section to the
 * clipboard with a toast, and item 1 sends it as a mailto intent. When no app can take that
 * intent, the screen reports it in a toast.
 */
package com.welvodor.myanmarlaws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Unit1Test {

    private Unit_1 unit;

    @Before
    public void openChapterOne() {
        // Started only for its side effect on MyAudio's static fields, which Unit_1 reads while
        // building its layout.
        Robolectric.setupActivity(SplashActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Unit_1.class)
                .putExtra("unit_no", "1").putExtra("unit_eng_desc", "Sample chapter one");
        unit = Robolectric.buildActivity(Unit_1.class, intent).setup().get();
    }

    /**
     * The dialog read is the latest one shown, so the long click must have opened it.
     */
    private void longPressThenChoose(String text, int choice) {
        TextView section = TestSupport.findText(unit.findViewById(R.id.linearLayout1), text);
        section.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    @Test
    public void copiesASectionToTheClipboard() {
        longPressThenChoose("Sample text of section 1.", 0);
        ClipboardManager clipboard = (ClipboardManager) unit.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is "Section", the section number, then the section text, joined by
        // single spaces.
        assertEquals("Section 1 Sample text of section 1.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied To Clipboard!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailsASection() {
        longPressThenChoose("Sample text of section 2.", 1);
        Intent email = shadowOf(unit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // ACTION_SENDTO with a bare "mailto:" address leaves the recipient to the mail app.
        assertEquals("mailto:", email.getDataString());
        assertEquals("Section 2 Sample text of section 2.", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saysSoWhenNoMailAppCanTakeIt() {
        // With activity checking on, starting an intent that nothing resolves fails, which leads
        // the screen to show its error toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        longPressThenChoose("Sample text of section 1.", 1);
        assertEquals("Cannot Send Email! Sorry.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myanmarLayoutShowsTheHeadingAndAnswerRows() {
        // Set directly rather than through the splash; 5 is the value the Unicode choice gives
        // this field.
        MyAudio.tbl_Main_5 = 5;
        unit.getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE).edit().putString("LANGUAGE_SHOW_HIDE", "1").commit();
        // The Myanmar layout takes its heading from unit_myan_desc, so no English description is
        // passed.
        Intent intent = new Intent(unit, Unit_1.class).putExtra("unit_no", "1").putExtra("unit_myan_desc", "နမူနာ အခန်း တစ်");
        unit = Robolectric.buildActivity(Unit_1.class, intent).setup().get();
        View sections = unit.findViewById(R.id.linearLayout1);
        // findText throws when the text is absent, so this line acts as the assertion.
        TestSupport.findText(sections, "နမူနာ အခန်း တစ်");
        TextView answer = TestSupport.findText(sections, "နမူနာ ပုဒ်မ ၁ ၏ စာသား။");
        // A non-zero height on the row holding the answer shows that the row is not collapsed.
        assertTrue(((View) answer.getParent()).getLayoutParams().height != 0);
    }
}
