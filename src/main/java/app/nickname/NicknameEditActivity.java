/*
 * Edits one named record and its kind: started without a name it adds a record, started with one
 * it loads that record's kind and saves over it. Kind chips are rebuilt on each tap, and save
 * checks the trimmed name before calling RecordStore, finishing with RESULT_OK only on success.
 */
package app.nickname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;

import app.store.RecordStore;
import app.ui2.DrawableRes;
import app.ui3.BaseBindingActivity;
import ui.skin.SkinTinter;

/** Adds a record (name, kind) to RecordStore, or renames one and changes its kind. */
public final class NicknameEditActivity extends BaseBindingActivity<ActivityNicknameEditBinding> {
    private static final String EXTRA_NAME = "name";
    /**
     * The single launcher instance; its private constructor stops other copies.
     */
    public static final Launcher ItemActions = new Launcher();
    private SharedPreferences prefs;
    /**
     * Empty means add mode; it stays empty unless the intent carries a name, and an empty name
     * extra also yields add mode.
     */
    private String originalName = "";
    /**
     * Starts at the store's default and is replaced by the stored kind when an existing name is
     * edited.
     */
    private String kind = RecordStore.defaultValue;

    @Override
    protected ActivityNicknameEditBinding createBinding() {
        return ActivityNicknameEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Preferences must be loaded before findKind and every later store call, which all take
        // them.
        prefs = RecordStore.INSTANCE.getPreferences(this);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        if (name != null) {
            originalName = name;
            kind = RecordStore.INSTANCE.findKind(prefs, name);
            getBinding().nameInput.setText(name);
        }
        getBinding().titleText.setText(originalName.isEmpty() ? "New name" : "Rename");
        getBinding().backButton.setOnClickListener(view -> finish());
        getBinding().saveButton.setOnClickListener(view -> save());
        showKinds();
        SkinTinter.instance.reapplyTint(this, getBinding().getRoot());
    }

    private void showKinds() {
        // All chips are removed first, so each redraw shows exactly one chip per allowed kind,
        // with no duplicates.
        getBinding().kindList.removeAllViews();
        for (String option : RecordStore.INSTANCE.getAllowedKinds()) {
            TextView chip = new TextView(this);
            chip.setText(option);
            chip.setPadding(16, 8, 16, 8);
            chip.setBackgroundResource(option.equals(kind) ? DrawableRes.bg_chip_selected_dark : DrawableRes.bg_chip_unselected_light);
            // A tap stores the chosen kind and rebuilds the row, moving the selected background to
            // that chip.
            chip.setOnClickListener(view -> {
                kind = option;
                showKinds();
            });
            getBinding().kindList.addView(chip);
        }
    }

    private void save() {
        String name = getBinding().nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, "Enter a name", Toast.LENGTH_SHORT).show();
            return;
        }
        // The clash check is skipped when the name is unchanged, so saving "Ann" as "Ann" with a
        // new kind works, while renaming "Ann" to an existing "Bo" is refused.
        if (!name.equals(originalName) && RecordStore.INSTANCE.containsName(prefs, name)) {
            Toast.makeText(this, "That name is taken", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty originalName means add; otherwise the record under originalName is updated to
        // the new name and kind.
        boolean saved = originalName.isEmpty()
                ? RecordStore.INSTANCE.addRecord(prefs, name, kind)
                : RecordStore.INSTANCE.updateRecord(prefs, originalName, name, kind);
        if (!saved) {
            Toast.makeText(this, "Not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context) {
            context.startActivity(intent(context));
        }

        public final void startEditing(Context context, String name) {
            context.startActivity(intent(context).putExtra(EXTRA_NAME, name));
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, NicknameEditActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; an
            // Activity context keeps its own task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }
    }
}
