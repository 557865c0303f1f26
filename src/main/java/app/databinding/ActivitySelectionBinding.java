/*
 * Binds the selection layout, the largest here with fourteen children: three text buttons, a
 * toggle made of a LinearLayout and its own label, title, subtitle, count, two section titles,
 * footer, a logo FrameLayout and two lists. inflate loads it unparented and bind resolves every
 * child or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null by the
 * time a caller sees it.
 */
public final class ActivitySelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * Declared as a LinearLayout, so callers can set its click listener but write its label
     * through toggleText.
     */
    @NonNull
    public final LinearLayout toggleButton;

    @NonNull
    public final TextView toggleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView sectionTitleText;

    @NonNull
    public final TextView groupSectionTitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Typed as a FrameLayout container, not an image view.
     */
    @NonNull
    public final FrameLayout logoContainer;

    /**
     * entryList and groupList are plain LinearLayouts; rows go in as child views, with no adapter
     * or recycling.
     */
    @NonNull
    public final LinearLayout entryList;

    @NonNull
    public final LinearLayout groupList;

    /**
     * Arguments follow field order; bind passes them in the same order it looked them up.
     */
    private ActivitySelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeButton, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull LinearLayout toggleButton, @NonNull TextView toggleText, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull TextView sectionTitleText, @NonNull TextView groupSectionTitleText, @NonNull TextView footerText, @NonNull FrameLayout logoContainer, @NonNull LinearLayout entryList, @NonNull LinearLayout groupList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.toggleButton = toggleButton;
        this.toggleText = toggleText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.sectionTitleText = sectionTitleText;
        this.groupSectionTitleText = groupSectionTitleText;
        this.footerText = footerText;
        this.logoContainer = logoContainer;
        this.entryList = entryList;
        this.groupList = groupList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root carries no parent layout params until the
        // caller attaches it.
        return bind(inflater.inflate(R.layout.activity_selection, null, false));
    }

    @NonNull
    public static ActivitySelectionBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the id that came back
        // null.
        int id;
        // The labeled block lets fourteen sequential null checks share the one throw below instead
        // of repeating it.
        missingId: {
            id = R.id.closeButton;
            // ViewBindings.findChildViewById searches rootView's descendants, skipping rootView
            // itself, and returns null when nothing matches.
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.toggleButton;
            LinearLayout toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            id = R.id.toggleText;
            TextView toggleText = ViewBindings.findChildViewById(rootView, id);
            if (toggleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.sectionTitleText;
            TextView sectionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitleText == null) {
                break missingId;
            }
            id = R.id.groupSectionTitleText;
            // Both section titles are looked up separately; if the layout holds one but not the
            // other, binding still fails.
            TextView groupSectionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (groupSectionTitleText == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.logoContainer;
            FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
            if (logoContainer == null) {
                break missingId;
            }
            id = R.id.entryList;
            LinearLayout entryList = ViewBindings.findChildViewById(rootView, id);
            if (entryList == null) {
                break missingId;
            }
            // groupList is checked last, so it is reported only if all thirteen earlier views were
            // found.
            id = R.id.groupList;
            LinearLayout groupList = ViewBindings.findChildViewById(rootView, id);
            if (groupList == null) {
                break missingId;
            }
            // Casting to ConstraintLayout requires that type at the layout's root; any other root
            // throws ClassCastException instead of the missing-view error.
            return new ActivitySelectionBinding((ConstraintLayout) rootView, closeButton, cancelButton, confirmButton, toggleButton, toggleText, titleText, subtitleText, countText, sectionTitleText, groupSectionTitleText, footerText, logoContainer, entryList, groupList);
        }
        // The message carries the resource name of the first absent id; e.g. with no footer but
        // all earlier views present it names footerText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
