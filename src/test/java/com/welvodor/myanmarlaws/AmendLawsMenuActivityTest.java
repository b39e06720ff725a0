/*
 * Checks AmendLawsMenuActivity under each of the three RenderFontPrefix values: the action bar
 * title, how many amendment rows the list shows, and that tapping a row opens Unit_1 with
 * amend_law set to yes, which puts PunctuationFragment2 in its container. The prefix is a static
 * set before each activity starts, so it decides which language that screen shows.
 */
package com.welvodor.myanmarlaws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmendLawsMenuActivityTest {

    private static ListView list(AmendLawsMenuActivity amend) {
        // Idling the main looper runs pending main-thread work, such as committed fragment
        // transactions, before the ListFragment is looked up in container_.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListFragment) amend.getFragmentManager().findFragmentById(R.id.container_)).getListView();
    }

    private static String title(AmendLawsMenuActivity amend) {
        return ((TextView) amend.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsTheModesAmendmentsAndOpensOne() {
        MyAudio.RenderFontPrefix = "uni_";
        AmendLawsMenuActivity amend = Robolectric.setupActivity(AmendLawsMenuActivity.class);
        assertEquals("ပြင်ဆင်ချက်ဥပဒေများ", title(amend));
        ListView list = list(amend);
        assertEquals(2, list.getAdapter().getCount());
        // In Unicode mode, row 1 shows three texts in this order.
        assertEquals("[ပြင်ဆင်ချက် ၁, Sample amendment law, နမူနာ ပြင်ဆင်ချက်ဥပဒေ]",
                TestSupport.texts(list.getAdapter().getView(1, null, list)).toString());

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(amend).getNextStartedActivity();
        assertEquals("yes", intent.getStringExtra("amend_law"));
        // unit_no carries the row's key, which Unit_1 passes to the fragment as an argument.
        assertEquals("201", intent.getStringExtra("unit_no"));
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, intent).setup().get();
        assertTrue(unit.getFragmentManager().findFragmentById(R.id.container) instanceof PunctuationFragment2);
        TestSupport.findText(unit.findViewById(R.id.linearLayout1), "နမူနာ ပြင်ဆင်ထားသော ပုဒ်မ ၁။");
    }

    @Test
    public void englishShowsOnlyEnglishRowsAndZawgyiAddsItsOwn() {
        MyAudio.RenderFontPrefix = "eng_";
        AmendLawsMenuActivity amend = Robolectric.setupActivity(AmendLawsMenuActivity.class);
        assertEquals("Amendment Laws", title(amend));
        assertEquals(1, list(amend).getAdapter().getCount());
        // getItem returns the row's unit number as a string: English has only 101, while Zawgyi's
        // second row is 301.
        assertEquals("101", list(amend).getAdapter().getItem(0));

        MyAudio.RenderFontPrefix = "zaw_";
        amend = Robolectric.setupActivity(AmendLawsMenuActivity.class);
        assertEquals("ျပင္ဆင္ခ်က္ဥပေဒမ်ား", title(amend));
        assertEquals(2, list(amend).getAdapter().getCount());
        assertEquals("301", list(amend).getAdapter().getItem(1));
    }
}
