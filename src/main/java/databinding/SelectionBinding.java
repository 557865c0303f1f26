/*
 * Binds the selection layout to thirteen public view fields beneath a ConstraintLayout root: ten
 * TextViews, two LinearLayouts and one ImageView. inflate builds the layout and hands it to bind,
 * while bind can also wrap a root inflated elsewhere. Both routes reach the private constructor
 * only after every child has been found. A missing child stops bind with a NullPointerException
 * that names that child's id. getRoot returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A holder with no behaviour of its own; counts, selection state and listeners are applied by
 * whoever uses the instance.
 */
public final class SelectionBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, typed to match the ConstraintLayout cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final ImageView themeIcon;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final TextView selectedCountText;

    /**
     * selectAllButton is a LinearLayout, with its check mark and its text kept in the separate
     * selectAllCheck and selectAllLabel fields.
     */
    @NonNull
    public final LinearLayout selectAllButton;

    @NonNull
    public final TextView selectAllCheck;

    @NonNull
    public final TextView selectAllLabel;

    /**
     * emptyView is required like every other child, so it must be present in the layout even when
     * it is hidden; this class does not change its visibility.
     */
    @NonNull
    public final TextView emptyView;

    /**
     * R.id.itemContainer is the same id that ScreenBinding looks up. Each bind searches only
     * beneath the root it is given, so the two classes do not pick up each other's views.
     */
    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final TextView copyButton;

    @NonNull
    public final TextView moveButton;

    @NonNull
    public final TextView deleteButton;

    /**
     * Private; only bind calls it, after every argument has been checked for null.
     */
    private SelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull TextView shareButton, @NonNull ImageView themeIcon, @NonNull TextView totalCountText, @NonNull TextView selectedCountText, @NonNull LinearLayout selectAllButton, @NonNull TextView selectAllCheck, @NonNull TextView selectAllLabel, @NonNull TextView emptyView, @NonNull LinearLayout itemContainer, @NonNull TextView copyButton, @NonNull TextView moveButton, @NonNull TextView deleteButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.themeIcon = themeIcon;
        this.totalCountText = totalCountText;
        this.selectedCountText = selectedCountText;
        this.selectAllButton = selectAllButton;
        this.selectAllCheck = selectAllCheck;
        this.selectAllLabel = selectAllLabel;
        this.emptyView = emptyView;
        this.itemContainer = itemContainer;
        this.copyButton = copyButton;
        this.moveButton = moveButton;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false for attachment returns the root unattached, so the caller
        // decides where it goes.
        return bind(inflater.inflate(R.layout.selection, null, false));
    }

    @NonNull
    public static SelectionBinding bind(@NonNull View rootView) {
        // Holds the id most recently attempted, which the exception after the block reports.
        int id;
        missingId: {
            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.shareButton;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.themeIcon;
            // The only ImageView lookup; a view of another type under this id throws
            // ClassCastException instead of returning null.
            ImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
            if (themeIcon == null) {
                break missingId;
            }
            id = R.id.totalCountText;
            TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalCountText == null) {
                break missingId;
            }
            id = R.id.selectedCountText;
            TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountText == null) {
                break missingId;
            }
            id = R.id.selectAllButton;
            LinearLayout selectAllButton = ViewBindings.findChildViewById(rootView, id);
            if (selectAllButton == null) {
                break missingId;
            }
            id = R.id.selectAllCheck;
            TextView selectAllCheck = ViewBindings.findChildViewById(rootView, id);
            if (selectAllCheck == null) {
                break missingId;
            }
            id = R.id.selectAllLabel;
            TextView selectAllLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectAllLabel == null) {
                break missingId;
            }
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
            id = R.id.copyButton;
            TextView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }
            id = R.id.moveButton;
            TextView moveButton = ViewBindings.findChildViewById(rootView, id);
            if (moveButton == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            // Reached only after all thirteen lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new SelectionBinding((ConstraintLayout) rootView, backButton, shareButton, themeIcon, totalCountText, selectedCountText, selectAllButton, selectAllCheck, selectAllLabel, emptyView, itemContainer, copyButton, moveButton, deleteButton);
        }
        // For example, if deleteButton is absent, id equals R.id.deleteButton when the loop
        // breaks, and its full resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
