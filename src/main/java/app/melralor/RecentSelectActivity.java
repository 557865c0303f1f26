/*
 * Lets the user pick records held in SharedPreferences, filtered to today, a rolling seven days or
 * the current calendar month, and confirm them as a batch. Companion.start passes preselected keys
 * through an intent extra, and initViews loads the preferences, puts those keys into selectedKeys
 * and wires the buttons. Every change, whether a tab, a row tap, select-all or a return to the
 * screen, goes through refreshList. It reloads the records, filters and sorts them, drops
 * selections whose records no longer exist and rebuilds every row. confirmSelection hands the
 * selected keys to PrefRecordStore.markItems and finishes with RESULT_OK only when the returned
 * count is positive.
 */
package app.melralor;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import app.databinding.RecentSelectBinding;

import app.records.PrefRecordStore;

import app.store.RecordStore;

import strings.StringDecoder;

import app.ui2.Dimens;
import app.ui2.DrawableRes;
import app.ui2.IconRes;

import app.ui3.BaseBindingActivity;

import data.model.DownloadItem;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ui.skin.SkinTinter;


public final class RecentSelectActivity extends BaseBindingActivity<RecentSelectBinding> {
    /**
     * Intent extra key written by Companion.start and read by initViews, so both sides must use
     * this same constant.
     */
    private static final String EXTRA_IDS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The filter constants are compared with equals in filterByPeriod and updateFilterTabs, and
     * the tab handlers assign them to currentFilter.
     */
    private static final String FILTER_TODAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FILTER_WEEK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FILTER_MONTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final Companion Companion = new Companion(null);
    /**
     * Null until initViews assigns it; onResume checks this before refreshing, because refreshList
     * reads records from it.
     */
    private SharedPreferences prefs;
    /**
     * Keys chosen by the user. It can hold keys of records that the current period hides, because
     * refreshList prunes it only against all stored records.
     */
    private final LinkedHashSet<String> selectedKeys = new LinkedHashSet<>();
    /**
     * The records currently shown: the stored list after filterByPeriod, newest first. Select-all
     * and the select-all indicator work on this list only.
     */
    private List<DownloadItem> items = CollectionsKt.emptyList();
    /**
     * A value equal to none of the three filter constants makes filterByPeriod keep every record.
     */
    private String currentFilter = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Trims each key and drops blank ones before putting them in the extra, so a collection
         * like [" a ", "  "] reaches initViews as [a].
         */
        public final void start(Context context, Collection<String> collection) {
            Intent intent = new Intent(context, RecentSelectActivity.class);
            String extraKey = EXTRA_IDS;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
            for (String str : collection) {
                arrayList.add(StringsKt.trim(str).toString());
            }
            Collection arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (!StringsKt.isBlank((String) obj)) {
                    arrayList2.add(obj);
                }
            }
            Intent intentPutStringArrayListExtra = intent.putStringArrayListExtra(extraKey, new ArrayList<>(arrayList2));
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (!(context instanceof Activity)) {
                intentPutStringArrayListExtra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intentPutStringArrayListExtra);
        }
    }

    private static final void onBackClick(RecentSelectActivity activity, View view) {
        activity.finish();
    }

    /**
     * The tab handlers only change currentFilter; refreshList then redraws the list, tabs and
     * buttons from it.
     */
    private static final void onTodayClick(RecentSelectActivity activity, View view) {
        activity.currentFilter = FILTER_TODAY;
        activity.refreshList();
    }

    private static final void onWeekClick(RecentSelectActivity activity, View view) {
        activity.currentFilter = FILTER_WEEK;
        activity.refreshList();
    }

    private static final void onMonthClick(RecentSelectActivity activity, View view) {
        activity.currentFilter = FILTER_MONTH;
        activity.refreshList();
    }

    private static final void onSelectAllClick(RecentSelectActivity activity, View view) {
        activity.toggleSelectAll();
    }

    private static final void onConfirmClick(RecentSelectActivity activity, View view) {
        activity.confirmSelection();
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
        RecordStore recordStore = RecordStore.INSTANCE;
        // prefs must be set before the first refreshList at the end of this method, and defaults
        // are seeded before anything reads from it.
        this.prefs = recordStore.getPreferences(this);
        recordStore.seedDefaults(this.prefs);
        Collection<String> stringArrayListExtra = getIntent().getStringArrayListExtra(EXTRA_IDS);
        // A missing extra is treated as no preselection.
        if (stringArrayListExtra == null) {
            stringArrayListExtra = CollectionsKt.emptyList();
        }
        if (!stringArrayListExtra.isEmpty()) {
            this.selectedKeys.addAll(stringArrayListExtra);
        }
        RecentSelectActivity activity = this;
        getBinding().btnBack.setOnClickListener(view -> onBackClick(activity, view));
        getBinding().tabToday.setOnClickListener(view -> onTodayClick(activity, view));
        getBinding().tabWeek.setOnClickListener(view -> onWeekClick(activity, view));
        getBinding().tabMonth.setOnClickListener(view -> onMonthClick(activity, view));
        getBinding().btnSelectAll.setOnClickListener(view -> onSelectAllClick(activity, view));
        getBinding().btnConfirm.setOnClickListener(view -> onConfirmClick(activity, view));
        refreshList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshList reads prefs, so it runs here only after initViews has assigned it.
        if (this.prefs != null) {
            refreshList();
        }
    }

    @Override
    protected RecentSelectBinding createBinding() {
        RecentSelectBinding recentSelectBindingInflate = RecentSelectBinding.inflate(getLayoutInflater());
        return recentSelectBindingInflate;
    }

    private final void refreshList() {
        PrefRecordStore prefRecordStore = PrefRecordStore.INSTANCE;
        List<DownloadItem> records = prefRecordStore.loadItems(this.prefs);
        List<DownloadItem> listFilterByPeriod = filterByPeriod(records);
        this.items = listFilterByPeriod;
        // Pruning uses the keys of all stored records, not just the filtered ones. A selection
        // therefore survives switching to a period that hides it and is dropped only when its
        // record is gone.
        this.selectedKeys.retainAll(CollectionsKt.toSet(prefRecordStore.keysOf(records)));
        getBinding().tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getBinding().tvHint.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        updateFilterTabs();
        boolean z6 = !this.items.isEmpty();
        getBinding().layoutEmpty.setVisibility(z6 ? View.GONE : View.VISIBLE);
        getBinding().layoutList.setVisibility(z6 ? View.VISIBLE : View.GONE);
        // Rows are rebuilt from scratch on every refresh, so each row's check state comes from
        // selectedKeys rather than from earlier views.
        getBinding().layoutList.removeAllViews();
        if (z6) {
            int i6 = 0;
            for (Object obj : this.items) {
                int i7 = i6 + 1;
                if (i6 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                DownloadItem downloadItem = (DownloadItem) obj;
                // The index is used only to mark the last row, which gets a smaller bottom margin
                // in createRow.
                getBinding().layoutList.addView(createRow(downloadItem, this.selectedKeys.contains(downloadItem.getKey()), i6 == CollectionsKt.getLastIndex(this.items)));
                i6 = i7;
            }
        } else {
            // With nothing to show, the empty-state texts depend on whether selections exist that
            // the current period hides.
            int size = this.selectedKeys.size();
            getBinding().tvEmptyTitle.setText(size > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            getBinding().tvEmptyDesc.setText(size > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        updateButtons();
        // Tint is reapplied over the whole tree because the rows added above are new views.
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout root = getBinding().getRoot();
        skinTinter.reapplyTint(this, root);
    }

    /**
     * The tab whose constant equals currentFilter gets the selected background and the other text
     * color. The tint pass runs only after all three tabs are set.
     */
    private final void updateFilterTabs() {
        getBinding().tabToday.setBackgroundResource(Intrinsics.areEqual(this.currentFilter, FILTER_TODAY) ? DrawableRes.bg_tab_selected : android.R.color.transparent);
        getBinding().tabToday.setTextColor(Color.parseColor(Intrinsics.areEqual(this.currentFilter, FILTER_TODAY) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        getBinding().tabWeek.setBackgroundResource(Intrinsics.areEqual(this.currentFilter, FILTER_WEEK) ? DrawableRes.bg_tab_selected : android.R.color.transparent);
        getBinding().tabWeek.setTextColor(Color.parseColor(Intrinsics.areEqual(this.currentFilter, FILTER_WEEK) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        getBinding().tabMonth.setBackgroundResource(Intrinsics.areEqual(this.currentFilter, FILTER_MONTH) ? DrawableRes.bg_tab_selected : android.R.color.transparent);
        getBinding().tabMonth.setTextColor(Color.parseColor(Intrinsics.areEqual(this.currentFilter, FILTER_MONTH) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        SkinTinter skinTinter = SkinTinter.instance;
        TextView textView = getBinding().tabToday;
        skinTinter.resetAndApply(this, textView);
        TextView textView2 = getBinding().tabWeek;
        skinTinter.resetAndApply(this, textView2);
        TextView textView3 = getBinding().tabMonth;
        skinTinter.resetAndApply(this, textView3);
    }

    /**
     * Select-all is enabled only when rows are shown. Confirm is enabled whenever any key is
     * selected, even one hidden by the current period. Disabled buttons are drawn at half alpha.
     */
    private final void updateButtons() {
        boolean z6 = !this.items.isEmpty();
        boolean z7 = !this.selectedKeys.isEmpty();
        getBinding().btnSelectAll.setEnabled(z6);
        getBinding().btnConfirm.setEnabled(z7);
        getBinding().btnSelectAll.setAlpha(z6 ? 1.0f : 0.5f);
        getBinding().btnConfirm.setAlpha(z7 ? 1.0f : 0.5f);
        List<DownloadItem> list = this.items;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<DownloadItem> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getKey());
        }
        Set<String> setK = CollectionsKt.toSet(arrayList);
        // The indicator is checked only if every visible key is selected. Requiring a non-empty
        // list keeps it unchecked when nothing is shown, where containsAll of an empty set would
        // be true.
        boolean z8 = z6 && this.selectedKeys.containsAll(setK);
        if (z8) {
            getBinding().ivSelectAll.setImageResource(IconRes.ic_check);
            getBinding().ivSelectAll.setImageTintList(checkTint());
            getBinding().ivSelectAll.setBackgroundResource(DrawableRes.bg_check_on);
        } else {
            getBinding().ivSelectAll.setImageDrawable(null);
            getBinding().ivSelectAll.setImageTintList(null);
            getBinding().ivSelectAll.setBackgroundResource(DrawableRes.bg_check_off);
        }
        getBinding().tvSelectAll.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        SkinTinter skinTinter = SkinTinter.instance;
        ImageView imageView = getBinding().ivSelectAll;
        skinTinter.resetAndApply(this, imageView);
    }

    /**
     * Acts on visible keys only: if all are selected it removes them, otherwise it adds the
     * missing ones. For example, visible {a, b} with selected {a, c} gives {a, c, b}, and a second
     * call gives {c}.
     */
    private final void toggleSelectAll() {
        if (this.items.isEmpty()) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        List<DownloadItem> list = this.items;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<DownloadItem> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getKey());
        }
        Set<String> setK = CollectionsKt.toSet(arrayList);
        if (this.selectedKeys.containsAll(setK)) {
            this.selectedKeys.removeAll(setK);
        } else {
            this.selectedKeys.addAll(setK);
        }
        refreshList();
    }

    // Used by the sort comparator to read an item's effective time.
    public static final long itemTimeOf(RecentSelectActivity activity, DownloadItem item) {
        return activity.getItemTime(item);
    }

    private final List<DownloadItem> filterByPeriod(List<DownloadItem> list) {
        // The clock is read once, so every item in one pass is tested against the same instant.
        long jCurrentTimeMillis = System.currentTimeMillis();
        Collection arrayList = new ArrayList();
        for (Object obj : list) {
            long itemTime = getItemTime((DownloadItem) obj);
            String str = this.currentFilter;
            // The filter is matched by hash code first and then confirmed with equals. If a hash
            // matches but equals fails, or no branch matches, z6 stays true and the item is kept.
            int iHashCode = str.hashCode();
            boolean z6 = true;
            if (iHashCode != 104080000) {
                if (iHashCode != 110534465) {
                    // 604800000 ms is 7 × 24 × 3600 × 1000, measured back from now, so an item 6
                    // days 23 hours old passes and one 7 days 1 hour old does not. A time later
                    // than now gives a negative difference and also passes.
                    if (iHashCode == 3645428 && str.equals(FILTER_WEEK)) {
                        // within the last 7 days
                        z6 = jCurrentTimeMillis - itemTime <= 604800000L;
                    }
                } else if (str.equals(FILTER_TODAY)) {
                    z6 = isSameDay(itemTime, jCurrentTimeMillis);
                }
            } else if (str.equals(FILTER_MONTH)) {
                z6 = isSameMonth(itemTime, jCurrentTimeMillis);
            }
            if (z6) {
                arrayList.add(obj);
            }
        }
        // newest first
        return CollectionsKt.sortedWith((Iterable) arrayList, new Comparator() {
            @Override
            public final int compare(Object t6, Object t7) {
                // t7 is compared before t6, which reverses the order. sortedWith is stable, so
                // items with equal times keep their stored order.
                return ComparisonsKt.compareValues(Long.valueOf(RecentSelectActivity.itemTimeOf(RecentSelectActivity.this, (DownloadItem) t7)), Long.valueOf(RecentSelectActivity.itemTimeOf(RecentSelectActivity.this, (DownloadItem) t6)));
            }
        });
    }

    /**
     * Compares YEAR (field 1) and DAY_OF_YEAR (field 6) in the default time zone. So 23:59 and
     * 00:01 of the next day count as different days even though they are two minutes apart.
     */
    private final boolean isSameDay(long j6, long j7) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(j6));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(j7));
        return calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6);
    }

    /**
     * Compares YEAR and MONTH (field 2), so on the first of a month only items from that day
     * onward pass, not those from the last 30 days.
     */
    private final boolean isSameMonth(long j6, long j7) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(j6));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(j7));
        return calendar.get(1) == calendar2.get(1) && calendar.get(2) == calendar2.get(2);
    }

    /**
     * Completion time wins when positive; otherwise creation time is used. For example,
     * completedAt 0 with createdAt 1700 gives 1700.
     */
    private final long getItemTime(DownloadItem item) {
        return item.getCompletedAt() > 0 ? item.getCompletedAt() : item.getCreatedAt();
    }

    /**
     * Set.add returns false when the key is already present, which is the signal to remove it
     * instead.
     */
    private final void toggleKey(String key) {
        if (!this.selectedKeys.add(key)) {
            this.selectedKeys.remove(key);
        }
        refreshList();
    }

    /**
     * Builds one row: a check image, then a weighted column with a one-line ellipsized title above
     * a line holding the category tag and the store's description text. Tapping anywhere on the
     * row toggles the item's key through toggleKey.
     */
    private final View createRow(final DownloadItem item, boolean selected, boolean isLast) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundResource(DrawableRes.bg_row);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimenPx(Dimens.row_height));
        layoutParams.bottomMargin = dimenPx(isLast ? Dimens.space_small : Dimens.space_medium);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setPadding(dimenPx(Dimens.row_padding_horizontal), dimenPx(Dimens.space_small), dimenPx(Dimens.row_padding_horizontal), dimenPx(Dimens.space_small));
        RecentSelectActivity activity = this;
        linearLayout.setOnClickListener(view -> onRowClick(activity, item, view));
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(dimenPx(Dimens.check_size), dimenPx(Dimens.check_size)));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (selected) {
            imageView.setImageResource(IconRes.ic_check);
            imageView.setImageTintList(checkTint());
            imageView.setBackgroundResource(DrawableRes.bg_check_on);
        } else {
            imageView.setImageDrawable(null);
            imageView.setImageTintList(null);
            imageView.setBackgroundResource(DrawableRes.bg_check_off);
        }
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 makes the text column take the space left after the check image.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutParams2.setMarginStart(dimenPx(Dimens.space_medium));
        linearLayout2.setLayoutParams(layoutParams2);
        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setIncludeFontPadding(false);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setText(item.getTitle());
        textView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextSizeRes(textView, Dimens.text_size_title);
        LinearLayout linearLayout3 = new LinearLayout(this);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = dimenPx(Dimens.space_tiny);
        linearLayout3.setLayoutParams(layoutParams3);
        TextView textView2 = new TextView(this);
        textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dimenPx(Dimens.check_size)));
        textView2.setGravity(Gravity.CENTER);
        textView2.setIncludeFontPadding(false);
        textView2.setBackgroundResource(DrawableRes.bg_tag);
        textView2.setText(item.getCategoryLabel());
        textView2.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextSizeRes(textView2, Dimens.text_size_tag);
        textView2.setPadding(dimenPx(Dimens.space_tiny), dimenPx(Dimens.space_small), dimenPx(Dimens.space_tiny), dimenPx(Dimens.space_small));
        TextView textView3 = new TextView(this);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMarginStart(dimenPx(Dimens.space_medium));
        textView3.setLayoutParams(layoutParams4);
        textView3.setIncludeFontPadding(false);
        textView3.setText(PrefRecordStore.INSTANCE.describe(item));
        textView3.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextSizeRes(textView3, Dimens.text_size_info);
        linearLayout3.addView(textView2);
        linearLayout3.addView(textView3);
        linearLayout2.addView(textView);
        linearLayout2.addView(linearLayout3);
        linearLayout.addView(imageView);
        linearLayout.addView(linearLayout2);
        return linearLayout;
    }

    private static final void onRowClick(RecentSelectActivity activity, DownloadItem downloadItem, View view) {
        activity.toggleKey(downloadItem.getKey());
    }

    /**
     * getDimensionPixelSize turns the dimension into whole pixels.
     */
    private final int dimenPx(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX; the default sp
     * unit would scale it a second time.
     */
    private final void setTextSizeRes(TextView textView, int i6) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimension(i6));
    }

    private final ColorStateList checkTint() {
        // -1 is opaque white as an ARGB int. null in day mode clears any tint, so the check icon
        // shows its own color.
        return SkinTinter.instance.isNightMode(this) ? ColorStateList.valueOf(-1) : null;
    }

    /**
     * Every selected key is passed on, including ones the current period hides.
     */
    private final void confirmSelection() {
        if (this.selectedKeys.isEmpty()) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        PrefRecordStore prefRecordStore = PrefRecordStore.INSTANCE;
        int count = prefRecordStore.markItems(this.prefs, this.selectedKeys);
        // A non-positive count keeps the screen open with a toast and leaves the selection as it
        // was.
        if (count <= 0) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // The count sits between two fixed text pieces. RESULT_OK is set only on this path, before
        // finishing.
        Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
