/*
 * Drives MenuMainActivity from the state SplashActivity leaves on a first start, which is English.
 * It checks the chapter list read from the test database, the network-dependent banner, opening a
 * chapter's sections in Unit_1, the language dialog with its effect on the title, rows and saved
 * FontType, and the options-menu items. Helpers idle the main looper, read the list from the
 * ListFragment in container_, build fresh rows from its adapter, and read the title from the
 * action bar's custom view. Preferences persist across activities within a test, so the order of
 * steps in the language test matters.
 */
package com.welvodor.myanmarlaws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuMainActivityTest {

    private MenuMainActivity menu;

    @Before
    public void startInEnglish() {
        // As SplashActivity leaves it on a first start.
        Robolectric.setupActivity(SplashActivity.class);
        // Each test gets a new MenuMainActivity, created after the splash has run.
        menu = Robolectric.setupActivity(MenuMainActivity.class);
    }

    private ListView list() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListFragment) menu.getFragmentManager().findFragmentById(R.id.container_)).getListView();
    }

    private View row(int position) {
        ListView list = list();
        return list.getAdapter().getView(position, null, list);
    }

    private String title() {
        return ((TextView) menu.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
    }

    private void chooseLanguage(int... choices) {
        // Each choice clicks an item of the newest alert dialog, so a choice sequence such as 1
        // then 0 answers the dialog that the previous click opened.
        shadowOf(menu).clickMenuItem(R.id.language);
        for (int choice : choices) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(choice);
        }
    }

    @Test
    public void listsTheChaptersOfTheDatabase() {
        assertEquals("Myanmar Laws", title());
        // layout_indi1 is visible while online; hidesTheBannerOffline checks the GONE case.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_indi1).getVisibility());
        ListAdapter adapter = list().getAdapter();
        assertEquals(2, adapter.getCount());
        // getItem gives the chapter's unit number as a string.
        assertEquals("1", adapter.getItem(0));
        assertEquals("[Chapter 1, Sample chapter one]", TestSupport.texts(row(0)).toString());
        assertEquals("[Chapter 2, Sample chapter two]", TestSupport.texts(row(1)).toString());
    }

    @Test
    public void showsTheMyanmarTitleInTheSecondRowLayout() {
        // Set after the activity is up, and the next row built from the adapter already shows a
        // third, Myanmar text.
        MenuMainActivity.prefs.edit().putString("LANGUAGE_SHOW_HIDE", "1").commit();
        assertEquals("[Chapter 1, Sample chapter one, နမူနာ အခန်း တစ်]", TestSupport.texts(row(0)).toString());
    }

    @Test
    public void hidesTheBannerOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The activity is rebuilt after going offline, and the new one's banner is the one
        // checked.
        menu = Robolectric.setupActivity(MenuMainActivity.class);
        assertEquals(View.GONE, menu.findViewById(R.id.layout_indi1).getVisibility());
    }

    @Test
    public void tappingAChapterOpensItsSections() {
        ListView list = list();
        // Clicking row 1 sends that chapter's number, heading and English description as extras.
        list.performItemClick(row(1), 1, 1);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Unit_1.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("unit_no"));
        assertEquals("Chapter 2", intent.getStringExtra("unit_chap_items"));
        assertEquals("Sample chapter two", intent.getStringExtra("unit_eng_desc"));

        // Unit_1 passes those extras on as fragment arguments, and because amend_law is absent it
        // picks PunctuationFragment.
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, intent).setup().get();
        assertTrue(unit.getFragmentManager().findFragmentById(R.id.container) instanceof PunctuationFragment);
        View sections = unit.findViewById(R.id.linearLayout1);
        TestSupport.findText(sections, "Sample chapter two");
        TestSupport.findText(sections, "Sample text of section 3.");
        TestSupport.findText(sections, "Sample text of section 4.");
    }

    @Test
    public void switchesLanguageAndSplashRestoresIt() {
        MyUtilities utilities = new MyUtilities();

        // The second item of the first dialog leads to a further choice, whose first item sets
        // FontType to Unicode.
        chooseLanguage(1, 0);
        assertEquals("Unicode", utilities.getPreferenceValue(menu, "FontType"));
        assertEquals("မြန်မာ့ဥပဒေများ", title());
        assertEquals("[အခန်း ၁, နမူနာ အခန်း တစ်]", TestSupport.texts(row(0)).toString());

        // 1 then 1 picks Zawgyi, after which MyAudio.ZawGyiFont is set.
        chooseLanguage(1, 1);
        assertEquals("Zawgyi", utilities.getPreferenceValue(menu, "FontType"));
        assertEquals("ျမန္မာ့ဥပေဒမ်ား", title());
        assertEquals("[အခန္း ၁, နမူနာ အခန္း တစ္]", TestSupport.texts(row(0)).toString());
        assertNotNull(MyAudio.ZawGyiFont);

        // The next start keeps Zawgyi.
        MyAudio.RenderFontPrefix = "eng_";
        // Resetting the prefix to eng_ first shows that the splash restores zaw_ from the saved
        // FontType, rather than the value being left over.
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals("zaw_", MyAudio.RenderFontPrefix);
        // The splash also sets tbl_Menu_Col_1, to 6 for Zawgyi.
        assertEquals(6, MyAudio.tbl_Menu_Col_1);

        // A single 0 picks English, with no second dialog.
        chooseLanguage(0);
        assertEquals("English", utilities.getPreferenceValue(menu, "FontType"));
        assertEquals("Myanmar Laws", title());
        assertEquals("[Chapter 1, Sample chapter one]", TestSupport.texts(row(0)).toString());
    }

    @Test
    public void optionsOpenShareAmendmentsPrivacyMoreAppsAndAbout() {
        // Going by the code, the zawgyifont item opens a share chooser that wraps an ACTION_SEND
        // intent.
        shadowOf(menu).clickMenuItem(R.id.zawgyifont);
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        shadowOf(menu).clickMenuItem(R.id.amend_law);
        assertEquals(AmendLawsMenuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        shadowOf(menu).clickMenuItem(R.id.privacy);
        Intent privacy = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy-policy.example/", privacy.getDataString());

        shadowOf(menu).clickMenuItem(R.id.more_apps);
        // Each getNextStartedActivity call removes one intent, so every check must directly follow
        // its click; the final null shows that About started nothing more.
        assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());

        shadowOf(menu).clickMenuItem(R.id.about_us);
        Intent about = shadowOf(menu).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        // The first text in the about layout begins with the app name and a colon.
        assertTrue(TestSupport.texts(aboutUs.findViewById(android.R.id.content)).get(0).startsWith("Myanmar Laws: "));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void registeredNameGetsTheSecondMenu() {
        // A PopupMenu supplies a real Menu to inflate into without showing anything.
        Menu options = new PopupMenu(menu, null).getMenu();
        menu.onCreateOptionsMenu(options);
        assertEquals("About", options.findItem(R.id.about_us).getTitle());

        // A stored USED_REG_NAME in the EnterRegCode preferences makes onCreateOptionsMenu build
        // the six-item menu with the registered About title.
        menu.getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE).edit().putString("USED_REG_NAME", "Ko Ko").commit();
        options = new PopupMenu(menu, null).getMenu();
        menu.onCreateOptionsMenu(options);
        assertEquals(6, options.size());
        assertEquals("About (registered)", options.findItem(R.id.about_us).getTitle());
    }
}
