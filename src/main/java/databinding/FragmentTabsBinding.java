/*
 * Binds the fragment_tabs layout: a FrameLayout, a RadioGroup and four RadioButtons found beneath
 * a LinearLayout root. inflate and bind both end in the private constructor, and bind stops at the
 * first required child it cannot find, throwing with that child's resource name. The four radio
 * buttons are found under ids whose names differ from the fields they fill.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final RadioGroup tabGroup;

    /**
     * firstTab to fourthTab are filled from R.id.statsTab, R.id.progressTab, R.id.usageTab and
     * R.id.counterTab, in that order. Renaming an id in the layout therefore means changing the
     * lookup in bind, not the field.
     */
    @NonNull
    public final RadioButton firstTab;

    @NonNull
    public final RadioButton secondTab;

    @NonNull
    public final RadioButton thirdTab;

    @NonNull
    public final RadioButton fourthTab;

    private FragmentTabsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull RadioGroup tabGroup, @NonNull RadioButton firstTab, @NonNull RadioButton secondTab, @NonNull RadioButton thirdTab, @NonNull RadioButton fourthTab) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tabGroup = tabGroup;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's placement is up to the caller.
        return bind(inflater.inflate(R.layout.fragment_tabs, null, false));
    }

    @NonNull
    public static FragmentTabsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw after it can name the id that failed.
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.tabGroup;
            RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
            if (tabGroup == null) {
                break missingId;
            }
            // Because the id and the local name differ here, a failure reports statsTab, not
            // firstTab.
            id = R.id.statsTab;
            RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }
            id = R.id.progressTab;
            RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }
            id = R.id.usageTab;
            RadioButton thirdTab = ViewBindings.findChildViewById(rootView, id);
            if (thirdTab == null) {
                break missingId;
            }
            id = R.id.counterTab;
            RadioButton fourthTab = ViewBindings.findChildViewById(rootView, id);
            if (fourthTab == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with a different root type fails here
            // with ClassCastException.
            return new FragmentTabsBinding((LinearLayout) rootView, fragmentContainer, tabGroup, firstTab, secondTab, thirdTab, fourthTab);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
