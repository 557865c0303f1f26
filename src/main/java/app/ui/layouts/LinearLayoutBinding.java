/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes twelve of its descendants,
 * plus the root itself, as final public fields. inflate inflates the layout resource, optionally
 * attaches it and passes the result to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when every lookup succeeds; otherwise it throws, naming the first id
 * that was not found.
 */
package app.ui.layouts;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

public final class LinearLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Not looked up by id: bind passes the root as both rootView and contentLayout, so these two
     * fields always reference the same object.
     */
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    /**
     * Typed as plain View and never cast, so the layout may use any view class for it without a
     * cast failure.
     */
    public final View divider;
    public final LinearLayout footerLayout;
    public final FrameLayout imageFrame;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    private LinearLayoutBinding(LinearLayout rootView, LinearLayout contentLayout, LinearLayout headerLayout, TextView titleText, TextView subtitleText, TextView detailText, View divider, LinearLayout footerLayout, FrameLayout imageFrame, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.imageFrame = imageFrame;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * Twelve nested lookups, each reassigning id before searching, so the first null result drops
     * to the throw with id still holding the missing view's id. Example: if the header, title and
     * subtitle are found but linear_detail_text is not, the exception names linear_detail_text.
     */
    public static LinearLayoutBinding bind(View view) {
        // This cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        LinearLayout root = (LinearLayout) view;
        int id = LayoutIds.linear_header_layout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = LayoutIds.linear_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = LayoutIds.linear_subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = LayoutIds.linear_detail_text;
                    TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (detailText != null) {
                        id = LayoutIds.linear_divider;
                        // The only lookup without a cast, so this check tests presence alone.
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = LayoutIds.linear_footer_layout;
                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (footerLayout != null) {
                                id = LayoutIds.linear_image_frame;
                                FrameLayout imageFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (imageFrame != null) {
                                    id = LayoutIds.linear_label_one;
                                    TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (labelOne != null) {
                                        id = LayoutIds.linear_label_two;
                                        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (labelTwo != null) {
                                            id = LayoutIds.linear_label_three;
                                            TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (labelThree != null) {
                                                id = LayoutIds.linear_label_four;
                                                TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (labelFour != null) {
                                                    id = LayoutIds.linear_label_five;
                                                    TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (labelFive != null) {
                                                        // root fills both the rootView and the contentLayout
                                                        // slots; the constructor argument order must match
                                                        // its parameter order.
                                                        return new LinearLayoutBinding(root, root, headerLayout, titleText, subtitleText, detailText, divider, footerLayout, imageFrame, labelOne, labelTwo, labelThree, labelFour, labelFive);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing; report the id that was not found
        String resourceName = view.getResources().getResourceName(id);
        // The thrown message is the decoded prefix followed by the resource name of the missing
        // id; no binding is constructed on this path.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    public static LinearLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout parameters only, and attachment follows separately so that
        // bind receives the inflated LinearLayout. viewGroup must be non-null when attachToParent
        // is true.
        View view = layoutInflater.inflate(R.layout.linear_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root, which is the same object as contentLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
