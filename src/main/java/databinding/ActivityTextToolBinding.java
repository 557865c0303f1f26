/*
 * Binds the activity_text_tool layout to thirteen public view fields: twelve TextViews and one
 * EditText, all found beneath a ConstraintLayout root. inflate builds the layout with no parent
 * and hands its root to bind; bind can also be called directly on a root inflated elsewhere.
 * Children are looked up in a fixed order, and the first one that is absent aborts construction
 * with a NullPointerException. As a result, an instance never holds a null field. The root is
 * stored privately and returned by getRoot.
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
 * A plain holder with no behaviour beyond lookup; any listeners or text on these views are set by
 * whoever uses the instance.
 */
public final class ActivityTextToolBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed as ConstraintLayout to match the cast in
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView pasteButton;

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final TextView convertButton;

    @NonNull
    public final TextView copyButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView inputCountText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView resultCountText;

    /**
     * The four status fields are separate views resolved from their own ids; nothing in this class
     * links them to each other or to resultText.
     */
    @NonNull
    public final TextView firstStatusText;

    @NonNull
    public final TextView secondStatusText;

    @NonNull
    public final TextView thirdStatusText;

    @NonNull
    public final TextView fourthStatusText;

    /**
     * Private so that only bind, after checking every child for null, can create an instance.
     */
    private ActivityTextToolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull TextView pasteButton, @NonNull TextView clearButton, @NonNull TextView convertButton, @NonNull TextView copyButton, @NonNull EditText inputEdit, @NonNull TextView inputCountText, @NonNull TextView resultText, @NonNull TextView resultCountText, @NonNull TextView firstStatusText, @NonNull TextView secondStatusText, @NonNull TextView thirdStatusText, @NonNull TextView fourthStatusText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.pasteButton = pasteButton;
        this.clearButton = clearButton;
        this.convertButton = convertButton;
        this.copyButton = copyButton;
        this.inputEdit = inputEdit;
        this.inputCountText = inputCountText;
        this.resultText = resultText;
        this.resultCountText = resultCountText;
        this.firstStatusText = firstStatusText;
        this.secondStatusText = secondStatusText;
        this.thirdStatusText = thirdStatusText;
        this.fourthStatusText = fourthStatusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextToolBinding inflate(@NonNull LayoutInflater inflater) {
        // The false attach flag means the returned root has no parent yet, so the caller must add
        // it to a window or container.
        return bind(inflater.inflate(R.layout.activity_text_tool, null, false));
    }

    @NonNull
    public static ActivityTextToolBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it names exactly the child
        // that was missing.
        int id;
        missingId: {
            id = R.id.backButton;
            // The lookup is generic in its return type and returns null when no descendant carries
            // the id; that null is what triggers the break.
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.pasteButton;
            TextView pasteButton = ViewBindings.findChildViewById(rootView, id);
            if (pasteButton == null) {
                break missingId;
            }
            id = R.id.clearButton;
            TextView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.convertButton;
            TextView convertButton = ViewBindings.findChildViewById(rootView, id);
            if (convertButton == null) {
                break missingId;
            }
            id = R.id.copyButton;
            TextView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }
            id = R.id.inputEdit;
            // inputEdit is the only child requested as an EditText. If the view under this id were
            // a plain TextView, the implicit cast would throw ClassCastException before the null
            // check is reached.
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.inputCountText;
            TextView inputCountText = ViewBindings.findChildViewById(rootView, id);
            if (inputCountText == null) {
                break missingId;
            }
            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }
            id = R.id.resultCountText;
            TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
            if (resultCountText == null) {
                break missingId;
            }
            id = R.id.firstStatusText;
            TextView firstStatusText = ViewBindings.findChildViewById(rootView, id);
            if (firstStatusText == null) {
                break missingId;
            }
            id = R.id.secondStatusText;
            TextView secondStatusText = ViewBindings.findChildViewById(rootView, id);
            if (secondStatusText == null) {
                break missingId;
            }
            id = R.id.thirdStatusText;
            TextView thirdStatusText = ViewBindings.findChildViewById(rootView, id);
            if (thirdStatusText == null) {
                break missingId;
            }
            id = R.id.fourthStatusText;
            TextView fourthStatusText = ViewBindings.findChildViewById(rootView, id);
            if (fourthStatusText == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeeded; the cast fails if the layout's
            // root is not a ConstraintLayout.
            return new ActivityTextToolBinding((ConstraintLayout) rootView, backButton, pasteButton, clearButton, convertButton, copyButton, inputEdit, inputCountText, resultText, resultCountText, firstStatusText, secondStatusText, thirdStatusText, fourthStatusText);
        }
        // For example, a layout without resultCountText leaves id at R.id.resultCountText, and
        // getResourceName turns that into the full resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
