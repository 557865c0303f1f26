/*
 * Binds the views of the activity_quiet_hours layout: 27 required child views, from TextViews and
 * ImageViews to an EditText, a FrameLayout, LinearLayouts and two RecyclerViews, under a
 * ConstraintLayout root. inflate builds the layout without a parent and calls bind. bind looks up
 * each id under the root in declaration order, breaks out at the first miss and throws naming it;
 * otherwise it builds the instance through the private constructor. The binding holds references
 * only, so adapters, listeners, text and visibility all come from the code that uses it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ActivityQuietHoursBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView resetButton;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final ImageView clockIcon;

    @NonNull
    public final ImageView quietIcon;

    /**
     * Typed as EditText so callers can read its text without a cast; the binding sets no initial
     * text and no input listeners.
     */
    @NonNull
    public final EditText noteInput;

    /**
     * The start and end time controls are LinearLayouts rather than buttons, so the user of the
     * binding must set any click handling on them.
     */
    @NonNull
    public final LinearLayout startTimeButton;

    @NonNull
    public final LinearLayout endTimeButton;

    /**
     * The time text lives in its own view, found from the root rather than from inside the
     * matching button layout.
     */
    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView durationLabel;

    @NonNull
    public final TextView startLabel;

    /**
     * The four option views and four add buttons each have their own field and lookup; the binding
     * keeps no list of them, so code that treats them as a group must collect them itself.
     */
    @NonNull
    public final TextView firstOption;

    @NonNull
    public final TextView secondOption;

    @NonNull
    public final TextView thirdOption;

    @NonNull
    public final TextView fourthOption;

    /**
     * The numbers in these names are part of the ids only; the binding attaches no value or
     * behavior to them.
     */
    @NonNull
    public final TextView add15Button;

    @NonNull
    public final TextView add25Button;

    @NonNull
    public final TextView add45Button;

    @NonNull
    public final TextView add60Button;

    /**
     * The overlay, panel, two lists and two picker buttons are bound like everything else; the
     * binding leaves their visibility as the layout defines it.
     */
    @NonNull
    public final FrameLayout pickerOverlay;

    @NonNull
    public final LinearLayout pickerPanel;

    /**
     * The binding only locates the lists; each needs a layout manager and an adapter set by its
     * user before it shows rows.
     */
    @NonNull
    public final RecyclerView hourList;

    @NonNull
    public final RecyclerView minuteList;

    @NonNull
    public final TextView pickerCancelButton;

    @NonNull
    public final TextView pickerConfirmButton;

    /**
     * Private; bind calls it only after every one of the 27 lookups has returned a view.
     */
    private ActivityQuietHoursBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeButton, @NonNull TextView resetButton, @NonNull TextView saveButton, @NonNull ImageView clockIcon, @NonNull ImageView quietIcon, @NonNull EditText noteInput, @NonNull LinearLayout startTimeButton, @NonNull LinearLayout endTimeButton, @NonNull TextView startTimeText, @NonNull TextView endTimeText, @NonNull TextView durationText, @NonNull TextView durationLabel, @NonNull TextView startLabel, @NonNull TextView firstOption, @NonNull TextView secondOption, @NonNull TextView thirdOption, @NonNull TextView fourthOption, @NonNull TextView add15Button, @NonNull TextView add25Button, @NonNull TextView add45Button, @NonNull TextView add60Button, @NonNull FrameLayout pickerOverlay, @NonNull LinearLayout pickerPanel, @NonNull RecyclerView hourList, @NonNull RecyclerView minuteList, @NonNull TextView pickerCancelButton, @NonNull TextView pickerConfirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.clockIcon = clockIcon;
        this.quietIcon = quietIcon;
        this.noteInput = noteInput;
        this.startTimeButton = startTimeButton;
        this.endTimeButton = endTimeButton;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.durationText = durationText;
        this.durationLabel = durationLabel;
        this.startLabel = startLabel;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.add15Button = add15Button;
        this.add25Button = add25Button;
        this.add45Button = add45Button;
        this.add60Button = add60Button;
        this.pickerOverlay = pickerOverlay;
        this.pickerPanel = pickerPanel;
        this.hourList = hourList;
        this.minuteList = minuteList;
        this.pickerCancelButton = pickerCancelButton;
        this.pickerConfirmButton = pickerConfirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root from bind unchanged, ready to be set as the content view.
        return rootView;
    }

    @NonNull
    public static ActivityQuietHoursBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached, and the
        // caller attaches it through getRoot().
        return bind(inflater.inflate(R.layout.activity_quiet_hours, null, false));
    }

    @NonNull
    public static ActivityQuietHoursBinding bind(@NonNull View rootView) {
        // Tracks the id in progress; its value on leaving the block is the one named in the
        // exception.
        int id;
        // Each null check breaks out of this labeled block to the throw; reaching the return means
        // all views exist.
        missingId: {
            // Lookups follow field order, so when more than one id is absent, the earliest in this
            // list is the one reported.
            id = R.id.closeButton;
            // findChildViewById searches the views inside rootView, not rootView itself; a root
            // that is not a ViewGroup finds nothing, so this first lookup would already fail.
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.resetButton;
            TextView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.clockIcon;
            ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
            if (clockIcon == null) {
                break missingId;
            }
            id = R.id.quietIcon;
            ImageView quietIcon = ViewBindings.findChildViewById(rootView, id);
            if (quietIcon == null) {
                break missingId;
            }
            id = R.id.noteInput;
            // The EditText type comes from this assignment; a view with this id but another class
            // fails here with ClassCastException instead of taking the missing-view path.
            EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }
            id = R.id.startTimeButton;
            LinearLayout startTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (startTimeButton == null) {
                break missingId;
            }
            id = R.id.endTimeButton;
            LinearLayout endTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (endTimeButton == null) {
                break missingId;
            }
            id = R.id.startTimeText;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }
            id = R.id.endTimeText;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }
            id = R.id.durationText;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.durationLabel;
            TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
            if (durationLabel == null) {
                break missingId;
            }
            id = R.id.startLabel;
            TextView startLabel = ViewBindings.findChildViewById(rootView, id);
            if (startLabel == null) {
                break missingId;
            }
            id = R.id.firstOption;
            TextView firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = R.id.secondOption;
            TextView secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            id = R.id.thirdOption;
            TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }
            id = R.id.fourthOption;
            TextView fourthOption = ViewBindings.findChildViewById(rootView, id);
            if (fourthOption == null) {
                break missingId;
            }
            id = R.id.add15Button;
            TextView add15Button = ViewBindings.findChildViewById(rootView, id);
            if (add15Button == null) {
                break missingId;
            }
            // Example: a layout without add25Button passes the 18 lookups up to add15Button, then
            // stops with id at R.id.add25Button, and the ids after it are never checked.
            id = R.id.add25Button;
            TextView add25Button = ViewBindings.findChildViewById(rootView, id);
            if (add25Button == null) {
                break missingId;
            }
            id = R.id.add45Button;
            TextView add45Button = ViewBindings.findChildViewById(rootView, id);
            if (add45Button == null) {
                break missingId;
            }
            id = R.id.add60Button;
            TextView add60Button = ViewBindings.findChildViewById(rootView, id);
            if (add60Button == null) {
                break missingId;
            }
            id = R.id.pickerOverlay;
            FrameLayout pickerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (pickerOverlay == null) {
                break missingId;
            }
            id = R.id.pickerPanel;
            LinearLayout pickerPanel = ViewBindings.findChildViewById(rootView, id);
            if (pickerPanel == null) {
                break missingId;
            }
            id = R.id.hourList;
            RecyclerView hourList = ViewBindings.findChildViewById(rootView, id);
            if (hourList == null) {
                break missingId;
            }
            id = R.id.minuteList;
            RecyclerView minuteList = ViewBindings.findChildViewById(rootView, id);
            if (minuteList == null) {
                break missingId;
            }
            id = R.id.pickerCancelButton;
            TextView pickerCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (pickerCancelButton == null) {
                break missingId;
            }
            id = R.id.pickerConfirmButton;
            TextView pickerConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (pickerConfirmButton == null) {
                break missingId;
            }
            // The root cast comes last, so a root of another type surfaces as ClassCastException
            // only after every child lookup has passed.
            return new ActivityQuietHoursBinding((ConstraintLayout) rootView, closeButton, resetButton, saveButton, clockIcon, quietIcon, noteInput, startTimeButton, endTimeButton, startTimeText, endTimeText, durationText, durationLabel, startLabel, firstOption, secondOption, thirdOption, fourthOption, add15Button, add25Button, add45Button, add60Button, pickerOverlay, pickerPanel, hourList, minuteList, pickerCancelButton, pickerConfirmButton);
        }
        // Reached only by a break; getResourceName converts the failing int id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
