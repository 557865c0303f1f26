/*
 * Binds a row layout's views. bind looks up three children by id in a fixed order and fails with a
 * NullPointerException naming the first missing id. It then casts the root to ConstraintLayout,
 * which serves as both root and container.
 */
package app.ui.item;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import strings.StringDecoder;

public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final View actionButton;
    public final TextView labelText;
    private final ConstraintLayout rootView;
    public final TextView summaryText;

    private ItemBinding(ConstraintLayout constraintLayout, View view, TextView textView, ConstraintLayout constraintLayout2, TextView textView2) {
        this.rootView = constraintLayout;
        this.actionButton = view;
        this.labelText = textView;
        this.container = constraintLayout2;
        this.summaryText = textView2;
    }

    /**
     * i is set to each id before its lookup, so when a check fails, i still holds the missing id;
     * for example, R.id.primary_text if the second lookup returns null.
     */
    public static ItemBinding bind(View view) {
        int i = R.id.left_icon;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.primary_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.tertiary_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root view is passed twice, so container and getRoot return the same
                    // object.
                    return new ItemBinding(constraintLayout, findChildViewById, textView, constraintLayout, textView2);
                }
            }
        }


        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
