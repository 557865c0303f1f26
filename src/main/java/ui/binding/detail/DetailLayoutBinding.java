/*
 * Binds the detail layout's text views, row containers, cards and scroll view to typed fields, so
 * callers avoid repeated id lookups. The inflate methods build the tree from
 * R.layout.detail_layout and hand its root to bind. bind looks up every required child by id, then
 * either builds a binding holding all of them or throws, naming the first one that is absent. The
 * root must be a ConstraintLayout and also serves as summaryCard. Once built, the binding only
 * holds references and does no further lookups.
 */
package ui.binding.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

import app.R;
import app.ui2.ViewIds;

public final class DetailLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    /**
     * Not a separate view: bind passes the layout root here, so summaryCard and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout summaryCard;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value2;

    @NonNull
    public final TextView value3;

    @NonNull
    public final TextView value4;

    @NonNull
    public final TextView value5;

    @NonNull
    public final TextView value6;

    @NonNull
    public final TextView value7;

    /**
     * Found through ViewIds.card and distinct from the root, unlike summaryCard.
     */
    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final TextView value8;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final TextView value9;

    @NonNull
    public final TextView value10;

    /**
     * Found through ViewIds.detailScrollArea, not through an id named scrollArea.
     */
    @NonNull
    public final ScrollView scrollArea;

    @NonNull
    public final TextView value11;

    @NonNull
    public final TextView value12;

    @NonNull
    public final TextView value13;

    /**
     * Called only from bind, with every view already checked. Many parameters share the TextView
     * type, so argument order here and at the call must stay aligned, or views are swapped without
     * a compile error.
     */
    private DetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView value1, @NonNull TextView value2, @NonNull TextView value3,
                                @NonNull TextView value4, @NonNull TextView value5, @NonNull TextView value6, @NonNull TextView value7,
                                @NonNull TextView value8, @NonNull TextView value9, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
                                @NonNull TextView value10, @NonNull TextView value11, @NonNull LinearLayout row3, @NonNull ConstraintLayout card, @NonNull LinearLayout row4,
                                @NonNull TextView value12, @NonNull TextView value13, @NonNull ConstraintLayout summaryCard, @NonNull ScrollView scrollArea) {
        this.rootView = rootView;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.row1 = row1;
        this.row2 = row2;
        this.value10 = value10;
        this.value11 = value11;
        this.row3 = row3;
        this.card = card;
        this.row4 = row4;
        this.value12 = value12;
        this.value13 = value13;
        this.summaryCard = summaryCard;
        this.scrollArea = scrollArea;
    }

    /**
     * Checks each required child in a fixed order, nesting one null test per lookup. It reaches
     * the constructor only when every lookup has succeeded; any miss falls out of the nest to the
     * exception at the end.
     */
    @NonNull
    public static DetailLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a miss it still names the
        // view that was absent.
        int id = ViewIds.value1;
        // ViewBindings.findChildViewById searches the root's descendants and returns null when
        // nothing matches. Its result is cast to the declared type at this assignment, so a view
        // with this id but another class throws ClassCastException instead of reaching the
        // missing-view exception.
        TextView value1 = ViewBindings.findChildViewById(rootView, id);
        if (value1 != null) {
            id = ViewIds.value2;
            TextView value2 = ViewBindings.findChildViewById(rootView, id);
            if (value2 != null) {
                id = ViewIds.value3;
                TextView value3 = ViewBindings.findChildViewById(rootView, id);
                if (value3 != null) {
                    id = ViewIds.value4;
                    TextView value4 = ViewBindings.findChildViewById(rootView, id);
                    if (value4 != null) {
                        id = ViewIds.value5;
                        TextView value5 = ViewBindings.findChildViewById(rootView, id);
                        if (value5 != null) {
                            id = ViewIds.value6;
                            TextView value6 = ViewBindings.findChildViewById(rootView, id);
                            if (value6 != null) {
                                id = ViewIds.value7;
                                TextView value7 = ViewBindings.findChildViewById(rootView, id);
                                if (value7 != null) {
                                    id = ViewIds.value8;
                                    TextView value8 = ViewBindings.findChildViewById(rootView, id);
                                    if (value8 != null) {
                                        id = ViewIds.value9;
                                        TextView value9 = ViewBindings.findChildViewById(rootView, id);
                                        if (value9 != null) {
                                            id = ViewIds.row1;
                                            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
                                            if (row1 != null) {
                                                id = ViewIds.row2;
                                                LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
                                                if (row2 != null) {
                                                    id = ViewIds.value10;
                                                    TextView value10 = ViewBindings.findChildViewById(rootView, id);
                                                    if (value10 != null) {
                                                        id = ViewIds.value11;
                                                        TextView value11 = ViewBindings.findChildViewById(rootView, id);
                                                        if (value11 != null) {
                                                            id = ViewIds.row3;
                                                            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (row3 != null) {
                                                                id = ViewIds.card;
                                                                ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
                                                                if (card != null) {
                                                                    id = ViewIds.row4;
                                                                    LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (row4 != null) {
                                                                        id = ViewIds.value12;
                                                                        TextView value12 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (value12 != null) {
                                                                            id = ViewIds.value13;
                                                                            TextView value13 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (value13 != null) {
                                                                                // The root is cast only after the earlier lookups
                                                                                // succeed, so a missing child is reported before a
                                                                                // root of the wrong class can fail here with
                                                                                // ClassCastException.
                                                                                ConstraintLayout contentRoot = (ConstraintLayout) rootView;
                                                                                id = ViewIds.detailScrollArea;
                                                                                ScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
                                                                                if (scrollArea != null) {
                                                                                    // contentRoot is passed twice, once as rootView and
                                                                                    // once as summaryCard.
                                                                                    return new DetailLayoutBinding(contentRoot, value1, value2, value3, value4,
                                                                                            value5, value6, value7, value8, value9,
                                                                                            row1, row2, value10, value11, row3, card, row4,
                                                                                            value12, value13, contentRoot, scrollArea);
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
        // Reports the resource name of the first required view that is missing.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the layout root gets no parent-derived layout params and is
     * returned detached.
     */
    @NonNull
    public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Always inflates without attaching, so LayoutInflater uses parent only to build layout
        // params. Attaching is done separately below, so bind receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.detail_layout, parent, false);
        if (attachToParent) {
            // Attached only after inflation, so the view joins parent as its last child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root that bind received: the view inflate produced, or the view a caller passed
     * to bind directly.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Declared after the public fields but assigned first in the constructor; like every field
     * here, it is final and set once per binding.
     */
    @NonNull
    private final ConstraintLayout rootView;
}
