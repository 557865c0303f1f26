/*
 * Shows one stored record, picked by the id in the launching intent, as a check-in screen with its
 * title, tags, priority stars, creation date, note, a progress ring and a list of sub-items that
 * can each be toggled. All records are kept as one JSON array string in SharedPreferences. Every
 * read goes through loadRecords, and every write goes through saveRecords, which stores the whole
 * array, sets RESULT_OK, shows a message and calls refreshUi so the screen re-reads storage.
 * initViews must run first because it sets prefs and itemId, which the other methods read. The
 * action button signs in the next unchecked sub-item, or, once PrefRecordStore reports the record
 * exhausted, hands it to markItems and closes the screen.
 */
package app.checkin;

import app.task.editor.TaskEditActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.R;
import app.records.PrefRecordStore;
import app.store.RecordStore;
import strings.StringDecoder;
import app.ui.binding.ActivityCheckInBinding;
import app.ui3.BaseBindingActivity;
import ui.skin.SkinTinter;

/**
 * Views are reached through getBinding(), whose binding object is the one built in createBinding
 * below.
 */
public final class CheckInActivity extends BaseBindingActivity<ActivityCheckInBinding> {

    /**
     * Intent extra key under which Launcher.start stores the record id and initViews reads it
     * back.
     */
    private static final String EXTRA_ITEM_KEY = StringDecoder.decode(new byte[] {},
            new byte[] {});
    /**
     * Fallback JSON that loadRecords parses when the stored string is missing or blank, so it must
     * be a valid JSON array for that path to yield records.
     */
    private static final String DEFAULT_RECORDS_JSON = StringDecoder.decode(new byte[] {},
            new byte[] {});
    /**
     * One of the four category keys mapCategory recognizes; any other key maps to the fallback
     * label.
     */
    private static final String CATEGORY_ONE = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String CATEGORY_TWO = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String CATEGORY_THREE = StringDecoder.decode(new byte[] {},
            new byte[] {});
    private static final String CATEGORY_FOUR = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Color given to the main category tag in buildTagRows; every other tag takes its color from
     * RecordStore.findKind.
     */
    private static final String DEFAULT_COLOR = StringDecoder.decode(new byte[] {},
            new byte[] {});

    /**
     * Entry point other screens use to open this one with a record id.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Set in initViews; every read and write of records goes through it, so no storage method may
     * run before initViews.
     */
    private SharedPreferences prefs;
    /**
     * Created in setupRing; refreshUi null-checks it before applying colors and progress.
     */
    private ProgressRingView ringView;
    /**
     * Id of the shown record. When it is empty, no record matches, because getItemId never returns
     * a blank string, and refreshUi then closes the screen.
     */
    private String itemId = "";
    /**
     * Cached from PrefRecordStore.isExhausted on each refreshUi; onActionClick uses it to choose
     * between completing the record and signing in the next sub-item.
     */
    private boolean exhausted;

    /**
     * Order matters here: prefs must be set before seedDefaults and before any record is read, and
     * setupRing must run before refreshUi so the ring exists when its progress is set.
     */
    @Override
    protected void initViews() {
        // Light status-bar icons and a fixed navigation-bar color for this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[] {},
                new byte[] {})).init();
        RecordStore store = RecordStore.INSTANCE;
        SharedPreferences preferences = store.getPreferences(this);
        prefs = preferences;
        // Throws Kotlin's uninitialized-property exception when the store returns no preferences,
        // so nothing below runs with a null prefs.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            preferences = null;
        }
        // Lets the store prepare the preferences before the first loadRecords call.
        store.seedDefaults(preferences);
        String stringExtra = getIntent().getStringExtra(EXTRA_ITEM_KEY);
        // A missing extra becomes the empty string, so later comparisons in findCurrentItem and
        // openEditor never see null.
        itemId = stringExtra != null ? stringExtra : "";
        setupRing();

        ((ActivityCheckInBinding) getBinding()).cancelText.setOnClickListener(view -> onBackClick(this, view));
        ((ActivityCheckInBinding) getBinding()).actionText.setOnClickListener(view -> onLinkClick(this, view));
        ((ActivityCheckInBinding) getBinding()).confirmText.setOnClickListener(view -> onOpenClick(this, view));
        ((ActivityCheckInBinding) getBinding()).quaternaryText.setOnClickListener(view -> onActionClick(this, view));
        // First fill of every view; the same method runs again after each save and on resume.
        refreshUi();
    }

    /**
     * Re-reads storage each time the screen returns, for example from the editor opened by
     * openEditor, so outside edits show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh while prefs is still unset, since refreshUi reads records through it.
        if (prefs != null) {
            refreshUi();
        }
    }

    /**
     * Inflates the layout binding that the base class exposes through getBinding().
     */
    @Override
    protected ActivityCheckInBinding createBinding() {
        ActivityCheckInBinding binding = ActivityCheckInBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        return binding;
    }

    /**
     * A blank id means no record can be edited, so a message is shown instead of opening
     * TaskEditActivity.
     */
    private final void openEditor() {
        if (StringsKt.isBlank(itemId)) {
            Toast.makeText(this, StringDecoder.decode(new byte[] {},
                    new byte[] {}), Toast.LENGTH_SHORT).show();
            return;
        }
        TaskEditActivity.Companion.startWithId(this, itemId);
    }

    /**
     * Rebuilds every view from a fresh read of storage. When the record is missing or flagged,
     * findCurrentItem returns null and the screen closes after a message.
     */
    private final void refreshUi() {
        JSONObject currentItem = findCurrentItem();
        if (currentItem == null) {
            Toast.makeText(this, StringDecoder.decode(new byte[] {},
                    new byte[] {}), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Sub-items drive all counts; a record without the array is treated as having none.
        JSONArray checkRecords = currentItem.optJSONArray(PrefRecordStore.KEY_SUB_ITEMS);
        if (checkRecords == null) {
            checkRecords = new JSONArray();
        }

        // Example: with 5 sub-items of which 2 are checked, total is 5, done is 2 and percent is
        // 40.
        int total = getTotalCount(currentItem, checkRecords);
        int done = computeDoneCount(currentItem, checkRecords, total);
        int percent = computePercent(done, total);
        // Stored in the field so the action button acts on the state the user last saw.
        exhausted = PrefRecordStore.INSTANCE.isExhausted(currentItem);
        String title = currentItem.optString(PrefRecordStore.KEY_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(new byte[] {},
                new byte[] {}));
        // Trimmed before the blank test, so a title of only spaces falls back to the placeholder
        // text.
        String displayTitle = StringsKt.trim(title).toString();
        if (StringsKt.isBlank(displayTitle)) {
            displayTitle = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }

        ((ActivityCheckInBinding) getBinding()).titleText.setText(displayTitle);
        ((ActivityCheckInBinding) getBinding()).badgeText.setText(done + "/" + total);
        ((ActivityCheckInBinding) getBinding()).secondaryText.setText(StringDecoder.decode(new byte[] {},
                new byte[] {}) + done
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + total);
        ((ActivityCheckInBinding) getBinding()).tertiaryText.setText(buildStars(currentItem.optInt(PrefRecordStore.KEY_PRIORITY, 4)));
        ((ActivityCheckInBinding) getBinding()).primaryText.setText(formatDateOrEmpty(currentItem.optLong(PrefRecordStore.KEY_CREATED_AT, 0L)));
        // The note follows the same trim-and-fallback rule as the title.
        String subtitle = currentItem.optString(PrefRecordStore.KEY_NOTE);
        Intrinsics.checkNotNullExpressionValue(subtitle, StringDecoder.decode(new byte[] {},
                new byte[] {}));
        String displaySubtitle = StringsKt.trim(subtitle).toString();
        if (StringsKt.isBlank(displaySubtitle)) {
            displaySubtitle = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
        ((ActivityCheckInBinding) getBinding()).subtitleText.setText(displaySubtitle);
        ((ActivityCheckInBinding) getBinding()).quaternaryText.setText(
                exhausted ? StringDecoder.decode(new byte[] {}, new byte[] {})
                        : StringDecoder.decode(new byte[] {}, new byte[] {}));
        ((ActivityCheckInBinding) getBinding()).captionText.setText(
                exhausted ? StringDecoder.decode(new byte[] {},
                        new byte[] {}) : StringDecoder.decode(new byte[] {},
                        new byte[] {}));

        // applyState runs before setProgress; both call invalidate, so the ring redraws with the
        // new colors and value.
        ProgressRingView ringView2 = ringView;
        if (ringView2 != null) {
            // The night-mode check runs on every refresh, so a theme change shows after a resume.
            ringView2.applyState(SkinTinter.instance.isNightMode(this));
        }
        ProgressRingView ringView3 = ringView;
        if (ringView3 != null) {
            ringView3.setProgress(percent);
        }

        // The number of tag rows grows the card and pushes the footer down through adjustHeights.
        adjustHeights(buildTagRows(currentItem));
        populateRewards(checkRecords);

        // The tint is applied last so it also covers the tag and sub-item views created just
        // above.
        SkinTinter tinter = SkinTinter.instance;
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[] {},
                new byte[] {}));
        tinter.reapplyTint(this, root);
    }

    /**
     * Clears the card container before adding, so calling this again leaves exactly one ring in
     * it.
     */
    private final void setupRing() {
        ringView = new ProgressRingView(this);
        ((ActivityCheckInBinding) getBinding()).constraintCard.removeAllViews();
        ((ActivityCheckInBinding) getBinding()).constraintCard.addView(ringView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Lays the tags out in rows that wrap at the row width; returns the number of rows.
    private final int buildTagRows(JSONObject jSONObject) {
        ((ActivityCheckInBinding) getBinding()).frameContent.removeAllViews();
        // Ordered (text, color) pairs: the main category tag first, then each distinct tag.
        ArrayList<Pair<String, String>> entries = new ArrayList<>();
        String title = jSONObject.optString(PrefRecordStore.KEY_CATEGORY_LABEL);
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(new byte[] {},
                new byte[] {}));
        // The category label wins; only when it is blank is the raw category key mapped through
        // mapCategory.
        String mainTag = StringsKt.trim(title).toString();
        if (StringsKt.isBlank(mainTag)) {
            String optString = jSONObject.optString(PrefRecordStore.KEY_CATEGORY);
            Intrinsics.checkNotNullExpressionValue(optString, StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            mainTag = mapCategory(optString);
        }
        // Even a mapped label is skipped when it is blank, so no empty tag chip is drawn.
        if (!StringsKt.isBlank(mainTag)) {
            entries.add(TuplesKt.to(mainTag, DEFAULT_COLOR));
        }

        JSONArray subJson = jSONObject.optJSONArray(PrefRecordStore.KEY_TAGS);
        if (subJson == null) {
            subJson = new JSONArray();
        }

        // Each tag is trimmed and skipped when blank. A tag whose text exactly equals an earlier
        // entry, including the main tag, is dropped, so duplicates show once.
        for (int i = 0; i < subJson.length(); i++) {
            String tagText = subJson.optString(i);
            Intrinsics.checkNotNullExpressionValue(tagText, StringDecoder.decode(new byte[] {}, new byte[] {}));
            tagText = StringsKt.trim(tagText).toString();
            if (!StringsKt.isBlank(tagText)) {
                boolean isNew = true;
                for (Pair<String, String> entry : entries) {
                    if (Intrinsics.areEqual(entry.getFirst(), tagText)) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    RecordStore store = RecordStore.INSTANCE;
                    SharedPreferences preferences = prefs;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                        preferences = null;
                    }
                    // The tag color is looked up by its text through RecordStore.findKind.
                    entries.add(TuplesKt.to(tagText, store.findKind(preferences, tagText)));
                }
            }
        }

        // Width budget for one row of tags.
        int maxWidth = getResources().getDimensionPixelSize(R.dimen.tag_row_width);
        // The first row gets no top margin; later rows get tag_spacing from createRow(true).
        LinearLayout row = createRow(false);
        ((ActivityCheckInBinding) getBinding()).frameContent.addView(row);
        int currentWidth = 0;
        // Starts at 1 because one row is always added, even when there are no tags.
        int lineCount = 1;

        for (Pair<String, String> pair : entries) {
            TextView tagView = createTagView(pair.getFirst(), pair.getSecond());
            // AT_MOST lets the measured width follow the text up to the row width, while the
            // height is fixed at tag_height.
            tagView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.tag_height), View.MeasureSpec.EXACTLY));
            // Tag width plus its end margin, matching the margin createTagView sets.
            int nextWidth = tagView.getMeasuredWidth() + getResources().getDimensionPixelSize(R.dimen.tag_spacing);
            // The currentWidth > 0 test keeps a tag wider than the row on the current empty row
            // instead of opening another empty one. Example: with maxWidth 300 and three tags of
            // 120 each, the widths run 120, 240, then 360 > 300, so the third tag starts row 2 and
            // 2 is returned.
            if (currentWidth > 0 && currentWidth + nextWidth > maxWidth) {
                row = createRow(true);
                ((ActivityCheckInBinding) getBinding()).frameContent.addView(row);
                currentWidth = 0;
                lineCount++;
            }
            row.addView(tagView);
            currentWidth += nextWidth;
        }

        return lineCount;
    }

    /**
     * Inflates one row per sub-item object. Non-object entries are skipped, but each row keeps its
     * array position as index, so a click reaches the same entry in toggleDay.
     */
    private final void populateRewards(JSONArray jSONArray) {
        ((ActivityCheckInBinding) getBinding()).linearActions.removeAllViews();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.row_layout, ((ActivityCheckInBinding) getBinding()).linearActions, false);
                TextView badgeLabel = inflate.findViewById(R.id.badge_id);
                TextView rewardLabel = inflate.findViewById(R.id.label_id);
                TextView rewardTime = inflate.findViewById(R.id.time_id);
                // The done flag decides the badge style and whether the completion time is shown.
                boolean checked = optJSONObject.optBoolean(PrefRecordStore.KEY_SUB_DONE, false);
                String rewardName = optJSONObject.optString(PrefRecordStore.KEY_SUB_NAME);
                Intrinsics.checkNotNullExpressionValue(rewardName, StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                String displayName = StringsKt.trim(rewardName).toString();
                if (StringsKt.isBlank(displayName)) {
                    displayName = StringDecoder.decode(new byte[] {},
                            new byte[] {});
                }
                rewardLabel.setText(displayName);
                rewardLabel.setEllipsize(TextUtils.TruncateAt.END);
                Intrinsics.checkNotNullExpressionValue(badgeLabel, StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                styleBadge(badgeLabel, checked);
                long completedAt = optJSONObject.optLong(PrefRecordStore.KEY_SUB_TIME, 0L);
                // A time is shown only for a checked sub-item with a positive timestamp; otherwise
                // the text is empty and the view is hidden.
                String timeText = checked && completedAt > 0L ? formatDate(completedAt) : "";
                rewardTime.setText(timeText);
                rewardTime.setVisibility(StringsKt.isBlank(timeText) ? View.GONE : View.VISIBLE);
                // The loop index is copied to a final local so the click lambdas can capture it.
                final int index = i;
                // The row and its badge both toggle the same sub-item.
                inflate.setOnClickListener(view -> onRowClick(this, index, view));
                badgeLabel.setOnClickListener(view -> onRewardClick(this, index, view));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.row_height));
                // The top margin is added only between rows, never above the first.
                if (i > 0) {
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.row_margin);
                }
                inflate.setLayoutParams(params);
                ((ActivityCheckInBinding) getBinding()).linearActions.addView(inflate);
            }
        }
    }

    /**
     * The background drawable and badge text follow the checked state, while the text color is the
     * same in both states.
     */
    private final void styleBadge(TextView textView, boolean checked) {
        textView.setBackgroundResource(checked ? R.drawable.bg_badge_checked : R.drawable.bg_badge_unchecked);
        textView.setText(checked ? StringDecoder.decode(new byte[] {}, new byte[] {}) : "");
        textView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[] {},
                new byte[] {})));
    }

    /**
     * Flips the done flag of sub-item i in the current record, stamps or clears its time,
     * recomputes the counters and saves the whole array. If the record or sub-item i is missing,
     * nothing is written and a message is shown.
     */
    private final void toggleDay(int i) {
        try {
            // Loads fresh so the change applies to the stored state, not to the copy used for
            // display.
            JSONArray loadRecords = loadRecords();
            boolean found = false;
            int length = loadRecords.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject optJSONObject = loadRecords.optJSONObject(i2);
                // Only the first matching record is touched; the loop breaks there whether or not
                // sub-item i exists.
                if (optJSONObject != null && Intrinsics.areEqual(getItemId(optJSONObject), itemId)) {
                    JSONArray optJSONArray = optJSONObject.optJSONArray(PrefRecordStore.KEY_SUB_ITEMS);
                    if (optJSONArray == null) {
                        optJSONArray = new JSONArray();
                    }
                    JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                    if (optJSONObject2 != null) {
                        boolean z = !optJSONObject2.optBoolean(PrefRecordStore.KEY_SUB_DONE, false);
                        optJSONObject2.put(PrefRecordStore.KEY_SUB_DONE, z);
                        // Unchecking writes 0, which makes populateRewards hide the time.
                        optJSONObject2.put(PrefRecordStore.KEY_SUB_TIME, z ? System.currentTimeMillis() : 0L);
                        // The counters are derived from the sub-items, so the done count, item
                        // count and completion stay consistent with the flags.
                        updateCounters(optJSONObject, optJSONArray);
                        found = true;
                    }
                    break;
                }
            }
            if (found) {
                saveRecords(loadRecords, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                Toast.makeText(this,
                        StringDecoder.decode(new byte[] { -110, 4, 100, -29, -75, -57, 48, -104, -52, 104, 102, -123, -47, -27, 99, -12, -20, 62, 3, -96, -122, -106, 99, -73 },
                                new byte[] {}),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException unused) {
            // Reached when a put on the JSON objects fails; nothing is saved.
            Toast.makeText(this, StringDecoder.decode(new byte[] {}, new byte[] {}),
                    Toast.LENGTH_SHORT).show();
        }
    }

    // Checks the first unchecked day of the current item, or the item itself when it has no days.
    private final void performSignIn() {
        try {
            // Loads fresh so the sign-in applies to the stored state.
            JSONArray loadRecords = loadRecords();
            boolean updated = false;
            boolean completed = false;
            int length = loadRecords.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                JSONObject optJSONObject = loadRecords.optJSONObject(i);
                // Skips non-objects and other ids; the loop ends at the first matching record.
                if (optJSONObject == null || !Intrinsics.areEqual(getItemId(optJSONObject), itemId)) {
                    i++;
                } else {
                    JSONArray optJSONArray = optJSONObject.optJSONArray(PrefRecordStore.KEY_SUB_ITEMS);
                    if (optJSONArray == null) {
                        optJSONArray = new JSONArray();
                    }
                    // A record with no sub-items is signed in as a whole, once. A record already
                    // completed is left unchanged and reported as completed.
                    if (optJSONArray.length() == 0) {
                        completed = optJSONObject.optBoolean(PrefRecordStore.KEY_COMPLETED, false);
                        if (!completed) {
                            long currentTimeMillis = System.currentTimeMillis();
                            optJSONObject.put(PrefRecordStore.KEY_COMPLETED, true);
                            // Both counts are raised to at least 1 so getTotalCount and
                            // computeDoneCount give 1/1, which is 100%. Example: a stored done
                            // count of 0 becomes 1, and an absent one defaults to 1.
                            optJSONObject.put(PrefRecordStore.KEY_DONE_COUNT, RangesKt.coerceAtLeast(optJSONObject.optInt(PrefRecordStore.KEY_DONE_COUNT, 1), 1));
                            optJSONObject.put(PrefRecordStore.KEY_ITEM_COUNT, RangesKt.coerceAtLeast(optJSONObject.optInt(PrefRecordStore.KEY_ITEM_COUNT, 1), 1));
                            optJSONObject.put(PrefRecordStore.KEY_COMPLETED_AT, currentTimeMillis);
                            updated = true;
                        }
                    } else {
                        // Scans in order for the first unchecked sub-item and checks only that one
                        // per call.
                        int length2 = optJSONArray.length();
                        int i2 = 0;
                        while (true) {
                            if (i2 >= length2) {
                                break;
                            }
                            JSONObject optJSONObject2 = optJSONArray.optJSONObject(i2);
                            if (optJSONObject2 == null
                                    || optJSONObject2.optBoolean(PrefRecordStore.KEY_SUB_DONE, false)) {
                                i2++;
                            } else {
                                optJSONObject2.put(PrefRecordStore.KEY_SUB_DONE, true);
                                optJSONObject2.put(PrefRecordStore.KEY_SUB_TIME, System.currentTimeMillis());
                                updated = true;
                                updateCounters(optJSONObject, optJSONArray);
                                break;
                            }
                        }
                        // When no unchecked sub-item was found, all are done, so the completed
                        // message is chosen. If no record matched at all, both flags stay false
                        // and the other message is shown.
                        completed = !updated;
                    }
                    break;
                }
            }
            // A successful write shows its message and refreshes through saveRecords; otherwise
            // only a message is shown.
            if (updated) {
                saveRecords(loadRecords, StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            Toast.makeText(this,
                    completed
                            ? StringDecoder.decode(new byte[] {},
                                    new byte[] {})
                            : StringDecoder.decode(new byte[] { -1, -57, 98, 95, -77, -79, -27, -79, -93, -98, 111, 10, -20, -77, -78, -62, -93, -35, 22, 6, -123, -1, -84, -99, -16, -48, 116, 95, -103, -103, -22, -83, -102, -112, 86, 47 },
                                    new byte[] {}),
                    Toast.LENGTH_SHORT).show();
        } catch (JSONException unused) {
            Toast.makeText(this,
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-checks exhaustion on fresh data. If the record is no longer exhausted, it resets the
     * button and caption and refreshes instead of completing. Otherwise it marks the record
     * through markItems and closes the screen whatever the outcome.
     */
    private final void completeTask() {
        JSONObject currentItem = findCurrentItem();
        if (currentItem == null) {
            Toast.makeText(this,
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Guards against stale state, since exhausted was cached at the last refresh.
        if (!PrefRecordStore.INSTANCE.isExhausted(currentItem)) {
            exhausted = false;
            ((ActivityCheckInBinding) getBinding()).quaternaryText.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
            ((ActivityCheckInBinding) getBinding()).captionText.setText(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            Toast.makeText(this, StringDecoder.decode(new byte[] {},
                    new byte[] {}), Toast.LENGTH_SHORT).show();
            refreshUi();
            return;
        }

        SharedPreferences prefs2 = prefs;
        if (prefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            prefs2 = null;
        }
        String message;
        // A result above zero counts as success and sets RESULT_OK so the caller can reload.
        if (PrefRecordStore.INSTANCE.markItems(prefs2, CollectionsKt.listOf(itemId)) > 0) {
            setResult(RESULT_OK);
            message = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        } else {
            message = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Returns a new array on each call, so changes to it persist only through saveRecords. Null
     * and blank strings fall back to the default JSON, and unparsable text gives an empty array,
     * so callers see no record rather than an exception.
     */
    private final JSONArray loadRecords() {
        SharedPreferences prefs2 = prefs;
        if (prefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            prefs2 = null;
        }
        String rawJson = prefs2.getString(RecordStore.mappingsKey, DEFAULT_RECORDS_JSON);
        if (rawJson == null) {
            rawJson = "";
        }
        if (StringsKt.isBlank(rawJson)) {
            rawJson = DEFAULT_RECORDS_JSON;
        }
        try {
            return new JSONArray(rawJson);
        } catch (JSONException unused) {
            return new JSONArray();
        }
    }

    /**
     * Writes the whole array back under the same key. apply updates the in-memory preferences at
     * once and writes to disk in the background, so the refreshUi call below already reads the new
     * value.
     */
    private final void saveRecords(JSONArray jSONArray, String str) {
        try {
            if (false) {
                throw (JSONException) null;
            }
            SharedPreferences prefs2 = prefs;
            if (prefs2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
                prefs2 = null;
            }
            prefs2.edit().putString(RecordStore.mappingsKey, jSONArray.toString()).apply();
            // RESULT_OK tells the caller that stored data changed.
            setResult(RESULT_OK);
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
            refreshUi();
        } catch (JSONException unused) {
            Toast.makeText(this, StringDecoder.decode(new byte[] {}, new byte[] {}), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the id field, or the creation time as a string when the id is blank. Example: a record
     * with no id and a creation time of 12345 gets "12345", and a record with neither gets "0", so
     * the result is never blank.
     */
    private final String getItemId(JSONObject jSONObject) {
        String optString = jSONObject.optString(PrefRecordStore.KEY_ID);
        return StringsKt.isBlank(optString) ? String.valueOf(jSONObject.optLong(PrefRecordStore.KEY_CREATED_AT, 0L)) : optString;
    }

    /**
     * The static handlers take the activity explicitly and are called from the lambdas set in
     * initViews and populateRewards.
     */
    private static final void onBackClick(CheckInActivity checkInActivity, View view) {
        Intrinsics.checkNotNullParameter(checkInActivity,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        checkInActivity.finish();
    }

    /**
     * The action text and the confirm text both open the editor for the same record.
     */
    private static final void onLinkClick(CheckInActivity checkInActivity, View view) {
        Intrinsics.checkNotNullParameter(checkInActivity,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        checkInActivity.openEditor();
    }

    private static final void onOpenClick(CheckInActivity checkInActivity, View view) {
        Intrinsics.checkNotNullParameter(checkInActivity,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        checkInActivity.openEditor();
    }

    /**
     * The cached exhausted flag decides whether the button finishes the record or signs in the
     * next sub-item.
     */
    private static final void onActionClick(CheckInActivity checkInActivity, View view) {
        Intrinsics.checkNotNullParameter(checkInActivity,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (checkInActivity.exhausted) {
            checkInActivity.completeTask();
        } else {
            checkInActivity.performSignIn();
        }
    }

    /**
     * Clicking a row or its badge toggles the same sub-item index.
     */
    private static final void onRowClick(CheckInActivity checkInActivity, int i, View view) {
        Intrinsics.checkNotNullParameter(checkInActivity,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        checkInActivity.toggleDay(i);
    }

    private static final void onRewardClick(CheckInActivity checkInActivity, int i, View view) {
        Intrinsics.checkNotNullParameter(checkInActivity,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        checkInActivity.toggleDay(i);
    }

    /**
     * Switches on hashCode first, then confirms with equals, because different strings can share a
     * hash. Any unknown key, including an empty one, falls through to the fallback label.
     */
    private final String mapCategory(String str) {
        switch (str.hashCode()) {
            case 3178259:
                if (str.equals(CATEGORY_THREE)) {
                    return StringDecoder.decode(new byte[] {},
                            new byte[] {});
                }
                break;
            case 3321596:
                if (str.equals(CATEGORY_ONE)) {
                    return StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                break;
            case 3357431:
                if (str.equals(CATEGORY_TWO)) {
                    return StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                break;
            case 106662638:
                if (str.equals(CATEGORY_FOUR)) {
                    return StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                break;
        }
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Passing true adds tag_spacing as a top margin, which is used for every row after the first.
     */
    private final LinearLayout createRow(boolean z) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (z) {
            layoutParams.topMargin = linearLayout.getResources().getDimensionPixelSize(R.dimen.tag_spacing);
        }
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * The inflated root must be a TextView; a null inflate result ends in a NullPointerException.
     * A tag color that cannot be parsed falls back to the default color through parseColorSafe.
     */
    private final TextView createTagView(String str, String str2) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.tag_layout, ((ActivityCheckInBinding) getBinding()).frameContent, false);
        if (inflate != null) {
            TextView tagView = (TextView) inflate;
            int parseColorSafe = parseColorSafe(str2, StringDecoder.decode(new byte[] {}, new byte[] {}));
            tagView.setText(str);
            tagView.setTextColor(parseColorSafe);
            tagView.setBackground(createTagBackground(parseColorSafe));
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.tag_height));
            // This end margin is the same spacing buildTagRows adds to each measured width, so the
            // wrap decision matches the real layout.
            layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.tag_spacing));
            tagView.setLayoutParams(layoutParams);
            return tagView;
        }
        throw new NullPointerException(StringDecoder.decode(new byte[] {},
                new byte[] {}));
    }

    /**
     * Fills the chip with the tag color at alpha 40 of 255, about 16% opacity, and rounded
     * corners, while the text keeps the full color.
     */
    private final GradientDrawable createTagBackground(int i) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.argb(40, Color.red(i), Color.green(i), Color.blue(i)));
        drawable.setCornerRadius(getResources().getDimension(R.dimen.corner_radius));
        return drawable;
    }

    /**
     * Clamps priority to 1..5 and appends five symbols, of which the first clamp are the filled
     * kind. Example: the refreshUi default of 4 gives four filled symbols and one empty, 0 is
     * raised to 1, and 9 is cut to 5.
     */
    private final String buildStars(int i) {
        int clamp = RangesKt.coerceIn(i, 1, 5);
        StringBuilder sb = new StringBuilder();
        for (int i2 = 1; i2 < 6; i2++) {
            sb.append(i2 <= clamp ? StringDecoder.decode(new byte[] { 64, -48, 113 }, new byte[] {}) : StringDecoder.decode(new byte[] { 92, 44, 0 }, new byte[] {}));
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, StringDecoder.decode(new byte[] {}, new byte[] {}));
        return sb2;
    }

    /**
     * Returns the first record that is an object, is not flagged and has a matching id. A flagged
     * record counts as absent, so refreshUi and completeTask close the screen for it.
     */
    private final JSONObject findCurrentItem() {
        JSONArray loadRecords = loadRecords();
        int length = loadRecords.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = loadRecords.optJSONObject(i);
            if (optJSONObject != null
                    && !optJSONObject.optBoolean(PrefRecordStore.KEY_FLAGGED, false)
                    && Intrinsics.areEqual(getItemId(optJSONObject), itemId)) {
                return optJSONObject;
            }
        }
        return null;
    }

    /**
     * Extra height is row_step times (rows - 1) and is never negative. Example: 3 rows add 2 ×
     * row_step to both the card height and the footer top margin; 1 row adds nothing.
     */
    private final void adjustHeights(int i) {
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.row_step) * RangesKt.coerceAtLeast(i - 1, 0);
        ViewGroup.LayoutParams layoutParams = ((ActivityCheckInBinding) getBinding()).constraintMain.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.base_height) + dimensionPixelSize;
        ((ActivityCheckInBinding) getBinding()).constraintMain.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = ((ActivityCheckInBinding) getBinding()).linearFooter.getLayoutParams();
        if (layoutParams2 == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        // The footer must sit in a parent whose layout params carry margins, or this cast fails.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
        marginLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.base_margin) + dimensionPixelSize;
        ((ActivityCheckInBinding) getBinding()).linearFooter.setLayoutParams(marginLayoutParams);
    }

    /**
     * Uses the number of sub-items when there are any. Otherwise it returns the stored item count
     * raised to at least 1 when that count is positive or the record is completed, and 0 when
     * neither holds. Example: no sub-items, completed, count 0 gives 1.
     */
    private final int getTotalCount(JSONObject jSONObject, JSONArray jSONArray) {
        if (jSONArray.length() > 0) {
            return jSONArray.length();
        }
        if (jSONObject.optInt(PrefRecordStore.KEY_ITEM_COUNT, 0) > 0
                || jSONObject.optBoolean(PrefRecordStore.KEY_COMPLETED, false)) {
            return RangesKt.coerceAtLeast(jSONObject.optInt(PrefRecordStore.KEY_ITEM_COUNT, 0), 1);
        }
        return 0;
    }

    /**
     * Counts checked sub-items when there are any. Otherwise it uses the stored done count, unless
     * the record is completed with a positive total, in which case it uses the total. The result
     * is clamped to 0..total. Example: a stored done count of 7 with a total of 5 gives 5.
     */
    private final int computeDoneCount(JSONObject jSONObject, JSONArray jSONArray, int i) {
        int opt;
        if (jSONArray.length() > 0) {
            opt = countChecked(jSONArray);
        } else if (!jSONObject.optBoolean(PrefRecordStore.KEY_COMPLETED, false) || i <= 0) {
            opt = jSONObject.optInt(PrefRecordStore.KEY_DONE_COUNT, 0);
        } else {
            opt = i;
        }
        return RangesKt.coerceIn(opt, 0, RangesKt.coerceAtLeast(i, 0));
    }

    /**
     * A total of zero returns 0 instead of dividing by zero. Integer division rounds down, so 1 of
     * 3 gives 33. Because done is already clamped to total, done × 100 stays small.
     */
    private final int computePercent(int i, int i2) {
        if (i2 <= 0) {
            return 0;
        }
        return RangesKt.coerceIn((i * 100) / i2, 0, 100);
    }

    /**
     * Completed only when at least one sub-item exists and all are checked. An earlier completion
     * time is kept, a new completion takes the current time, and an incomplete record gets 0.
     * Example: 3 of 3 checked with no stored time stamps now, and 2 of 3 resets it to 0.
     */
    private final void updateCounters(JSONObject jSONObject, JSONArray jSONArray) throws JSONException {
        int length = jSONArray.length();
        int countChecked = countChecked(jSONArray);
        jSONObject.put(PrefRecordStore.KEY_DONE_COUNT, countChecked);
        jSONObject.put(PrefRecordStore.KEY_ITEM_COUNT, length);
        boolean z = length > 0 && countChecked >= length;
        jSONObject.put(PrefRecordStore.KEY_COMPLETED, z);
        String completedKey = PrefRecordStore.KEY_COMPLETED_AT;
        long completedAt = 0L;
        if (z) {
            long stored = jSONObject.optLong(PrefRecordStore.KEY_COMPLETED_AT, 0L);
            completedAt = stored > 0L ? stored : System.currentTimeMillis();
        }
        jSONObject.put(completedKey, completedAt);
    }

    /**
     * Entries that are not objects count toward the array length but never as checked.
     */
    private final int countChecked(JSONArray jSONArray) {
        int length = jSONArray.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i2);
            if (optJSONObject != null && optJSONObject.optBoolean(PrefRecordStore.KEY_SUB_DONE, false)) {
                i++;
            }
        }
        return i;
    }

    /**
     * A non-positive timestamp yields the placeholder text instead of a date. A new formatter with
     * a fixed locale and the device time zone is built on each call.
     */
    private final String formatDateOrEmpty(long j) {
        if (j <= 0) {
            return StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
        String format = new SimpleDateFormat(StringDecoder.decode(new byte[] {},
                new byte[] {}), Locale.CHINA).format(new Date(j));
        Intrinsics.checkNotNullExpressionValue(format,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        return format;
    }

    /**
     * Same formatting without the non-positive check; populateRewards calls it only with positive
     * times.
     */
    private final String formatDate(long j) {
        String format = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}), Locale.CHINA).format(new Date(j));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(new byte[] {}, new byte[] {}));
        return format;
    }

    /**
     * Falls back to the second color string when the first cannot be parsed. The fallback must
     * parse, or its exception propagates.
     */
    private final int parseColorSafe(String str, String str2) {
        try {
            return Color.parseColor(str);
        } catch (IllegalArgumentException unused) {
            return Color.parseColor(str2);
        }
    }

    /**
     * Holds only start; the private constructor limits instances to the Companion field.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
         * flag is added only in that case.
         */
        public final void start(Context context, String str) {
            Intrinsics.checkNotNullParameter(context,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Intent putExtra = new Intent(context, CheckInActivity.class).putExtra(EXTRA_ITEM_KEY, str);
            Intrinsics.checkNotNullExpressionValue(putExtra,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (!(context instanceof Activity)) {
                putExtra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(putExtra);
        }
    }

    /**
     * Draws a full track circle, then a progress arc over it from the same start angle, with the
     * percentage centered.
     */
    private static final class ProgressRingView extends View {
        public static final Companion companion = new Companion(null);
        private final RectF rect = new RectF();
        private final Paint textPaint;
        private final Paint progressPaint;
        private final Paint trackPaint;
        /**
         * Kept in 0..100 by setProgress and read in onDraw.
         */
        private int progress;

        public ProgressRingView(Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(context,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor(StringDecoder.decode(new byte[] {},
                    new byte[] {})));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            trackPaint = paint;
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2.setColor(Color.parseColor(StringDecoder.decode(new byte[] {},
                    new byte[] {})));
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeCap(Paint.Cap.ROUND);
            progressPaint = paint2;
            Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint3.setColor(Color.parseColor(StringDecoder.decode(new byte[] {},
                    new byte[] {})));
            paint3.setTextAlign(Paint.Align.CENTER);
            textPaint = paint3;
            // Track and progress share one stroke width so the arc lies exactly over the track.
            float dimension = getResources().getDimension(R.dimen.stroke_width);
            trackPaint.setStrokeWidth(dimension);
            progressPaint.setStrokeWidth(dimension);
            textPaint.setTextSize(getResources().getDimension(R.dimen.text_size));
        }

        /**
         * Out-of-range values are clamped; invalidate schedules a redraw with the new value.
         */
        public final void setProgress(int i) {
            progress = RangesKt.coerceIn(i, 0, 100);
            invalidate();
        }

        /**
         * z is the night-mode flag passed by refreshUi; the three paint colors switch together and
         * the view redraws.
         */
        public final void applyState(boolean z) {
            trackPaint.setColor(Color.parseColor(z ? StringDecoder.decode(new byte[] { 16, 11, 46, -81, -84, -95, 104 },
                    new byte[] {}) : StringDecoder.decode(new byte[] { -14, 52, -94, 56, -97, 63, 120 },
                            new byte[] {})));
            progressPaint.setColor(Color.parseColor(z ? StringDecoder.decode(new byte[] { -2, 11, 45, -51, 23, -42, -74 },
                    new byte[] {})
                    : StringDecoder.decode(new byte[] { 87, -88, 117, 26, 67, 82, -62 }, new byte[] {})));
            textPaint.setColor(Color.parseColor(z ? StringDecoder.decode(new byte[] {},
                    new byte[] {})
                    : StringDecoder.decode(new byte[] {}, new byte[] {})));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Intrinsics.checkNotNullParameter(canvas,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            super.onDraw(canvas);
            // Insets the oval by half the stroke width so the stroke is not clipped at the view
            // edges.
            float strokeWidth = progressPaint.getStrokeWidth() / 2.0f;
            rect.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
            // Canvas angles run clockwise from 3 o'clock, so -70 starts 20 degrees clockwise past
            // the top, and a 360 sweep draws the full track.
            canvas.drawArc(rect, -70.0f, 360.0f, false, trackPaint);
            // The sweep scales with progress; for example, 40 gives 144 degrees.
            canvas.drawArc(rect, -70.0f, (progress * 360.0f) / 100, false, progressPaint);
            // Offsetting the baseline by half of (descent + ascent) centers the text vertically in
            // the view.
            canvas.drawText(progress + "%",
                    getWidth() / 2.0f, (getHeight() / 2.0f) - ((textPaint.descent() + textPaint.ascent()) / 2.0f), textPaint);
        }

        /**
         * Declares no members; its only instance is the companion field.
         */
        public static final class Companion {
            private Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }
}
