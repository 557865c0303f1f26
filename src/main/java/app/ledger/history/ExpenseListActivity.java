/*
 * Shows today's stored time records with their total, count and average duration, a three-way
 * split of those durations by the period of each start time, and one row per record with a delete
 * button. It also lets the user choose a filter code, a start time, an end time and a note, and
 * save them as a new record. initViews must run first: it loads the preferences, registers the
 * result launcher, builds the picker and the tabs, wires the listeners and paints the first state.
 * Every read and write goes through ClockRecordStore with those preferences. Each successful add
 * or delete, each return from the add screen and each resume after setup calls reloadRecords,
 * which rebuilds every summary view and row from storage.
 */
package app.ledger.history;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import dron.app.activity.QuietHoursActivity;

import app.ui3.BaseBindingActivity;
import app.ui.search.SearchBinding;
import app.records2.ClockRecordStore;
import app.ui2.Dimens;
import app.ui2.DrawableRes;
import app.ui2.IconRes;
import rows.RecordRowBinding;
import ui.skin.SkinTinter;
import app.store.RecordStore;
import strings.StringDecoder;
import app.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONObject;

/** Lists today's time records and lets the user add one from a category and a start/end time. */
public final class ExpenseListActivity extends BaseBindingActivity<SearchBinding> {
    /**
     * Fallback colour string, used whenever another colour string fails to parse in
     * parseColorOrDefault.
     */
    private static final String DEFAULT_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Colour given to the first character of each period total label in bindTotals.
     */
    private static final String LABEL_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Icon tint that tintIcons applies only in night mode; outside night mode the tint is cleared.
     */
    private static final String TINT_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final Companion Companion = new Companion(null);

    /**
     * Each pair links a tab view to the filter code it selects. It is set in initViews, and
     * selectFilter walks it to highlight the tabs whose code equals selectedFilter.
     */
    private List<? extends Pair<? extends TextView, String>> filterTabs;

    /**
     * Stays null until initViews loads it; onResume relies on that to skip reloading before setup.
     */
    private SharedPreferences preferences;

    /**
     * Code of the chosen tab; saveEntry passes it to the store as the new record's category.
     */
    private String selectedFilter = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Start and end of the range to save, in the units used by TimePickerView and
     * ClockRecordStore; only onPickerConfirmed changes them.
     */
    private int startValue = 555;

    private int endValue = 602;

    /**
     * True when the open picker edits startValue, false when it edits endValue.
     */
    private boolean startSelected = true;

    private TimePickerView timePicker;

    private ActivityResultLauncher<Intent> addLauncher;

    private static final void onCloseClicked(ExpenseListActivity activity, View view) {
        activity.finish();
    }

    private static final void onDismissClicked(ExpenseListActivity activity, View view) {
        activity.hidePicker();
    }

    private static final void onConfirmClicked(ExpenseListActivity activity, View view) {
        activity.onPickerConfirmed();
    }

    /**
     * The second element of the pair is the filter code of the tapped tab.
     */
    private static final void onFilterTabClicked(ExpenseListActivity activity, Pair pair, View view) {
        activity.selectFilter((String) pair.getSecond());
    }

    private static final void onStartTabClicked(ExpenseListActivity activity, View view) {
        activity.showPicker(true);
    }

    private static final void onEndTabClicked(ExpenseListActivity activity, View view) {
        activity.showPicker(false);
    }

    private static final void onSaveClicked(ExpenseListActivity activity, View view) {
        activity.saveEntry();
    }

    private static final void onAddClicked(ExpenseListActivity activity, View view) {
        activity.launchAddScreen();
    }

    private static final void onOverlayClicked(ExpenseListActivity activity, View view) {
        activity.hidePicker();
    }

    private static final void onNoOpClicked(View view) {
    }

    /**
     * Opens the add screen. onResultReturned reloads the list whatever result comes back, so
     * records added there show up here.
     */
    private void launchAddScreen() {
        ActivityResultLauncher<Intent> launcher = addLauncher;
        launcher.launch(new Intent(this, QuietHoursActivity.class));
    }

    /**
     * Adds each record's duration to one of three sums, chosen by the period of its start minute.
     * It then passes the sums to the custom bar as weights and writes each one to a label. Any
     * period other than morning or afternoon, null included, counts as evening. For example,
     * records of 30, 45 and 20 minutes in the morning, evening and morning give weights 50, 0 and
     * 45.
     */
    private void bindTotals(List<? extends JSONObject> records) {
        int morning = 0;
        int afternoon = 0;
        int evening = 0;
        for (JSONObject record : records) {
            ClockRecordStore store = ClockRecordStore.INSTANCE;
            String period = store.periodOf(store.startMinute(record));
            int duration = store.recordDuration(record);
            if (Objects.equals(period, ClockRecordStore.periodMorning)) {
                morning += duration;
            } else if (Objects.equals(period, ClockRecordStore.periodAfternoon)) {
                afternoon += duration;
            } else {
                evening += duration;
            }
        }
        ((SearchBinding) getBinding()).customView.setWeights(morning, afternoon, evening);
        // Each label is a decoded prefix followed by the short hour text, and setColoredPrefix
        // colours only its first character.
        TextView morningLabel = ((SearchBinding) getBinding()).inputLabel;
        String morningText = StringDecoder.decode(new byte[]{}, new byte[]{}) + ClockRecordStore.INSTANCE.formatHoursShort(morning);
        String colorString = LABEL_COLOR;
        setColoredPrefix(morningLabel, morningText, colorString);
        TextView afternoonLabel = ((SearchBinding) getBinding()).subtitleText;
        setColoredPrefix(afternoonLabel, StringDecoder.decode(new byte[]{}, new byte[]{}) + ClockRecordStore.INSTANCE.formatHoursShort(afternoon), colorString);
        TextView eveningLabel = ((SearchBinding) getBinding()).footerText;
        setColoredPrefix(eveningLabel, StringDecoder.decode(new byte[]{}, new byte[]{}) + ClockRecordStore.INSTANCE.formatHoursShort(evening), colorString);
    }

    /**
     * Reads today's records, which parseRecords returns newest first, and rewrites the total,
     * count, average, period split and rows. It then reapplies the icon and skin tint, because the
     * texts and rows are new.
     */
    private void reloadRecords() {
        ClockRecordStore store = ClockRecordStore.INSTANCE;
        SharedPreferences prefs = preferences;
        List<JSONObject> records = parseRecords(store.todayRecords(prefs));
        int totalDuration = 0;
        for (JSONObject record : records) {
            totalDuration += ClockRecordStore.INSTANCE.recordDuration(record);
        }
        int count = records.size();
        // Integer average. With no records, the count check avoids dividing by zero and shows
        // zero; a total of 100 over 3 records gives 33.
        int averageDuration = count > 0 ? totalDuration / count : 0;
        TextView textView = ((SearchBinding) getBinding()).extraText;
        ClockRecordStore formatter = ClockRecordStore.INSTANCE;
        textView.setText(formatter.formatHours(totalDuration));
        ((SearchBinding) getBinding()).panelTitle.setText(String.valueOf(count));
        ((SearchBinding) getBinding()).descriptionText.setText(formatter.formatHours(averageDuration));
        ((SearchBinding) getBinding()).bodyText.setText("" + count + "");
        bindTotals(records);
        bindRecordRows(records);
        tintIcons();
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout root = ((SearchBinding) getBinding()).getRoot();
        // Runs last, so the tint also reaches the row views added just above.
        skinTinter.reapplyTint(this, root);
    }

    /**
     * Builds the rows from scratch each time; removing the old views first keeps repeated reloads
     * from duplicating rows. With no records, the row container is hidden, the other layout is
     * shown, and nothing is inflated.
     */
    private void bindRecordRows(List<? extends JSONObject> records) {
        ((SearchBinding) getBinding()).bodyLayout.removeAllViews();
        boolean cnt = records.isEmpty() ^ true;
        ((SearchBinding) getBinding()).bodyLayout.setVisibility(cnt ? View.VISIBLE : View.GONE);
        ((SearchBinding) getBinding()).secondaryLayout.setVisibility(cnt ? View.GONE : View.VISIBLE);
        if (!cnt) {
            return;
        }
        int gap = getResources().getDimensionPixelSize(Dimens.recordRowSpacing);
        int index = 0;
        for (JSONObject record : records) {
            int nextIndex = index + 1;
            // Guards against the int index wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            RecordRowBinding row = RecordRowBinding.inflate(LayoutInflater.from(this), ((SearchBinding) getBinding()).bodyLayout, false);
            ClockRecordStore store = ClockRecordStore.INSTANCE;
            String title = store.recordName(record);
            String label = store.recordLabel(record);
            row.nameText.setText(store.recordDisplayName(record));
            row.tagText.setText(title);
            // The label colours both the tag text and a translucent tag background; a label that
            // fails to parse falls back to DEFAULT_COLOR.
            row.tagText.setTextColor(parseColorOrDefault(label, DEFAULT_COLOR));
            row.tagText.setBackground(createTagBackground(label));
            row.timeText.setText(store.formatRange(record));
            // Each listener captures its own record, so a delete removes exactly the record of the
            // tapped row, found by its key.
            row.deleteButton.setOnClickListener(view -> onDeleteClicked(ExpenseListActivity.this, record, view));
            View rowView = row.getRoot();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(Dimens.recordRowHeight));
            // Spacing goes below every row except the last. With 3 records the last index is 2, so
            // only rows 0 and 1 get the gap.
            if (index < CollectionsKt.getLastIndex(records)) {
                lp.bottomMargin = gap;
            }
            rowView.setLayoutParams(lp);
            ((SearchBinding) getBinding()).bodyLayout.addView(row.getRoot());
            index = nextIndex;
        }
    }

    private static final void onDeleteClicked(ExpenseListActivity activity, JSONObject item, View view) {
        activity.deleteRecord(ClockRecordStore.INSTANCE.recordKey(item));
    }

    /**
     * In night mode, tints the badge and logo with TINT_COLOR and shows the dark avatar icon.
     * Otherwise it sets a null tint list, which clears any earlier tint, and shows the light icon.
     * The skin tinter is then reapplied to both images so its styling sits on top.
     */
    private void tintIcons() {
        SkinTinter skinTinter = SkinTinter.instance;
        ColorStateList colorStateList = null;
        if (skinTinter.isNightMode(this)) {
            colorStateList = ColorStateList.valueOf(Color.parseColor(TINT_COLOR));
        }
        ((SearchBinding) getBinding()).badgeImage.setImageTintList(colorStateList);
        ((SearchBinding) getBinding()).logoImage.setImageTintList(colorStateList);
        ((SearchBinding) getBinding()).avatarImage.setImageResource(skinTinter.isNightMode(this) ? IconRes.iconDark : IconRes.iconLight);
        ImageView badge = ((SearchBinding) getBinding()).badgeImage;
        skinTinter.resetAndApply(this, badge);
        ImageView logo = ((SearchBinding) getBinding()).logoImage;
        skinTinter.resetAndApply(this, logo);
    }

    /**
     * Catches any throwable from parsing, including a null or malformed string, and parses the
     * fallback string instead.
     */
    private int parseColorOrDefault(String rgb, String fallback) {
        try {
            return Color.parseColor(rgb);
        } catch (Throwable th) {
            return Color.parseColor(fallback);
        }
    }

    /**
     * Stores the code, then gives the selected background to each tab whose code matches and the
     * plain background to the rest. The tinter is re-run on each tab and on the root, because
     * changing the background resource replaces the styled drawable.
     */
    private void selectFilter(String code) {
        selectedFilter = code;
        List<? extends Pair<? extends TextView, String>> list = filterTabs;
        for (Pair tab : list) {
            boolean selected = Objects.equals(tab.getSecond(), selectedFilter);
            ((TextView) tab.getFirst()).setBackgroundResource(selected ? DrawableRes.tabSelectedBackground : DrawableRes.tabBackground);
            SkinTinter.instance.resetAndApply(this, (View) tab.getFirst());
        }
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout root = ((SearchBinding) getBinding()).getRoot();
        skinTinter.reapplyTint(this, root);
    }

    private void setColoredPrefix(TextView target, String text, String prefixColor) {
        SpannableString spannable = new SpannableString(text);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span from 0 to 1 covers only the first
        // character.
        spannable.setSpan(new ForegroundColorSpan(parseColorOrDefault(prefixColor, DEFAULT_COLOR)), 0, 1, 33);
        target.setText(spannable);
    }

    /**
     * Records which field the picker edits and starts the picker at that field's current value, so
     * cancelling leaves the value as it was.
     */
    private void showPicker(boolean startField) {
        startSelected = startField;
        int current = startField ? startValue : endValue;
        TimePickerView timePickerView = timePicker;
        timePickerView.setTime(current);
        ((SearchBinding) getBinding()).overlayFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps only array entries that are JSON objects, skipping any others, and returns them sorted
     * by RecordComparator with the latest record time first.
     */
    private List<JSONObject> parseRecords(JSONArray array) {
        List<JSONObject> items = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                items.add(item);
            }
        }
        return CollectionsKt.sortedWith(items, new RecordComparator<>());
    }

    /**
     * Shows the start and end as clock text, with the rounded duration between them placed between
     * two decoded strings.
     */
    private void bindRangeLabels() {
        ((SearchBinding) getBinding()).badgeText.setText(ClockRecordStore.INSTANCE.formatClock(startValue));
        ((SearchBinding) getBinding()).counterText.setText(ClockRecordStore.INSTANCE.formatClock(endValue));
        int minutes = ClockRecordStore.INSTANCE.roundedDuration(startValue, endValue);
        ((SearchBinding) getBinding()).hintText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A missing note becomes an empty string. The range must give a positive duration before
     * anything is stored.
     */
    private void saveEntry() {
        Editable text = ((SearchBinding) getBinding()).inputField.getText();
        String note = text == null ? null : text.toString();
        if (note == null) {
            note = "";
        }
        int durationMin = ClockRecordStore.INSTANCE.durationMinutes(startValue, endValue);
        // A zero or negative duration, such as an end equal to the start, is refused with a toast
        // and nothing is stored.
        if (durationMin <= 0) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences prefs = preferences;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The message stays the first decoded text unless the store reports success. On success
        // the note field is cleared, the result is set to OK, the list reloads and the second text
        // is shown.
        if (ClockRecordStore.INSTANCE.addRecord(prefs, selectedFilter, startValue, endValue, note)) {
            ((SearchBinding) getBinding()).inputField.setText("");
            setResult(RESULT_OK);
            reloadRecords();
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a rounded rectangle filled with the parsed colour at alpha 34 of 255. For example, a
     * red label 255, 0, 0 gives a fill of argb 34, 255, 0, 0, so the tag's tinted text stays
     * readable over it.
     */
    private GradientDrawable createTagBackground(String colorString) {
        int color = parseColorOrDefault(colorString, DEFAULT_COLOR);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(getResources().getDimension(Dimens.tagCornerRadius));
        drawable.setColor(Color.argb(34, Color.red(color), Color.green(color), Color.blue(color)));
        return drawable;
    }

    /**
     * Writes the picked time into whichever field showPicker chose, refreshes the range labels and
     * closes the overlay.
     */
    private void onPickerConfirmed() {
        TimePickerView timePickerView = timePicker;
        int value = timePickerView.getSelectedTime();
        if (startSelected) {
            startValue = value;
        } else {
            endValue = value;
        }
        bindRangeLabels();
        hidePicker();
    }

    /**
     * As in saveEntry, the toast shows the first decoded text unless the store reports that the
     * removal succeeded. On success the result is set to OK and the list reloads.
     */
    private void deleteRecord(String itemId) {
        ClockRecordStore store = ClockRecordStore.INSTANCE;
        SharedPreferences prefs = preferences;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (store.removeRecord(prefs, itemId)) {
            setResult(RESULT_OK);
            reloadRecords();
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void hidePicker() {
        ((SearchBinding) getBinding()).overlayFrame.setVisibility(View.GONE);
    }

    private static final void onResultReturned(ExpenseListActivity activity, ActivityResult activityResult) {
        activity.reloadRecords();
    }

    /**
     * The order matters: the preferences, launcher, picker and tabs must exist before the
     * listeners can use them, and before the three calls at the end read them.
     */
    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
        preferences = RecordStore.INSTANCE.getPreferences(this);
        addLauncher = registerResultListener(new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                ExpenseListActivity.onResultReturned(ExpenseListActivity.this, result);
            }
        });
        RecyclerView itemList = ((SearchBinding) getBinding()).itemList;
        RecyclerView gridList = ((SearchBinding) getBinding()).gridList;
        // The picker works on the two lists from the binding; showPicker sets its time and
        // onPickerConfirmed reads it back.
        timePicker = new TimePickerView(itemList, gridList);
        this.filterTabs = CollectionsKt.listOf(
                TuplesKt.to(((SearchBinding) getBinding()).rightText, StringDecoder.decode(new byte[]{}, new byte[]{})),
                TuplesKt.to(((SearchBinding) getBinding()).statusText, StringDecoder.decode(new byte[]{}, new byte[]{})),
                TuplesKt.to(((SearchBinding) getBinding()).timeText, StringDecoder.decode(new byte[]{}, new byte[]{})),
                TuplesKt.to(((SearchBinding) getBinding()).leftText, StringDecoder.decode(new byte[]{}, new byte[]{})));
        ((SearchBinding) getBinding()).captionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpenseListActivity.onCloseClicked(ExpenseListActivity.this, view);
            }
        });
        Iterable<? extends Pair<? extends TextView, String>> iterable = this.filterTabs;
        for (final Pair<? extends TextView, String> tab : iterable) {
            ((TextView) tab.getFirst()).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ExpenseListActivity.onFilterTabClicked(ExpenseListActivity.this, tab, view);
                }
            });
        }
        ((SearchBinding) getBinding()).bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpenseListActivity.onStartTabClicked(ExpenseListActivity.this, view);
            }
        });
        ((SearchBinding) getBinding()).actionLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpenseListActivity.onEndTabClicked(ExpenseListActivity.this, view);
            }
        });
        ((SearchBinding) getBinding()).titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpenseListActivity.onSaveClicked(ExpenseListActivity.this, view);
            }
        });
        ((SearchBinding) getBinding()).labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpenseListActivity.onAddClicked(ExpenseListActivity.this, view);
            }
        });
        ((SearchBinding) getBinding()).overlayFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpenseListActivity.onOverlayClicked(ExpenseListActivity.this, view);
            }
        });
        ((SearchBinding) getBinding()).backdropFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpenseListActivity.onNoOpClicked(view);
            }
        });
        ((SearchBinding) getBinding()).startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpenseListActivity.onDismissClicked(ExpenseListActivity.this, view);
            }
        });
        ((SearchBinding) getBinding()).endText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExpenseListActivity.onConfirmClicked(ExpenseListActivity.this, view);
            }
        });
        // Paints the first tab highlight, the range labels and the record list from the current
        // field values.
        selectFilter(selectedFilter);
        bindRangeLabels();
        reloadRecords();
    }

    @Override
    public boolean shouldFinishOnBackPress() {
        // 0 is View.VISIBLE. While the picker is open, back closes it and the activity stays open.
        if (((SearchBinding) getBinding()).overlayFrame.getVisibility() == 0) {
            hidePicker();
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every later resume, so changes made elsewhere appear; the null check skips
        // this until initViews has set the preferences.
        if (preferences != null) {
            reloadRecords();
        }
    }

    @Override
    protected SearchBinding createBinding() {
        SearchBinding binding = SearchBinding.inflate(getLayoutInflater());
        return binding;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
