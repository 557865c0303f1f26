/*
 * Binds the period picker layout: inflate builds it with no parent, and bind finds the three text
 * buttons, the list layout, the empty view and the item container, keeping them next to the
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Fields are final and set once through bind, so a binding stays tied to the views of a single
 * inflated layout.
 */
public final class ActivityPeriodPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final LinearLayout itemContainer;

    private ActivityPeriodPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull LinearLayout listLayout, @NonNull TextView emptyView, @NonNull LinearLayout itemContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.listLayout = listLayout;
        this.emptyView = emptyView;
        this.itemContainer = itemContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPeriodPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and is not attached; the caller
        // adds getRoot itself.
        return bind(inflater.inflate(R.layout.activity_period_picker, null, false));
    }

    @NonNull
    public static ActivityPeriodPickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; the first null leaves this block, so later ids are not
        // searched and the throw names only that first one.
        missingId: {
            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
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
            id = R.id.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            // emptyView is required like the rest; a layout lacking it fails to bind even if the
            // list is never empty.
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.itemContainer;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            // Reached only with all six children non-null, matching the @NonNull fields.
            return new ActivityPeriodPickerBinding((ConstraintLayout) rootView, backButton, cancelButton, confirmButton, listLayout, emptyView, itemContainer);
        }
        // Thrown as a NullPointerException with the id's resource name, e.g. a layout without the
        // confirm button reports its confirmButton entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
