/*
 * Drives the clock-record list (ExpenseListActivity, opened from the counter screen) and the
 * QuietHoursActivity add screen under Robolectric, then checks what ClockRecordStore has persisted
 * in prefs(). Tests seed records with add, move wheel pickers with turn, and read the first stored
 * record back through saved() as one comparable string. openAddScreen calls openList first and
 * then clicks through the list, so list, b and addIntent are set before any add-screen test uses
 * them. Times are minutes since midnight throughout, so 555 is 09:15.
 */
package app.ledger;

import static app.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import java.util.List;

import app.ledger.history.ExpenseListActivity;
import app.records2.ClockRecordStore;
import app.ui.search.SearchBinding;
import databinding.ActivityQuietHoursBinding;
import dron.app.activity.QuietHoursActivity;
import kotlin.Pair;
import rows.RecordRowBinding;

/** Today's clock records (the counter tab's second panel) and the screen that adds one. */
@RunWith(RobolectricTestRunner.class)
public class ClockRecordsTest {
    /**
     * Every helper reads and writes through this one store with prefs(), so the tests see exactly
     * what the screens saved.
     */
    private static final ClockRecordStore STORE = ClockRecordStore.INSTANCE;
    private ExpenseListActivity list;
    private SearchBinding b;
    private Intent addIntent;

    private void openList() {
        // The list is reached through fromCounter with the panel to open. The activity it yields
        // is kept so later checks can read its result code and whether it is finishing.
        list = fromCounter(ExpenseListActivity.class, c -> c.panelThree).get();
        // b is rebound on every open, so it always holds the views of the list that was opened
        // last.
        b = SearchBinding.bind(root(list));
    }

    private QuietHoursActivity openAddScreen() {
        openList();
        // labelText starts the add screen for a result. The next line captures that launch, and
        // the assertion after it fails if another screen was started.
        b.labelText.performClick();
        // The intent is kept so a test can hand a result back to the list with receiveResult.
        addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(QuietHoursActivity.class.getName(), addIntent.getComponent().getClassName());
        // The add screen is built from the intent the list sent, so it receives the same extras.
        return Robolectric.buildActivity(QuietHoursActivity.class, addIntent).setup().get();
    }

    /** Records are keyed by the millisecond they were made. */
    private static void add(String name, int start, int end) throws InterruptedException {
        STORE.addRecord(prefs(), name, start, end, "");
        // The sleep puts successive adds in different milliseconds, so two records made back to
        // back cannot share a key.
        Thread.sleep(2);
    }

    /** Turns a wheel by whole items (positive: later values). */
    private static void turn(RecyclerView wheel, int items) {
        // Idling first lets the wheel lay out its rows; getChildAt(0) is needed for the row
        // height.
        shadowOf(Looper.getMainLooper()).idle();
        // The scroll distance is items times one row height. A value of -1 moves one value
        // earlier, and 13 on the minute wheel moves 09:02 to 09:15.
        wheel.scrollBy(0, items * wheel.getChildAt(0).getHeight());
        // Idling again runs any work the scroll posted before the test reads the picked value.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String saved() {
        // optJSONObject returns null on an empty array, which saved() reports as "none".
        JSONObject r = STORE.loadRecords(prefs()).optJSONObject(0);
        // The format is "start-end duration name". A record from 08:15 to 09:15 reads "495-555 60
        // ...".
        return r == null ? "none" : STORE.startMinute(r) + "-" + STORE.endMinute(r) + " " + STORE.recordDuration(r) + " " + STORE.recordName(r);
    }

    @Test
    public void listsTodaysRecordsWithTotalsAPartOfDayBarAndOneRowEachThatDeletesItsRecord() throws Exception {
        add("a", 660, 720);     // starts before noon: morning
        add("b", 720, 840);     // starts at noon: afternoon
        add("c", 1080, 1260);   // starts at six: evening
        add("old", 600, 700);
        JSONArray all = STORE.loadRecords(prefs());
        // The timestamp of the fourth record is moved back two days (2 × 86,400,000 ms), so it
        // drops out of today's list but stays in storage. The field name is read reflectively from
        // timeField.
        all.getJSONObject(3).put((String) field(ClockRecordStore.class, "timeField", null), System.currentTimeMillis() - 2 * 86_400_000L);
        // The edited array has to be written back, or the list would still see the fresh
        // timestamp.
        STORE.saveRecords(prefs(), all);

        openList();
        // The 6 is 60 + 120 + 180 = 360 minutes shown in hours. The 3 is today's records, with the
        // two-day-old one excluded.
        assertEquals("6 3 2", b.extraText.getText() + " " + b.panelTitle.getText() + " " + b.descriptionText.getText());
        Class<?> bar = b.customView.getClass();
        // Each bar weight is the total minutes in that part of the day: a 60, b 120 and c 180.
        assertEquals("60 120 180", field(bar, "firstWeight", b.customView) + " " + field(bar, "secondWeight", b.customView)
                + " " + field(bar, "thirdWeight", b.customView));
        assertEquals(3, b.bodyLayout.getChildCount());
        RecordRowBinding.bind(b.bodyLayout.getChildAt(0)).deleteButton.performClick();
        // Three of the four stored records remain, and the old one is among them because deletion
        // only touched the clicked row.
        assertEquals(3, STORE.loadRecords(prefs()).length());
        assertEquals("2 2", b.panelTitle.getText() + " " + b.bodyLayout.getChildCount());
        // Deleting sets RESULT_OK on the list activity itself.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    @Test
    public void aRangePickedOnTheWheelsIsSavedUnlessItIsEmptyAndBackClosesThePickerFirst() {
        openList();
        assertEquals(View.GONE, b.overlayFrame.getVisibility()); // the picker opens only when asked
        // actionLayout1 opens the picker for a new range. The wheels start at 09:15 to 10:02.
        b.actionLayout1.performClick();
        turn(b.itemList, -1);                     // end 10:02 -> 09:02
        turn(b.gridList, 13);                     // 09:02 -> 09:15, the start
        // endText confirms the wheels. Here the end equals the start, so titleText below saves
        // nothing and shows one toast.
        b.endText.performClick();
        b.titleText.performClick();
        assertEquals("none", saved());
        assertEquals(1, ShadowToast.shownToastCount());
        // bottomLayout reopens the picker on the start value.
        b.bottomLayout.performClick();
        turn(b.itemList, -1);                     // start 09:15 -> 08:15
        b.endText.performClick();
        // Confirming a valid range closes the overlay.
        assertEquals(View.GONE, b.overlayFrame.getVisibility());
        b.inputField.setText("reading");
        b.titleText.performClick();
        // The range is 08:15 to 09:15, which is 495 to 555, or 60 minutes. The name part is
        // checked separately below.
        assertTrue(saved().startsWith("495-555 60 "));
        assertEquals("reading", STORE.recordDisplayName(STORE.loadRecords(prefs()).optJSONObject(0)));
        assertEquals(1, b.bodyLayout.getChildCount());

        // The picker is opened again, so the first back press only closes it.
        b.bottomLayout.performClick();
        list.onBackPressed();
        assertEquals(View.GONE, b.overlayFrame.getVisibility());
        assertFalse(list.isFinishing());
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void addOpensAScreenThatSavesThePickedOptionAndRangeAndTheListReloadsOnReturn() throws Exception {
        QuietHoursActivity add = openAddScreen();
        ActivityQuietHoursBinding q = ActivityQuietHoursBinding.bind(root(add));
        // secondOption picks the second option, whose label is read back after saving.
        q.secondOption.performClick();
        q.startTimeButton.performClick();
        turn(q.hourList, 14);                     // 09:15 -> 23:15
        turn(q.minuteList, 35);                   // 23:15 -> 23:50
        // Confirming sets the start to 23:50, which is minute 1430.
        q.pickerConfirmButton.performClick();
        q.add25Button.performClick();             // the end wraps past midnight
        // The end wraps to 00:15, stored as minute 15, and the duration is still 25.
        q.saveButton.performClick();
        // The expected name is the second value of the second Pair in the private optionViews
        // list, read reflectively.
        Object second = ((Pair<?, ?>) ((List<?>) field(QuietHoursActivity.class, "optionViews", add)).get(1)).getSecond();
        assertEquals("1430-15 25 " + second, saved());
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The list keeps its old rows until the result is delivered.
        assertEquals(0, b.bodyLayout.getChildCount());
        // Delivering RESULT_OK for the kept intent makes the list reload, which adds the new row.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertEquals(1, b.bodyLayout.getChildCount());
    }

    @Test
    public void addScreenRefusesAZeroLengthRangeBackClosesThePickerAndResetRestoresTheDefaults() {
        QuietHoursActivity add = openAddScreen();
        ActivityQuietHoursBinding q = ActivityQuietHoursBinding.bind(root(add));
        assertEquals(View.GONE, q.pickerOverlay.getVisibility());
        q.endTimeButton.performClick();
        turn(q.hourList, -1);                     // 10:02 -> 09:02
        turn(q.minuteList, 13);                   // 09:02 -> 09:15, the start
        q.pickerConfirmButton.performClick();
        // The end now equals the start (09:15), so saving stores nothing.
        q.saveButton.performClick();
        assertEquals("none", saved());
        q.startTimeButton.performClick();
        // With the picker open, back closes it instead of finishing the screen.
        add.onBackPressed();
        assertEquals(View.GONE, q.pickerOverlay.getVisibility());
        assertFalse(add.isFinishing());
        q.noteInput.setText("note");
        // Reset clears the note and puts the range back to the defaults.
        q.resetButton.performClick();
        assertEquals("", q.noteInput.getText().toString());
        q.saveButton.performClick();
        // The defaults are 09:15 to 10:02, which is 555 to 602, or 47 minutes.
        assertTrue(saved().startsWith("555-602 47 "));
    }
}
