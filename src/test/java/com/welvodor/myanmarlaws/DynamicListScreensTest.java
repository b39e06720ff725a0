package com.welvodor.myanmarlaws;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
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
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        Class<?>[] screens = {SpeakingBurmeseDynamicActivity.class, StarFlowerBullet_Frag.class, TestingCustomListViewDynamic.class};
        for (Class<?> screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("mykey_lay", "dynamic_list_row").putExtra("mykey_title", "Greetings")
                    .putExtra("mykey1", "greetings").putExtra("mykey2", "greetings")
                    .putExtra("mykey3", "greetings").putExtra("mykey4", "greetings");
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Greetings", activity.getTitle().toString());

            ListView list = ((ListFragment) activity.getFragmentManager().findFragmentById(R.id.container)).getListView();
            assertEquals(3, list.getAdapter().getCount());
            View row = list.getAdapter().getView(1, null, list);
            assertEquals("[Hello]", TestSupport.texts(row).toString());

            played.clear();
            row.findViewById(R.id.imageView1).performClick();
            assertEquals(screen.getSimpleName(), 1, played.size());
            assertEquals(DataSource.toDataSource(activity, android.net.Uri.parse(
                    "android.resource://com.welvodor.myanmarlaws/" + R.raw.silence)), played.get(0));
        }
    }
}
