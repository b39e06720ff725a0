/*
 * Runs the offers feed end to end under Robolectric. AdvertiseSplash is started, the intent it
 * starts is captured, AdvertiseActivity is built from that intent, and the list rows are checked.
 * A loopback HTTP server serves a one-item feed whose image points back at the same server, and
 * the feed URL is stored in the AdvertiseSplash preferences before each test. FeedApp replaces the
 * connectivity probe with a fixed handler message, and goOffline clears the active network.
 * Together these select the online, no-answer and offline paths, plus a corrupt saved file.
 */
package com.welvodor.myanmarlaws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = AdvertiseSplashTest.FeedApp.class)
public class AdvertiseSplashTest {

    /** The app with its connectivity answer set by the test: this machine has no internet. */
    public static class FeedApp extends MyAudio {
        static int answer = 1;

        @Override
        public void isNetworkAvailable(Handler handler, int timeout) {
            // Sends answer at once and ignores timeout, so no real connectivity check runs.
            handler.sendEmptyMessage(answer);
        }
    }

    private HttpServer server;
    private Context app;

    @Before
    public void serveFeedOnLoopback() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FeedApp.answer = 1;
        // Port 0 lets the system pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The item's image URL points at this same server, so reading the feed also exercises
        // DOMParser's image download into rss_image_0.
        byte[] rss = ("<rss version=\"2.0\"><channel><title>Offers</title>"
                + "<item><title>Downloaded offer</title><link>https://example.com/new</link><image>" + base + "/one.png</image></item>"
                + "</channel></rss>").getBytes(StandardCharsets.UTF_8);
        byte[] png;
        // The served image bytes are the bundled offer_one raw resource, so the thumbnail check
        // has real image data to work with.
        try (InputStream in = app.getResources().openRawResource(R.raw.offer_one)) {
            png = in.readAllBytes();
        }
        server.createContext("/rss2.xml", exchange -> send(exchange, rss));
        server.createContext("/one.png", exchange -> send(exchange, png));
        server.start();
        // commit writes synchronously, so the URL is stored before any test starts the splash.
        app.getSharedPreferences("AdvertiseSplash", Context.MODE_PRIVATE).edit().putString("RSSFEEDURL", base + "/rss2.xml").commit();
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        // Passing the exact body length gives a fixed-length response rather than a chunked one.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null, which MyUtilities.isOnline
        // reports as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Starts the splash, then the list it opens; returns the list. */
    private static ListView openFeed() throws InterruptedException {
        AdvertiseSplash splash = Robolectric.setupActivity(AdvertiseSplash.class);
        // The assertion that follows checks that the started intent targets AdvertiseActivity, and
        // that same intent, with its extras, is what builds the list screen.
        Intent intent = TestSupport.awaitStartedActivity(splash);
        assertEquals(AdvertiseActivity.class.getName(), intent.getComponent().getClassName());
        AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class, intent).setup().get();
        return (ListView) activity.findViewById(R.id.listView);
    }

    private static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row, so the row reflects the
        // adapter's data rather than whatever the ListView has laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static void assertRow(ListView list, int position, String title) {
        View row = row(list, position);
        assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
        // A non-null drawable shows that the thumbnail loaded, whether from a raw resource or from
        // a saved file.
        assertNotNull(((ImageView) row.findViewById(R.id.thumb)).getDrawable());
    }

    @Test
    public void offlineWithNoSavedFeedListsTheBundledOffers() throws Exception {
        goOffline();
        ListView list = openFeed();
        // The bundled feed has two rows and the downloaded one has one, so the count tells the two
        // sources apart.
        assertEquals(2, list.getAdapter().getCount());
        assertRow(list, 0, "English and Myanmar dictionary");
        assertRow(list, 1, "Speaking Burmese");

        // Position 1 and id 1 fire the list's item click listener as a tap would; the row then
        // opens its link as an ACTION_VIEW intent.
        list.performItemClick(row(list, 1), 1, 1);
        Intent link = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/offers/speaking-burmese", link.getDataString());
    }

    @Test
    public void downloadsAndSavesTheFeedThenReadsTheSavedCopyOffline() throws Exception {
        // Online, with answer 1, the feed comes from the loopback server.
        ListView list = openFeed();
        assertEquals(1, list.getAdapter().getCount());
        assertRow(list, 0, "Downloaded offer");
        // The feed is saved to TDRSSFeed.td, and the image to rss_image_0, the name DOMParser
        // gives item 0.
        assertTrue(app.getFileStreamPath("TDRSSFeed.td").exists());
        assertTrue(new File(app.getFilesDir(), "rss_image_0").length() > 0);

        // An unreachable feed shows the saved copy and leaves it as it was.
        server.stop(0);
        assertRow(openFeed(), 0, "Downloaded offer");

        // Offline after a successful download, the saved file is read instead of the bundled feed,
        // so the count stays at 1.
        goOffline();
        list = openFeed();
        assertEquals(1, list.getAdapter().getCount());
        assertRow(list, 0, "Downloaded offer");
    }

    @Test
    public void anUnreadableSavedFeedFallsBackToTheBundledOffers() throws Exception {
        // Overwrites TDRSSFeed.td with bytes that are not a saved feed, so reading the saved copy
        // fails.
        try (OutputStream out = app.openFileOutput("TDRSSFeed.td", Context.MODE_PRIVATE)) {
            out.write("not a feed".getBytes(StandardCharsets.UTF_8));
        }
        goOffline();
        ListView list = openFeed();
        assertEquals(2, list.getAdapter().getCount());
        assertRow(list, 0, "English and Myanmar dictionary");
    }

    @Test
    public void noConnectionAnswerFallsBackToTheBundledOffers() throws Exception {
        // A 0 answer from the probe, with the network still active, must also fall back to the
        // bundled feed.
        FeedApp.answer = 0;
        ListView list = openFeed();
        assertEquals(2, list.getAdapter().getCount());
        assertRow(list, 0, "English and Myanmar dictionary");
    }
}
