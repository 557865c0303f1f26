/*
 * Lists the entries matching the keys it was started with and, on confirm, appends a copy of each
 * to the stored record array. initViews resolves the keys through PrefRecordStore, adds one text
 * row per entry and collects their keys in items. confirm calls copyItems, which clones matching
 * records into the same array and saves it once. Launcher.start packs the keys into the intent.
 */
package copying.ui.select.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.records.PrefRecordStore;
import app.store.RecordStore;
import app.ui3.BaseBindingActivity;
import data.model.DownloadItem;
import databinding.ScreenBinding;
import ui.skin.SkinTinter;

/** Shows the selected items and, on confirm, adds a copy of each with its own new id and created time. */
public final class CopySelectionActivity extends BaseBindingActivity<ScreenBinding> {
    private static final String EXTRA_ITEMS = "items";
    /**
     * The single Launcher; its constructor is private, so callers open this screen through
     * Companion.start.
     */
    public static final Launcher Companion = new Launcher();
    private SharedPreferences preferences;
    /**
     * Keys of the entries shown; starts empty, and copyItems copies only records whose key is in
     * it.
     */
    private final List<String> items = new ArrayList<>();

    @Override
    protected ScreenBinding createBinding() {
        return ScreenBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        preferences = RecordStore.INSTANCE.getPreferences(this);
        RecordStore.INSTANCE.seedDefaults(preferences);
        List<String> extra = getIntent().getStringArrayListExtra(EXTRA_ITEMS);
        // With no extra in the intent, the still-empty items list is passed, so the lookup is
        // given no keys.
        List<DownloadItem> entries = PrefRecordStore.INSTANCE.findItems(preferences, extra == null ? items : extra);
        if (entries.isEmpty()) {
            Toast.makeText(this, "Nothing to copy", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        for (DownloadItem entry : entries) {
            items.add(entry.getKey());
            TextView row = new TextView(this);
            // Two spaces separate title and percent: title Notes with percent 40 gives "Notes
            // 40%".
            row.setText(entry.getTitle() + "  " + entry.getPercent() + "%");
            getBinding().itemContainer.addView(row);
        }
        getBinding().titleText.setText("Copy " + entries.size());
        getBinding().backButton.setOnClickListener(view -> finish());
        getBinding().cancelButton.setOnClickListener(view -> finish());
        getBinding().confirmButton.setOnClickListener(view -> confirm());
        SkinTinter.instance.reapplyTint(this, getBinding().getRoot());
    }

    private void confirm() {
        int count = copyItems();
        if (count <= 0) {
            Toast.makeText(this, "Nothing copied", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Copied " + count, Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    // Each copy takes a new id and created time the way TaskEditActivity makes them for a new task.
    private int copyItems() {
        JSONArray records = PrefRecordStore.INSTANCE.readArray(preferences);
        long now = System.currentTimeMillis();
        int count = 0;
        try {
            // length is read once, so copies appended during the loop are not visited: with 3
            // records of which 2 match, i runs 0 to 2 and the array ends with 5.
            for (int i = 0, length = records.length(); i < length; i++) {
                JSONObject record = records.optJSONObject(i);
                if (record != null && items.contains(PrefRecordStore.INSTANCE.keyOf(record))) {
                    // now plus count keeps ids distinct within one run: at now 1000, two copies
                    // get 1000 and 1001, used as both the id string and the created time.
                    long created = now + count;
                    // Cloning through toString leaves the matched record unchanged; only the new
                    // object gets the new id and time.
                    records.put(new JSONObject(record.toString())
                            .put(PrefRecordStore.KEY_ID, String.valueOf(created))
                            .put(PrefRecordStore.KEY_CREATED_AT, created));
                    count++;
                }
            }
        } catch (JSONException e) {
            // Returning before saveArray means nothing is written, and confirm reports that
            // nothing was copied.
            return 0;
        }
        if (count > 0) {
            PrefRecordStore.INSTANCE.saveArray(preferences, records);
        }
        return count;
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context, Collection<String> keys) {
            Intent intent = new Intent(context, CopySelectionActivity.class).putStringArrayListExtra(EXTRA_ITEMS, new ArrayList<>(keys));
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
