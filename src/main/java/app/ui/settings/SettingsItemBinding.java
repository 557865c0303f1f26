/*
 * Holds typed references to the views of the settings_item layout. inflate creates the layout,
 * optionally attaches it, and hands it to bind. bind looks up nineteen children by id, casts the
 * root to ConstraintLayout, and stores that root as both rootView and card. A missing child stops
 * binding with a NullPointerException naming the first id not found, so a layout edit that drops
 * or renames an id fails at bind time.
 */
package app.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import strings.StringDecoder;

public final class SettingsItemBinding implements ViewBinding {
    /**
     * Same object as rootView; both are set from the inflated root.
     */
    public final ConstraintLayout card;
    private final ConstraintLayout rootView;
    public final TextView headerText;
    public final LinearLayout headerRow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout contentRow;
    public final LinearLayout actionRow;
    public final FrameLayout imageFrame;
    public final TextView labelText;
    public final TextView valueText;
    public final LinearLayout footerRow;
    public final LinearLayout badgeRow;
    public final TextView statusText;

    public final ScrollView scrollContainer;
    public final LinearLayout listRow;
    public final TextView summaryText;
    public final TextView detailText;
    public final TextView noteText;
    public final LinearLayout bottomRow;
    public final TextView captionText;

    /**
     * Arguments are matched by position only, and several share a type, so swapping two TextViews
     * or LinearLayouts would compile and bind the wrong views. The root comes first and again as
     * the fourteenth argument.
     */
    private SettingsItemBinding(ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, LinearLayout linearLayout2, LinearLayout linearLayout3, FrameLayout frameLayout, TextView textView4, TextView textView5, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView6, ConstraintLayout constraintLayout2, ScrollView scrollView, LinearLayout linearLayout6, TextView textView7, TextView textView8, TextView textView9, LinearLayout linearLayout7, TextView textView10) {
        this.rootView = constraintLayout;
        this.headerText = textView;
        this.headerRow = linearLayout;
        this.titleText = textView2;
        this.subtitleText = textView3;
        this.contentRow = linearLayout2;
        this.actionRow = linearLayout3;
        this.imageFrame = frameLayout;
        this.labelText = textView4;
        this.valueText = textView5;
        this.footerRow = linearLayout4;
        this.badgeRow = linearLayout5;
        this.statusText = textView6;
        this.card = constraintLayout2;

        this.scrollContainer = scrollView;
        this.listRow = linearLayout6;
        this.summaryText = textView7;
        this.detailText = textView8;
        this.noteText = textView9;
        this.bottomRow = linearLayout7;
        this.captionText = textView10;
    }

    /**
     * Lookups run in a fixed order, each nested inside the success of the one before, and i is
     * updated before every lookup. The first null result falls through to the throw with i still
     * naming that id. ViewBindings.findChildViewById searches only the descendants of view.
     */
    public static SettingsItemBinding bind(View view) {
        int i = R.id.header_text;
        // Each result is cast to its field's type, so an id bound to a different widget class
        // throws ClassCastException instead of the NullPointerException below.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.header_row;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.title_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.subtitle_text;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.content_row;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            i = R.id.action_row;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout3 != null) {
                                i = R.id.image_frame;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout != null) {
                                    i = R.id.label_text;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = R.id.value_text;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = R.id.footer_row;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout4 != null) {
                                                i = R.id.badge_row;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout5 != null) {
                                                    i = R.id.status_text;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView6 != null) {
                                                        // The root cast happens only after the first twelve
                                                        // lookups succeed; a root that isn't a
                                                        // ConstraintLayout throws ClassCastException here
                                                        // rather than the missing-view exception.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                        i = R.id.scroll_container;
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                        if (scrollView != null) {
                                                            i = R.id.list_row;
                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout6 != null) {
                                                                i = R.id.summary_text;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView7 != null) {
                                                                    i = R.id.detail_text;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView8 != null) {
                                                                        i = R.id.note_text;
                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView9 != null) {
                                                                            i = R.id.bottom_row;
                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (linearLayout7 != null) {
                                                                                i = R.id.caption_text;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView10 != null) {
                                                                                    // constraintLayout is passed as both rootView and
                                                                                    // card.
                                                                                    return new SettingsItemBinding(constraintLayout, textView, linearLayout, textView2, textView3, linearLayout2, linearLayout3, frameLayout, textView4, textView5, linearLayout4, linearLayout5, textView6, constraintLayout, scrollView, linearLayout6, textView7, textView8, textView9, linearLayout7, textView10);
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


        // The message is the decoded prefix followed by the resource name of i. If list_row were
        // missing, i equals R.id.list_row, and no later id was looked up.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params aren't resolved
     * against any container.
     */
    public static SettingsItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false and attaches by hand when z is true. viewGroup is
     * still passed so layout params are built for it, and z true with a null viewGroup throws on
     * addView.
     */
    public static SettingsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.settings_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after attachment, so when z is true, a bind failure leaves the view already
        // added to viewGroup.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the inflated root, the same object as card.
        return this.rootView;
    }
}
