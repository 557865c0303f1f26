/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes 35 of its descendant views
 * as final public fields, so callers can read them without repeated id searches. Control usually
 * enters through inflate, which inflates the layout resource, optionally attaches it to a parent
 * and then hands the result to bind. bind can also be called directly on a view that was inflated
 * elsewhere. bind looks up every required child by id in a fixed order and constructs the binding
 * only when all lookups succeed; otherwise it throws, naming the first id that was not found. Once
 * constructed, the object only holds references and never searches the view tree again.
 */
package app.ui.constraint;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

/**
 * Implements ViewBinding so that getRoot returns the root view. Instances are created only through
 * the private constructor called from bind, so every looked-up field is non-null once an instance
 * exists.
 */
public final class ConstraintLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; it is kept private and reached through
     * getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Found by id among the root's descendants, so it is a separate object from rootView rather
     * than the root itself.
     */
    public final ConstraintLayout contentLayout;
    /**
     * First of ten ImageView fields; the icons are interleaved with the row containers in the same
     * order in which bind looks them up.
     */
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    /**
     * The rows use mixed container types: rowSecond, rowThird and rowFourth are ConstraintLayout
     * and the other five are LinearLayout. Changing a row's type in the layout requires changing
     * the field, the constructor parameter and the cast in bind together, or bind throws
     * ClassCastException.
     */
    public final LinearLayout rowFirst;
    public final ConstraintLayout rowSecond;
    public final ImageView iconFourth;
    public final ConstraintLayout rowThird;
    public final ImageView iconFifth;
    public final ConstraintLayout rowFourth;
    public final ImageView iconSixth;
    public final LinearLayout rowFifth;
    public final LinearLayout rowSixth;
    public final ImageView iconSeventh;
    /**
     * The only FrameLayout in the binding; bind looks it up between iconSeventh and iconEighth.
     */
    public final FrameLayout frameContainer;
    public final ImageView iconEighth;
    public final ImageView iconNinth;
    public final LinearLayout rowSeventh;
    public final ImageView iconTenth;
    public final LinearLayout rowEighth;
    /**
     * Fifteen TextView labels, looked up last, after every icon, row and the frame. A missing
     * label is therefore reported only when all earlier views exist.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView labelTen;
    public final TextView labelEleven;
    public final TextView labelTwelve;
    public final TextView labelThirteen;
    public final TextView labelFourteen;
    /**
     * Final for the same reason as the other fields: the binding is a fixed snapshot of the view
     * tree taken at bind time.
     */
    public final TextView labelFifteen;

    /**
     * Stores the arguments as given, without checks, and relies on bind having already rejected
     * any null lookup result. The parameter order must match the argument order in bind's final
     * constructor call. Many parameters share a type, so a swap would still compile but would bind
     * the wrong view to a field.
     */
    private ConstraintLayoutBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout rowFirst, ConstraintLayout rowSecond, ImageView iconFourth, ConstraintLayout rowThird, ImageView iconFifth, ConstraintLayout rowFourth, ImageView iconSixth, LinearLayout rowFifth, LinearLayout rowSixth, ImageView iconSeventh, FrameLayout frameContainer, ImageView iconEighth, ImageView iconNinth, LinearLayout rowSeventh, ImageView iconTenth, LinearLayout rowEighth, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, TextView labelTwelve, TextView labelThirteen, TextView labelFourteen, TextView labelFifteen) {
        // The root is stored privately, while every child reference is public and final, so
        // callers can read the children but never reassign them.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.iconFourth = iconFourth;
        this.rowThird = rowThird;
        this.iconFifth = iconFifth;
        this.rowFourth = rowFourth;
        this.iconSixth = iconSixth;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.iconSeventh = iconSeventh;
        this.frameContainer = frameContainer;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.rowSeventh = rowSeventh;
        this.iconTenth = iconTenth;
        this.rowEighth = rowEighth;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
    }

    /**
     * Builds the binding from an already inflated view by nesting one lookup per field, each
     * guarded by a null check. The body reaches the constructor only when all 35 lookups return a
     * view, and any null result falls out of the nest to the throw at the end. Example: if
     * contentLayout, iconFirst and iconSecond are found but constraint_icon_third is not, id still
     * holds constraint_icon_third and the exception names that resource.
     */
    public static ConstraintLayoutBinding bind(View view) {
        // id is reassigned before every lookup instead of being declared once per lookup, so after
        // a failed check it still holds the id that was being searched. The error path at the end
        // depends on this.
        int id = LayoutIds.constraint_content_layout;
        // Each result is cast to the field's type before the null check. A view that has the
        // expected id but a different class throws ClassCastException here instead of reaching the
        // missing-view error.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = LayoutIds.constraint_icon_first;
            // Lookups search the descendants of view, so the ids must be unique within this layout
            // for each field to receive the intended view.
            ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconFirst != null) {
                id = LayoutIds.constraint_icon_second;
                ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconSecond != null) {
                    id = LayoutIds.constraint_icon_third;
                    ImageView iconThird = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (iconThird != null) {
                        id = LayoutIds.constraint_row_first;
                        LinearLayout rowFirst = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (rowFirst != null) {
                            id = LayoutIds.constraint_row_second;
                            // Cast to ConstraintLayout although rowFirst, the row before it, is a
                            // LinearLayout; each row cast has to follow that row's own type in the
                            // layout.
                            ConstraintLayout rowSecond = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (rowSecond != null) {
                                id = LayoutIds.constraint_icon_fourth;
                                ImageView iconFourth = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (iconFourth != null) {
                                    id = LayoutIds.constraint_row_third;
                                    ConstraintLayout rowThird = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (rowThird != null) {
                                        id = LayoutIds.constraint_icon_fifth;
                                        ImageView iconFifth = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (iconFifth != null) {
                                            id = LayoutIds.constraint_row_fourth;
                                            ConstraintLayout rowFourth = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (rowFourth != null) {
                                                id = LayoutIds.constraint_icon_sixth;
                                                ImageView iconSixth = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (iconSixth != null) {
                                                    id = LayoutIds.constraint_row_fifth;
                                                    LinearLayout rowFifth = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (rowFifth != null) {
                                                        id = LayoutIds.constraint_row_sixth;
                                                        LinearLayout rowSixth = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (rowSixth != null) {
                                                            id = LayoutIds.constraint_icon_seventh;
                                                            ImageView iconSeventh = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (iconSeventh != null) {
                                                                id = LayoutIds.constraint_frame_container;
                                                                // frameContainer is the fifteenth of the 35 lookups.
                                                                // If it is absent, the fourteen views found before
                                                                // it are simply discarded and no partial binding is
                                                                // returned.
                                                                FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                if (frameContainer != null) {
                                                                    id = LayoutIds.constraint_icon_eighth;
                                                                    ImageView iconEighth = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (iconEighth != null) {
                                                                        id = LayoutIds.constraint_icon_ninth;
                                                                        ImageView iconNinth = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (iconNinth != null) {
                                                                            id = LayoutIds.constraint_row_seventh;
                                                                            LinearLayout rowSeventh = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (rowSeventh != null) {
                                                                                id = LayoutIds.constraint_icon_tenth;
                                                                                ImageView iconTenth = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (iconTenth != null) {
                                                                                    id = LayoutIds.constraint_row_eighth;
                                                                                    LinearLayout rowEighth = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (rowEighth != null) {
                                                                                        // From here, the remaining fifteen lookups are the
                                                                                        // labels. Adding a new view means inserting a lookup
                                                                                        // at the matching point in this nest and passing the
                                                                                        // new local to the constructor call at the same
                                                                                        // position as its parameter.
                                                                                        id = LayoutIds.constraint_label_one;
                                                                                        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (labelOne != null) {
                                                                                            id = LayoutIds.constraint_label_two;
                                                                                            TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (labelTwo != null) {
                                                                                                id = LayoutIds.constraint_label_three;
                                                                                                TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (labelThree != null) {
                                                                                                    id = LayoutIds.constraint_label_four;
                                                                                                    TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (labelFour != null) {
                                                                                                        id = LayoutIds.constraint_label_five;
                                                                                                        TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (labelFive != null) {
                                                                                                            id = LayoutIds.constraint_label_six;
                                                                                                            TextView labelSix = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (labelSix != null) {
                                                                                                                id = LayoutIds.constraint_label_seven;
                                                                                                                TextView labelSeven = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (labelSeven != null) {
                                                                                                                    id = LayoutIds.constraint_label_eight;
                                                                                                                    TextView labelEight = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (labelEight != null) {
                                                                                                                        id = LayoutIds.constraint_label_nine;
                                                                                                                        TextView labelNine = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (labelNine != null) {
                                                                                                                            id = LayoutIds.constraint_label_ten;
                                                                                                                            TextView labelTen = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (labelTen != null) {
                                                                                                                                id = LayoutIds.constraint_label_eleven;
                                                                                                                                TextView labelEleven = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (labelEleven != null) {
                                                                                                                                    id = LayoutIds.constraint_label_twelve;
                                                                                                                                    TextView labelTwelve = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (labelTwelve != null) {
                                                                                                                                        id = LayoutIds.constraint_label_thirteen;
                                                                                                                                        TextView labelThirteen = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (labelThirteen != null) {
                                                                                                                                            id = LayoutIds.constraint_label_fourteen;
                                                                                                                                            TextView labelFourteen = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (labelFourteen != null) {
                                                                                                                                                id = LayoutIds.constraint_label_fifteen;
                                                                                                                                                TextView labelFifteen = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                // The deepest guard; labelFifteen is reported
                                                                                                                                                // missing only after the 34 other views have all
                                                                                                                                                // been found.
                                                                                                                                                if (labelFifteen != null) {
                                                                                                                                                    // The root is cast to ConstraintLayout only here,
                                                                                                                                                    // after every child lookup. A root of another type
                                                                                                                                                    // passes all 35 lookups and then throws
                                                                                                                                                    // ClassCastException at this point, rather than the
                                                                                                                                                    // missing-view error.
                                                                                                                                                    return new ConstraintLayoutBinding((ConstraintLayout) view, contentLayout, iconFirst, iconSecond, iconThird, rowFirst, rowSecond, iconFourth, rowThird, iconFifth, rowFourth, iconSixth, rowFifth, rowSixth, iconSeventh, frameContainer, iconEighth, iconNinth, rowSeventh, iconTenth, rowEighth, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve, labelThirteen, labelFourteen, labelFifteen);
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
        // The message joins the decoded prefix with the name returned by getResourceName, which
        // has the package:type/entry form. If id were not a valid resource, getResourceName would
        // throw Resources.NotFoundException instead. Callers that want to handle a missing view
        // must catch NullPointerException, since no other exception type is used for this case.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    /**
     * Inflates the layout and binds it in one step. The parent is passed to the inflater only so
     * that layout parameters are generated from it; attachment is done separately, so bind always
     * receives the inflated root itself.
     */
    public static ConstraintLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot set to false, inflate returns the layout's own root rather than the
        // parent, which is the view that bind needs to cast to ConstraintLayout.
        View view = layoutInflater.inflate(R.layout.constraint_layout, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the view stays attached to
            // the parent.
            viewGroup.addView(view);
        }
        // Any missing child makes this call throw; inflate never returns a partly filled binding.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
