/*
 * Binds the views of the activity_planner layout to typed fields: 19 TextViews and two
 * LinearLayouts under a ConstraintLayout root. inflate creates the layout without a parent and
 * passes it to bind. bind resolves each id under the root in declaration order and throws at the
 * first one absent. Only when all 21 are present does bind call the private constructor, so every
 * public field of an instance is non-null. The binding holds references only; filling texts and
 * containers is left to its user.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ActivityPlannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView saveButton;

    /**
     * The day, week and month tabs are plain TextViews here; nothing in the binding groups them or
     * tracks which one is selected.
     */
    @NonNull
    public final TextView dayTab;

    @NonNull
    public final TextView weekTab;

    @NonNull
    public final TextView monthTab;

    @NonNull
    public final TextView periodTitle;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView goalHint;

    @NonNull
    public final TextView morningText;

    @NonNull
    public final TextView afternoonText;

    @NonNull
    public final TextView eveningText;

    @NonNull
    public final TextView durationHint;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView daysText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView summaryText;

    /**
     * Both containers are typed as LinearLayout so callers can add child rows with addView without
     * a cast; the binding adds none itself.
     */
    @NonNull
    public final LinearLayout categoryContainer;

    @NonNull
    public final LinearLayout itemContainer;

    /**
     * The only route to an instance is bind, which passes views already checked non-null.
     */
    private ActivityPlannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull TextView saveButton, @NonNull TextView dayTab, @NonNull TextView weekTab, @NonNull TextView monthTab, @NonNull TextView periodTitle, @NonNull TextView totalText, @NonNull TextView durationText, @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView goalHint, @NonNull TextView morningText, @NonNull TextView afternoonText, @NonNull TextView eveningText, @NonNull TextView durationHint, @NonNull TextView scoreText, @NonNull TextView daysText, @NonNull TextView levelText, @NonNull TextView summaryText, @NonNull LinearLayout categoryContainer, @NonNull LinearLayout itemContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.dayTab = dayTab;
        this.weekTab = weekTab;
        this.monthTab = monthTab;
        this.periodTitle = periodTitle;
        this.totalText = totalText;
        this.durationText = durationText;
        this.countText = countText;
        this.statusText = statusText;
        this.goalHint = goalHint;
        this.morningText = morningText;
        this.afternoonText = afternoonText;
        this.eveningText = eveningText;
        this.durationHint = durationHint;
        this.scoreText = scoreText;
        this.daysText = daysText;
        this.levelText = levelText;
        this.summaryText = summaryText;
        this.categoryContainer = categoryContainer;
        this.itemContainer = itemContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call, the one whose children the public fields were found
        // in.
        return rootView;
    }

    @NonNull
    public static ActivityPlannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated tree stands alone until the
        // caller attaches getRoot().
        return bind(inflater.inflate(R.layout.activity_planner, null, false));
    }

    @NonNull
    public static ActivityPlannerBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so that, after a break, the exception can say which view
        // was missing.
        int id;
        // This labeled block acts as a jump: any null result breaks to the throw after it, while
        // success returns from within.
        missingId: {
            // The order here fixes which id is reported when several are missing; only the first
            // absent one in this sequence reaches the message.
            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.dayTab;
            TextView dayTab = ViewBindings.findChildViewById(rootView, id);
            if (dayTab == null) {
                break missingId;
            }
            id = R.id.weekTab;
            TextView weekTab = ViewBindings.findChildViewById(rootView, id);
            if (weekTab == null) {
                break missingId;
            }
            id = R.id.monthTab;
            TextView monthTab = ViewBindings.findChildViewById(rootView, id);
            if (monthTab == null) {
                break missingId;
            }
            id = R.id.periodTitle;
            TextView periodTitle = ViewBindings.findChildViewById(rootView, id);
            if (periodTitle == null) {
                break missingId;
            }
            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.durationText;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }
            // Example: with countText absent, backButton through durationText resolve, id stays
            // R.id.countText, and bind throws naming countText without checking statusText or any
            // later id.
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.goalHint;
            TextView goalHint = ViewBindings.findChildViewById(rootView, id);
            if (goalHint == null) {
                break missingId;
            }
            id = R.id.morningText;
            TextView morningText = ViewBindings.findChildViewById(rootView, id);
            if (morningText == null) {
                break missingId;
            }
            id = R.id.afternoonText;
            TextView afternoonText = ViewBindings.findChildViewById(rootView, id);
            if (afternoonText == null) {
                break missingId;
            }
            id = R.id.eveningText;
            TextView eveningText = ViewBindings.findChildViewById(rootView, id);
            if (eveningText == null) {
                break missingId;
            }
            id = R.id.durationHint;
            TextView durationHint = ViewBindings.findChildViewById(rootView, id);
            if (durationHint == null) {
                break missingId;
            }
            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.daysText;
            TextView daysText = ViewBindings.findChildViewById(rootView, id);
            if (daysText == null) {
                break missingId;
            }
            id = R.id.levelText;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }
            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.categoryContainer;
            // The view's type comes from this assignment; if the id exists but belongs to a view
            // of another class, this line throws ClassCastException instead of breaking out.
            LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (categoryContainer == null) {
                break missingId;
            }
            id = R.id.itemContainer;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            // The root is cast last, after all children are found, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ActivityPlannerBinding((ConstraintLayout) rootView, backButton, saveButton, dayTab, weekTab, monthTab, periodTitle, totalText, durationText, countText, statusText, goalHint, morningText, afternoonText, eveningText, durationHint, scoreText, daysText, levelText, summaryText, categoryContainer, itemContainer);
        }
        // getResourceName turns the int into its full resource name, such as the entry for
        // R.id.countText in the example above, so the log names the view rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
