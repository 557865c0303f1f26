/*
 * Drives the task editor and the check-in screen under Robolectric, then checks the outcome both
 * on the views and on the records read back from the shared preferences. newTask and checkIn are
 * public and static so other test classes can build a task through the editor and open check-in on
 * it. newTask fills the title and one item row per day before saving, and checkIn always targets
 * the first stored item. items() returns the loaded model objects, while task() and done() read
 * the raw JSON of the first record for fields the model does not expose, such as priority and the
 * per-day done flags.
 */
package app.tasks;

import static app.Screens.binding;
import static app.Screens.launched;
import static app.Screens.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import app.R;
import app.checkin.CheckInActivity;
import app.records.PrefRecordStore;
import app.store.RecordStore;
import app.task.editor.TaskEditActivity;
import app.ui.binding.ActivityCheckInBinding;
import app.ui.binding2.ScreenBinding;
import data.model.DownloadItem;

/** The task editor and the check-in screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskEditCheckInTest {
    /**
     * Tests take index 0 as the task they created, since each creates only one.
     */
    public static List<DownloadItem> items() {
        return PrefRecordStore.INSTANCE.loadItems(prefs());
    }

    /**
     * Registers a "Work" record before every launch, so a test that opens the editor twice adds it
     * twice. launched(launcher) supplies the intent, and setup() brings the screen to resumed so
     * its views accept clicks.
     */
    private static TaskEditActivity editor(Consumer<Activity> launcher) {
        RecordStore.INSTANCE.addRecord(prefs(), "Work", "");
        return Robolectric.buildActivity(TaskEditActivity.class, launched(launcher)).setup().get();
    }

    /** A task created through the editor, its days typed as item rows. */
    public static void newTask(String title, String... days) {
        // Each click on headerTitle appends a day row to footerLayout, so the last child is the
        // row just added and receives the day text in its ITEM_INPUT. With no days, the task is
        // saved without rows.
        ScreenBinding b = binding(editor(TaskEditActivity.Companion::start));
        b.toggleInput.setText(title);
        for (String day : days) {
            b.headerTitle.performClick();
            ((TextView) b.footerLayout.getChildAt(b.footerLayout.getChildCount() - 1).findViewById(R.id.ITEM_INPUT)).setText(day);
        }
        // editHint is the save action, as the tests that check RESULT_OK and the stored item after
        // clicking it show.
        b.editHint.performClick();
    }

    /** The check-in screen on the first task, opened by its launcher with the task's key. */
    public static CheckInActivity checkIn() {
        // Reads the key from storage rather than from the editor, so it works whichever path
        // created the first task. get(0) throws if nothing is stored.
        String key = items().get(0).getKey();
        return Robolectric.buildActivity(CheckInActivity.class, launched(a -> CheckInActivity.Companion.start(a, key))).setup().get();
    }

    /**
     * optJSONObject(0) yields null on an empty array, so callers assume a stored record. The raw
     * array still holds records that items() leaves out, as the flagged check further down shows.
     */
    private static JSONObject task() {
        return PrefRecordStore.INSTANCE.readArray(prefs()).optJSONObject(0);
    }

    /**
     * day is a zero-based index into the sub-items array, and a row without the done key reads as
     * false.
     */
    private static boolean done(int day) {
        return task().optJSONArray(PrefRecordStore.KEY_SUB_ITEMS).optJSONObject(day).optBoolean(PrefRecordStore.KEY_SUB_DONE);
    }

    @Test
    public void aNewTaskIsSavedWithItsCategoryTagsPriorityAndDays() {
        // This "Home" record is what the expected tags list pairs with RecordStore.DEFAULT_TAG.
        RecordStore.INSTANCE.addRecord(prefs(), "Home", "");
        TaskEditActivity edit = editor(TaskEditActivity.Companion::start);
        ScreenBinding b = binding(edit);
        // The padding is trimmed on save, as the expected title "Read" shows.
        b.toggleInput.setText("  Read  ");
        // Together with the next click, this leads to the expected CATEGORY_SECOND and the stored
        // priority 2.
        b.headerStatus.performClick();
        b.detailRow.performClick();
        ((ViewGroup) b.pickerRow.getChildAt(0)).getChildAt(1).performClick();
        b.headerTitle.performClick();
        ((TextView) b.footerLayout.getChildAt(0).findViewById(R.id.ITEM_INPUT)).setText("day 1");
        // After this label click on the only day row, the assertion expects the whole task to be
        // complete.
        b.footerLayout.getChildAt(0).findViewById(R.id.ITEM_LABEL).performClick();
        b.editHint.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        DownloadItem item = items().get(0);
        assertEquals(Arrays.asList("Read", TaskEditActivity.CATEGORY_SECOND, Arrays.asList(RecordStore.DEFAULT_TAG, "Home"), true, 2),
                Arrays.asList(item.getTitle(), item.getCategory(), item.getTags(), item.isComplete(), task().optInt(PrefRecordStore.KEY_PRIORITY)));
    }

    @Test
    public void aBlankNameNoTagAndUnknownTasksAreRefused() {
        TaskEditActivity edit = editor(TaskEditActivity.Companion::start);
        ScreenBinding b = binding(edit);
        // A title of only spaces is refused with a toast, and nothing is stored.
        b.toggleInput.setText("   ");
        b.editHint.performClick();
        b.toggleInput.setText("Read");
        ((ViewGroup) b.pickerRow.getChildAt(0)).getChildAt(0).performClick();
        b.editHint.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(edit.isFinishing());
        assertTrue(items().isEmpty());
        // An unknown id finishes the editor at once. The check-in screen only gets create(), which
        // is enough to see it finish on a missing key, and each screen adds one toast for the
        // total of four.
        assertTrue(editor(a -> TaskEditActivity.Companion.startWithId(a, "gone")).isFinishing());
        assertTrue(Robolectric.buildActivity(CheckInActivity.class,
                launched(a -> CheckInActivity.Companion.start(a, "gone"))).create().get().isFinishing());
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void editingATaskShowsItsValuesAndSavesTheChangeInPlace() {
        newTask("Read", "day 1");
        DownloadItem before = items().get(0);
        ScreenBinding b = binding(editor(a -> TaskEditActivity.Companion.startWithId(a, before.getKey())));
        assertEquals("Read", b.toggleInput.getText().toString());
        // The one day saved earlier comes back as one row.
        assertEquals(1, b.footerLayout.getChildCount());
        b.toggleInput.setText("Write");
        b.editHint.performClick();
        // Still one item, with the same key, category, tags and creation time, so the save
        // replaced the record in place rather than adding a new one.
        assertEquals(1, items().size());
        DownloadItem after = items().get(0);
        assertEquals(Arrays.asList(before.getKey(), "Write", before.getCategory(), before.getTags(), before.getCreatedAt()),
                Arrays.asList(after.getKey(), after.getTitle(), after.getCategory(), after.getTags(), after.getCreatedAt()));
    }

    @Test
    public void checkInShowsTheTaskAndTappingADayTogglesAndSavesIt() {
        newTask("Read", "day 1", "day 2");
        ActivityCheckInBinding b = binding(checkIn());
        assertEquals("Read", b.titleText.getText().toString());
        // The badge reads done days over total days, so it shows "0/2" before any tap.
        assertEquals("0/2", b.badgeText.getText().toString());
        assertEquals(2, b.linearActions.getChildCount());
        // Tapping the whole row at index 1 toggles only the second day, giving "1/2".
        b.linearActions.getChildAt(1).performClick();
        assertEquals("1/2", b.badgeText.getText().toString());
        assertTrue(done(1) && !done(0));
        // The badge_id view inside the same row toggles that day as well, here back to undone.
        b.linearActions.getChildAt(1).findViewById(R.id.badge_id).performClick();
        assertEquals("0/2", b.badgeText.getText().toString());
        assertFalse(done(1));
    }

    @Test
    public void signingInChecksTheNextDayThenCompletingRemovesTheTask() {
        newTask("Read", "day 1", "day 2");
        CheckInActivity screen = checkIn();
        ActivityCheckInBinding b = binding(screen);
        // The first sign-in checks the first undone day, which is day 0.
        b.quaternaryText.performClick();
        assertTrue(done(0) && !done(1));
        // Checking the last day marks the task complete, yet the screen stays open.
        b.quaternaryText.performClick();
        assertTrue(items().get(0).isComplete());
        assertFalse(screen.isFinishing());
        // Signing in on a complete task finishes with RESULT_OK. The record leaves items() but
        // stays in the raw array with its flag set.
        b.quaternaryText.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(items().isEmpty());
        assertTrue(PrefRecordStore.INSTANCE.isFlagged(task()));
    }

    @Test
    public void signingInATaskWithoutDaysCompletesTheTaskItself() {
        newTask("Read");
        ActivityCheckInBinding b = binding(checkIn());
        // With no day rows, the sign-in completes the task itself, and the badge counts it as one
        // of one.
        b.quaternaryText.performClick();
        assertTrue(items().get(0).isComplete());
        assertEquals("1/1", b.badgeText.getText().toString());
        ((ScreenBinding) binding(editor(a -> TaskEditActivity.Companion.startWithId(a, items().get(0).getKey())))).editHint.performClick();
        assertEquals("1/1", ((ActivityCheckInBinding) binding(checkIn())).badgeText.getText().toString());
    }

    @Test
    public void bothEditButtonsOpenTheEditorOnTheTask() {
        newTask("Read", "day 1");
        CheckInActivity screen = checkIn();
        ActivityCheckInBinding b = binding(screen);
        // getNextStartedActivity removes the intent it returns, so each pass sees the intent
        // started by its own button.
        for (View button : new View[]{b.actionText, b.confirmText}) {
            button.performClick();
            TaskEditActivity edit = Robolectric.buildActivity(TaskEditActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            assertEquals("Read", ((ScreenBinding) binding(edit)).toggleInput.getText().toString());
        }
    }
}
