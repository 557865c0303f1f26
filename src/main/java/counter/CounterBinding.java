/*
 * View binding for the counter layout: inflate loads the layout and bind resolves five TextViews
 * by id into final fields, failing with an exception that names the first missing view. Both
 * inflate overloads end in bind, so a binding exists only when every view was found.
 */
package counter;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

public final class CounterBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind requires it to be a FrameLayout.
     */
    private final FrameLayout rootView;
    public final TextView countFive;
    public final TextView countFour;
    public final TextView countOne;
    public final TextView countThree;
    public final TextView countTwo;

    private CounterBinding(FrameLayout rootView, TextView countOne, TextView countTwo, TextView countThree, TextView countFour, TextView countFive) {
        this.rootView = rootView;
        this.countOne = countOne;
        this.countTwo = countTwo;
        this.countThree = countThree;
        this.countFour = countFour;
        this.countFive = countFive;
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static CounterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CounterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps parent-derived
        // layout params and still hands bind the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CounterBinding bind(View rootView) {
        // id always holds the id being looked up, so after a failed lookup it names the missing
        // view.
        int id = LayoutIds.count_one;
        TextView countOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (countOne != null) {
            id = LayoutIds.count_two;
            TextView countTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countTwo != null) {
                id = LayoutIds.count_three;
                TextView countThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (countThree != null) {
                    id = LayoutIds.count_four;
                    TextView countFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (countFour != null) {
                        id = LayoutIds.count_five;
                        TextView countFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (countFive != null) {
                            // Casting fails with ClassCastException if the root is not a
                            // FrameLayout.
                            return new CounterBinding((FrameLayout) rootView, countOne, countTwo, countThree, countFour, countFive);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the resource name of that id is appended to a
        // decoded message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
