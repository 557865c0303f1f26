/*
 * Drives the tabbed main screen under Robolectric, building TabSettingsFragment as an activity,
 * and follows it into the screens it opens. Test data is created the way a user would create it:
 * item saves through TaskEditActivity, seedTwo makes a fixed Alpha/Beta pair, and other stores are
 * filled through their own editors. Each test then reads views and prefs() together. progress
 * seeds before opening the host, so the Progress tab loads that data on its first show. cardPart
 * and doneOfTotal turn that tab's view tree and count text into simple values. The tests cover tab
 * switching and recreation, Stats counts and colours, the day/night chooser, Progress cards,
 * filters and empty states, Summary, saved items and nickname editing.
 */
package app.main;

import static app.Screens.binding;
import static app.Screens.field;
import static app.Screens.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.fragment.app.Fragment;

import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.*;
import java.util.Collections;
import java.util.regex.*;

import app.R;
import app.base.BaseFragment;
import app.checkin.CheckInActivity;
import app.clipboard.text.TextToolActivity;
import app.counter.CounterFragment;
import app.ledger.EntryEditActivity;
import app.nickname.ActivityNicknameEditBinding;
import app.nickname.NicknameEditActivity;
import app.planner.PlannerActivity;
import app.progress.ProgressFragment;
import app.progress.summary.SummaryActivity;
import app.records.PrefRecordStore;
import app.records2.ClockRecordStore;
import app.row.ItemRowBinding;
import app.saveditems.SavedItemsActivity;
import app.screen.ActivitySavedItemsBinding;
import app.store.RecordStore;
import app.task.editor.TaskEditActivity;
import app.ui.ItemDetailBinding;
import app.ui.binding.ActivityToggleBinding;
import app.ui.binding2.ScreenBinding;
import app.ui.constraint.ConstraintLayoutBinding;
import app.ui.selection2.SelectionActivity;
import app.ui.tabs.TabSettingsFragment;
import app.ui.toggle.ToggleActivity;
import app.ui2.DrawableRes;
import app.ui2.IconRes;
import app.usage.ui.UsageFragment;
import dashboard.StatsFragment;
import databinding.ActivityPlannerBinding;
import databinding.FragmentTabsBinding;
import detail.DetailBinding;
import theme.NightModeChecker;
import ui.binding.detail.DetailLayoutBinding;

/** The main screen, its Stats tab and the day/night chooser, its Progress tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static TabSettingsFragment open() {
        // setup takes the host through create, start and resume, so the first tab is shown when
        // this returns.
        return Robolectric.buildActivity(TabSettingsFragment.class).setup().get();
    }

    private static <F extends Fragment> F tab(TabSettingsFragment host, Class<F> type) {
        // The first fragment of the type is returned, and get throws if that tab has never been
        // shown, because tabs are added only when first opened.
        return type.cast(host.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static ConstraintLayoutBinding stats(TabSettingsFragment host) {
        return tab(host, StatsFragment.class).getBinding();
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        // Icons are compared by the resource id they were loaded from, not by their pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity consumes the launch, so each call reports the next activity
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static int colour(String name) throws ReflectiveOperationException {
        // The colour is a static string field of StatsFragment, read reflectively and parsed to an
        // int.
        return Color.parseColor(field(StatsFragment.class, name, null));
    }

    /** Saves an item in TaskEditActivity, tagged with the preselected default tag; one checked step completes it. */
    private static void item(String title, boolean doneStep, boolean secondCategory) throws Exception {
        TaskEditActivity edit = Robolectric.buildActivity(TaskEditActivity.class).setup().get();
        ScreenBinding b = binding(edit);
        // The title is the only field every seeded item needs.
        b.toggleInput.setText(title);
        if (secondCategory) {
            b.headerStatus.performClick(); // the second category chip
        }
        if (doneStep) {
            // headerTitle adds a step row, and the new row is the first child of footerLayout.
            b.headerTitle.performClick();
            ViewGroup row = (ViewGroup) b.footerLayout.getChildAt(0);
            ((EditText) row.findViewById(R.id.ITEM_INPUT)).setText("step");
            // Clicking the row's label checks the step.
            row.findViewById(R.id.ITEM_LABEL).performClick();
        }
        // editHint saves, and saving closes the editor, which the next line asserts.
        b.editHint.performClick();
        assertTrue(edit.isFinishing());
        Thread.sleep(3); // the editor ids items by the millisecond
    }

    /** Alpha: first category, open; Beta: second category, its one step done. Both tagged with the default tag. */
    private static void seedTwo() throws Exception {
        item("Alpha", false, false);
        item("Beta", true, true);
    }

    private static ItemDetailBinding progress(boolean seed) throws Exception {
        if (seed) {
            seedTwo();
        }
        // A fresh host is opened after seeding, so the tabs read the stored items when they are
        // created.
        TabSettingsFragment host = open();
        ((FragmentTabsBinding) binding(host)).secondTab.performClick();
        return tab(host, ProgressFragment.class).getBinding();
    }

    private static String doneOfTotal(TextView view) { // done, a hidden separator, total
        // The text is matched as a count, then '#' and six digits, then another count. The whole
        // text goes into the assertion message so a mismatch shows it.
        Matcher m = Pattern.compile("(\\d+)#\\d{6}(\\d+)").matcher(view.getText());
        assertTrue(view.getText().toString(), m.matches());
        return m.group(1) + "/" + m.group(2);
    }

    private static View cardPart(ItemDetailBinding b, int card, int row, int child) {
        // The indexes are card, row within the card, then view within that row. In row 0, child 0
        // is the checkbox, child 1 the title and child 2 the percentage.
        return ((ViewGroup) ((ViewGroup) b.extraLayout5.getChildAt(card)).getChildAt(row)).getChildAt(child);
    }

    private static String title(ItemDetailBinding b, int card) {
        return ((TextView) cardPart(b, card, 0, 1)).getText().toString();
    }

    private static JSONObject stored(int index) throws Exception {
        // The index follows storage order, so the first item saved is index 0.
        return PrefRecordStore.INSTANCE.readArray(prefs()).getJSONObject(index);
    }

    private static ItemRowBinding row(SavedItemsActivity saved, int index) throws Exception {
        return ItemRowBinding.bind(((ActivitySavedItemsBinding) binding(saved)).itemContainer.getChildAt(index));
    }

    @Test
    public void opensOnStatsWithTheFirstTabCheckedAndTabsSwitchFragments() throws Exception {
        ActivityController<TabSettingsFragment> controller = Robolectric.buildActivity(TabSettingsFragment.class).setup();
        TabSettingsFragment main = controller.get();
        FragmentTabsBinding b = binding(main);
        // The first tab is checked as soon as the host is set up.
        assertTrue(b.firstTab.isChecked());
        // The sequence ends on the first tab again, to check that going back reuses its fragment.
        RadioButton[] buttons = {b.firstTab, b.secondTab, b.thirdTab, b.fourthTab, b.firstTab};
        Class<?>[] shown = {StatsFragment.class, ProgressFragment.class, UsageFragment.class, CounterFragment.class, StatsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // Index 0 checks the start state, without a click.
            if (i > 0) {
                buttons[i].performClick();
            }
            int tabs = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseFragment) {
                    tabs++;
                    // Only the selected tab's fragment is visible and resumed. The others stay
                    // added but hidden and not resumed.
                    assertEquals(shown[i].isInstance(f), f.isVisible());
                    assertEquals(shown[i].isInstance(f), f.isResumed());
                }
            }
            // Tabs are added as they are first opened, so the count goes 1, 2, 3, 4 and stays at 4
            // when the first tab is shown again.
            assertEquals(Math.min(i + 1, 4), tabs);
        }
        main = controller.recreate().get();
        // After recreation exactly one StatsFragment exists, so no duplicate is added on top of
        // the restored one.
        assertEquals(1L, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StatsFragment).count());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void statsCountsTodayAgainstYesterdayFromEveryStore() throws Exception {
        PrefRecordStore store = PrefRecordStore.INSTANCE;
        item("Yesterday", true, false);
        item("Today one", true, false);
        item("Today two", true, false);
        for (int i : new int[]{0, 2}) { // both checked in, as CheckIn's complete branch does
            // markItems returns how many items it marked, and each key matches exactly one item.
            assertEquals(1, store.markItems(prefs(), Collections.singletonList(store.keyOf(stored(i)))));
        }
        JSONArray items = store.readArray(prefs());
        JSONObject old = items.getJSONObject(0);
        for (String key : new String[]{PrefRecordStore.KEY_CREATED_AT, PrefRecordStore.KEY_COMPLETED_AT, PrefRecordStore.KEY_FLAGGED_AT}) {
            old.put(key, old.getLong(key) - 24L * 60 * 60 * 1000); // no clock to turn back: moved to yesterday
        }
        // The shifted timestamps only take effect once the array is saved.
        store.saveArray(prefs(), items);
        // The two clock records of 20 and 40 minutes give the 60 minutes checked below.
        assertTrue(ClockRecordStore.INSTANCE.addRecord(prefs(), "Desk", 9 * 60, 9 * 60 + 20, "Read"));
        assertTrue(ClockRecordStore.INSTANCE.addRecord(prefs(), "Desk", 14 * 60, 14 * 60 + 40, "Write"));
        EntryEditActivity ledger = Robolectric.buildActivity(EntryEditActivity.class).setup().get();
        ((DetailBinding) binding(ledger)).passwordInput.setText("Lunch");
        ((DetailBinding) binding(ledger)).statusText.performClick();
        assertTrue(ledger.isFinishing());
        ((ActivityPlannerBinding) binding(Robolectric.buildActivity(PlannerActivity.class).setup().get())).saveButton.performClick();

        StatsFragment fragment = tab(open(), StatsFragment.class);
        ConstraintLayoutBinding b = fragment.getBinding();
        // Two items remain dated today. labelSix ends with the difference from yesterday's single
        // item, 2 − 1 = 1, shown in the positive colour.
        assertEquals("2", b.labelFour.getText().toString());
        assertTrue(b.labelSix.getText().toString().endsWith("1"));
        assertEquals(colour("positiveColor"), b.labelSix.getCurrentTextColor());
        assertEquals("1", b.labelSeven.getText().toString()); // 60 minutes, in hours
        // Today's one hour against none yesterday gives a difference of 1, also positive.
        assertTrue(b.labelNine.getText().toString().endsWith("1"));
        assertEquals(colour("positiveColor"), b.labelNine.getCurrentTextColor());
        // all time: two check-ins (one yesterday), a ledger entry, a planner summary; today: three
        assertEquals("4", b.labelOne.getText().toString());
        assertTrue(b.labelThree.getText().toString().endsWith("3"));
        assertEquals(colour("accentColor"), b.labelThree.getCurrentTextColor());
        // Every item still dated today is done, giving 100.
        assertEquals("100", b.labelFourteen.getText().toString());
        // 100% done, 60 of 120 minutes, three sources today: (100*50 + 50*30 + 100*20) / 100
        assertEquals("85", b.labelEleven.getText().toString());
        Method level = StatsFragment.class.getDeclaredMethod("levelLabel", int.class);
        level.setAccessible(true);
        // The level text comes from calling the private levelLabel reflectively, so the test does
        // not hard-code that label.
        assertEquals(level.invoke(fragment, 80), b.labelThirteen.getText().toString());
    }

    @Test
    public void statsWithNothingStoredShowsZerosInTheNeutralColour() throws Exception {
        ConstraintLayoutBinding b = stats(open());
        // With nothing stored, the today count, the all-time count and both percentage values all
        // show 0.
        assertEquals("0 0 0 0", b.labelFour.getText() + " " + b.labelOne.getText() + " " + b.labelEleven.getText() + " " + b.labelFourteen.getText());
        // A difference of zero uses the neutral colour for every delta label.
        for (TextView delta : new TextView[]{b.labelSix, b.labelNine, b.labelThree}) {
            assertEquals(colour("neutralColor"), delta.getCurrentTextColor());
        }
    }

    @Test
    public void statsRowsOpenTheEditorTheSummaryAndTheModeChooser() {
        TabSettingsFragment main = open();
        View[] rows = {stats(main).rowFirst, stats(main).rowSixth, stats(main).rowFifth};
        Class<?>[] screens = {TaskEditActivity.class, SummaryActivity.class, ToggleActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each row starts one screen, and started consumes that launch before the next click.
            rows[i].performClick();
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void statsRowSevenCountsUpTheCounterTabsFirstCounterAndOpensTheTextTool() throws Exception {
        TabSettingsFragment main = open();
        // Besides opening the text tool, the click counts up the first counter.
        stats(main).rowSeventh.performClick();
        assertEquals(TextToolActivity.class.getName(), started(main));
        ((FragmentTabsBinding) binding(main)).fourthTab.performClick();
        // The counter fragment is created only when its tab is first shown, so the 7 it shows was
        // kept outside the Stats view.
        assertEquals("7", tab(main, CounterFragment.class).getBinding().labelText.getText().toString()); // 6 by default
    }

    @Test
    public void choosingNightAndSavingStoresItAndSwitchesTheMainScreen() throws Exception {
        ActivityController<TabSettingsFragment> host = Robolectric.buildActivity(TabSettingsFragment.class).setup();
        FragmentTabsBinding tabs = binding(host.get());
        // The day icons are in place before any mode is chosen.
        assertEquals(DrawableRes.firstTabIconDay, resId(tabs.firstTab.getCompoundDrawables()[1]));
        assertEquals(IconRes.FIRST_OFF, resId(stats(host.get()).iconFirst.getDrawable()));
        stats(host.get()).rowFifth.performClick();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        // The host is paused and stopped as in real navigation, so restart and resume later
        // refresh its icons.
        host.pause().stop();
        ToggleActivity toggle = Robolectric.buildActivity(ToggleActivity.class, intent).setup().get();
        ActivityToggleBinding b = binding(toggle);
        assertEquals(IconRes.headerDay, resId(b.headerImage.getDrawable()));
        b.optionTwoLayout.performClick();
        // The header switches as soon as the option is picked, before anything is stored.
        assertEquals(IconRes.headerNight, resId(b.headerImage.getDrawable())); // before saving
        assertFalse(NightModeChecker.instance.isEnabled(prefs()));
        b.saveButton.performClick();

        // Only the save click stores night mode.
        assertTrue(NightModeChecker.instance.isEnabled(prefs()));
        assertEquals(Activity.RESULT_OK, shadowOf(toggle).getResultCode());
        assertTrue(toggle.isFinishing());
        // Returning to the host reapplies the icons for the stored mode on both the tab bar and
        // Stats.
        host.restart().resume();
        assertEquals(DrawableRes.firstTabIconNight, resId(tabs.firstTab.getCompoundDrawables()[1]));
        assertEquals(DrawableRes.fourthTabIconNight, resId(tabs.fourthTab.getCompoundDrawables()[1]));
        assertEquals(IconRes.FIRST_ON, resId(stats(host.get()).iconFirst.getDrawable()));
        assertEquals(IconRes.TENTH_ON, resId(stats(host.get()).iconTenth.getDrawable()));
    }

    @Test
    public void progressListsSavedItemsAsCardsWithDoneOfTotalPerCategory() throws Exception {
        ItemDetailBinding b = progress(true);
        // The counts are: overall one of two done, Alpha's category 0/1, Beta's category 1/1, and
        // a category with no items 0/0.
        assertEquals("1/2 0/1 1/1 0/0", doneOfTotal(b.titleText) + " " + doneOfTotal(b.summaryText2) + " "
                + doneOfTotal(b.infoText4) + " " + doneOfTotal(b.valueText2));
        assertEquals(2, b.extraLayout5.getChildCount());
        // Beta, saved second, is card 0.
        assertEquals("Beta", title(b, 0));
        // Beta's single step is checked, so its card shows 100%.
        assertEquals("100%", ((TextView) cardPart(b, 0, 0, 2)).getText().toString());
        // The tag views sit in row 1 of the card, and the tag name is the second child of the
        // first group there.
        ViewGroup tags = (ViewGroup) ((ViewGroup) cardPart(b, 0, 1, 0)).getChildAt(0);
        assertEquals(RecordStore.DEFAULT_TAG, ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals("Alpha", title(b, 1));
    }

    @Test
    public void progressFilterRowFiltersAndStaysSelectedAfterARefresh() throws Exception {
        ItemDetailBinding b = progress(true);
        // extraLayout4 applies a filter.
        b.extraLayout4.performClick();
        FragmentTabsBinding tabs = binding((TabSettingsFragment) b.getRoot().getContext());
        tabs.firstTab.performClick();
        // Leaving the tab and coming back refreshes the list, and the filter must survive that.
        tabs.secondTab.performClick();
        assertEquals(1, b.extraLayout5.getChildCount());
        assertEquals("Alpha", title(b, 0));
        // The selected filter row has the BG_ROW_DONE background, and the unselected headerLayout
        // keeps BG_ROW_PENDING.
        assertEquals(DrawableRes.BG_ROW_DONE, resId(b.extraLayout4.getBackground()));
        assertEquals(DrawableRes.BG_ROW_PENDING, resId(b.headerLayout.getBackground()));
        // Selecting headerLayout brings both cards back.
        b.headerLayout.performClick();
        assertEquals(2, b.extraLayout5.getChildCount());
    }

    @Test
    public void progressEmptyStatesShowForNoItemsAndForAFilterThatHidesAll() throws Exception {
        ItemDetailBinding b = progress(false);
        // With no items, statusLayout and sectionLayout4 show while the list body and summaryText1
        // are hidden.
        assertEquals(View.VISIBLE, b.statusLayout.getVisibility());
        assertEquals(View.GONE, b.bodyScroll.getVisibility());
        assertEquals(View.VISIBLE, b.sectionLayout4.getVisibility());
        assertEquals(View.GONE, b.summaryText1.getVisibility());

        // A new host is opened on seeded data, and b is rebound to its Progress tab.
        b = progress(true);
        b.extraLayout2.performClick();
        assertEquals(View.VISIBLE, b.statusLayout.getVisibility());
        // A filter that hides every item shows statusLayout without sectionLayout4, which is a
        // different empty state from having no items.
        assertEquals(View.GONE, b.sectionLayout4.getVisibility());
        assertTrue(b.infoText1.getText().toString().matches("#\\d{6}2#\\d{6}")); // both items hidden
        // After this click the body shows again with both cards.
        b.summaryText1.performClick();
        assertEquals(View.VISIBLE, b.bodyScroll.getVisibility());
        assertEquals(2, b.extraLayout5.getChildCount());
    }

    @Test
    public void progressCardCheckboxTogglesDone() throws Exception {
        ItemDetailBinding b = progress(true);
        // Card 1 is Alpha, stored at index 0, and its checkbox toggles the stored completed flag.
        cardPart(b, 1, 0, 0).performClick();
        assertTrue(stored(0).getBoolean(PrefRecordStore.KEY_COMPLETED));
        // Alpha done makes both items done.
        assertEquals("2/2", doneOfTotal(b.titleText));
        assertEquals(DrawableRes.BG_CHECK_ON, resId(cardPart(b, 1, 0, 0).getBackground()));
        // A second click clears the flag and restores 1/2.
        cardPart(b, 1, 0, 0).performClick();
        assertFalse(stored(0).getBoolean(PrefRecordStore.KEY_COMPLETED));
        assertEquals("1/2", doneOfTotal(b.titleText));
    }

    @Test
    public void progressCardOpensCheckInWithItsId() throws Exception {
        ItemDetailBinding b = progress(true);
        // Clicking Alpha's card opens check-in with that item's stored key.
        b.extraLayout5.getChildAt(1).performClick();
        Intent sent = shadowOf((Activity) b.getRoot().getContext()).getNextStartedActivity();
        assertEquals(CheckInActivity.class.getName(), sent.getComponent().getClassName());
        // The extra's name is read reflectively from CheckInActivity.
        String extra = field(CheckInActivity.class, "EXTRA_ITEM_KEY", null);
        assertEquals(PrefRecordStore.INSTANCE.keyOf(stored(0)), sent.getStringExtra(extra));
    }

    @Test
    public void progressButtonsOpenTheEditorSummarySelectionAndSavedItems() throws Exception {
        ItemDetailBinding b = progress(true);
        View[] buttons = {b.hintText3, b.footerImage, b.iconImage, b.summaryText1};
        Class<?>[] screens = {TaskEditActivity.class, SummaryActivity.class, SelectionActivity.class, SavedItemsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // started consumes each launch, so every button is matched to its own screen.
            assertEquals(screens[i].getName(), started((Activity) b.getRoot().getContext()));
        }
    }

    @Test
    public void summaryShowsTotalDoneRemainingAndPercentAndItsBackViewCloses() throws Exception {
        seedTwo();
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        DetailLayoutBinding b = binding(summary);
        // The values are total 2, done 1 and remaining 1, and 1 of 2 gives 50%.
        assertEquals("2 1 1 50%", b.value8.getText() + " " + b.value2.getText() + " " + b.value6.getText() + " " + b.value4.getText());
        b.value9.performClick();
        assertTrue(summary.isFinishing());
    }

    @Test
    public void aFreshInstallMakesItsFirstTaskWithTheDefaultTagAndSavedTagsShowWhenAdded() throws Exception {
        ActivityController<TabSettingsFragment> host = Robolectric.buildActivity(TabSettingsFragment.class).setup();
        ((FragmentTabsBinding) binding(host.get())).secondTab.performClick();
        ItemDetailBinding b = tab(host.get(), ProgressFragment.class).getBinding();
        b.hintText3.performClick();
        // The editor is built from the intent the Progress tab sent.
        TaskEditActivity edit = Robolectric.buildActivity(TaskEditActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup().get();
        ((ScreenBinding) binding(edit)).toggleInput.setText("First");
        ((ScreenBinding) binding(edit)).editHint.performClick();
        assertTrue(edit.isFinishing());
        // Pausing and resuming the host makes the Progress tab reload, which shows the new item.
        host.pause().resume();
        assertEquals("First", title(b, 0));
        // The new item carries exactly one tag, the default one.
        assertEquals(Collections.singletonList(RecordStore.DEFAULT_TAG), PrefRecordStore.INSTANCE.loadItems(prefs()).get(0).getTags());

        b.summaryText1.performClick();
        ActivityController<SavedItemsActivity> saved = Robolectric.buildActivity(SavedItemsActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        assertEquals(RecordStore.DEFAULT_TAG, row(saved.get(), 0).nameText.getText().toString());
        // The default tag is used by one item.
        assertTrue(row(saved.get(), 0).usageText.getText().toString().matches("1#\\d{6}"));
        ((ActivitySavedItemsBinding) binding(saved.get())).addButton.performClick();
        NicknameEditActivity add = Robolectric.buildActivity(NicknameEditActivity.class, shadowOf(saved.get()).getNextStartedActivity()).setup().get();
        ((ActivityNicknameEditBinding) binding(add)).nameInput.setText("Garden");
        ((ActivityNicknameEditBinding) binding(add)).saveButton.performClick();
        // Pausing and resuming reloads the saved list, so the new name appears.
        saved.pause().resume();
        // The second record's time field is non-empty, and its row label ends with it.
        String added = RecordStore.INSTANCE.readRecords(prefs()).getJSONObject(1).getString(RecordStore.TIME_FIELD);
        assertFalse(added.isEmpty());
        assertEquals("Garden", row(saved.get(), 1).nameText.getText().toString());
        assertTrue(row(saved.get(), 1).labelText.getText().toString().endsWith(added));
    }

    @Test
    public void savedItemsListsRecordsWithKindColourAndUsageAndRemovesOne() throws Exception {
        seedTwo();
        // Physics is added directly to the store and no item uses it, so its usage is 0.
        RecordStore.INSTANCE.addRecord(prefs(), "Physics", "");
        SavedItemsActivity saved = Robolectric.buildActivity(SavedItemsActivity.class).setup().get();
        ViewGroup list = ((ActivitySavedItemsBinding) binding(saved)).itemContainer;
        assertEquals(2, list.getChildCount());
        assertEquals(RecordStore.DEFAULT_TAG, row(saved, 0).nameText.getText().toString());
        // The name is drawn in the colour stored for its kind.
        assertEquals(Color.parseColor(RecordStore.INSTANCE.findKind(prefs(), RecordStore.DEFAULT_TAG)), row(saved, 0).nameText.getCurrentTextColor());
        assertTrue(row(saved, 0).usageText.getText().toString().matches("2#\\d{6}")); // both items
        assertTrue(row(saved, 1).usageText.getText().toString().matches("0#\\d{6}"));
        // Removing Physics shows a toast, drops its row and deletes it from the store.
        row(saved, 1).removeButton.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(1, list.getChildCount());
        assertFalse(RecordStore.INSTANCE.containsName(prefs(), "Physics"));
    }

    @Test
    public void nicknameEditAddsANewNameAndRefusesBlankAndTakenNames() throws Exception {
        item("Alpha", false, false);
        SavedItemsActivity saved = Robolectric.buildActivity(SavedItemsActivity.class).setup().get();
        ((ActivitySavedItemsBinding) binding(saved)).addButton.performClick();
        Intent add = shadowOf(saved).getNextStartedActivity();
        assertEquals(NicknameEditActivity.class.getName(), add.getComponent().getClassName());
        NicknameEditActivity edit = Robolectric.buildActivity(NicknameEditActivity.class, add).setup().get();
        ActivityNicknameEditBinding b = binding(edit);
        for (String refused : new String[]{"  ", " " + RecordStore.DEFAULT_TAG + " "}) {
            // Toasts are reset before each attempt, so getLatestToast reflects only that attempt.
            ShadowToast.reset();
            // The padded default tag is still refused, so surrounding spaces do not get past the
            // duplicate check.
            b.nameInput.setText(refused);
            b.saveButton.performClick();
            assertFalse(edit.isFinishing());
            assertNotNull(ShadowToast.getLatestToast());
        }
        // Neither refused name was stored; only the default tag exists.
        assertEquals(1, RecordStore.INSTANCE.listNames(prefs()).size());
        // The name is saved without its surrounding spaces, as containsName("Physics") shows.
        b.nameInput.setText(" Physics ");
        b.saveButton.performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(RecordStore.INSTANCE.containsName(prefs(), "Physics"));
    }

    @Test
    public void nicknameEditRenamesARecordAndTheListShowsIt() throws Exception {
        item("Alpha", false, false);
        ActivityController<SavedItemsActivity> list = Robolectric.buildActivity(SavedItemsActivity.class).setup();
        // The edit button passes the current name through the EXTRA_NAME extra, whose key is read
        // reflectively.
        row(list.get(), 0).editButton.performClick();
        Intent rename = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(RecordStore.DEFAULT_TAG, rename.getStringExtra(field(NicknameEditActivity.class, "EXTRA_NAME", null)));
        NicknameEditActivity edit = Robolectric.buildActivity(NicknameEditActivity.class, rename).setup().get();
        ActivityNicknameEditBinding b = binding(edit);
        // The editor opens with that name already filled in.
        assertEquals(RecordStore.DEFAULT_TAG, b.nameInput.getText().toString());
        b.nameInput.setText("Algebra");
        b.saveButton.performClick();

        assertTrue(edit.isFinishing());
        // Renaming replaces the old name rather than adding a second record.
        assertFalse(RecordStore.INSTANCE.containsName(prefs(), RecordStore.DEFAULT_TAG));
        assertEquals(1, RecordStore.INSTANCE.countUsage(prefs(), "Algebra")); // the item's tag follows
        // Pausing and resuming reloads the list, so the row shows the new name.
        list.pause().resume();
        assertEquals("Algebra", row(list.get(), 0).nameText.getText().toString());
    }
}
