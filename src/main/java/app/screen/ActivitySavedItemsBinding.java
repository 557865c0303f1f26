/*
 * Maps five views of the activity_saved_items layout to typed fields for the screen that uses
 * them. inflate builds the view tree without a parent and passes its root to bind. bind checks the
 * ids in a fixed order and constructs the binding only when all are present. Otherwise it throws
 * NullPointerException with the name of the first missing id.
 */
package app.screen;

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

public final class ActivitySavedItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView themeIcon;

    @NonNull
    public final LinearLayout itemContainer;

    private ActivitySavedItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView addButton, @NonNull EditText searchInput, @NonNull ImageView themeIcon, @NonNull LinearLayout itemContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.addButton = addButton;
        this.searchInput = searchInput;
        this.themeIcon = themeIcon;
        this.itemContainer = itemContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater creates no LayoutParams for the root, so the root's
        // layout attributes apply only once a caller places it in a container.
        return bind(inflater.inflate(R.layout.activity_saved_items, null, false));
    }

    @NonNull
    public static ActivitySavedItemsBinding bind(@NonNull View rootView) {
        // Set before each search so that, on failure, it still holds the id that returned null.
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.addButton;
            ImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            // The generic result of findChildViewById is cast to the local's type, so a view of
            // another class under searchInput's id throws ClassCastException rather than counting
            // as missing.
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.themeIcon;
            ImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
            if (themeIcon == null) {
                break missingId;
            }
            id = R.id.itemContainer;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            // Reached only when all five lookups found views; the root must also be a
            // ConstraintLayout for this cast to pass.
            return new ActivitySavedItemsBinding((ConstraintLayout) rootView, backButton, addButton, searchInput, themeIcon, itemContainer);
        }
        // The resource name of the failing id completes the message; if backButton is missing, it
        // names backButton even when later views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
