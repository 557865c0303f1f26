/*
 * Binds the nickname edit layout: inflate loads it without a parent and bind resolves the back
 * button, title, name input, kind list and save button, keeping them with the ConstraintLayout
 * root.
 */
package app.nickname;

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

public final class ActivityNicknameEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * An EditText, the only view here the user types into; the activity reads and trims its text
     * on save.
     */
    @NonNull
    public final EditText nameInput;

    /**
     * A LinearLayout that NicknameEditActivity empties and refills with one chip per allowed kind.
     */
    @NonNull
    public final LinearLayout kindList;

    @NonNull
    public final TextView saveButton;

    private ActivityNicknameEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull TextView titleText, @NonNull EditText nameInput, @NonNull LinearLayout kindList, @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.kindList = kindList;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNicknameEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, with no parent layout params.
        return bind(inflater.inflate(R.layout.activity_nickname_edit, null, false));
    }

    @NonNull
    public static ActivityNicknameEditBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw below can name the view that was missing.
        int id;
        // The five lookups share this labeled block; a null breaks out of it before the return.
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
            id = R.id.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.kindList;
            LinearLayout kindList = ViewBindings.findChildViewById(rootView, id);
            if (kindList == null) {
                break missingId;
            }
            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // Reached only with all five views found; the cast needs a ConstraintLayout root or
            // throws ClassCastException.
            return new ActivityNicknameEditBinding((ConstraintLayout) rootView, backButton, titleText, nameInput, kindList, saveButton);
        }
        // getResourceName gives the id as package:id/name, e.g. naming kindList if the layout
        // lacks it but has the three views before it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
