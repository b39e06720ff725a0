/*
 * Covers pieces too small for their own test class. It checks MyAudio starting and stopping a raw
 * clip, and SpeakingBurmeseFragment_1 setting its host's title. It also checks
 * TestingDynamicLayout's buttons and options menu, and AdaptableLinearLayout building one child
 * per adapter item and rebuilding when the adapter changes.
 */
package com.welvodor.myanmarlaws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void appAudioPlaysAClipAndStopsIt() {
        // Every source gets info with a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MyAudio app = (MyAudio) RuntimeEnvironment.getApplication();
        app.methodStartingPlayback(R.raw.silence);
        assertTrue(app.mp.isPlaying());
        app.StopMyAudio();
        // After StopMyAudio, the application's mp field is null.
        assertNull(app.mp);
    }

    @Test
    public void greetingsFragmentSetsTheTitleInAScreen() {
        TestingDynamicLayout activity = Robolectric.setupActivity(TestingDynamicLayout.class);
        // commitNow adds the fragment synchronously, so its effect on the title can be checked on
        // the next line.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, new SpeakingBurmeseFragment_1()).commitNow();
        assertEquals("Greetings", activity.getTitle().toString());
    }

    @Test
    public void testingDynamicLayoutShowsItsButtonsAndTheMainMenu() {
        TestingDynamicLayout activity = Robolectric.setupActivity(TestingDynamicLayout.class);
        View screen = activity.findViewById(android.R.id.content);
        // Clicking Button B adds a second set of the four buttons, eight texts in all.
        TestSupport.findText(screen, "Button B").performClick();
        assertEquals("[Button A, Button B, Button C, Button D, Button A, Button B, Button C, Button D]",
                TestSupport.texts(screen).toString());

        Menu menu = new PopupMenu(activity, null).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(6, menu.size());
        assertEquals("Language", menu.findItem(R.id.language).getTitle());
    }

    @Test
    public void adaptableLinearLayoutMakesAChildPerItemAndFollowsChanges() {
        AdaptableLinearLayout layout = new AdaptableLinearLayout(RuntimeEnvironment.getApplication(), null);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b")));
        layout.setAdapter(adapter);
        // With AT_MOST 300 on both axes, a measured height equal to the first child's means the
        // two children sit side by side, not stacked.
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST);
        layout.measure(spec, spec);
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getMeasuredHeight() > 0);
        assertEquals(layout.getChildAt(0).getMeasuredHeight(), layout.getMeasuredHeight());

        // ArrayAdapter.add notifies the adapter's observers, and the next measure shows a third
        // child, so the layout follows data changes.
        adapter.add("c");
        layout.measure(spec, spec);
        assertEquals(3, layout.getChildCount());
        assertEquals("[a, b, c]", TestSupport.texts(layout).toString());
    }
}
