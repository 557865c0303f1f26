/*
 * Binds the views of the R.layout.search layout to typed fields, including two RecyclerViews, an
 * EditText and a SegmentBarView. inflate delegates to inflateInto with no parent. inflateInto
 * creates the tree and passes its root to bind, which callers may also call on a tree they
 * inflated themselves. bind looks up each child by its LayoutIds constant in a fixed order, throws
 * at the first one that is absent, and only when all succeed calls the private constructor, which
 * stores each view in a final field. The root is cast to ConstraintLayout, returned by getRoot and
 * also stored as mainLayout.
 */
package app.ui.search;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import ui.view.widget.segment.SegmentBarView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

/**
 * Keeps only view references and no other state, so it mirrors the single tree it was built from,
 * and a freshly inflated tree needs a new bind call.
 */
public final class SearchBinding implements ViewBinding {
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView badgeText;
    public final FrameLayout backdropFrame;
    public final LinearLayout bodyLayout;
    public final TextView bodyText;
    public final LinearLayout bottomLayout;
    public final TextView captionText;
    public final LinearLayout dividerLayout;
    public final TextView endText;
    public final LinearLayout filterLayout;
    public final LinearLayout actionLayout;
    public final TextView counterText;
    public final TextView descriptionText;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final LinearLayout headerLayout;
    public final LinearLayout sectionLayout;
    public final TextView secondaryText;
    public final TextView hintText;
    /**
     * itemList and gridList are both RecyclerViews, bound from search_item_list and
     * search_grid_list. bind only finds them and sets no adapter or layout manager on either.
     */
    public final RecyclerView itemList;
    public final TextView labelText;
    /**
     * The only EditText in the binding, found under LayoutIds.search_input_field; inputLabel is a
     * separate TextView looked up just before it.
     */
    public final EditText inputField;
    /**
     * Holds the view for LayoutIds.search_second_action_layout, while actionLayout holds
     * search_action_layout.
     */
    public final LinearLayout actionLayout1;
    public final TextView leftText;
    public final RecyclerView gridList;
    public final TextView inputLabel;
    public final TextView extraText;
    /**
     * Always the same object as the root returned by getRoot: bind has no lookup for it and passes
     * the root view into this constructor slot, so changes made through mainLayout affect the
     * whole bound tree.
     */
    public final ConstraintLayout mainLayout;
    public final ImageView logoImage;
    /**
     * Holds the SegmentBarView found under LayoutIds.search_segment_bar; the cast in bind requires
     * that id to belong to this class or a subclass of it.
     */
    public final SegmentBarView customView;
    public final FrameLayout overlayFrame;
    public final TextView startText;
    public final LinearLayout panelLayout;
    public final TextView panelTitle;
    public final TextView rightText;
    /**
     * The root view, private and exposed only through getRoot.
     */
    private final ConstraintLayout constraintLayout;
    public final LinearLayout searchLayout;
    /**
     * Looked up after the root cast, so a missing search_scroll_container is reported only when
     * the root is already a ConstraintLayout.
     */
    public final ScrollView scrollContainer;
    public final LinearLayout secondaryLayout;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final LinearLayout toolbarLayout;

    /**
     * Takes views in the order bind supplies them, which differs from the field declaration order.
     * Most parameters are typed TextView or LinearLayout, so a swapped argument still compiles and
     * silently binds the wrong view to a field. The constructor does no checks and depends on bind
     * having rejected null for each view.
     */
    private SearchBinding(ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView descriptionText, TextView captionText, LinearLayout headerLayout, SegmentBarView customView, TextView labelText, ImageView avatarImage, LinearLayout actionLayout, LinearLayout footerLayout, ImageView logoImage, TextView counterText, TextView hintText, TextView footerText, RecyclerView itemList, LinearLayout toolbarLayout, LinearLayout searchLayout, LinearLayout filterLayout, RecyclerView gridList, TextView inputLabel, EditText inputField, LinearLayout sectionLayout, TextView startText, TextView endText, FrameLayout overlayFrame, FrameLayout backdropFrame, LinearLayout panelLayout, TextView panelTitle, LinearLayout bodyLayout, TextView bodyText, ConstraintLayout mainLayout, TextView statusText, TextView timeText, LinearLayout dividerLayout, TextView leftText, TextView rightText, ScrollView scrollContainer, LinearLayout bottomLayout, ImageView badgeImage, TextView badgeText, LinearLayout actionLayout1, LinearLayout secondaryLayout, TextView secondaryText, TextView extraText) {
        // The only assignment whose field name differs from its parameter name: rootLayout is
        // stored as constraintLayout.
        this.constraintLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.headerLayout = headerLayout;
        this.customView = customView;
        this.labelText = labelText;
        this.avatarImage = avatarImage;
        this.actionLayout = actionLayout;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.counterText = counterText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.itemList = itemList;
        this.toolbarLayout = toolbarLayout;
        this.searchLayout = searchLayout;
        this.filterLayout = filterLayout;
        this.gridList = gridList;
        this.inputLabel = inputLabel;
        this.inputField = inputField;
        this.sectionLayout = sectionLayout;
        this.startText = startText;
        this.endText = endText;
        this.overlayFrame = overlayFrame;
        this.backdropFrame = backdropFrame;
        this.panelLayout = panelLayout;
        this.panelTitle = panelTitle;
        this.bodyLayout = bodyLayout;
        this.bodyText = bodyText;
        // Receives the same root object as constraintLayout, because bind passes rootLayout for
        // both parameters.
        this.mainLayout = mainLayout;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dividerLayout = dividerLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.scrollContainer = scrollContainer;
        this.bottomLayout = bottomLayout;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.actionLayout1 = actionLayout1;
        this.secondaryLayout = secondaryLayout;
        this.secondaryText = secondaryText;
        this.extraText = extraText;
    }

    /**
     * Expects view to be the root of an inflated R.layout.search tree. id is updated before every
     * lookup, so when a null check fails it still holds the missing view's id for the message
     * thrown at the end. The nesting means no later lookup runs after the first failure. For
     * example, if only search_grid_list is missing, the first nineteen lookups succeed, id becomes
     * search_grid_list, its check fails, and the message ends with that id's resource name.
     */
    public static SearchBinding bind(View view) {
        // The lookup order decides which id is reported when several views are missing: if
        // search_title_text and search_extra_text are both absent, only the title's name appears,
        // because the title is checked first.
        int id = LayoutIds.search_title_text;
        // findChildViewById returns null when no view with this id is found. Casting null succeeds
        // in Java, so absence reaches the null check, while a present view of another class throws
        // ClassCastException at the cast instead.
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = LayoutIds.search_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = LayoutIds.search_description_text;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
                if (descriptionText != null) {
                    id = LayoutIds.search_caption_text;
                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (captionText != null) {
                        id = LayoutIds.search_header_layout;
                        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (headerLayout != null) {
                            id = LayoutIds.search_segment_bar;
                            // The cast to SegmentBarView requires the view registered under
                            // search_segment_bar to be that class or a subclass; any other class
                            // fails here with ClassCastException rather than with the
                            // NullPointerException at the end.
                            SegmentBarView customView = (SegmentBarView) ViewBindings.findChildViewById(view, id);
                            if (customView != null) {
                                id = LayoutIds.search_label_text;
                                TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (labelText != null) {
                                    id = LayoutIds.search_avatar_image;
                                    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (avatarImage != null) {
                                        id = LayoutIds.search_action_layout;
                                        LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (actionLayout != null) {
                                            id = LayoutIds.search_footer_layout;
                                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (footerLayout != null) {
                                                id = LayoutIds.search_logo_image;
                                                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (logoImage != null) {
                                                    id = LayoutIds.search_counter_text;
                                                    TextView counterText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (counterText != null) {
                                                        id = LayoutIds.search_hint_text;
                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (hintText != null) {
                                                            id = LayoutIds.search_footer_text;
                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (footerText != null) {
                                                                id = LayoutIds.search_item_list;
                                                                // Finding the RecyclerView does not configure it:
                                                                // bind leaves its adapter and layout manager
                                                                // untouched, whatever they currently are.
                                                                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                if (itemList != null) {
                                                                    id = LayoutIds.search_toolbar_layout;
                                                                    LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (toolbarLayout != null) {
                                                                        id = LayoutIds.search_search_layout;
                                                                        LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (searchLayout != null) {
                                                                            id = LayoutIds.search_filter_layout;
                                                                            LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (filterLayout != null) {
                                                                                id = LayoutIds.search_grid_list;
                                                                                RecyclerView gridList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                if (gridList != null) {
                                                                                    id = LayoutIds.search_input_label;
                                                                                    // inputLabel must be present before inputField is
                                                                                    // even looked up, so a missing label is reported
                                                                                    // even if the EditText is missing too.
                                                                                    TextView inputLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (inputLabel != null) {
                                                                                        id = LayoutIds.search_input_field;
                                                                                        // Cast to EditText, so if the layout turns
                                                                                        // search_input_field into a plain TextView, bind
                                                                                        // fails here, because a TextView is not an EditText.
                                                                                        EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
                                                                                        if (inputField != null) {
                                                                                            id = LayoutIds.search_section_layout;
                                                                                            LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (sectionLayout != null) {
                                                                                                id = LayoutIds.search_start_text;
                                                                                                TextView startText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (startText != null) {
                                                                                                    id = LayoutIds.search_end_text;
                                                                                                    TextView endText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (endText != null) {
                                                                                                        id = LayoutIds.search_overlay_frame;
                                                                                                        // search_overlay_frame and search_backdrop_frame are
                                                                                                        // both cast to FrameLayout, so giving either another
                                                                                                        // container class in the layout means changing these
                                                                                                        // casts too.
                                                                                                        FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (overlayFrame != null) {
                                                                                                            id = LayoutIds.search_backdrop_frame;
                                                                                                            FrameLayout backdropFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (backdropFrame != null) {
                                                                                                                id = LayoutIds.search_panel_layout;
                                                                                                                LinearLayout panelLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (panelLayout != null) {
                                                                                                                    id = LayoutIds.search_panel_title;
                                                                                                                    TextView panelTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (panelTitle != null) {
                                                                                                                        id = LayoutIds.search_body_layout;
                                                                                                                        LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (bodyLayout != null) {
                                                                                                                            id = LayoutIds.search_body_text;
                                                                                                                            TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (bodyText != null) {
                                                                                                                                // The root cast runs only after the first 30 lookups
                                                                                                                                // have succeeded. A root that is not a
                                                                                                                                // ConstraintLayout therefore fails here with
                                                                                                                                // ClassCastException only when none of those
                                                                                                                                // children is missing. No id is set for it because
                                                                                                                                // it is the view passed in, not a looked-up child.
                                                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                                // No lookup exists for mainLayout. The chain
                                                                                                                                // continues with the 13 remaining children, from
                                                                                                                                // search_status_text to search_extra_text.
                                                                                                                                id = LayoutIds.search_status_text;
                                                                                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (statusText != null) {
                                                                                                                                    id = LayoutIds.search_time_text;
                                                                                                                                    TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (timeText != null) {
                                                                                                                                        id = LayoutIds.search_divider_layout;
                                                                                                                                        LinearLayout dividerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (dividerLayout != null) {
                                                                                                                                            id = LayoutIds.search_left_text;
                                                                                                                                            TextView leftText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (leftText != null) {
                                                                                                                                                id = LayoutIds.search_right_text;
                                                                                                                                                TextView rightText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (rightText != null) {
                                                                                                                                                    id = LayoutIds.search_scroll_container;
                                                                                                                                                    // Typed as ScrollView, so replacing
                                                                                                                                                    // search_scroll_container with another scrolling
                                                                                                                                                    // container class makes bind fail at this cast.
                                                                                                                                                    ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (scrollContainer != null) {
                                                                                                                                                        id = LayoutIds.search_bottom_layout;
                                                                                                                                                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (bottomLayout != null) {
                                                                                                                                                            id = LayoutIds.search_badge_image;
                                                                                                                                                            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (badgeImage != null) {
                                                                                                                                                                id = LayoutIds.search_badge_text;
                                                                                                                                                                TextView badgeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (badgeText != null) {
                                                                                                                                                                    id = LayoutIds.search_second_action_layout;
                                                                                                                                                                    LinearLayout actionLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (actionLayout1 != null) {
                                                                                                                                                                        id = LayoutIds.search_secondary_layout;
                                                                                                                                                                        LinearLayout secondaryLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (secondaryLayout != null) {
                                                                                                                                                                            id = LayoutIds.search_secondary_text;
                                                                                                                                                                            TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (secondaryText != null) {
                                                                                                                                                                                id = LayoutIds.search_extra_text;
                                                                                                                                                                                TextView extraText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (extraText != null) {
                                                                                                                                                                                    // rootLayout is passed twice, first as the root and
                                                                                                                                                                                    // again in the mainLayout slot. All other arguments
                                                                                                                                                                                    // must follow the constructor's parameter order
                                                                                                                                                                                    // exactly, since the compiler catches only type
                                                                                                                                                                                    // mismatches and most neighbouring parameters share
                                                                                                                                                                                    // a type.
                                                                                                                                                                                    return new SearchBinding(rootLayout, titleText, subtitleText, descriptionText, captionText, headerLayout, customView, labelText, avatarImage, actionLayout, footerLayout, logoImage, counterText, hintText, footerText, itemList, toolbarLayout, searchLayout, filterLayout, gridList, inputLabel, inputField, sectionLayout, startText, endText, overlayFrame, backdropFrame, panelLayout, panelTitle, bodyLayout, bodyText, rootLayout, statusText, timeText, dividerLayout, leftText, rightText, scrollContainer, bottomLayout, badgeImage, badgeText, actionLayout1, secondaryLayout, secondaryText, extraText);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. id then holds that view's id, and its
        // resource name is appended to a decoded prefix to form the message. If id were not a
        // valid resource identifier, getResourceName would throw Resources.NotFoundException
        // instead.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent and no attachment, so the inflated root gets no layout params from a
     * parent, and the caller decides where the returned root is placed.
     */
    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and, when attachToParent is true, adds the view itself.
     * parent may be null only when attachToParent is false, since addView is called on it.
     */
    public static SearchBinding inflateInto(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, LayoutInflater uses it to build layout params for the new root;
        // with null, the root's layout attributes have no parent to build them from.
        View view = inflater.inflate(R.layout.search, parent, false);
        // The view is added before bind runs, so an exception from bind leaves the view already
        // attached to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind gets the inflated root, because inflate with attachToRoot false returns the new
        // view rather than parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view bind received, the same object stored in mainLayout.
        return this.constraintLayout;
    }
}
