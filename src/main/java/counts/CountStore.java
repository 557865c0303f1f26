/*
 * Reads, writes and searches the stored ledger array; readItems and saveItems round-trip it as
 * JSON text, and indexOf scans it by the key PrefRecordStore derives for each entry.
 */
package counts;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.records.PrefRecordStore;

/** The ledger entries: one JSON array under one key of the preferences it is handed. */
public final class CountStore {
    public static final CountStore instance = new CountStore();
    private static final String KEY = "ledger_entries";

    private CountStore() {
    }

    public final JSONArray readItems(SharedPreferences prefs) {
        String stored = prefs.getString(KEY, "");
        // Absent, blank or (below) unparseable text all yield an empty array, so a later saveItems
        // would replace unreadable stored text.
        if (stored == null || stored.trim().isEmpty()) {
            return new JSONArray();
        }
        try {
            return new JSONArray(stored);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public final void saveItems(SharedPreferences prefs, JSONArray items) {
        // apply writes to disk asynchronously, while the in-memory preferences see the new text at
        // once.
        prefs.edit().putString(KEY, items.toString()).apply();
    }

    public final int indexOf(JSONArray items, String key) {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Elements that are not objects are skipped; the first match wins, and -1 means none.
            if (item != null && keyOf(item).equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /** The entry's id, or its creation time when it has none. */
    public final String keyOf(JSONObject item) {
        return PrefRecordStore.INSTANCE.keyOf(item);
    }

    public final String nameOf(JSONObject item) {
        return item.optString(PrefRecordStore.KEY_ID);
    }
}
