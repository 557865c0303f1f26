/*
 * Binds the selection_screen layout to thirteen public view fields beneath a ConstraintLayout
 * root: eight TextViews, four LinearLayouts and one FrameLayout. The class name and the layout
 * name differ, so inflate is where the layout is chosen. bind checks each child in a fixed order
 * and throws on the first one missing. A successful call therefore yields an instance with no null
 * fields. getRoot returns the root for the caller to display.
 */
package databinding;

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
 * Holds references only; it adds no children to its containers and sets no text or listeners.
 */
public final class ScreenBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * iconContainer, itemContainer and infoContainer are layout groups rather than text views;
     * this class holds them but never fills them.
     */
    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView footerText;

    /**
     * cancelButton and confirmButton are LinearLayouts whose visible text lives in the separate
     * cancelLabel and confirmLabel fields, so text changes go to the label fields.
     */
    @NonNull
    public final LinearLayout cancelButton;

    @NonNull
    public final TextView cancelLabel;

    @NonNull
    public final LinearLayout confirmButton;

    @NonNull
    public final TextView confirmLabel;

    /**
     * Private so that every instance passes through the null checks in bind first.
     */
    private ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull FrameLayout iconContainer, @NonNull TextView sectionTitle, @NonNull LinearLayout itemContainer, @NonNull LinearLayout infoContainer, @NonNull TextView footerText, @NonNull LinearLayout cancelButton, @NonNull TextView cancelLabel, @NonNull LinearLayout confirmButton, @NonNull TextView confirmLabel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.iconContainer = iconContainer;
        this.sectionTitle = sectionTitle;
        this.itemContainer = itemContainer;
        this.infoContainer = infoContainer;
        this.footerText = footerText;
        this.cancelButton = cancelButton;
        this.cancelLabel = cancelLabel;
        this.confirmButton = confirmButton;
        this.confirmLabel = confirmLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses R.layout.selection_screen even though the class is named ScreenBinding; it is not
        // the same layout that SelectionBinding inflates.
        return bind(inflater.inflate(R.layout.selection_screen, null, false));
    }

    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so that after a break the exception can name the missing
        // child.
        int id;
        missingId: {
            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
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
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.iconContainer;
            // iconContainer is requested as a FrameLayout; a view of another type under this id
            // throws ClassCastException instead of reaching the null check.
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }
            id = R.id.sectionTitle;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }
            id = R.id.itemContainer;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            id = R.id.infoContainer;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            // Requested as a LinearLayout, not a TextView, which matches the field type declared
            // above.
            LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.cancelLabel;
            TextView cancelLabel = ViewBindings.findChildViewById(rootView, id);
            if (cancelLabel == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            LinearLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.confirmLabel;
            TextView confirmLabel = ViewBindings.findChildViewById(rootView, id);
            if (confirmLabel == null) {
                break missingId;
            }
            // All thirteen children were found; the root cast still throws if the layout's root is
            // not a ConstraintLayout.
            return new ScreenBinding((ConstraintLayout) rootView, backButton, titleText, subtitleText, descriptionText, iconContainer, sectionTitle, itemContainer, infoContainer, footerText, cancelButton, cancelLabel, confirmButton, confirmLabel);
        }
        // Reached only by a break. For example, a layout lacking footerText leaves id at
        // R.id.footerText, whose full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
