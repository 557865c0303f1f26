/*
 * Exercises five preference-backed stores, each handed the one SharedPreferences instance obtained
 * in setUp. RecordStore keeps named tags and counts their use in the items PrefRecordStore saves,
 * so one test writes items through PrefRecordStore before counting. ClockRecordStore keeps entries
 * as start and end minutes of the day, RecentStore keeps trimmed name and value pairs, and
 * CountStore reads a JSON array back. Each test walks the main path first and then the refused or
 * malformed inputs.
 */
package app.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.recent.RecentStore;
import app.records.PrefRecordStore;
import app.records2.ClockRecordStore;
import app.store.RecordStore;
import counts.CountStore;
import data.model.DownloadItem;

/** Each store on real SharedPreferences: its main path, then its error paths. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Every store method takes the preferences as a parameter, so all tests pass this one
        // instance.
        prefs = RecordStore.INSTANCE.getPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void recordStoreAddsRenamesCountsAndRemovesRecords() throws JSONException {
        RecordStore store = RecordStore.INSTANCE;
        // The name is trimmed on add, and a default tag is already listed first, ahead of the
        // added names.
        assertTrue(store.addRecord(prefs, " Reading ", "kind"));
        assertTrue(store.addRecord(prefs, "Walking", "kind"));
        assertEquals(Arrays.asList(RecordStore.DEFAULT_TAG, "Reading", "Walking"), store.listNames(prefs));
        assertEquals(RecordStore.defaultValue, store.findKind(prefs, "Reading"));

        // One item tagged Reading makes that name's usage count one.
        JSONArray items = new JSONArray().put(item("a").put(PrefRecordStore.KEY_TAGS, new JSONArray().put("Reading")));
        PrefRecordStore.INSTANCE.saveArray(prefs, items);
        assertEquals(1, store.countUsage(prefs, "Reading"));

        // Renaming keeps the list position and carries the usage along, so the item now counts
        // under Books.
        assertTrue(store.updateRecord(prefs, "Reading", "Books", ""));
        assertEquals(Arrays.asList(RecordStore.DEFAULT_TAG, "Books", "Walking"), store.listNames(prefs));
        assertEquals(1, store.countUsage(prefs, "Books"));

        // After removal the name leaves the list and no usage is counted for it.
        assertTrue(store.removeRecord(prefs, "Books"));
        assertEquals(Arrays.asList(RecordStore.DEFAULT_TAG, "Walking"), store.listNames(prefs));
        assertEquals(0, store.countUsage(prefs, "Books"));
        assertTrue(store.removeRecord(prefs, RecordStore.DEFAULT_TAG)); // seeded once, not again
        assertEquals(Collections.singletonList("Walking"), store.listNames(prefs));
    }

    @Test
    public void recordStoreRefusesBlankAndDuplicateNames() {
        RecordStore store = RecordStore.INSTANCE;
        assertTrue(store.addRecord(prefs, "Reading", "kind"));
        assertTrue(store.addRecord(prefs, "Walking", "kind"));
        // A blank name, an existing name, a rename onto an existing name and the removal of an
        // unknown name are all refused, leaving the default tag plus the two added names.
        assertFalse(store.addRecord(prefs, "  ", "kind"));
        assertFalse(store.addRecord(prefs, "Reading", "kind"));
        assertFalse(store.updateRecord(prefs, "Reading", "Walking", ""));
        assertFalse(store.removeRecord(prefs, "Unknown"));
        assertEquals(3, store.listNames(prefs).size());
    }

    @Test
    public void prefRecordStoreLoadsMarksTagsAndRemovesItems() throws JSONException {
        PrefRecordStore store = PrefRecordStore.INSTANCE;
        // The older item carries one unfinished sub-item, which is in place when it is marked read
        // below.
        JSONArray sub = new JSONArray().put(new JSONObject().put(PrefRecordStore.KEY_SUB_DONE, false));
        store.saveArray(prefs, new JSONArray()
                .put(item("old").put(PrefRecordStore.KEY_CREATED_AT, 1L).put(PrefRecordStore.KEY_SUB_ITEMS, sub))
                .put(item("new").put(PrefRecordStore.KEY_CREATED_AT, 2L)));
        List<DownloadItem> items = store.loadItems(prefs);
        // Items come back newest first by created time: new (2) before old (1).
        assertEquals(Arrays.asList("new", "old"), store.keysOf(items));
        assertEquals("old title", store.findItems(prefs, Collections.singletonList("old")).get(0).getTitle());

        // Marking returns how many items changed: the item becomes complete at 100 percent, and a
        // second call changes nothing and returns zero.
        assertEquals(1, store.markItemsRead(prefs, Collections.singletonList("old")));
        DownloadItem done = store.findItems(prefs, Collections.singletonList("old")).get(0);
        assertTrue(done.isComplete());
        assertEquals(100, done.getPercent());
        assertEquals(0, store.markItemsRead(prefs, Collections.singletonList("old")));

        // Tagging sets the item's category.
        assertEquals(1, store.tagItems(prefs, Collections.singletonList("new"), "kind"));
        assertEquals("kind", store.findItems(prefs, Collections.singletonList("new")).get(0).getCategory());

        // After markItems the item no longer appears in what loadItems returns.
        assertEquals(1, store.markItems(prefs, Collections.singletonList("new")));
        assertEquals(Collections.singletonList("old"), store.keysOf(store.loadItems(prefs)));
        assertEquals(1, store.removeItems(prefs, Collections.singletonList("old")));
        assertTrue(store.loadItems(prefs).isEmpty());
        // A key that matches no item removes nothing.
        assertEquals(0, store.removeItems(prefs, Collections.singletonList(" ")));
    }

    @Test
    public void clockRecordStoreKeepsTimedRecords() {
        ClockRecordStore store = ClockRecordStore.INSTANCE;
        // Times are minutes of the day: 9:00 to 10:30 is 540 to 630, giving 90 minutes.
        assertTrue(store.addRecord(prefs, "Read", 9 * 60, 10 * 60 + 30, "note"));
        // Night runs from 23:00 (1380) to 1:00 (60), across midnight, and counts as 120 minutes:
        // 60 + 1440 - 1380.
        assertTrue(store.addRecord(prefs, "Night", 23 * 60, 60, ""));
        JSONArray today = store.todayRecords(prefs);
        assertEquals(2, today.length());
        JSONObject first = today.optJSONObject(0);
        assertEquals("Read", store.recordName(first));
        assertEquals(90, store.recordDuration(first));
        assertEquals(120, store.recordDuration(today.optJSONObject(1)));
        // The period is picked from the start minute: 540 falls in the morning, 1380 in the
        // evening.
        assertEquals(ClockRecordStore.periodMorning, store.periodOf(store.startMinute(first)));
        assertEquals(ClockRecordStore.periodEvening, store.periodOf(store.startMinute(today.optJSONObject(1))));
        // A 44-minute span is reported as 45.
        assertEquals(45, store.roundedDuration(0, 44));

        // Removal goes by the key the store gave the record, not by its name.
        assertTrue(store.removeRecord(prefs, store.recordKey(first)));
        assertEquals(1, store.todayRecords(prefs).length());
    }

    @Test
    public void clockRecordStoreRefusesAZeroDuration() {
        // Equal start and end give zero minutes, which is refused and stores nothing; a blank key
        // removes nothing.
        assertFalse(ClockRecordStore.INSTANCE.addRecord(prefs, "Read", 600, 600, ""));
        assertEquals(0, ClockRecordStore.INSTANCE.todayRecords(prefs).length());
        assertFalse(ClockRecordStore.INSTANCE.removeRecord(prefs, " "));
    }

    @Test
    public void recentStoreInsertsFindsAndUpdatesEntries() {
        RecentStore store = RecentStore.instance;
        // Name and value are trimmed on insert, and a blank name is refused.
        assertTrue(store.insert(prefs, " name ", " value ", "type"));
        assertFalse(store.insert(prefs, " ", "value", "type"));
        JSONObject entry = store.load(prefs).optJSONObject(0);
        assertEquals("name", store.readTrimmedKey(entry));
        assertEquals("value", store.readValue(entry));
        // find and update look an entry up by its key, not by its name.
        String key = store.readKey(entry);
        assertNotNull(store.find(prefs, key));
        assertNull(store.find(prefs, "missing"));

        // Update replaces the name and value of the entry with that key; an unknown key returns
        // false.
        assertTrue(store.update(prefs, key, "renamed", "other", "type"));
        JSONObject updated = store.find(prefs, key);
        assertEquals("renamed", store.readTrimmedKey(updated));
        assertEquals("other", store.readValue(updated));
        assertFalse(store.update(prefs, "missing", "x", "y", "type"));
    }

    @Test
    public void countStoreReadsSavesAndFindsEntriesAndSurvivesBadJson() throws JSONException {
        CountStore store = CountStore.instance;
        // With nothing saved yet, reading gives an empty array.
        assertEquals(0, store.readItems(prefs).length());
        JSONArray entries = new JSONArray()
                .put(new JSONObject().put(PrefRecordStore.KEY_ID, "bill"))
                .put(new JSONObject().put(PrefRecordStore.KEY_CREATED_AT, 42L));
        store.saveItems(prefs, entries);
        JSONArray read = store.readItems(prefs);
        assertEquals(0, store.indexOf(read, "bill"));
        // indexOf matches the id, or for an entry without one its created time as a string, so 42
        // is found at index 1; no match gives -1.
        assertEquals(1, store.indexOf(read, "42"));
        assertEquals(-1, store.indexOf(read, "missing"));

        // Broken JSON is written under the store's own preference name; reading then gives an
        // empty array rather than throwing.
        prefs.edit().putString(keyOf(store), "{not json").commit();
        assertEquals(0, store.readItems(prefs).length());
    }

    private static JSONObject item(String key) throws JSONException {
        // Each test item carries an id and a title built from it, such as old and old title.
        return new JSONObject().put(PrefRecordStore.KEY_ID, key).put(PrefRecordStore.KEY_TITLE, key + " title");
    }

    private static String keyOf(CountStore store) {
        // Reads the private static name under which CountStore saves its array.
        return org.robolectric.util.ReflectionHelpers.getStaticField(CountStore.class, "KEY");
    }
}
