/*
 * Tests the history screen reached from the counter tab's third panel and the editor it opens.
 * RecentStore entries are seeded in shared preferences before the screen is built. rows reads the
 * name and value each list row shows, while stored reads them back from the saved JSON array;
 * comparing the two shows whether an edit reached both storage and the list. The fields carry the
 * current screen controller, its binding and the last opened editor between helper calls.
 */
package app.history;

import static app.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ActivityHistoryBinding;
import app.recent.RecentStore;
import app.tags.edit.TagEditActivity;
import app.ui.history.HistoryActivity;
import databinding.TagEditBinding;
import ui.item.ItemLayoutBinding;

/** The history of entries (the counter tab's third panel) and the screen that adds or edits one. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTagEditTest {
    private static final RecentStore STORE = RecentStore.instance;
    private ActivityController<HistoryActivity> history;
    private ActivityHistoryBinding b;
    private TagEditActivity editor;

    /**
     * Arguments alternate name then value, so an odd count reads past the array end. Each insert
     * passes an empty third argument.
     */
    private void openHistory(String... namesAndValues) throws InterruptedException {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            STORE.insert(prefs(), namesAndValues[i], namesAndValues[i + 1], "");
            Thread.sleep(2); // entries are keyed by the time they were made
        }
        // The screen is built after seeding so its first load sees every entry.
        history = fromCounter(HistoryActivity.class, c -> c.panelSeven);
        b = ActivityHistoryBinding.bind(root(history.get()));
    }

    private ItemLayoutBinding row(int index) {
        return ItemLayoutBinding.bind(b.recordList.getChildAt(index));
    }

    private String rows() {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < b.recordList.getChildCount(); i++) {
            all.append(row(i).secondaryText.getText()).append('=').append(row(i).tertiaryText.getText()).append(' ');
        }
        // Rows are joined as name=value with single spaces; an empty list gives an empty string.
        return all.toString().trim();
    }

    private static String stored() {
        StringBuilder all = new StringBuilder();
        JSONArray entries = STORE.load(prefs());
        for (int i = 0; i < entries.length(); i++) {
            all.append(STORE.readTrimmedKey(entries.optJSONObject(i))).append('=').append(STORE.readValue(entries.optJSONObject(i))).append(' ');
        }
        return all.toString().trim();
    }

    private TagEditBinding openEditor(android.view.View button) {
        editor = opened(TagEditActivity.class, history.get(), button).get();
        return TagEditBinding.bind(root(editor));
    }

    @Test
    public void listsEntriesNewestFirstWithTheirTypeFiltersThemByTypingAndCopiesANameFromItsIcon() throws Exception {
        openHistory("alpha", "one", "beta", "two");
        // The list is newest first, so beta, inserted second, heads it.
        assertEquals("beta=two alpha=one", rows());
        assertEquals(RecentStore.emptyValue, row(0).primaryText.getText().toString());
        // The tag bar holds one chip per known key plus one more.
        assertEquals(1 + STORE.getKnownKeys().size(), b.tagBar.getChildCount());
        // The filter trims its input and matches names, values and the type line. " alp " finds
        // alpha, "two" finds beta by its value, and the empty-value marker that every row shows as
        // its type matches all rows.
        b.searchInput.setText(" alp ");
        assertEquals("alpha=one", rows());
        b.searchInput.setText("two");
        assertEquals("beta=two", rows());
        b.searchInput.setText("zzz");
        assertEquals("", rows());
        b.searchInput.setText(RecentStore.emptyValue);
        assertEquals("beta=two alpha=one", rows());
        row(0).leftIcon.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aRowsEditIconOpensItsEntryAndTheSavedChangeShowsOnReturn() throws Exception {
        openHistory("alpha", "one", "beta", "two");
        // Row 1 is alpha, the older entry, because the list is newest first.
        TagEditBinding e = openEditor(row(1).rightIcon);
        assertEquals("alpha=one", e.keyInput.getText() + "=" + e.valueInput.getText());
        e.keyInput.setText("gamma");
        e.valueInput.setText("three");
        e.saveButton.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Storage keeps its oldest-first order with gamma in alpha's place, so the edit keeps the
        // entry's position rather than making it the newest.
        assertEquals("gamma=three beta=two", stored());
        history.pause().resume();
        assertEquals("beta=two gamma=three", rows());
    }

    @Test
    public void addOpensAnEmptyEditorThatAddsAnEntryShownOnReturn() throws Exception {
        openHistory();
        TagEditBinding e = openEditor(b.openButton);
        assertEquals("", e.keyInput.getText().toString());
        // The padded name is expected back trimmed, as delta.
        e.keyInput.setText("  delta ");
        e.valueInput.setText("four");
        e.saveButton.performClick();
        assertTrue(editor.isFinishing());
        assertEquals("delta=four", stored());
        history.pause().resume();
        assertEquals("delta=four", rows());
    }

    @Test
    public void blankAndOverLongNamesAreRefusedAndCharactersCounted() throws Exception {
        openHistory();
        TagEditBinding e = openEditor(b.openButton);
        // A blank name and a 201-character name each give a toast and save nothing; 200 characters
        // is accepted and closes the editor.
        e.keyInput.setText("   ");
        e.saveButton.performClick();
        e.keyInput.setText("x".repeat(201));
        assertTrue(e.countText.getText().toString().startsWith("201"));
        e.saveButton.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", stored());
        assertFalse(editor.isFinishing());
        e.keyInput.setText("x".repeat(200));
        e.saveButton.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editingAnEntryThatIsGoneShowsAMessageAndCloses() throws Exception {
        openHistory("alpha", "one");
        // Emptying storage after the list has loaded leaves a row whose entry no longer exists.
        // The editor opened from that row finds nothing, shows a toast and finishes.
        STORE.save(prefs(), new JSONArray());
        openEditor(row(0).rightIcon);
        assertTrue(editor.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
