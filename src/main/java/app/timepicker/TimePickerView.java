/*
 * Runs a two-wheel time picker on two RecyclerViews, one for 24 hour values and one for 60 minute
 * values, each repeated 200 times so the wheel seems endless. A LinearSnapHelper settles each list
 * on one item. When scrolling goes idle, or when getSelectedTime is called, the snapped item's
 * adapter position becomes that adapter's selection, and the selection wraps back to a value.
 * setTime splits minutes of the day into hour and minute, jumps each list to the middle copy and
 * checks the snapped item again after layout. Items are styled by their distance from the
 * selection.
 */
package app.timepicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.recyclerview.widget.LinearSnapHelper;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.ui2.Dimens;

import app.R;

import strings.StringDecoder;

import ui.skin.SkinTinter;

public final class TimePickerView {

    private final RecyclerView hourList;
    /**
     * Pixel offset from Dimens.timeWheelItemOffset, read through the hour list's resources and
     * used for both lists when jumping to a value.
     */
    private final int edgePadding;
    private final RecyclerView minuteList;
    private final LinearSnapHelper hourSnapHelper;
    private final LinearSnapHelper minuteSnapHelper;
    /**
     * Lists, snap helpers and adapters are always passed around as matching hour or minute
     * triples.
     */
    private final TimePickerView.WheelAdapter hourAdapter;
    private final TimePickerView.WheelAdapter minuteAdapter;
    public static final Companion companion = new Companion(null);

    public TimePickerView(RecyclerView hourList, RecyclerView minuteList) {
        Intrinsics.checkNotNullParameter(hourList, StringDecoder.decode(new byte[0], new byte[0]));
        Intrinsics.checkNotNullParameter(minuteList, StringDecoder.decode(new byte[0], new byte[0]));
        this.hourList = hourList;
        this.minuteList = minuteList;
        this.edgePadding = hourList.getResources().getDimensionPixelSize(Dimens.timeWheelItemOffset);
        this.hourSnapHelper = new LinearSnapHelper();
        this.minuteSnapHelper = new LinearSnapHelper();
        // 24 and 60 are the values per cycle; each adapter repeats its cycle 200 times.
        this.hourAdapter = new TimePickerView.WheelAdapter(24);
        this.minuteAdapter = new TimePickerView.WheelAdapter(60);
        // attachRecycler installs the LinearLayoutManager, so it must run before scrollToValue or
        // updateSelection, which do nothing without one.
        this.attachRecycler(hourList, this.hourAdapter, this.hourSnapHelper);
        this.attachRecycler(minuteList, this.minuteAdapter, this.minuteSnapHelper);
    }

    /**
     * Refreshes both selections from the currently snapped views first, so the result reflects the
     * screen even if no idle callback has run. Returns minutes past midnight in 0..1439, e.g. hour
     * 23 and minute 30 give 1410; an unselected wheel counts as 0.
     */
    public final int getSelectedTime() {
        this.updateSelection(this.hourList, this.hourAdapter, this.hourSnapHelper);
        this.updateSelection(this.minuteList, this.minuteAdapter, this.minuteSnapHelper);
        return this.hourAdapter.getSelectedValue() * 60 + this.minuteAdapter.getSelectedValue();
    }

    public final void setTime(int minutes) {
        // Normalizes any int, including negatives and values beyond one day, into 0..1439: -30
        // becomes 1410, which is hour 23, minute 30.
        int total = this.floorMod(minutes, 1440);
        int hour = total / 60;
        int minute = total % 60;
        this.scrollToValue(this.hourList, this.hourAdapter, hour);
        this.scrollToValue(this.minuteList, this.minuteAdapter, minute);
    }

    /**
     * Plain % keeps the sign of value; adding modulus and taking % again moves negatives into
     * 0..modulus-1, e.g. (-30 % 1440 + 1440) % 1440 = 1410. Requires modulus > 0.
     */
    private final int floorMod(int value, int modulus) {
        return (value % modulus + modulus) % modulus;
    }

    /**
     * Chooses by list identity: the hour list gets the hour helper, and any other list gets the
     * minute helper.
     */
    private final LinearSnapHelper snapperFor(RecyclerView recyclerView) {
        return Intrinsics.areEqual(recyclerView, this.hourList) ? this.hourSnapHelper : this.minuteSnapHelper;
    }

    private final void scrollToValue(final RecyclerView recyclerView, final TimePickerView.WheelAdapter adapter, final int value) {
        // Maps the value into the middle copy, e.g. hour 23 becomes 24 * 100 + 23 = 2423.
        final int position = adapter.toAdapterPosition(value);
        // Marks the target position as selected right away so the items around it restyle before
        // the scroll.
        adapter.setSelectedValue(position);
        // Stops any fling or smooth scroll so it cannot carry the list away from the jump below.
        recyclerView.stopScroll();
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager
                ? (LinearLayoutManager) layoutManager
                : null;
        if (manager != null) {
            // Places the target item edgePadding pixels from the list's start edge, without
            // animation.
            manager.scrollToPositionWithOffset(position, this.edgePadding);
        }

        // Repeat the scroll once the layout pass has run, then read back the snapped item.
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                if (manager != null) {
                    manager.scrollToPositionWithOffset(position, TimePickerView.this.edgePadding);
                }

                // The snapped view may differ from the requested position; whatever the snap
                // helper reports at this point becomes the selection.
                TimePickerView.this.updateSelection(recyclerView, adapter, TimePickerView.this.snapperFor(recyclerView));
            }
        });
    }

    /**
     * Called once per list from the constructor; the scroll listener captures this list's own
     * adapter and snap helper.
     */
    private final void attachRecycler(final RecyclerView recyclerView, final TimePickerView.WheelAdapter adapter, final LinearSnapHelper snapHelper) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Without an item animator, rebinding from notifyItemRangeChanged restyles items in place
        // with no change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(true);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                Intrinsics.checkNotNullParameter(rv, StringDecoder.decode(new byte[0], new byte[0]));
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the selection updates only after a drag
                // or fling has settled.
                if (newState == 0) {
                    TimePickerView.updateFromScroll(TimePickerView.this, rv, adapter, snapHelper);
                }

            }
        });
    }

    /**
     * Public static bridge that lets the anonymous scroll listener reach the private
     * updateSelection.
     */
    public static final void updateFromScroll(TimePickerView picker, RecyclerView recyclerView, TimePickerView.WheelAdapter adapter, LinearSnapHelper snapHelper) {
        picker.updateSelection(recyclerView, adapter, snapHelper);
    }

    /**
     * Reads the view the snap helper would settle on and stores its adapter position. Without a
     * LinearLayoutManager or a snap view, or with NO_POSITION (-1), the previous selection stays.
     */
    private final void updateSelection(RecyclerView recyclerView, TimePickerView.WheelAdapter adapter, LinearSnapHelper snapHelper) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager manager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        }

        if (manager != null) {
            View snapView = snapHelper.findSnapView(manager);
            if (snapView != null) {
                int position = recyclerView.getChildAdapterPosition(snapView);
                if (position != -1) {
                    adapter.setSelectedValue(position);
                }

            }
        }
    }

    /**
     * Shows one wheel value, with text size and alpha set by the item's distance from the selected
     * item.
     */
    private static final class WheelViewHolder extends RecyclerView.ViewHolder {

        private final TextView label;
        private final float largeTextSize;
        private final float smallTextSize;
        public static final TimePickerView.WheelViewHolder.Companion companion = new TimePickerView.WheelViewHolder.Companion(null);

        public WheelViewHolder(TextView label) {
            super(label);
            Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[0], new byte[0]));
            this.label = label;
            // Both sizes are read once per holder in pixels, which matches the COMPLEX_UNIT_PX
            // used in bind.
            this.largeTextSize = label.getResources().getDimension(Dimens.timeWheelSelectedTextSize);
            this.smallTextSize = label.getResources().getDimension(Dimens.timeWheelTextSize);
        }

        public final void bind(int value, int distance) {
            boolean isCenter = distance == 0;
            this.label.setText(String.valueOf(value));
            this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, isCenter ? this.largeTextSize : this.smallTextSize);
            this.label.setTextColor(this.colorForAlpha(distance));
        }

        // Items fade out with their distance from the selected one.
        private final int colorForAlpha(int distance) {
            // Distance 0 is fully opaque (255) and distance 1 uses 112. Distance 2 or more uses
            // 70, and so does every item when nothing is selected.
            int alpha;
            switch (distance) {
                case 0:
                    alpha = 255;
                    break;
                case 1:
                    alpha = 112;
                    break;
                default:
                    alpha = 70;
            }

            SkinTinter tinter = SkinTinter.instance;
            Context context = this.label.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[0], new byte[0]));
            // Night mode picks one RGB base and any other mode picks the other; only the alpha
            // changes with distance.
            return tinter.isNightMode(context) ? Color.argb(alpha, 21, 18, 61) : Color.argb(alpha, 255, 250, 241);
        }

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Serves itemBase values repeated 200 times; selected holds an adapter position, not a value,
     * and -1 means none.
     */
    private static final class WheelAdapter extends RecyclerView.Adapter<TimePickerView.WheelViewHolder> {

        private final int itemBase;
        private int selected;
        public static final TimePickerView.WheelAdapter.Companion companion = new TimePickerView.WheelAdapter.Companion(null);

        public WheelAdapter(int count) {
            this.itemBase = count;
            this.selected = -1;
        }

        @Override
        public int getItemCount() {
            // 200 copies give 4800 items on the hour wheel and 12000 on the minute wheel.
            return this.itemBase * 200;
        }

        @Override
        public void onBindViewHolder(TimePickerView.WheelViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[0], new byte[0]));
            int current = this.selected;
            // With no selection every item gets distance 2, the faintest style; otherwise distance
            // is the absolute gap, e.g. 2425 bound while 2423 is selected gives 2.
            int distance = current == -1 ? 2 : Math.abs(position - current);

            // The label shows the wrapped value, so positions 23, 47 and 2423 all read 23 on the
            // hour wheel.
            holder.bind(this.wrapPosition(position), distance);
        }

        @Override
        public TimePickerView.WheelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(new byte[0], new byte[0]));
            // The layout's root view must be a TextView, because it is cast directly.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_wheel_item, parent, false);
            if (view != null) {
                TextView textView = (TextView) view;
                return new TimePickerView.WheelViewHolder(textView);
            } else {
                throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }

        // Starts in the middle of the long list so the wheel can scroll both ways.
        public final int toAdapterPosition(int value) {
            return this.itemBase * 100 + this.wrapPosition(value);
        }

        /**
         * Converts the stored position back to a value, or returns 0 when nothing is selected.
         */
        public final int getSelectedValue() {
            int current = this.selected;
            if (current == -1) {
                return 0;
            } else {
                return this.wrapPosition(current);
            }
        }

        /**
         * Rebinds three items around the old position and three around the new one. Only items
         * within distance 1 have a style other than the distance-2 style, so no other items
         * change.
         */
        public final void setSelectedValue(int position) {
            int previous = this.selected;
            this.selected = position;
            if (previous != -1) {
                this.notifyItemRangeChanged(previous - 1, 3);
            }

            this.notifyItemRangeChanged(this.selected - 1, 3);
        }

        private final int wrapPosition(int position) {
            // Uses the same double-mod wrap as floorMod to map any position or value into
            // 0..itemBase-1.
            return (position % this.itemBase + this.itemBase) % this.itemBase;
        }

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
