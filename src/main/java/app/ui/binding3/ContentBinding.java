/*
 * Binds the views of the R.layout.content layout to typed fields so callers can reach them without
 * doing their own lookups. Either inflate creates the view tree and hands it to bind, or a caller
 * passes an already inflated tree straight to bind. bind looks up each child by its LayoutIds
 * constant in a fixed order and throws at the first one that is absent. Only when every lookup
 * succeeds does it call the private constructor, which stores each view in a final field. The root
 * is cast to ConstraintLayout, returned by getRoot and also stored as bannerLayout.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

/**
 * Holds view references only and keeps no other state, so a binding always reflects what its views
 * currently show and stays tied to the one tree it was built from; a new tree needs a new bind
 * call.
 */
public final class ContentBinding implements ViewBinding {
    public final LinearLayout actionLayout;
    public final TextView actionText;
    public final TextView bannerText;
    public final TextView bodyText;
    public final LinearLayout container;
    public final LinearLayout contentLayout;
    public final TextView dateText;
    public final LinearLayout detailLayout;
    /**
     * The numbered texts map to content_first_text through content_sixth_text in order, except
     * that the view found under content_fifth_text is stored here in editButton; there is no
     * fifthText field.
     */
    public final TextView editButton;
    public final TextView firstText;
    public final TextView fourthText;
    public final ConstraintLayout footerLayout;
    public final TextView headerText;
    public final ImageView iconImage;
    /**
     * Always the same object as the root: bind performs no lookup for a banner layout and passes
     * the root ConstraintLayout into this constructor slot, so changing this view's visibility or
     * layout params changes the whole bound tree.
     */
    public final ConstraintLayout bannerLayout;
    public final TextView labelText;
    public final LinearLayout listLayout;
    public final TextView listText;
    /**
     * Private, so callers reach the root only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final TextView captionText;
    public final TextView noteText;
    public final TextView priceText;
    public final LinearLayout statusLayout;
    public final TextView summaryText;
    public final LinearLayout summaryLayout;
    public final LinearLayout badgeLayout;
    public final TextView badgeText;
    public final ScrollView scrollView;
    public final ConstraintLayout headerLayout;
    public final TextView secondText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView sixthText;
    public final TextView thirdText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView totalText;
    public final TextView valueText;

    /**
     * Takes every view in the order bind supplies them, which differs from the field declaration
     * order. Most parameters share the TextView or LinearLayout type, so swapping two arguments in
     * the call would still compile and silently bind the wrong view to a field. The constructor
     * does no checks of its own and relies on bind having rejected null for each view it passes.
     */
    private ContentBinding(ConstraintLayout rootLayout, LinearLayout container, TextView titleText, TextView subtitleText, TextView bodyText, LinearLayout contentLayout, ConstraintLayout headerLayout, TextView headerText, LinearLayout actionLayout, TextView actionText, ScrollView scrollView, TextView labelText, TextView valueText, TextView priceText, TextView dateText, TextView timeText, ImageView iconImage, LinearLayout detailLayout, ConstraintLayout footerLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, LinearLayout statusLayout, TextView statusText, LinearLayout badgeLayout, TextView badgeText, LinearLayout summaryLayout, TextView summaryText, TextView totalText, LinearLayout listLayout, TextView listText, ConstraintLayout bannerLayout, TextView bannerText, TextView captionText, TextView noteText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        // The fifthText parameter lands in editButton, the only assignment here where the field
        // name differs from the parameter name.
        this.editButton = fifthText;
        this.sixthText = sixthText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.totalText = totalText;
        this.listLayout = listLayout;
        this.listText = listText;
        this.bannerLayout = bannerLayout;
        this.bannerText = bannerText;
        this.captionText = captionText;
        this.noteText = noteText;
    }

    /**
     * Expects view to be the root of an inflated R.layout.content tree. id is set before each
     * lookup, so when a null check fails it still names the view that was missing, and the throw
     * at the end reports it. The nesting means no later lookup runs once an earlier one fails. For
     * example, if only content_icon_image is missing, the first fifteen lookups succeed, id
     * becomes content_icon_image, its check fails and the message ends with that id's resource
     * name.
     */
    public static ContentBinding bind(View view) {
        // The lookup order fixes which id is reported when several views are missing: if both
        // content_title_text and content_note_text are absent, only the title's name appears,
        // because the title is checked long before the note.
        int id = LayoutIds.content_container;
        // findChildViewById returns null when no view with this id is found; casting null succeeds
        // in Java, so absence reaches the null check, while a view that has this id but another
        // class throws ClassCastException at the cast instead of the NullPointerException at the
        // end.
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = LayoutIds.content_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = LayoutIds.content_subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = LayoutIds.content_body_text;
                    TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (bodyText != null) {
                        id = LayoutIds.content_content_layout;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (contentLayout != null) {
                            id = LayoutIds.content_header_layout;
                            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (headerLayout != null) {
                                id = LayoutIds.content_header_text;
                                TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (headerText != null) {
                                    id = LayoutIds.content_action_layout;
                                    LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (actionLayout != null) {
                                        id = LayoutIds.content_action_text;
                                        TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (actionText != null) {
                                            id = LayoutIds.content_scroll_view;
                                            // Typed as ScrollView, so giving content_scroll_view a
                                            // different container class in the layout makes bind
                                            // fail at this cast rather than at first use.
                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                            if (scrollView != null) {
                                                id = LayoutIds.content_label_text;
                                                TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (labelText != null) {
                                                    id = LayoutIds.content_value_text;
                                                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (valueText != null) {
                                                        id = LayoutIds.content_price_text;
                                                        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (priceText != null) {
                                                            id = LayoutIds.content_date_text;
                                                            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (dateText != null) {
                                                                id = LayoutIds.content_time_text;
                                                                TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (timeText != null) {
                                                                    id = LayoutIds.content_icon_image;
                                                                    // The only ImageView in the chain; every other leaf
                                                                    // lookup here is cast to TextView.
                                                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (iconImage != null) {
                                                                        id = LayoutIds.content_detail_layout;
                                                                        LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (detailLayout != null) {
                                                                            id = LayoutIds.content_footer_layout;
                                                                            // headerLayout and footerLayout are cast to
                                                                            // ConstraintLayout while the other container lookups
                                                                            // use LinearLayout, so each cast must match the
                                                                            // class the layout declares for that id.
                                                                            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (footerLayout != null) {
                                                                                id = LayoutIds.content_first_text;
                                                                                TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (firstText != null) {
                                                                                    id = LayoutIds.content_second_text;
                                                                                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (secondText != null) {
                                                                                        id = LayoutIds.content_third_text;
                                                                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (thirdText != null) {
                                                                                            id = LayoutIds.content_fourth_text;
                                                                                            TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (fourthText != null) {
                                                                                                id = LayoutIds.content_fifth_text;
                                                                                                // content_fifth_text is held in the local fifthText
                                                                                                // but is stored in the editButton field by the
                                                                                                // constructor.
                                                                                                TextView fifthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (fifthText != null) {
                                                                                                    id = LayoutIds.content_sixth_text;
                                                                                                    TextView sixthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (sixthText != null) {
                                                                                                        id = LayoutIds.content_status_layout;
                                                                                                        LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (statusLayout != null) {
                                                                                                            id = LayoutIds.content_status_text;
                                                                                                            TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (statusText != null) {
                                                                                                                id = LayoutIds.content_badge_layout;
                                                                                                                LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (badgeLayout != null) {
                                                                                                                    id = LayoutIds.content_badge_text;
                                                                                                                    TextView badgeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (badgeText != null) {
                                                                                                                        id = LayoutIds.content_summary_layout;
                                                                                                                        LinearLayout summaryLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (summaryLayout != null) {
                                                                                                                            id = LayoutIds.content_summary_text;
                                                                                                                            TextView summaryText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (summaryText != null) {
                                                                                                                                id = LayoutIds.content_total_text;
                                                                                                                                TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (totalText != null) {
                                                                                                                                    id = LayoutIds.content_list_layout;
                                                                                                                                    LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (listLayout != null) {
                                                                                                                                        id = LayoutIds.content_list_text;
                                                                                                                                        TextView listText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (listText != null) {
                                                                                                                                            // The root cast runs only after the first 33 lookups
                                                                                                                                            // have succeeded. A root that is not a
                                                                                                                                            // ConstraintLayout therefore fails with
                                                                                                                                            // ClassCastException here only when none of those
                                                                                                                                            // children is missing; otherwise the
                                                                                                                                            // NullPointerException below comes first. No id is
                                                                                                                                            // set for the root because it is the view passed in,
                                                                                                                                            // not a child looked up by id.
                                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                                            // No lookup exists for bannerLayout, which is filled
                                                                                                                                            // from the root; the three remaining lookups are for
                                                                                                                                            // content_banner_text, content_caption_text and
                                                                                                                                            // content_note_text.
                                                                                                                                            id = LayoutIds.content_banner_text;
                                                                                                                                            TextView bannerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (bannerText != null) {
                                                                                                                                                id = LayoutIds.content_caption_text;
                                                                                                                                                TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (captionText != null) {
                                                                                                                                                    id = LayoutIds.content_note_text;
                                                                                                                                                    TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (noteText != null) {
                                                                                                                                                        // rootLayout is passed twice, once as the root and
                                                                                                                                                        // once in the bannerLayout slot. Every other
                                                                                                                                                        // argument follows the constructor's parameter
                                                                                                                                                        // order, and since the compiler only catches type
                                                                                                                                                        // mismatches, any change to either side must keep
                                                                                                                                                        // the two in step.
                                                                                                                                                        return new ContentBinding(rootLayout, container, titleText, subtitleText, bodyText, contentLayout, headerLayout, headerText, actionLayout, actionText, scrollView, labelText, valueText, priceText, dateText, timeText, iconImage, detailLayout, footerLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText, statusLayout, statusText, badgeLayout, badgeText, summaryLayout, summaryText, totalText, listLayout, listText, rootLayout, bannerText, captionText, noteText);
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
        // Reached only when a lookup returned null. id then holds that missing view's id, and its
        // resource name is appended to a decoded prefix to build the message. getResourceName
        // throws Resources.NotFoundException if id is not a valid resource identifier, which would
        // replace this NullPointerException.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    /**
     * Always inflates with attachToRoot false, so parent only supplies layout params for the new
     * root. When attachToParent is true the method adds the view itself, and parent must then be
     * non-null or addView throws a NullPointerException.
     */
    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.content, parent, false);
        // The view is added before bind runs, so an exception thrown by bind leaves the inflated
        // view already attached to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind receives the inflated root rather than parent, because inflate with attachToRoot
        // false returns the new view itself.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view bind received, the same object that bannerLayout holds.
        return this.rootLayout;
    }
}
