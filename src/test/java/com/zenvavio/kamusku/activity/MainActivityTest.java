/*
 * Each test gets a freshly started MainActivity under Robolectric and drives it by clicking its
 * views, reading the rows from the shared list view's adapter as word=result strings. Helpers idle
 * the main looper after clicks so posted work runs, and they wait for the bookmark and history
 * tabs, which fill their list from a background thread. Detail screens are built as separate
 * activities from the intents the main screen starts, and later checks see what those screens
 * wrote to the database.
 */
package com.zenvavio.kamusku.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvavio.indo_arabic_dict.R;
import com.zenvavio.kamusku.fragment.BookmarkListFragment;
import com.zenvavio.kamusku.fragment.HistoryListFragment;
import com.zenvavio.kamusku.fragment.ShowDataFragment;
import com.zenvavio.kamusku.model.DictionaryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs each feature of the app from its main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance per test method, so every test starts from a freshly created,
     * resumed activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private final MainActivity main = controller.get();

    @Test
    public void opensOnTheMainScreen() {
        assertEquals("Indonesia → Arab", text(R.id.mode_button));
        assertEquals("Ketik kata", ((EditText) main.findViewById(R.id.search_edittext)).getHint().toString());
    }

    @Test
    public void looksUpWordsByPrefixInEitherDirection() {
        // The prefix "a" keeps the four Indonesian words starting with it, in alphabetical order.
        assertEquals("[air=ماء, anak=ولد, api=نار, ayah=أب]", search("a"));
        click(R.id.mode_button);
        assertEquals("Arab → Indonesia", text(R.id.mode_button));
        // An Arabic prefix matches the word itself and a longer word that starts with it.
        assertEquals("[مدرس=guru, مدرسة=sekolah]", search("مدرس"));
        // In Arabic→Indonesian mode the source column is Arabic, so an Indonesian word finds
        // nothing.
        assertEquals("[]", search("guru"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.textview_no_bookmark).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
        ShowDataFragment shown = (ShowDataFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        shown.refresh(Arrays.asList(new DictionaryItem("guru", "مدرس")));
        assertEquals("[guru=مدرس]", shownList());
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.textview_no_bookmark).getVisibility());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ShowDataFragment.newInstance()).commitNow();
        assertEquals("[]", shownList());
    }

    @Test
    public void tappingAResultOpensItsDetailAndComingBackRebuildsTheList() {
        search("buku");
        Adapter before = list().getAdapter();
        Intent detail = tapRow(0);
        // Opening a detail screen sets the slide_in and scale_out transition on the main activity.
        assertEquals(R.anim.slide_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.scale_out, shadowOf(main).getPendingTransitionExitAnimationResourceId());
        WordDetailActivity shown = Robolectric.buildActivity(WordDetailActivity.class, detail).setup().get();
        assertEquals("buku", ((TextView) shown.findViewById(R.id.word_textview)).getText().toString());
        assertEquals("كتاب", ((TextView) shown.findViewById(R.id.result_textview)).getText().toString());
        // Receiving the detail screen's result, even a cancelled one, must give the list a new
        // adapter.
        shadowOf(main).receiveResult(detail, Activity.RESULT_CANCELED, null);
        assertNotSame(before, list().getAdapter());
    }

    @Test
    public void bookmarksAreAddedAndRemovedOnTheDetailScreenAndListedByMode() throws InterruptedException {
        // With no bookmarks yet, the tab shows an empty list and the empty-state text.
        click(R.id.bookmark_button);
        assertEquals("[]", shownList());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textview_no_bookmark).getVisibility());
        search("air");
        // After the tap the label is the remove label, which shows the tap added the bookmark.
        assertEquals("Hapus Bookmark", toggleBookmark(tapRow(0)));
        click(R.id.mode_button);
        click(R.id.bookmark_button);
        assertEquals("[]", shownList());
        click(R.id.mode_button);
        click(R.id.bookmark_button);
        assertEquals("[air=ماء]", shownList());
        assertEquals(View.GONE, main.findViewById(R.id.textview_no_bookmark).getVisibility());
        // Tapping the listed bookmark and toggling again removes it, and the label returns to the
        // add label.
        assertEquals("Tambah Bookmark", toggleBookmark(tapRow(0)));
        // Clearing the adapter and cycling the activity through stop and restart makes shownList
        // wait for the tab to reload, and the reload must now find no bookmarks.
        list().setAdapter(null);
        controller.pause().stop().restart().start().resume();
        assertEquals("[]", shownList());
        // Leaving the tab before and after its loader has fetched must throw nothing on any
        // thread.
        assertEquals("[]", leaveWhileLoading(R.id.bookmark_button, BookmarkListFragment.class, false));
        assertEquals("[]", leaveWhileLoading(R.id.bookmark_button, BookmarkListFragment.class, true));
    }

    @Test
    public void historyListsOpenedWordsOfTheModeNewestFirst() throws InterruptedException {
        for (String word : new String[]{"ibu", "laut", "ibu"}) {
            search(word);
            Robolectric.buildActivity(WordDetailActivity.class, tapRow(0)).setup();
        }
        click(R.id.history_button);
        // The second ibu replaced its row with a higher rowid, so ibu appears once and comes
        // before laut.
        assertEquals("[ibu=أم, laut=بحر]", shownList());
        assertEquals("laut", tapRow(1).getStringExtra("word"));
        click(R.id.mode_button);
        click(R.id.history_button);
        assertEquals("[]", shownList());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textview_no_bookmark).getVisibility());
        assertEquals("[]", leaveWhileLoading(R.id.history_button, HistoryListFragment.class, false));
        assertEquals("[]", leaveWhileLoading(R.id.history_button, HistoryListFragment.class, true));
    }

    @Test
    public void otherAppsShowBothGridsAndOpenTheTappedAppsMarketLink() {
        click(R.id.other_apps_button);
        GridView muslimApps = main.findViewById(R.id.muslim_apps_gridview);
        GridView otherApps = main.findViewById(R.id.other_apps_gridview);
        assertEquals(8, muslimApps.getAdapter().getCount());
        assertEquals(4, otherApps.getAdapter().getCount());
        TextView cell = (TextView) otherApps.getAdapter().getView(1, null, otherApps);
        assertEquals("Kamusku Inggris Indonesia", cell.getText().toString());
        // Index 1 of the compound drawables is the top slot, where AppsGridAdapter puts the icon.
        assertEquals(R.drawable.ic_apps_kamusku, shadowOf(cell.getCompoundDrawables()[1]).getCreatedFromResId());
        otherApps.performItemClick(null, 3, 3);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zenvavio.kbbi", market.getDataString());
        muslimApps.performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.zenvavio.prayertime", shadowOf(main).getNextStartedActivity().getDataString());
        // From here on, startActivity throws ActivityNotFoundException when nothing resolves the
        // intent, and the taps below must neither crash nor leave a started intent.
        shadowOf(main.getApplication()).checkActivities(true);
        muslimApps.performItemClick(null, 0, 0);
        otherApps.performItemClick(null, 3, 3);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private String search(String text) {
        ((EditText) main.findViewById(R.id.search_edittext)).setText(text);
        click(R.id.search_button);
        return shownList();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper before the test reads the
        // screen.
        shadowOf(getMainLooper()).idle();
    }

    private ListView list() {
        // Every tab shows its rows in this one list view, so it serves search results, bookmarks
        // and history alike.
        return main.findViewById(R.id.listview_bookmark);
    }

    /** Waits for the list's adapter, which the bookmark and history tabs set from a background thread. */
    private String shownList() {
        // Polls up to 500 times at 10 ms, about 5 s in all, idling the main looper each round so a
        // result posted from the loader thread can arrive.
        for (int i = 0; i < 500 && list().getAdapter() == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            DictionaryItem item = (DictionaryItem) list().getAdapter().getItem(i);
            rows.add(item.getWord() + "=" + item.getResultStr());
        }
        return rows.toString();
    }

    /** Opens a tab and leaves it before or after its loading thread has fetched, and returns what was thrown. */
    private String leaveWhileLoading(int tab, Class<?> fragment, boolean fetched) throws InterruptedException {
        final List<Throwable> thrown = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on the loader threads reach the default handler, so swapping it collects them
        // instead of losing them; the old handler is restored before returning.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        // Unlike click, this does not idle the main looper, so when fetched is false the tab is
        // left before any posted work has run.
        main.findViewById(tab).performClick();
        if (fetched) waitForLoading(fragment);
        click(R.id.other_apps_button);
        // Joining after the tab is replaced makes the loader finish against a fragment that is no
        // longer shown, and the idle that follows runs whatever it posted.
        waitForLoading(fragment);
        shadowOf(getMainLooper()).idle();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        return thrown.toString();
    }

    private static void waitForLoading(Class<?> fragment) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Loader threads are recognised by their class being nested in the fragment class, and
            // join waits for each of them to end.
            if (thread.getClass().getEnclosingClass() == fragment) thread.join();
        }
    }

    private Intent tapRow(int position) {
        list().performItemClick(null, position, position);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    /** Opens the detail screen, taps its bookmark button and returns the button's new label. */
    private String toggleBookmark(Intent detail) {
        WordDetailActivity shown = Robolectric.buildActivity(WordDetailActivity.class, detail).setup().get();
        shown.findViewById(R.id.bookmark_button).performClick();
        return ((TextView) shown.findViewById(R.id.bookmark_button)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
