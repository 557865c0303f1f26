/*
 * Maps the five child views of the item_row layout to typed fields. inflate builds the row from
 * R.layout.item_row, adds it to parent only when asked, and then calls bind. bind looks up the ids
 * in a fixed order and returns an instance only if all five are found. Otherwise it throws
 * NullPointerException naming the first missing id, so a returned binding never holds a null
 * field.
 */
package app.row;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView usageText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView editButton;

    @NonNull
    public final ImageView removeButton;

    private ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText, @NonNull TextView usageText, @NonNull TextView labelText, @NonNull ImageView editButton, @NonNull ImageView removeButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.usageText = usageText;
        this.labelText = labelText;
        this.editButton = editButton;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent shape the layout params while this method adds the
        // view itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // Written before each lookup, so the throw below names the view whose search failed, e.g.
        // usageText when nameText exists but usageText does not.
        int id;
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.usageText;
            TextView usageText = ViewBindings.findChildViewById(rootView, id);
            if (usageText == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.editButton;
            ImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.removeButton;
            ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout; any other type throws ClassCastException
            // here, and only after all five lookups succeeded.
            return new ItemRowBinding((ConstraintLayout) rootView, nameText, usageText, labelText, editButton, removeButton);
        }
        // getResourceName gives the id as package:type/entry, so the message identifies the view
        // that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
