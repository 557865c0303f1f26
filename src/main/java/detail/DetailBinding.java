/*
 * View binding for the detail layout, whose root is a ConstraintLayout. bind looks up twenty-eight
 * views by id in a fixed order, wraps the two included layouts at footer and extra in nested
 * ItemBindings, and passes everything to the private constructor, which only stores them. The
 * first failed lookup stops the chain and throws with the resource name of that id. Both inflate
 * overloads finish through bind, so the public fields are only set on a fully bound instance.
 */
package detail;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.ui2.LayoutIds;
import app.R;

import app.ui.item.ItemBinding;

import strings.StringDecoder;

public final class DetailBinding implements ViewBinding {
    /**
     * Same object as bottomLayout; bind uses the root view itself for both, so getRoot and the
     * bottomLayout field return one instance.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout buttonRow;
    public final TextView captionText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final TextView hintText;
    /**
     * Nested binding over the included view with id footer, created by ItemBinding.bind; the
     * included view itself is not kept as a field.
     */
    public final ItemBinding footerBinding;
    public final LinearLayout topLayout;
    public final ScrollView scrollView;
    public final TextView subtitleText;
    /**
     * The root view itself cast to ConstraintLayout, not a child found by id.
     */
    public final ConstraintLayout bottomLayout;
    public final TextView actionText;
    public final ConstraintLayout sideLayout;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView detailText;
    public final TextView titleText;
    public final TextView labelOne;
    public final TextView dateText;
    public final TextView labelTwo;
    public final TextView countText;
    public final TextView totalText;
    public final TextView valueText;
    /**
     * Found by id footer_layout; a separate view from the one behind footerBinding.
     */
    public final LinearLayout footerLayout;
    /**
     * Nested binding over the included view with id extra, built the same way as footerBinding.
     */
    public final ItemBinding extraBinding;
    public final LinearLayout listLayout;
    /**
     * searchInput and passwordInput are the only EditText fields; every other text view in the
     * binding is a TextView.
     */
    public final EditText passwordInput;
    public final EditText searchInput;
    public final TextView infoText;
    public final TextView noteText;

    /**
     * Parameters are not in field-declaration order, and many adjacent parameters share a type, so
     * a swapped argument compiles without complaint and puts the wrong view in a field. Each
     * argument is stored as given, with no checks.
     */
    private DetailBinding(ConstraintLayout rootView, LinearLayout topLayout, TextView titleText, ConstraintLayout headerLayout, EditText searchInput, TextView subtitleText, TextView valueText, LinearLayout buttonRow, TextView hintText, ItemBinding footerBinding, LinearLayout listLayout, TextView labelOne, TextView labelTwo, ConstraintLayout bottomLayout, TextView statusText, ScrollView scrollView, ItemBinding extraBinding, TextView captionText, ConstraintLayout contentLayout, EditText passwordInput, TextView actionText, TextView detailText, TextView noteText, ConstraintLayout sideLayout, TextView timeText, TextView dateText, TextView infoText, TextView countText, TextView totalText, LinearLayout footerLayout) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.searchInput = searchInput;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.buttonRow = buttonRow;
        this.hintText = hintText;
        this.footerBinding = footerBinding;
        this.listLayout = listLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.bottomLayout = bottomLayout;
        this.statusText = statusText;
        this.scrollView = scrollView;
        this.extraBinding = extraBinding;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.passwordInput = passwordInput;
        this.actionText = actionText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.sideLayout = sideLayout;
        this.timeText = timeText;
        this.dateText = dateText;
        this.infoText = infoText;
        this.countText = countText;
        this.totalText = totalText;
        this.footerLayout = footerLayout;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DetailBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root, which bind
        // needs; a requested attach is done by the addView below instead. parent must be non-null
        // when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each child with ViewBindings.findChildViewById, every call nested inside the
     * previous null check, so lookups run strictly in order and stop at the first view that is
     * absent.
     */
    public static DetailBinding bind(View rootView) {
        // id is reassigned before every lookup, so when the chain breaks it still holds the id
        // that failed, which the error path below turns into a resource name.
        int id = LayoutIds.top_layout;
        // Each cast assumes the layout declares that view with this class; a different widget type
        // throws ClassCastException instead of the missing-view exception.
        LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (topLayout != null) {
            id = LayoutIds.title_text;
            // Like every lookup here, the search runs among the root view's descendants rather
            // than inside topLayout, so the nesting of containers in the layout does not change
            // this chain.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = LayoutIds.header_layout;
                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    id = LayoutIds.search_input;
                    EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (searchInput != null) {
                        id = LayoutIds.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = LayoutIds.value_text;
                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                id = LayoutIds.button_row;
                                LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (buttonRow != null) {
                                    id = LayoutIds.hint_text;
                                    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (hintText != null) {
                                        // footer is an included layout: it is found as a plain
                                        // View and then wrapped by ItemBinding.bind into a nested
                                        // binding.
                                        id = LayoutIds.footer;
                                        View footerView = ViewBindings.findChildViewById(rootView, id);
                                        if (footerView != null) {
                                            // Built before the remaining lookups, so this nested
                                            // binding is created even when a later view is missing
                                            // and the method throws, in which case it is
                                            // discarded.
                                            ItemBinding footerBinding = ItemBinding.bind(footerView);
                                            id = LayoutIds.list_layout;
                                            LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (listLayout != null) {
                                                id = LayoutIds.label_one;
                                                TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelOne != null) {
                                                    id = LayoutIds.label_two;
                                                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (labelTwo != null) {
                                                        // The root is used directly rather than found by id,
                                                        // so this step cannot report a missing view and
                                                        // leaves id unchanged; a root that is not a
                                                        // ConstraintLayout throws ClassCastException here.
                                                        ConstraintLayout bottomLayout = (ConstraintLayout) rootView;
                                                        id = LayoutIds.status_text;
                                                        // The root step left id at label_two, so this
                                                        // lookup's own reassignment is what makes a failure
                                                        // here report status_text.
                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (statusText != null) {
                                                            id = LayoutIds.scroll_view;
                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                            if (scrollView != null) {
                                                                id = LayoutIds.extra;
                                                                // Second included layout, found as a plain View and
                                                                // wrapped by ItemBinding.bind just like footer.
                                                                View footerView2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (footerView2 != null) {
                                                                    ItemBinding extraBinding = ItemBinding.bind(footerView2);
                                                                    id = LayoutIds.caption_text;
                                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (captionText != null) {
                                                                        id = LayoutIds.content_layout;
                                                                        // content_layout is one of three child lookups cast
                                                                        // to ConstraintLayout, with header_layout and
                                                                        // side_layout; changing that view's class in the
                                                                        // layout means changing this cast and the field type
                                                                        // together.
                                                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (contentLayout != null) {
                                                                            id = LayoutIds.password_input;
                                                                            EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                            if (passwordInput != null) {
                                                                                id = LayoutIds.action_text;
                                                                                TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (actionText != null) {
                                                                                    id = LayoutIds.detail_text;
                                                                                    TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (detailText != null) {
                                                                                        id = LayoutIds.note_text;
                                                                                        TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (noteText != null) {
                                                                                            id = LayoutIds.side_layout;
                                                                                            ConstraintLayout sideLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (sideLayout != null) {
                                                                                                id = LayoutIds.time_text;
                                                                                                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (timeText != null) {
                                                                                                id = LayoutIds.date_text;
                                                                                                // time_text through total_text are all TextViews
                                                                                                // looked up in the same pattern; only the id and
                                                                                                // local name change between steps, so adding a view
                                                                                                // means one more nested check in this chain and one
                                                                                                // more constructor argument.
                                                                                                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (dateText != null) {
                                                                                                id = LayoutIds.info_text;
                                                                                                TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (infoText != null) {
                                                                                                id = LayoutIds.count_text;
                                                                                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (countText != null) {
                                                                                                id = LayoutIds.total_text;
                                                                                                TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (totalText != null) {
                                                                                                id = LayoutIds.footer_layout;
                                                                                                // Last lookup; only when it succeeds does the method
                                                                                                // return, otherwise every enclosing null check falls
                                                                                                // through to the error path.
                                                                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerLayout != null) {
                                                                                                // bottomLayout is passed twice, first as rootView
                                                                                                // and again as the bottomLayout field, which is why
                                                                                                // getRoot and bottomLayout return one object. The
                                                                                                // argument order must follow the constructor's
                                                                                                // parameter list, not the field order.
                                                                                                return new DetailBinding(bottomLayout, topLayout, titleText, headerLayout, searchInput, subtitleText, valueText, buttonRow, hintText, footerBinding, listLayout, labelOne, labelTwo, bottomLayout, statusText, scrollView, extraBinding, captionText, contentLayout, passwordInput, actionText, detailText, noteText, sideLayout, timeText, dateText, infoText, countText, totalText, footerLayout);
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
        // Reached only when some lookup returned null; getResourceName turns the id left in id
        // into its full resource name, and itself throws Resources.NotFoundException if that id is
        // unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view failure is reported as a NullPointerException whose message is a
        // decoded prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
