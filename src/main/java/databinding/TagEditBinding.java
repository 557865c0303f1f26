/*
 * Binds the tag_edit layout to ten public view fields beneath a ConstraintLayout root: five
 * TextViews, two EditTexts and three LinearLayouts. inflate builds the layout and passes its root
 * to bind. bind looks each child up in a fixed order and throws on the first one missing, so a
 * returned instance has every field set. getRoot returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds references only; no input handling or listeners are attached here.
 */
public final class TagEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * keyInput and valueInput are independent EditTexts, and nothing in this class connects
     * countText to either of them.
     */
    @NonNull
    public final EditText keyInput;

    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText valueInput;

    /**
     * tagRowTop, tagRowBottom and presetContainer are LinearLayouts that are held but never filled
     * here.
     */
    @NonNull
    public final LinearLayout tagRowTop;

    @NonNull
    public final LinearLayout tagRowBottom;

    @NonNull
    public final LinearLayout presetContainer;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView saveButton;

    /**
     * Private so that only bind, after its null checks, can build an instance.
     */
    private TagEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull TextView titleText, @NonNull EditText keyInput, @NonNull TextView countText, @NonNull EditText valueInput, @NonNull LinearLayout tagRowTop, @NonNull LinearLayout tagRowBottom, @NonNull LinearLayout presetContainer, @NonNull TextView actionButton, @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.keyInput = keyInput;
        this.countText = countText;
        this.valueInput = valueInput;
        this.tagRowTop = tagRowTop;
        this.tagRowBottom = tagRowBottom;
        this.presetContainer = presetContainer;
        this.actionButton = actionButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, because no parent is given and the attach flag is false.
        return bind(inflater.inflate(R.layout.tag_edit, null, false));
    }

    @NonNull
    public static TagEditBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw can name the id that failed.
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
            id = R.id.keyInput;
            // Requested as an EditText; a plain TextView under this id throws ClassCastException
            // rather than reaching the null check.
            EditText keyInput = ViewBindings.findChildViewById(rootView, id);
            if (keyInput == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.valueInput;
            EditText valueInput = ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) {
                break missingId;
            }
            id = R.id.tagRowTop;
            LinearLayout tagRowTop = ViewBindings.findChildViewById(rootView, id);
            if (tagRowTop == null) {
                break missingId;
            }
            id = R.id.tagRowBottom;
            LinearLayout tagRowBottom = ViewBindings.findChildViewById(rootView, id);
            if (tagRowBottom == null) {
                break missingId;
            }
            id = R.id.presetContainer;
            LinearLayout presetContainer = ViewBindings.findChildViewById(rootView, id);
            if (presetContainer == null) {
                break missingId;
            }
            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // Requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new TagEditBinding((ConstraintLayout) rootView, backButton, titleText, keyInput, countText, valueInput, tagRowTop, tagRowBottom, presetContainer, actionButton, saveButton);
        }
        // For example, a layout without valueInput stops with id equal to R.id.valueInput, and its
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
