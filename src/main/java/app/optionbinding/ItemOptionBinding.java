/*
 * Binds one option row: inflate builds it against a parent and optionally adds it, then bind finds
 * the title, subtitle, date and check badge under a ConstraintLayout root.
 */
package app.optionbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    /**
     * The badge is a TextView, not an image view.
     */
    @NonNull
    public final TextView checkBadge;

    private ItemOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView checkBadge) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.checkBadge = checkBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root's layout params are created from it, but attaching is
        // false here; adding is done below.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            // Adds the row as the parent's last child; with attachToParent set, parent must not be
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups share this labeled block; the first null breaks out, leaving id at that
        // view's id.
        missingId: {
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
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.checkBadge;
            TextView checkBadge = ViewBindings.findChildViewById(rootView, id);
            if (checkBadge == null) {
                break missingId;
            }
            // The cast needs a ConstraintLayout at the root of item_option; another type throws
            // ClassCastException.
            return new ItemOptionBinding((ConstraintLayout) rootView, titleText, subtitleText, dateText, checkBadge);
        }
        // Reports the first missing view by resource name, e.g. dateText if the title and subtitle
        // were found but it was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
