/*
 * Lets the user choose a start and end minute of the day, one of four option labels and a
 * free-text note, then stores them as one record through ClockRecordStore. initViews builds the
 * TimePickerView over the hour and minute lists, pairs each option view with its key, and wires
 * each button to a small static handler that forwards to an instance method. The editable state
 * lives in startMinutes, endMinutes, selectedOption and editingStart, and each change is followed
 * by updateLabels or selectOption, which redraw the text and reapply skin tinting. One picker
 * overlay serves both ends: openPicker records which end is being edited so applyPickedTime knows
 * which field to write. prefs, picker and optionViews are assigned only in initViews, and the
 * methods that read them throw if they run before it.
 */
package dron.app.activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.TuplesKt;
import kotlin.Pair;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import databinding.ActivityQuietHoursBinding;
import app.store.RecordStore;
import app.records2.ClockRecordStore;
import strings.StringDecoder;
import app.timepicker.TimePickerView;
import app.ui2.DrawableRes;
import app.ui3.BaseBindingActivity;
import ui.skin.SkinTinter;


import java.util.Iterator;
import java.util.List;



/**
 * getBinding() returns the ActivityQuietHoursBinding produced by createBinding below; every view
 * used here is reached through it.
 */
public final class QuietHoursActivity extends BaseBindingActivity<ActivityQuietHoursBinding> {

    /**
     * Parsed with Color.parseColor each time applyHighlight runs, so it must hold a colour string
     * that parseColor accepts.
     */
    private static final String spanColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used only by updateIconTints, and only in night mode.
     */
    private static final String tintColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Single shared instance of the memberless Companion class declared at the end of this class.
     */
    public static final Companion Companion = new Companion(null);
    private SharedPreferences prefs;
    private TimePickerView picker;
    /**
     * Fixed list of four pairs built in initViews: the first element is the option view, the
     * second is the key copied into selectedOption when that view is tapped.
     */
    private List<? extends Pair<? extends TextView, String>> optionViews;

    /**
     * Compared with each pair's key via Intrinsics.areEqual, so it must equal one of the four keys
     * for any option to be drawn as selected.
     */
    private String selectedOption = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Both ends are minutes of the day; resetRange writes these same two starting values, so keep
     * the two places in step.
     */
    private int startMinutes = 555;
    private int endMinutes = 602;
    /**
     * Written by openPicker and read by applyPickedTime, so a confirmed picker value goes to the
     * end that was opened.
     */
    private boolean editingStart = true;

    /**
     * Each handle* method takes the activity explicitly and is the target of one click listener
     * set in initViews; checkNotNullParameter throws if the activity argument is null.
     */
    private static final void handleClose(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.finish();
    }

    private static final void handleReset(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.resetRange();
    }

    private static final void handleAddMinutes25(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.addMinutesToEnd(25);
    }

    private static final void handleAddMinutes45(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.addMinutesToEnd(45);
    }

    private static final void handleAddMinutes60(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.addMinutesToEnd(60);
    }

    /**
     * option is the pair captured for one view in the listener loop of initViews; its second
     * element becomes the selected key.
     */
    private static final void handleOptionClick(QuietHoursActivity this$0, Pair option, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(option, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.selectOption((String)option.getSecond());
    }

    private static final void handleSave(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.saveRange();
    }

    private static final void handleSelectStart(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.openPicker(true);
    }

    private static final void handleSelectEnd(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.openPicker(false);
    }

    private static final void handleCancelPicker(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.hidePicker();
    }

    // Swallows clicks so that taps inside the picker panel do not close it.
    private static final void handleNoop(View it) {
    }

    private static final void handleDismissPicker(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.hidePicker();
    }

    private static final void handleApplyPicker(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.applyPickedTime();
    }

    private static final void handleAddMinutes15(QuietHoursActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this$0.addMinutesToEnd(15);
    }

    /**
     * In night mode both icons get a fixed tint list; otherwise a null tint list clears any tint
     * so the drawables show their own colours.
     */
    private final void updateIconTints() {
        ColorStateList tint;
        if (SkinTinter.instance.isNightMode(this)) {
            tint = ColorStateList.valueOf(Color.parseColor(tintColor));
        } else {
            tint = null;
        }

        ((ActivityQuietHoursBinding) getBinding()).clockIcon.setImageTintList(tint);
        ((ActivityQuietHoursBinding) getBinding()).quietIcon.setImageTintList(tint);

        SkinTinter tinter = SkinTinter.instance;
        ImageView endClockIcon = ((ActivityQuietHoursBinding) getBinding()).clockIcon;
        Intrinsics.checkNotNullExpressionValue(endClockIcon, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs after setImageTintList, so whatever SkinTinter applies to each icon comes after the
        // manual tint.
        tinter.resetAndApply(this, endClockIcon);

        ImageView useQuietBtn = ((ActivityQuietHoursBinding) getBinding()).quietIcon;
        Intrinsics.checkNotNullExpressionValue(useQuietBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tinter.resetAndApply(this, useQuietBtn);
    }

    /**
     * Validates the range, then stores it; on either failure it shows a toast and returns with the
     * screen still open, and only a stored record sets a result and closes it.
     */
    private final void saveRange() {
        String note;

        Editable editable = ((ActivityQuietHoursBinding) getBinding()).noteInput.getText();
        if (editable != null) {
            note = editable.toString();
        } else {
            note = null;
        }

        // A null Editable becomes an empty note, so addRecord always receives a non-null note
        // string.
        if (note == null) {
            note = "";
        }

        ClockRecordStore clock = ClockRecordStore.INSTANCE;

        // Checked before prefs is read, so an invalid range returns before anything is written.
        int duration = clock.durationMinutes(startMinutes, endMinutes);
        if (duration <= 0) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        // Throws if initViews has not yet assigned prefs.
        SharedPreferences preferences = prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            preferences = null;
        }
        // A false return means the store did not add the record; the user gets a toast and can
        // change the values and retry.
        boolean saved = clock.addRecord(preferences, selectedOption, startMinutes, endMinutes, note);
        if (!saved) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        // Only this path sets RESULT_OK; leaving through the close button or back press calls
        // finish without setResult, which keeps Android's default RESULT_CANCELED.
        setResult(Activity.RESULT_OK);
        Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Stores the key, restyles all four option views against it, then reapplies tinting to the
     * whole layout; a key matching no pair leaves every option unselected, and duplicate keys
     * would mark more than one.
     */
    private final void selectOption(String clockType) {
        selectedOption = clockType;

        Iterable iterable = optionViews;
        if (iterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            iterable = null;
        }

        for (Object o : iterable) {
            Pair pair = (Pair) o;
            boolean isSelected = Intrinsics.areEqual(pair.getSecond(), selectedOption);

            TextView view = (TextView) pair.getFirst();
            // setBackgroundResource replaces the drawable, which is why SkinTinter is run on the
            // same view straight afterwards.
            view.setBackgroundResource(isSelected ? DrawableRes.selectedBg : DrawableRes.unselectedBg);

            SkinTinter.instance.resetAndApply(this, (TextView) pair.getFirst());
        }

        SkinTinter tinter = SkinTinter.instance;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Tinting the root as well covers views outside the option list that share the same skin.
        tinter.reapplyTint(this, root);
    }

    // Colours only the first character of the label text.
    private final void applyHighlight(TextView label, String suffix) {
        SpannableString spannable = new SpannableString(suffix);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge of
        // the coloured character does not take the colour.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(spanColor)), (int)0, (int)1, (int)33);
        label.setText(spannable);
    }

    /**
     * The parameter shadows the field and is copied into it first; the picker is preloaded with
     * that end's current value so it opens at the existing time, and nothing changes until the
     * confirm button runs applyPickedTime.
     */
    private final void openPicker(boolean editingStart) {
        this.editingStart = editingStart;

        int current;
        if (editingStart) {
            current = startMinutes;
        } else {
            current = endMinutes;
        }

        TimePickerView timePickerView = picker;
        if (timePickerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            timePickerView = null;
        }
        timePickerView.setTime(current);

        ((ActivityQuietHoursBinding) getBinding()).pickerOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Called after every change to either end, so the two time labels and the rounded duration
     * always reflect the current fields.
     */
    private final void updateLabels() {
        ((ActivityQuietHoursBinding) getBinding()).startTimeText.setText(ClockRecordStore.INSTANCE.formatClock(startMinutes));
        ((ActivityQuietHoursBinding) getBinding()).endTimeText.setText(ClockRecordStore.INSTANCE.formatClock(endMinutes));

        // roundedDuration is placed between two fixed strings to form the duration label.
        int total = ClockRecordStore.INSTANCE.roundedDuration(startMinutes, endMinutes);
        ((ActivityQuietHoursBinding) getBinding()).durationText.setText(StringDecoder.decode(new byte[]{}, new byte[]{})
                + total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Icon tints and root tinting are refreshed here because the texts just changed.
        updateIconTints();

        SkinTinter tinter = SkinTinter.instance;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tinter.reapplyTint(this, root);
    }

    // Times are minutes of the day, so the end wraps past midnight.
    private final void addMinutesToEnd(int minutes) {
        // The base is startMinutes, not the old end, so taps do not add up: pressing +15 twice
        // leaves the end 15 minutes after the start. For a start of 1430 and +25, 1455 % 1440
        // gives an end of 15.
        endMinutes = (startMinutes + minutes) % 1440;
        updateLabels();
    }

    /**
     * Restores the starting range, clears the note and reselects the starting option; an open
     * picker overlay stays as it is.
     */
    private final void resetRange() {
        startMinutes = 555;
        endMinutes = 602;

        ((ActivityQuietHoursBinding) getBinding()).noteInput.setText("");
        // selectOption also repaints the option backgrounds, so the reset is visible at once.
        selectOption(StringDecoder.decode(new byte[]{}, new byte[]{}));
        updateLabels();
    }

    /**
     * Copies the picker value into whichever end openPicker chose; no ordering between start and
     * end is enforced here, because saveRange checks the duration when saving.
     */
    private final void applyPickedTime() {
        TimePickerView timePickerView = picker;
        if (timePickerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            timePickerView = null;
        }

        int selected = timePickerView.getSelectedTime();
        if (editingStart) {
            startMinutes = selected;
        } else {
            endMinutes = selected;
        }

        updateLabels();
        // Labels are updated before the overlay is hidden, so the new time is already displayed
        // when the panel closes.
        hidePicker();
    }

    /**
     * GONE also removes the overlay from layout; shouldFinishOnBackPress checks for VISIBLE to
     * decide whether back only closes the picker.
     */
    private final void hidePicker() {
        ((ActivityQuietHoursBinding) getBinding()).pickerOverlay.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // statusBarDarkFont(false) keeps light status bar icons; init() applies the settings to
        // this activity.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .init();

        // Must be assigned before saveRange runs.
        prefs = RecordStore.INSTANCE.getPreferences(this);

        RecyclerView hoursRecycler = ((ActivityQuietHoursBinding) getBinding()).hourList;
        Intrinsics.checkNotNullExpressionValue(hoursRecycler, StringDecoder.decode(new byte[]{}, new byte[]{}));

        RecyclerView minutesRecycler = ((ActivityQuietHoursBinding) getBinding()).minuteList;
        Intrinsics.checkNotNullExpressionValue(minutesRecycler, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The picker wraps the hour and minute RecyclerViews; openPicker and applyPickedTime use
        // this instance to read and write its time.
        picker = new TimePickerView(hoursRecycler, minutesRecycler);

        // Each pair ties an option view to the key that selectOption stores.
        Pair one = TuplesKt.to(((ActivityQuietHoursBinding) getBinding()).firstOption,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pair two = TuplesKt.to(((ActivityQuietHoursBinding) getBinding()).secondOption,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pair three = TuplesKt.to(((ActivityQuietHoursBinding) getBinding()).thirdOption,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pair four = TuplesKt.to(((ActivityQuietHoursBinding) getBinding()).fourthOption,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The list must exist before the listener loop below and before selectOption at the end.
        // Tapping the dim overlay cancels the picker, while pickerPanel's no-op listener consumes
        // taps inside the panel so they do not reach the overlay.
        optionViews = CollectionsKt.listOf(new Pair[] { one, two, three, four });

        ((ActivityQuietHoursBinding) getBinding()).closeButton.setOnClickListener(view -> handleClose(this, view));
        ((ActivityQuietHoursBinding) getBinding()).resetButton.setOnClickListener(view -> handleReset(this, view));
        ((ActivityQuietHoursBinding) getBinding()).saveButton.setOnClickListener(view -> handleSave(this, view));

        ((ActivityQuietHoursBinding) getBinding()).startTimeButton.setOnClickListener(view -> handleSelectStart(this, view));
        ((ActivityQuietHoursBinding) getBinding()).endTimeButton.setOnClickListener(view -> handleSelectEnd(this, view));

        ((ActivityQuietHoursBinding) getBinding()).pickerOverlay.setOnClickListener(view -> handleCancelPicker(this, view));
        ((ActivityQuietHoursBinding) getBinding()).pickerPanel.setOnClickListener(view -> handleNoop(view));

        ((ActivityQuietHoursBinding) getBinding()).pickerCancelButton.setOnClickListener(view -> handleDismissPicker(this, view));
        ((ActivityQuietHoursBinding) getBinding()).pickerConfirmButton.setOnClickListener(view -> handleApplyPicker(this, view));

        ((ActivityQuietHoursBinding) getBinding()).add15Button.setOnClickListener(view -> handleAddMinutes15(this, view));
        ((ActivityQuietHoursBinding) getBinding()).add25Button.setOnClickListener(view -> handleAddMinutes25(this, view));
        ((ActivityQuietHoursBinding) getBinding()).add45Button.setOnClickListener(view -> handleAddMinutes45(this, view));
        ((ActivityQuietHoursBinding) getBinding()).add60Button.setOnClickListener(view -> handleAddMinutes60(this, view));

        Iterable iterable = optionViews;
        if (iterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            iterable = null;
        }
        // Each lambda captures its own pair, so each view reports its own key.
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Pair option = (Pair) item;
            ((TextView) option.getFirst()).setOnClickListener(view -> handleOptionClick(this, option, view));
        }

        TextView durationSuffix = ((ActivityQuietHoursBinding) getBinding()).durationLabel;
        Intrinsics.checkNotNullExpressionValue(durationSuffix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String durationSuffixText = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only these two labels receive the coloured first character.
        applyHighlight(durationSuffix, durationSuffixText);

        TextView startSuffix = ((ActivityQuietHoursBinding) getBinding()).startLabel;
        Intrinsics.checkNotNullExpressionValue(startSuffix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String startSuffixText = StringDecoder.decode(new byte[]{}, new byte[]{});
        applyHighlight(startSuffix, startSuffixText);

        // Paints the initial option state from the field's starting key, then fills the time
        // labels; both need optionViews and picker to be set, so they must stay last.
        selectOption(selectedOption);
        updateLabels();
    }

    /**
     * Back first closes an open picker overlay and returns false in that case; it returns true
     * only when no overlay is showing.
     */
    @Override
    public boolean shouldFinishOnBackPress() {
        if (((ActivityQuietHoursBinding) getBinding()).pickerOverlay.getVisibility() == View.VISIBLE) {
            hidePicker();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected ActivityQuietHoursBinding createBinding() {
        // checkNotNullExpressionValue throws if inflate returns null, so the binding is non-null
        // from here on.
        ActivityQuietHoursBinding inflate = ActivityQuietHoursBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflate;
    }

    /**
     * Has no members; the public overload taking a DefaultConstructorMarker only calls the private
     * constructor, and the static field above holds the only instance created in this class.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
