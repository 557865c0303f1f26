/*
 * Binds the views of the activity_toggle layout to typed fields so callers can reach them without
 * findViewById. inflate builds the layout with no parent and hands the root to bind. bind looks up
 * each of the 15 required ids under that root in a fixed order, and builds an instance only when
 * every one is found. The root is kept private and exposed through getRoot; the caller attaches it
 * to the screen. An instance only holds references and changes no view state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ActivityToggleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final TextView sectionHint;

    /**
     * Each option layout, icon, label and hint is searched from the root, not from inside its
     * option layout, so two views sharing an id anywhere in the tree would resolve to whichever
     * the search meets first.
     */
    @NonNull
    public final ConstraintLayout optionOneLayout;

    @NonNull
    public final ImageView optionOneIcon;

    @NonNull
    public final TextView optionOneLabel;

    @NonNull
    public final TextView optionOneHint;

    @NonNull
    public final ConstraintLayout optionTwoLayout;

    @NonNull
    public final ImageView optionTwoIcon;

    @NonNull
    public final TextView optionTwoLabel;

    @NonNull
    public final TextView optionTwoHint;

    @NonNull
    public final TextView saveButton;

    /**
     * Private, so an instance only comes from bind, after every argument has been checked
     * non-null.
     */
    private ActivityToggleBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull ImageView headerImage, @NonNull TextView closeButton, @NonNull TextView pageTitle, @NonNull TextView sectionTitle, @NonNull TextView sectionHint, @NonNull ConstraintLayout optionOneLayout, @NonNull ImageView optionOneIcon, @NonNull TextView optionOneLabel, @NonNull TextView optionOneHint, @NonNull ConstraintLayout optionTwoLayout, @NonNull ImageView optionTwoIcon, @NonNull TextView optionTwoLabel, @NonNull TextView optionTwoHint, @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.background = background;
        this.headerImage = headerImage;
        this.closeButton = closeButton;
        this.pageTitle = pageTitle;
        this.sectionTitle = sectionTitle;
        this.sectionHint = sectionHint;
        this.optionOneLayout = optionOneLayout;
        this.optionOneIcon = optionOneIcon;
        this.optionOneLabel = optionOneLabel;
        this.optionOneHint = optionOneHint;
        this.optionTwoLayout = optionTwoLayout;
        this.optionTwoIcon = optionTwoIcon;
        this.optionTwoLabel = optionTwoLabel;
        this.optionTwoHint = optionTwoHint;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToggleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the new root unattached and without a
        // parent's layout parameters; the caller must place getRoot() on screen, for example with
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_toggle, null, false));
    }

    @NonNull
    public static ActivityToggleBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw below can still name the id whose lookup
        // failed.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor and landing on the
        // throw; a full run returns from inside it.
        missingId: {
            // Lookups run in field order and stop at the first miss, so only that one id is
            // reported even when several are absent.
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.headerImage;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }
            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.pageTitle;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }
            id = R.id.sectionTitle;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }
            // Example: if the layout has no sectionHint, the five lookups before it succeed, id is
            // left at R.id.sectionHint and the exception names that resource.
            id = R.id.sectionHint;
            TextView sectionHint = ViewBindings.findChildViewById(rootView, id);
            if (sectionHint == null) {
                break missingId;
            }
            id = R.id.optionOneLayout;
            ConstraintLayout optionOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionOneLayout == null) {
                break missingId;
            }
            id = R.id.optionOneIcon;
            ImageView optionOneIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionOneIcon == null) {
                break missingId;
            }
            id = R.id.optionOneLabel;
            TextView optionOneLabel = ViewBindings.findChildViewById(rootView, id);
            if (optionOneLabel == null) {
                break missingId;
            }
            id = R.id.optionOneHint;
            TextView optionOneHint = ViewBindings.findChildViewById(rootView, id);
            if (optionOneHint == null) {
                break missingId;
            }
            id = R.id.optionTwoLayout;
            ConstraintLayout optionTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoLayout == null) {
                break missingId;
            }
            id = R.id.optionTwoIcon;
            ImageView optionTwoIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoIcon == null) {
                break missingId;
            }
            id = R.id.optionTwoLabel;
            TextView optionTwoLabel = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoLabel == null) {
                break missingId;
            }
            id = R.id.optionTwoHint;
            TextView optionTwoHint = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoHint == null) {
                break missingId;
            }
            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The cast runs only after every child is found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than the missing-view
            // error.
            return new ActivityToggleBinding((ConstraintLayout) rootView, background, headerImage, closeButton, pageTitle, sectionTitle, sectionHint, optionOneLayout, optionOneIcon, optionOneLabel, optionOneHint, optionTwoLayout, optionTwoIcon, optionTwoLabel, optionTwoHint, saveButton);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
