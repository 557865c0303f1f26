/*
 * Exercises the usage tab of the main screen and the screens it opens: the planner, the entry
 * editor, the ticket detail and the time-range picker. Records are built through newTask and
 * checkIn from TaskEditCheckInTest. They come from three stores: tasks in PrefRecordStore, ledger
 * entries in CountStore, and planner summaries kept as a JSON string under
 * PlannerActivity.STORAGE_KEY. usage() creates the main screen and keeps its controller and
 * activity in fields that tap() and the resume in threeSources() depend on, so usage() must run
 * before them. Started activities are not launched automatically, so each test builds the next
 * screen from the intent the previous one started.
 */
package app.usage;

import static app.Screens.binding;
import static app.Screens.launched;
import static app.Screens.prefs;
import static app.tasks.TaskEditCheckInTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import app.R;
import app.databinding.ActivityPeriodPickerBinding;
import app.ledger.EntryEditActivity;
import app.planner.PlannerActivity;
import app.records.PrefRecordStore;
import app.ticket.detail.TicketDetailActivity;
import app.timerange.TimeRangeActivity;
import app.ui.binding.ActivityCheckInBinding;
import app.ui.binding3.ContentBinding;
import app.ui.tabs.TabSettingsFragment;
import app.usage.ui.UsageFragment;
import counts.CountStore;
import databinding.ActivityPlannerBinding;
import detail.DetailBinding;
import ui.binding.main.MainLayoutBinding;

/** The usage tab, the planner, the ticket detail, the entry editor and the time-range picker. */
@RunWith(RobolectricTestRunner.class)
public class UsageTest {
    /**
     * JUnit makes a new instance for each test, so this is read once per test.
     */
    private final SharedPreferences prefs = prefs();
    /**
     * Replaced on every usage() call, so later tap() calls use the newest main screen.
     */
    private ActivityController<TabSettingsFragment> controller;
    private TabSettingsFragment main;

    /** The main screen with its usage tab chosen. */
    private ContentBinding usage() {
        controller = Robolectric.buildActivity(TabSettingsFragment.class).setup();
        main = controller.get();
        main.findViewById(R.id.usageTab).performClick();
        // Idling the main looper lets the tab's pending fragment transaction commit before the
        // fragment list is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // get() throws if no UsageFragment was added, which fails the test.
        return ((UsageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UsageFragment).findFirst().get()).getBinding();
    }

    /**
     * The tab's views start activities from main, so the intent is read from main's shadow. It is
     * null if the click started nothing.
     */
    private Intent tap(View view) {
        view.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** A task created and signed in; also completed (so flagged) when asked. */
    private void doneTask(boolean complete) {
        newTask("Read");
        ActivityCheckInBinding b = binding(checkIn());
        // For a task with no days, this first sign-in already completes it, as the check-in test
        // shows.
        b.quaternaryText.performClick();
        if (complete) {
            // A second sign-in on a complete task finishes check-in and flags the record, which
            // then leaves items().
            b.quaternaryText.performClick();
        }
    }

    private PlannerActivity savePlanner(Intent sent) {
        PlannerActivity planner = Robolectric.buildActivity(PlannerActivity.class, sent).setup().get();
        ((ActivityPlannerBinding) binding(planner)).saveButton.performClick();
        return planner;
    }

    private JSONArray summaries() throws Exception {
        // Defaults to an empty array when no summary has been saved yet.
        return new JSONArray(prefs.getString(PlannerActivity.STORAGE_KEY, "[]"));
    }

    /** One record of each source, made from the usage tab: a completed task, a ledger entry, a day summary. */
    private ContentBinding threeSources() {
        doneTask(true);
        ContentBinding b = usage();
        // The tab's edit button opens a new ledger entry, and typing a title and clicking
        // statusText saves it.
        DetailBinding entry = binding(Robolectric.buildActivity(EntryEditActivity.class, tap(b.editButton)).setup().get());
        entry.passwordInput.setText("Lunch");
        entry.statusText.performClick();
        // The summary text opens the planner, whose single save writes the day summary.
        savePlanner(tap(b.summaryText));
        // The records were made in other activities, so the main screen is paused and resumed
        // before the tab is checked for them.
        controller.pause().resume();
        return b;
    }

    @Test
    public void theUsageTabShowsItsEmptyStateThenTheRecordsOfTheThreeSourcesInEachPeriod() {
        // Before any record exists, the tab hides its scroll view as its empty state.
        assertEquals(View.GONE, usage().scrollView.getVisibility());
        ContentBinding b = threeSources();
        // Each of the three period tabs shows all three records, and priceText reads "1" in each.
        for (View tab : new View[]{b.captionText, b.noteText, b.sixthText}) {
            tab.performClick();
            assertEquals(View.VISIBLE, b.scrollView.getVisibility());
            assertEquals(3, b.badgeLayout.getChildCount());
            assertEquals("1", b.priceText.getText().toString());
        }
    }

    @Test
    public void eachRowOpensItsTicketWhoseEditorUpdatesAndWhoseConfirmDeletesTheRecord() throws Exception {
        ContentBinding b = threeSources();
        java.util.Set<String> shown = new java.util.HashSet<>();
        // main is not resumed inside the loop, so rows 0 to 2 are the ones first shown, even as
        // their records are deleted.
        for (int row = 0; row < 3; row++) {
            ActivityController<TicketDetailActivity> detail = Robolectric.buildActivity(TicketDetailActivity.class,
                    tap(b.badgeLayout.getChildAt(row))).setup();
            MainLayoutBinding d = binding(detail.get());
            // Collects each ticket's shown title before it is edited, to check afterwards that the
            // three differ.
            shown.add(d.typeValue1Text.getText().toString());
            // urlNote opens the entry editor, prefilled with the title the ticket shows.
            d.urlNote.performClick();
            DetailBinding e = binding(Robolectric.buildActivity(EntryEditActivity.class,
                    shadowOf(detail.get()).getNextStartedActivity()).setup().get());
            assertEquals(d.typeValue1Text.getText().toString(), e.passwordInput.getText().toString());
            e.passwordInput.setText("Edited");
            e.statusText.performClick();
            // Pausing and resuming the ticket screen makes it show the edited title.
            detail.pause().resume();
            assertEquals("Edited", d.typeValue1Text.getText().toString());
            // doneInput1 deletes the record and finishes with RESULT_OK.
            d.doneInput1.performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(detail.get()).getResultCode());
        }
        // The task keeps "Read", the ledger entry "Lunch", and the summary's title is the third
        // distinct value.
        assertTrue(shown.contains("Read") && shown.contains("Lunch") && shown.size() == 3);
        assertEquals(0, usage().badgeLayout.getChildCount());
        // All lengths are non-negative, so a zero sum means every store is empty.
        assertEquals(0, summaries().length() + CountStore.instance.readItems(prefs).length() + PrefRecordStore.INSTANCE.readArray(prefs).length());
        // An unknown key finishes the ticket screen during create().
        assertTrue(Robolectric.buildActivity(TicketDetailActivity.class, launched(a -> TicketDetailActivity.LAUNCHER
                .start(a, TicketDetailActivity.TYPE_CODE, "gone"))).create().get().isFinishing());
    }

    @Test
    public void aWeekIsTheIsoWeekAcrossTheTurnOfTheYear() {
        // The fragment is never attached, and only its week check is called.
        UsageFragment usage = new UsageFragment();
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Calendar.set keeps the time of day from getInstance, so each instant falls at the same
        // time on its day.
        day.set(2025, java.util.Calendar.DECEMBER, 30);
        long lastTuesday = day.getTimeInMillis();
        day.set(2026, java.util.Calendar.JANUARY, 2);
        long friday = day.getTimeInMillis();
        day.set(2025, java.util.Calendar.JANUARY, 1);
        long aYearEarlier = day.getTimeInMillis();
        // A Tuesday at the end of one year and the Friday in the next year's first days share an
        // ISO week, while a day almost a year earlier does not.
        assertTrue(sameWeek(usage, lastTuesday, friday));
        assertFalse(sameWeek(usage, aYearEarlier, lastTuesday));
    }

    private static boolean sameWeek(UsageFragment usage, long first, long second) {
        // Reflection reaches the method by name whatever its visibility, passing both instants as
        // primitive longs.
        return ReflectionHelpers.callInstanceMethod(usage, "isSameWeek",
                ReflectionHelpers.ClassParameter.from(long.class, first), ReflectionHelpers.ClassParameter.from(long.class, second));
    }

    @Test
    public void thePlannerShowsThePeriodAndSavesOneSummaryPerPeriod() throws Exception {
        doneTask(true);
        ContentBinding b = usage();
        // Chooses the week period, as the PERIOD_WEEK stored below confirms.
        b.noteText.performClick();
        PlannerActivity planner = savePlanner(tap(b.summaryText));
        ActivityPlannerBinding p = binding(planner);
        // The planner shows "1" and "2" for a week holding one completed task.
        assertEquals("1", p.totalText.getText().toString());
        assertEquals("2", p.countText.getText().toString());
        // A second save in the same period replaces the summary, so the count stays at one.
        p.saveButton.performClick();
        assertEquals(PlannerActivity.PERIOD_WEEK, summaries().getJSONObject(0).getString(PrefRecordStore.KEY_PERIOD));
        assertEquals(1, summaries().length());
        // Switching to the month period and saving adds a second summary.
        p.monthTab.performClick();
        p.saveButton.performClick();
        assertEquals(2, summaries().length());
        assertEquals(Activity.RESULT_OK, shadowOf(planner).getResultCode());
    }

    @Test
    public void theEditButtonOpensANewEntryForThePeriodThatRefusesABlankTitleAndSavesThePickedTask() throws Exception {
        // The task is not closed here, so it stays in items() and the picker can list it.
        doneTask(false);
        String key = items().get(0).getKey();
        ContentBinding u = usage();
        u.sixthText.performClick();
        EntryEditActivity edit = Robolectric.buildActivity(EntryEditActivity.class, tap(u.editButton)).setup().get();
        DetailBinding b = binding(edit);
        // Saving with a blank title is refused, and the editor stays open.
        b.statusText.performClick();
        assertFalse(edit.isFinishing());
        // The extra row starts the time-range picker for a result.
        b.extraBinding.getRoot().performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        TimeRangeActivity picker = Robolectric.buildActivity(TimeRangeActivity.class, request.intent).setup().get();
        ActivityPeriodPickerBinding p = binding(picker);
        assertEquals(1, p.itemContainer.getChildCount());
        // Confirming with no row picked keeps the picker open.
        p.confirmButton.performClick();
        assertFalse(picker.isFinishing());
        p.itemContainer.getChildAt(0).performClick();
        p.confirmButton.performClick();
        // The picker's result intent is handed back to the editor by hand, because Robolectric
        // does not deliver it.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        b.passwordInput.setText("Lunch");
        b.statusText.performClick();
        assertTrue(edit.isFinishing());
        JSONArray ledger = CountStore.instance.readItems(prefs);
        assertEquals(1, ledger.length());
        JSONObject entry = ledger.getJSONObject(0);
        // The entry keeps the month period from the sixthText tab, the task's key as its remark
        // and the task's title as its remark note.
        assertEquals(java.util.Arrays.asList("Lunch", PlannerActivity.PERIOD_MONTH, key, "Read"), java.util.Arrays.asList(entry.getString(PrefRecordStore.KEY_TITLE),
                entry.getString(PrefRecordStore.KEY_PERIOD), entry.getString(PrefRecordStore.KEY_REMARK), entry.getString(PrefRecordStore.KEY_REMARK_NOTE)));
        // The record time is set on save, so it is positive.
        assertTrue(entry.getLong(PrefRecordStore.KEY_RECORD_TIME) > 0);
    }
}
