/*
 * Holds ready-made references to the child views of the activity_symbol_picker layout, so callers
 * reach them through fields instead of repeated lookups. An instance comes either from inflate,
 * which builds the layout and passes its root on, or from bind, which wraps a view tree inflated
 * elsewhere; both paths end in the private constructor. bind resolves every required child in a
 * fixed order and throws as soon as one is absent, so any instance that exists has all twelve
 * fields set. getRoot returns the top-level view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Every field is final and assigned once in the constructor, so the references never change for
 * the life of an instance, although the views they point to stay mutable.
 */
public final class ActivitySymbolPickerBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; typed as ConstraintLayout because bind casts the
     * root to that type before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final EditText extraInput;

    @NonNull
    public final TextView countText;

    /**
     * option1 through option7 are seven separate fields rather than an array, so code that handles
     * them as a group has to name each one.
     */
    @NonNull
    public final TextView option1;

    @NonNull
    public final TextView option2;

    @NonNull
    public final TextView option3;

    @NonNull
    public final TextView option4;

    @NonNull
    public final TextView option5;

    @NonNull
    public final TextView option6;

    @NonNull
    public final TextView option7;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument.
     */
    private ActivitySymbolPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull TextView submitButton, @NonNull EditText inputEdit, @NonNull EditText extraInput, @NonNull TextView countText, @NonNull TextView option1, @NonNull TextView option2, @NonNull TextView option3, @NonNull TextView option4, @NonNull TextView option5, @NonNull TextView option6, @NonNull TextView option7) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.extraInput = extraInput;
        this.countText = countText;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySymbolPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root without
        // adding it anywhere; placing it on screen is left to the caller.
        return bind(inflater.inflate(R.layout.activity_symbol_picker, null, false));
    }

    @NonNull
    public static ActivitySymbolPickerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed, which the exception message then reports.
        int id;
        missingId: {
            id = R.id.backButton;
            // findChildViewById searches beneath rootView and returns null rather than throwing
            // when nothing matches, which is why each lookup is followed by a null check.
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.inputEdit;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.extraInput;
            EditText extraInput = ViewBindings.findChildViewById(rootView, id);
            if (extraInput == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.option1;
            TextView option1 = ViewBindings.findChildViewById(rootView, id);
            if (option1 == null) {
                break missingId;
            }
            id = R.id.option2;
            TextView option2 = ViewBindings.findChildViewById(rootView, id);
            if (option2 == null) {
                break missingId;
            }
            id = R.id.option3;
            TextView option3 = ViewBindings.findChildViewById(rootView, id);
            if (option3 == null) {
                break missingId;
            }
            id = R.id.option4;
            TextView option4 = ViewBindings.findChildViewById(rootView, id);
            if (option4 == null) {
                break missingId;
            }
            id = R.id.option5;
            TextView option5 = ViewBindings.findChildViewById(rootView, id);
            if (option5 == null) {
                break missingId;
            }
            id = R.id.option6;
            TextView option6 = ViewBindings.findChildViewById(rootView, id);
            if (option6 == null) {
                break missingId;
            }
            id = R.id.option7;
            TextView option7 = ViewBindings.findChildViewById(rootView, id);
            if (option7 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is some other view type, even when
            // every child was found.
            return new ActivitySymbolPickerBinding((ConstraintLayout) rootView, backButton, submitButton, inputEdit, extraInput, countText, option1, option2, option3, option4, option5, option6, option7);
        }
        // Reached only through a break. For example, if option4 is absent, id still equals
        // R.id.option4, and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
