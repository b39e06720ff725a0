/*
 * Runs the same checks on three list screens that take their layout, title and data array names
 * from the mykey extras. For each screen, the title becomes the activity title, the list has three
 * rows, row 1 shows one text, and tapping its image plays one sound. The info provider records
 * every data source asked for and returns info only for the silence resource. The create listener
 * keeps each MediaPlayer, so later taps can check an earlier player's state.
 */
package com.welvodor.myanmarlaws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DynamicListScreensTest {

    @Test
    public void eachScreenListsItsArrayAndPlaysTheTappedRowsSound() {
        // The android.resource URI names the silence raw resource, so equals can match the source
        // the screen hands to the player.
        DataSource silence = DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(
                "android.resource://com.welvodor.myanmarlaws/" + R.raw.silence));
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Any source other than silence gets no media info.
            return source.equals(silence) ? new ShadowMediaPlayer.MediaInfo(1000, 0) : null;
        });
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Class<?>[] screens = {SpeakingBurmeseDynamicActivity.class, StarFlowerBullet_Frag.class, TestingCustomListViewDynamic.class};
        for (Class<?> screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("mykey_lay", "dynamic_list_row").putExtra("mykey_title", "Greetings")
                    .putExtra("mykey1", "greetings").putExtra("mykey2", "greetings")
                    .putExtra("mykey3", "greetings").putExtra("mykey4", "greetings");
            // The screens array holds Class<?>, so building each one needs an unchecked cast to
            // Class<Activity>.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Greetings", activity.getTitle().toString());

            ListView list = ((ListFragment) activity.getFragmentManager().findFragmentById(R.id.container)).getListView();
            assertEquals(3, list.getAdapter().getCount());
            View row = list.getAdapter().getView(1, null, list);
            assertEquals("[Hello]", TestSupport.texts(row).toString());

            played.clear();
            players.clear();
            View image = row.findViewById(R.id.imageView1);
            image.performClick();
            // The screen's simple name is the failure message, so a failed check says which of the
            // three screens broke.
            assertEquals(screen.getSimpleName(), 1, played.size());
            assertEquals(silence, played.get(0));
            assertTrue(shadowOf(players.get(0)).isReallyPlaying());

            // A second tap releases the first player; a tag that names no sound plays nothing.
            image.performClick();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
            image.setTag("no_such_sound");
            image.performClick();
            // Index 1 is the second tap's player, and it too is in END after the third tap.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        }
    }
}
