/*
 * Binds the history layout's views: inflate loads the layout without a parent, and bind looks up
 * each required child by its id, failing on the first one absent, then keeps them with the
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView openButton;

    @NonNull
    public final ImageView themeIcon;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final LinearLayout tagBar;

    @NonNull
    public final LinearLayout recordList;

    private ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView openButton, @NonNull ImageView themeIcon, @NonNull EditText searchInput, @NonNull LinearLayout tagBar, @NonNull LinearLayout recordList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.openButton = openButton;
        this.themeIcon = themeIcon;
        this.searchInput = searchInput;
        this.tagBar = tagBar;
        this.recordList = recordList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns the root unattached, so the caller must place
        // getRoot somewhere itself.
        return bind(inflater.inflate(R.layout.activity_history, null, false));
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it names the first view that was not
        // found.
        int id;
        // Each lookup breaks out of this labeled block on null; the return inside it runs only
        // when all six views are found.
        missingId: {
            id = R.id.closeButton;
            // findChildViewById searches the descendants of rootView, not rootView itself.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.openButton;
            ImageView openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }
            id = R.id.themeIcon;
            ImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
            if (themeIcon == null) {
                break missingId;
            }
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.tagBar;
            LinearLayout tagBar = ViewBindings.findChildViewById(rootView, id);
            if (tagBar == null) {
                break missingId;
            }
            id = R.id.recordList;
            LinearLayout recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityHistoryBinding((ConstraintLayout) rootView, closeButton, openButton, themeIcon, searchInput, tagBar, recordList);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
