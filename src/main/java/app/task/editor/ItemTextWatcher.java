/*
 * Keeps one item row in step with its text: a checked row whose text trims to blank is unchecked,
 * gets time 0 and is restyled, and every edit recomputes the screen's counts.
 */
package app.task.editor;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;


public final class ItemTextWatcher implements TextWatcher {
    final TaskEditActivity.ItemRow row;
    final TaskEditActivity activity;

    ItemTextWatcher(TaskEditActivity.ItemRow row, TaskEditActivity taskEditActivity) {
        this.row = row;
        this.activity = taskEditActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String obj;
        // Null text or a null conversion falls back to an empty string, so the blank check below
        // treats it as cleared.
        if (editable == null || (obj = editable.toString()) == null || (obj = StringsKt.trim((CharSequence) obj).toString()) == null) {
            obj = "";
        }
        if (StringsKt.isBlank(obj) && this.row.isChecked()) {
            this.row.setChecked(false);
            this.row.setTimestamp(0L);
            TaskEditActivity taskEditActivity = this.activity;
            TaskEditActivity.styleItemRowStatic(taskEditActivity, this.row, false);
        }
        TaskEditActivity taskEditActivity2 = this.activity;
        TaskEditActivity.refreshProgress(taskEditActivity2);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
