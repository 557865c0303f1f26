/*
 * Holds the four child views of the record_row layout under its ConstraintLayout root. inflate
 * builds the layout, adds it to the parent only when asked, and passes it to bind. bind looks up
 * each required child by ID and fails with a NullPointerException naming the first ID it cannot
 * find. Callers then reach the views through the public final fields.
 */
package rows;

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

public final class RecordRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView deleteButton;

    private RecordRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText, @NonNull TextView tagText, @NonNull TextView timeText, @NonNull ImageView deleteButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself rather than the parent. The
        // row is then added by hand, so passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.record_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordRowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break straight to the throw, with id still
        // holding the missing view's ID; the block returns only when all four views are found.
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }
            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type gives
            // a ClassCastException here.
            return new RecordRowBinding((ConstraintLayout) rootView, nameText, tagText, timeText, deleteButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
