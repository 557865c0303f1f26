/*
 * Drives the multi-select screen under Robolectric with two stored tasks, then follows each
 * hand-off to the screen its button starts. A tap on Copy, Move, Delete or Share fires an intent.
 * handOff rebuilds that intent as the target activity, so the target's confirm, cancel or back can
 * be pressed. After each confirm, items() reads the task list back to check what the target wrote.
 * selection() must run before shadowOf(selection) is read, because each call replaces the field
 * with the newly built activity.
 */
package app.selection;

import static app.Screens.binding;
import static app.Screens.launched;
import static app.tasks.TaskEditCheckInTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import java.util.List;
import java.util.function.Function;
import app.databinding.ActivitySelectionBinding;
import app.databinding.RecentSelectBinding;
import app.melralor.RecentSelectActivity;
import app.ui.selection2.SelectionActivity;
import copying.ui.select.screen.CopySelectionActivity;
import data.model.DownloadItem;
import databinding.ScreenBinding;
import databinding.SelectionBinding;

/** The multi-select screen and the Copy, Move, Delete and recent screens it hands keys to. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
    /**
     * Holds the selection screen built most recently; each call to selection() overwrites it, and
     * the started intents are read from whichever screen it holds.
     */
    private SelectionActivity selection;

    @Before
    public void twoTasks() {
        newTask("A");
        newTask("B");
        // Cleared after the inserts, so the toast counts asserted later only include toasts shown
        // once setup is done.
        ShadowToast.reset();
    }

    private SelectionBinding selection() {
        // setup() takes the activity through create, start and resume, so the item rows exist
        // before the binding is returned.
        selection = Robolectric.buildActivity(SelectionActivity.class, launched(SelectionActivity.launcher::start)).setup().get();
        return binding(selection);
    }

    /** Selects every item (or the first), taps a button, builds the screen its intent asks for. */
    private <A extends Activity> A handOff(Class<A> screen, boolean all, Function<SelectionBinding, View> button) {
        SelectionBinding b = selection();
        (all ? b.selectAllButton : b.itemContainer.getChildAt(0)).performClick();
        button.apply(b).performClick();
        // getNextStartedActivity returns the intent the button fired, or null if nothing was
        // started; building the target from it means the target receives the keys the selection
        // screen packed.
        return Robolectric.buildActivity(screen, shadowOf(selection).getNextStartedActivity()).setup().get();
    }

    @Test
    public void itemsAreListedAndTapsAndSelectAllToggleTheSelection() {
        SelectionBinding b = selection();
        // One row for each of the two tasks from setup; with nothing selected the action buttons
        // start disabled.
        assertEquals(2, b.itemContainer.getChildCount());
        assertFalse(b.copyButton.isEnabled());
        // Row taps and select all both toggle: the first tap enables the actions, and the same tap
        // again disables them.
        b.itemContainer.getChildAt(0).performClick();
        assertTrue(b.moveButton.isEnabled());
        b.itemContainer.getChildAt(0).performClick();
        assertFalse(b.deleteButton.isEnabled());
        b.selectAllButton.performClick();
        assertTrue(b.copyButton.isEnabled());
        b.selectAllButton.performClick();
        assertFalse(b.copyButton.isEnabled());
    }

    @Test
    public void nothingToHandOverIsRefused() {
        SelectionBinding b = selection();
        b.copyButton.performClick();
        b.moveButton.performClick();
        b.deleteButton.performClick();
        // With no row selected, none of the three buttons starts a screen.
        assertNull(shadowOf(selection).getNextStartedActivity());
        List<String> gone = List.of("gone");
        // A target screen launched with a key that matches no task finishes during create.
        assertTrue(Robolectric.buildActivity(CopySelectionActivity.class,
                launched(a -> CopySelectionActivity.Companion.start(a, gone))).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(app.picker.SelectionActivity.class,
                launched(a -> app.picker.SelectionActivity.Companion.start(a, gone))).create().get().isFinishing());
        // Five refusals in all, three button taps and two screens, are expected to leave five
        // toasts.
        assertEquals(5, ShadowToast.shownToastCount());
    }

    @Test
    public void copyAddsACopyOfEachSelectedTaskWithItsOwnId() {
        // A third task makes the split uneven: two of the three are copied, so the title groups
        // end up with one, two and two items.
        newTask("C");
        SelectionBinding b = selection();
        b.itemContainer.getChildAt(0).performClick();
        b.itemContainer.getChildAt(1).performClick();
        b.copyButton.performClick();
        CopySelectionActivity copy = Robolectric.buildActivity(CopySelectionActivity.class, shadowOf(selection).getNextStartedActivity()).setup().get();
        ((ScreenBinding) binding(copy)).confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(copy).getResultCode());
        List<DownloadItem> all = items();
        // Three originals plus two copies give five items.
        assertEquals(5, all.size());
        assertEquals(5, all.stream().map(DownloadItem::getKey).distinct().count()); // every key its own
        java.util.Map<String, List<DownloadItem>> byTitle = all.stream().collect(java.util.stream.Collectors.groupingBy(DownloadItem::getTitle));
        assertEquals(List.of(1, 2, 2), byTitle.values().stream().map(List::size).sorted().collect(java.util.stream.Collectors.toList()));
        // Within each title group, the first and last item must carry the same tags and category,
        // so a copy keeps the original's grouping.
        for (List<DownloadItem> same : byTitle.values()) {
            DownloadItem last = same.get(same.size() - 1);
            assertEquals(List.of(same.get(0).getTags(), same.get(0).getCategory()), List.of(last.getTags(), last.getCategory()));
        }
        // A fresh selection screen shows the copies as rows too.
        assertEquals(5, selection().itemContainer.getChildCount());
    }

    @Test
    public void moveShowsTheItemsAndAssignsTheGroup() {
        // Every row is selected, so the picker lists both tasks.
        app.picker.SelectionActivity move = handOff(app.picker.SelectionActivity.class, true, b -> b.moveButton);
        ActivitySelectionBinding b = binding(move);
        assertEquals(2, b.entryList.getChildCount());
        b.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(move).getResultCode());
        for (DownloadItem item : items()) {
            // Each task must now carry the key the picker held when confirm was tapped, read by
            // reflection from its private field.
            assertEquals(ReflectionHelpers.getField(move, "selectedKey"), item.getCategory());
        }
    }

    @Test
    public void deleteClosesOnCancelOrBackAndRemovesOnConfirm() {
        // Cancel and back are each tried on a separate delete screen; each must finish its screen,
        // and neither may remove anything, as the count after the loop checks.
        for (Function<ScreenBinding, View> close : List.<Function<ScreenBinding, View>>of(b -> b.cancelButton, b -> b.backButton)) {
            app.ui.selection.SelectionActivity delete = handOff(app.ui.selection.SelectionActivity.class, true, b -> b.deleteButton);
            close.apply(binding(delete)).performClick();
            assertTrue(delete.isFinishing());
        }
        assertEquals(2, items().size());
        app.ui.selection.SelectionActivity delete = handOff(app.ui.selection.SelectionActivity.class, true, b -> b.deleteButton);
        ScreenBinding b = binding(delete);
        assertEquals(2, b.itemContainer.getChildCount());
        b.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
        assertTrue(items().isEmpty());
    }

    @Test
    public void recentSelectPreselectsTheKeysTogglesRowsAndAllAndFlagsOnConfirm() {
        // Only the first row is selected before Share, yet the recent screen lists both tasks.
        RecentSelectActivity screen = handOff(RecentSelectActivity.class, false, b -> b.shareButton);
        RecentSelectBinding b = binding(screen);
        assertEquals(2, b.layoutList.getChildCount());
        // The handed-over row starts selected, so tapping it leaves nothing chosen; confirm then
        // shows one toast and the screen stays open.
        b.layoutList.getChildAt(0).performClick();
        b.btnConfirm.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
        // Select all followed by confirm finishes with RESULT_OK and leaves the task list empty.
        b.btnSelectAll.performClick();
        b.btnConfirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(items().isEmpty());
    }
}
