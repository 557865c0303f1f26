/*
 * Exercises the main screen's counter tab and the screens its panels and rows open, reaching each
 * one through the Screens helpers the way a user's click would. Counter values are read both from
 * the JSON stored under CounterFragment.prefsKey and from the tab's three text views. Bar widths
 * are compared with the first frame's measured width. Intents are checked by target class name,
 * drawables by the resource they were created from, and refusals by counting shown toasts.
 */
package app.counter;

import static app.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.about.AboutActivity;
import app.binding.SavedItemBinding;
import app.clipboard.text.TextToolActivity;
import app.ledger.history.ExpenseListActivity;
import app.textinput.SymbolPickerActivity;
import app.ui.history.HistoryActivity;
import app.ui.settings.SettingsItemBinding;
import app.ui.tabs.TabSettingsFragment;
import app.ui2.*;
import app.web.WebViewActivity;
import databinding.*;
import theme.NightModeChecker;
import webpage.WebPageBinding;

/** The main screen's counter tab and the small screens it opens: text tool, about, symbols, web page. */
@RunWith(RobolectricTestRunner.class)
public class CounterTabTest {
    private static final String URL = "https://example.invalid/";

    /**
     * Parses the stored JSON and joins the three counts with spaces. getInt throws when a key is
     * absent, so this suits only states where all three counts were saved.
     */
    private static String stored() throws Exception {
        JSONObject json = new JSONObject(prefs().getString(CounterFragment.prefsKey, "{}"));
        return json.getInt(CounterFragment.keyStepOne) + " " + json.getInt(CounterFragment.keyStepTwo) + " " + json.getInt(CounterFragment.keyStepThree);
    }

    private static String shown(SavedItemBinding b) {
        return b.labelText.getText() + " " + b.detailText.getText() + " " + b.footerText.getText();
    }

    /**
     * Reads the width set on each divider's layout parameters, not its measured width, so the
     * values are the ones the fragment assigned.
     */
    private static String bars(SavedItemBinding b) {
        return b.divider.getLayoutParams().width + " " + b.dividerTwo.getLayoutParams().width + " " + b.footerDivider.getLayoutParams().width;
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Robolectric's shadow records the resource ID a drawable was loaded from, which lets icons
     * and backgrounds be compared with resource constants.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void showsTheTitleDefaultCountersOverUnreadableDataProportionalBarsAndDayNightIcons() {
        // Storing text that is not valid JSON checks that the tab falls back to its defaults,
        // shown as 6, 3 and 2, instead of failing.
        prefs().edit().putString(CounterFragment.prefsKey, "{not json").commit();
        ActivityController<TabSettingsFragment> main = mainOnCounterTab();
        SavedItemBinding b = counter(main.get());
        assertEquals(main.get().getString(R.string.titleText) + " 6 3 2", b.countText.getText() + " " + shown(b));
        int track = b.frameOne.getWidth();
        assertTrue(track > 0);
        // The expected widths scale each count by the track width over 7, in integer arithmetic.
        // With a 700-pixel track, the defaults 6, 3 and 2 give 600, 300 and 200, so no bar fills
        // the track here.
        assertEquals(6 * track / 7 + " " + 3 * track / 7 + " " + 2 * track / 7, bars(b));
        assertEquals(IconRes.panelTwoIconDefault, resId(b.iconFive.getDrawable()));
        assertNull(b.addButton.getColorFilter());
        // Saving night and then pausing and resuming checks that the icons and the add button's
        // color filter are re-read on resume, not only when the tab is created.
        NightModeChecker.instance.save(prefs(), NightModeChecker.NIGHT);
        main.pause().resume();
        assertEquals(IconRes.panelTwoIconEnabled, resId(b.iconFive.getDrawable()));
        assertEquals(IconRes.toolbarRowIconEnabled, resId(b.iconFour.getDrawable()));
        assertNotNull(b.addButton.getColorFilter());
    }

    @Test
    public void storedCountsShowNegativesAsZeroAndTheLargestFillsItsBar() throws Exception {
        // Only two keys are stored: the absent third count shows its default of 2, and the
        // negative second shows as 0.
        prefs().edit().putString(CounterFragment.prefsKey, new JSONObject()
                .put(CounterFragment.keyStepOne, 14).put(CounterFragment.keyStepTwo, -5).toString()).commit();
        SavedItemBinding b = counter(mainOnCounterTab().get());
        assertEquals("14 0 2", shown(b));
        // With 14 as the largest count, the first bar equals the track width, the second is 0, and
        // the third is 2 times the track over 14; a 700-pixel track gives 100.
        assertEquals(b.frameOne.getWidth() + " 0 " + 2 * b.frameOne.getWidth() / 14, bars(b));
    }

    @Test
    public void panelsCountOneAndOpenTheirScreensAndTheRowsOpenAboutSymbolsOrTheirLink() throws Exception {
        TabSettingsFragment main = mainOnCounterTab().get();
        SavedItemBinding b = counter(main);
        for (View v : new View[]{b.panelTwo, b.panelThree, b.panelSeven, b.itemContainer, b.headerRow, b.sortRow, b.filterRow, b.toolbarRow}) {
            assertTrue(v.getWidth() > 0 && v.getHeight() > 0); // each has room to tap
        }
        assertEquals(TextToolActivity.class.getName(), target(sentBy(main, b.panelTwo)));
        assertEquals(ExpenseListActivity.class.getName(), target(sentBy(main, b.panelThree)));
        assertEquals(HistoryActivity.class.getName(), target(sentBy(main, b.panelSeven)));
        // The three panel clicks each add one, lifting the defaults 6, 3 and 2 to 7, 4 and 3, both
        // in storage and on screen.
        assertEquals("7 4 3", stored());
        assertEquals("7 4 3", shown(b));
        assertEquals(AboutActivity.class.getName(), target(sentBy(main, b.itemContainer)));
        assertEquals(SymbolPickerActivity.class.getName(), target(sentBy(main, b.headerRow)));
        // The link is read reflectively from a static field of CounterFragment, which is why the
        // owner passed to field is null.
        assertEquals(Uri.parse((String) field(CounterFragment.class, "linkUri", null)), sentBy(main, b.toolbarRow).getData());
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(sentBy(main, b.sortRow)); // no web link under the stand-in strings: a message instead
        assertNull(sentBy(main, b.filterRow));
        // The two rows that start nothing each show one toast, taking the count from 0 to 2.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void textToolConvertsTrimmedLinesCountsAndListsWhatChangedButRefusesBlankInput() {
        ActivityTextToolBinding t = ActivityTextToolBinding.bind(root(fromCounter(TextToolActivity.class, c -> c.panelTwo).get()));
        String initial = t.resultText.getText().toString();
        // Whitespace-only input is refused with a toast and leaves the earlier result text
        // unchanged.
        t.inputEdit.setText(" \n ");
        t.convertButton.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(initial, t.resultText.getText().toString());
        t.inputEdit.setText("  hello  \r\n  world ");
        // The input count covers raw characters, spaces and the carriage return included: 2 + 5 +
        // 2 + 2 + 2 + 5 + 1 = 19.
        assertTrue(t.inputCountText.getText().toString().startsWith("19"));
        t.convertButton.performClick();
        // Converting trims each line and rejoins the lines with a plain newline, dropping the
        // carriage return.
        assertEquals("hello\nworld 10", t.resultText.getText() + " " + t.resultCountText.getText());
        assertEquals(View.VISIBLE, t.secondStatusText.getVisibility());
        assertEquals(View.GONE, t.thirdStatusText.getVisibility());
    }

    @Test
    public void textToolRefusesAnEmptyClipboardAndAfterClearRefusesToCopy() {
        ActivityTextToolBinding t = ActivityTextToolBinding.bind(root(fromCounter(TextToolActivity.class, c -> c.panelTwo).get()));
        t.pasteButton.performClick();
        assertEquals("", t.inputEdit.getText().toString());
        t.inputEdit.setText(" a ");
        t.convertButton.performClick();
        t.copyButton.performClick();
        String copied = ShadowToast.getTextOfLatestToast();
        t.clearButton.performClick();
        assertEquals("", t.inputEdit.getText().toString() + t.resultText.getText());
        assertEquals(View.GONE, t.firstStatusText.getVisibility());
        t.copyButton.performClick();
        // The three toasts come from the empty paste, the first copy, and the copy refused after
        // clear; the last one's text differs from the successful copy's.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNotEquals(copied, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheAppNameAndVersionAndCloses() {
        AboutActivity about = fromCounter(AboutActivity.class, c -> c.itemContainer).get();
        SettingsItemBinding b = SettingsItemBinding.bind(root(about));
        assertEquals(about.getString(R.string.app_name) + " 1.0", b.titleText.getText() + " " + b.subtitleText.getText());
        b.headerText.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void symbolPickerSelectsCountsAndSubmitsOnceWithinTwoSecondsButNotBlank() throws Exception {
        ActivitySymbolPickerBinding b = ActivitySymbolPickerBinding.bind(root(fromCounter(SymbolPickerActivity.class, c -> c.headerRow).get()));
        // Option 5 starts selected. Choosing option 2 moves the selected background to it and
        // returns option 5 to the normal one.
        assertEquals(DrawableRes.bgOptionSelected, resId(b.option5.getBackground()));
        b.option2.performClick();
        assertEquals(DrawableRes.bgOptionSelected, resId(b.option2.getBackground()));
        assertEquals(DrawableRes.bgOptionNormal, resId(b.option5.getBackground()));
        b.inputEdit.setText("   ");
        assertTrue(b.countText.getText().toString().startsWith("3"));
        // This blank submit gives the first toast, even though the count line above reported 3
        // characters for the spaces.
        b.submitButton.performClick();
        b.inputEdit.setText("note");
        b.extraInput.setText("extra");
        b.submitButton.performClick();
        assertEquals("", b.inputEdit.getText().toString() + b.extraInput.getText());
        b.inputEdit.setText("again");
        // A submit right after a successful one is refused with the second toast, and the input is
        // kept.
        b.submitButton.performClick();
        assertEquals("again", b.inputEdit.getText().toString());
        assertEquals(2, ShadowToast.shownToastCount());
        Thread.sleep(2100); // the app reads the wall clock
        b.submitButton.performClick();
        assertEquals("", b.inputEdit.getText().toString());
    }

    @Test
    public void webPageShowsItsTitleLoadsTheUrlHidesTheToolbarWhenAskedClosesAndRefusesABlankUrl() {
        TabSettingsFragment main = mainOnCounterTab().get();
        WebViewActivity.Companion.start(main, URL, "Page");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebPageBinding b = WebPageBinding.bind(root(web));
        assertEquals("Page", b.titleText.getText().toString());
        assertEquals(View.VISIBLE, b.frameLayout.getVisibility());
        assertEquals(URL, shadowOf(b.webView).getLastLoadedUrl());
        b.imageView.performClick();
        assertTrue(web.isFinishing());
        // The final true argument asks the page to hide its toolbar frame.
        WebViewActivity.Companion.startWithOptions(main, URL, "Page", true);
        web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, WebPageBinding.bind(root(web)).frameLayout.getVisibility());

        // A blank URL starts nothing and shows a toast. An intent with no URL at all makes the
        // page finish without loading anything, which accounts for the second toast.
        WebViewActivity.Companion.start(main, "  ", "Page");
        assertNull(shadowOf(main).getNextStartedActivity());
        web = Robolectric.buildActivity(WebViewActivity.class, new Intent(main, WebViewActivity.class)).setup().get();
        assertTrue(web.isFinishing());
        assertNull(shadowOf(WebPageBinding.bind(root(web)).webView).getLastLoadedUrl());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
