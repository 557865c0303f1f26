/*
 * Binds the views of the item_detail layout to typed fields, so callers can reach each child view
 * without doing their own lookups. inflate builds the view tree from R.layout.item_detail and
 * hands its root to bind. bind can also be called directly on a root that was inflated elsewhere.
 * bind looks up each required child by its LayoutIds id in a fixed order, and calls the private
 * constructor only when every lookup has found a view. The first id that yields no view ends the
 * search, and bind throws a NullPointerException carrying that id's resource name.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

/**
 * Instances are immutable holders of already-found views; the only shown way to get one is through
 * bind, directly or via inflate.
 */
public final class ItemDetailBinding implements ViewBinding {
    /**
     * The root view passed to bind, cast to ConstraintLayout; getRoot returns it, and
     * innerRootLayout refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Filled from LayoutIds.actions_layout, the first id bind looks up, so a layout without it
     * fails before any other child is searched.
     */
    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * Filled from LayoutIds.amount_text, the second lookup; like every public view field it is
     * non-null once bind returns, because bind checks each view before construction.
     */
    @NonNull
    public final TextView amountText;

    /**
     * Filled from LayoutIds.badge_text; this TextView is separate from badgeImage, which comes
     * from a different id.
     */
    @NonNull
    public final TextView badgeText;

    /**
     * Filled from LayoutIds.body_layout, which is a different id from the one bodyScroll is filled
     * from.
     */
    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * Holds the ImageView found under LayoutIds.caption_image; no lookup in bind uses an id
     * matching this field's name.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from LayoutIds.chips_layout, looked up just before containerScroll.
     */
    @NonNull
    public final LinearLayout chipsLayout;

    /**
     * Filled from LayoutIds.container_scroll; if the view under that id is not a
     * HorizontalScrollView, the typed assignment in bind throws ClassCastException instead of the
     * NullPointerException used for missing views.
     */
    @NonNull
    public final HorizontalScrollView containerScroll;

    /**
     * Holds the LinearLayout found under LayoutIds.content_layout, the eighth lookup in bind.
     */
    @NonNull
    public final LinearLayout extraLayout5;

    /**
     * Filled from LayoutIds.date_text; timeText is a separate view taken from tertiary_text.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Holds the vertical ScrollView found under LayoutIds.extra_scroll.
     */
    @NonNull
    public final ScrollView bodyScroll;

    /**
     * Holds the TextView found under LayoutIds.extra_text1; infoText1 to infoText3 come from other
     * ids, so this number does not continue their sequence.
     */
    @NonNull
    public final TextView infoText4;

    /**
     * Holds the ImageView found under LayoutIds.extra_image.
     */
    @NonNull
    public final ImageView badgeImage;

    /**
     * Filled from LayoutIds.extra_layout4, the only extraLayout field whose id matches its name;
     * extraLayout1 to 3 come from info_layout2 to 4, and extraLayout5 comes from content_layout.
     */
    @NonNull
    public final LinearLayout extraLayout4;

    /**
     * Holds the TextView found under LayoutIds.extra_text2.
     */
    @NonNull
    public final TextView infoText5;

    /**
     * Filled from LayoutIds.footer_image, the first of three footer lookups made one after another
     * in bind.
     */
    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    /**
     * Filled from LayoutIds.hint_text1; the three hint fields are looked up in the order 1, 2, 3.
     */
    @NonNull
    public final TextView hintText1;

    @NonNull
    public final TextView hintText2;

    @NonNull
    public final TextView hintText3;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Holds the TextView found under LayoutIds.header_title_text; headerSubtitleText, just below
     * it, comes from header_subtitle_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView headerSubtitleText;

    /**
     * Filled from LayoutIds.info_text1; infoText2 and infoText3 come from section_text1 and
     * section_text2.
     */
    @NonNull
    public final TextView infoText1;

    /**
     * Holds the LinearLayout found under LayoutIds.info_layout1, not under a status id.
     */
    @NonNull
    public final LinearLayout statusLayout;

    /**
     * Holds the LinearLayout found under LayoutIds.info_layout2, so the index in this field name
     * is one lower than the index in its id.
     */
    @NonNull
    public final LinearLayout extraLayout1;

    /**
     * Holds the LinearLayout found under LayoutIds.info_layout3.
     */
    @NonNull
    public final LinearLayout extraLayout2;

    /**
     * Holds the LinearLayout found under LayoutIds.info_layout4.
     */
    @NonNull
    public final LinearLayout extraLayout3;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView noteText;

    /**
     * Holds the TextView found under LayoutIds.primary_text; summaryText2 and summaryText3 come
     * from ids named after them.
     */
    @NonNull
    public final TextView summaryText1;

    /**
     * Holds the TextView found under LayoutIds.row_text; valueText2 comes from value_text2, but
     * valueText3 comes from thumbnail_caption.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Filled from LayoutIds.section_layout1; sectionLayout4 is the only other section layout bound
     * here.
     */
    @NonNull
    public final LinearLayout sectionLayout1;

    /**
     * Holds the TextView found under LayoutIds.section_text1.
     */
    @NonNull
    public final TextView infoText2;

    /**
     * Holds the TextView found under LayoutIds.section_text2.
     */
    @NonNull
    public final TextView infoText3;

    @NonNull
    public final LinearLayout sectionLayout4;

    /**
     * Filled from LayoutIds.status_text; statusLayout does not come from a status id but from
     * info_layout1.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Filled from LayoutIds.subtitle_text, a different view from headerSubtitleText.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final TextView summaryText2;

    /**
     * Not found by a child lookup: it is the root view passed to bind, the same object as the
     * private rootLayout field, exposed here as a public field.
     */
    @NonNull
    public final ConstraintLayout innerRootLayout;

    /**
     * Filled from LayoutIds.summary_text3, which is looked up right after bind casts the root.
     */
    @NonNull
    public final TextView summaryText3;

    /**
     * Holds the TextView found under LayoutIds.tertiary_text.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Holds the TextView found under LayoutIds.thumbnail_caption.
     */
    @NonNull
    public final TextView valueText3;

    @NonNull
    public final LinearLayout timeLayout;

    /**
     * Holds the ImageView found under LayoutIds.title_image.
     */
    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final LinearLayout valueLayout;

    /**
     * Filled from LayoutIds.value_text2, the last lookup; a layout missing only this id runs every
     * earlier lookup before bind throws.
     */
    @NonNull
    public final TextView valueText2;

    /**
     * Private, so construction goes through bind, which has already checked that every argument is
     * non-null. Arguments are matched by position, and many parameter names differ from the fields
     * they fill. Adding a view therefore means inserting it at the same position here and in the
     * call at the end of bind's chain.
     */
    private ItemDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout actionsLayout,
            @NonNull TextView amountText, @NonNull TextView badgeText, @NonNull LinearLayout bodyLayout,
            @NonNull ImageView captionImage, @NonNull LinearLayout chipsLayout,
            @NonNull HorizontalScrollView containerScroll,
            @NonNull LinearLayout contentLayout, @NonNull TextView dateText, @NonNull LinearLayout detailsLayout,
            @NonNull ScrollView extraScroll, @NonNull TextView extraText1,
            @NonNull ImageView extraImage, @NonNull LinearLayout extraLayout4,
            @NonNull TextView extraText2, @NonNull ImageView footerImage, @NonNull LinearLayout footerLayout,
            @NonNull TextView footerText, @NonNull TextView hintText1, @NonNull TextView hintText2,
            @NonNull TextView hintText3, @NonNull LinearLayout headerLayout,
            @NonNull TextView headerTitleText, @NonNull TextView headerSubtitleText, @NonNull TextView infoText1,
            @NonNull LinearLayout infoLayout1, @NonNull LinearLayout infoLayout2, @NonNull LinearLayout infoLayout3,
            @NonNull LinearLayout infoLayout4, @NonNull TextView labelText, @NonNull TextView noteText,
            @NonNull TextView primaryText, @NonNull TextView rowText,
            @NonNull TextView secondaryText, @NonNull LinearLayout sectionLayout1,
            @NonNull TextView sectionText1, @NonNull TextView sectionText2,
            @NonNull LinearLayout sectionLayout4, @NonNull TextView statusText,
            @NonNull TextView subtitleText, @NonNull LinearLayout summaryLayout, @NonNull TextView summaryText2,
            @NonNull ConstraintLayout innerRootLayout, @NonNull TextView summaryText3,
            @NonNull TextView tertiaryText, @NonNull TextView thumbnailCaption, @NonNull LinearLayout timeLayout,
            @NonNull ImageView titleImage, @NonNull LinearLayout valueLayout, @NonNull TextView valueText2) {
        this.rootLayout = rootLayout;
        this.actionsLayout = actionsLayout;
        this.amountText = amountText;
        this.badgeText = badgeText;
        this.bodyLayout = bodyLayout;
        // The parameter named captionImage lands in iconImage; several assignments below map a
        // parameter to a field with a different name in the same way.
        this.iconImage = captionImage;
        this.chipsLayout = chipsLayout;
        this.containerScroll = containerScroll;
        this.extraLayout5 = contentLayout;
        this.dateText = dateText;
        this.detailsLayout = detailsLayout;
        this.bodyScroll = extraScroll;
        this.infoText4 = extraText1;
        this.badgeImage = extraImage;
        this.extraLayout4 = extraLayout4;
        this.infoText5 = extraText2;
        this.footerImage = footerImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.hintText1 = hintText1;
        this.hintText2 = hintText2;
        this.hintText3 = hintText3;
        this.headerLayout = headerLayout;
        this.titleText = headerTitleText;
        this.headerSubtitleText = headerSubtitleText;
        this.infoText1 = infoText1;
        this.statusLayout = infoLayout1;
        this.extraLayout1 = infoLayout2;
        this.extraLayout2 = infoLayout3;
        this.extraLayout3 = infoLayout4;
        this.labelText = labelText;
        this.noteText = noteText;
        this.summaryText1 = primaryText;
        this.valueText = rowText;
        this.secondaryText = secondaryText;
        this.sectionLayout1 = sectionLayout1;
        this.infoText2 = sectionText1;
        this.infoText3 = sectionText2;
        this.sectionLayout4 = sectionLayout4;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.summaryLayout = summaryLayout;
        this.summaryText2 = summaryText2;
        // Receives the same view as rootLayout, because bind passes innerRootLayout in both the
        // first and the innerRootLayout positions.
        this.innerRootLayout = innerRootLayout;
        this.summaryText3 = summaryText3;
        this.timeText = tertiaryText;
        this.valueText3 = thumbnailCaption;
        this.timeLayout = timeLayout;
        this.thumbnailImage = titleImage;
        this.valueLayout = valueLayout;
        this.valueText2 = valueText2;
    }

    /**
     * Returns the root view stored at construction, which is the exact view bind was given, not a
     * fresh lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because the root is then
     * added with parent.addView. With attachToParent false, parent may be null.
     */
    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so that LayoutInflater returns the layout's own root; with true it would
        // return parent, which bind would then search and cast as if it were the item_detail root.
        // parent is still passed so the inflater can build layout params for the root.
        View root = inflater.inflate(R.layout.item_detail, parent, false);
        if (attachToParent) {
            // Attaches the root only after inflation; addView without an index appends it after
            // the parent's existing children.
            parent.addView(root);
        }
        // Any missing child makes bind throw, so in that case the root stays attached to parent
        // even though no binding is returned.
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each required id, nesting one null check per lookup, and
     * returns a binding only if all are found. Precondition: rootView must be a ConstraintLayout,
     * or the cast near the end of the chain throws ClassCastException.
     */
    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // Declared outside the chain and overwritten before each lookup, so when the chain falls
        // through, id still names the lookup that failed. For example, if actions_layout and
        // amount_text are found but badge_text is not, id equals LayoutIds.badge_text at the
        // throw.
        int id;
        id = LayoutIds.actions_layout;
        // findChildViewById searches the children of rootView and returns null if no descendant
        // has the id; the generic result is cast to the declared type, so a view of another class
        // with this id causes a ClassCastException.
        LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
        if (actionsLayout != null) {
            id = LayoutIds.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText != null) {
                id = LayoutIds.badge_text;
                TextView badgeText = ViewBindings.findChildViewById(rootView, id);
                if (badgeText != null) {
                    id = LayoutIds.body_layout;
                    LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
                    if (bodyLayout != null) {
                        id = LayoutIds.caption_image;
                        // The view found under caption_image is later stored in iconImage; the
                        // local names below follow the ids, not the fields.
                        ImageView captionImage = ViewBindings.findChildViewById(rootView, id);
                        if (captionImage != null) {
                            id = LayoutIds.chips_layout;
                            LinearLayout chipsLayout = ViewBindings.findChildViewById(rootView, id);
                            if (chipsLayout != null) {
                                id = LayoutIds.container_scroll;
                                HorizontalScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
                                if (containerScroll != null) {
                                    id = LayoutIds.content_layout;
                                    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (contentLayout != null) {
                                        id = LayoutIds.date_text;
                                        TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                        if (dateText != null) {
                                            id = LayoutIds.details_layout;
                                            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (detailsLayout != null) {
                                                id = LayoutIds.extra_scroll;
                                                // Found under extra_scroll and later stored in the
                                                // bodyScroll field.
                                                ScrollView extraScroll = ViewBindings.findChildViewById(rootView, id);
                                                if (extraScroll != null) {
                                                    id = LayoutIds.extra_text1;
                                                    TextView extraText1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (extraText1 != null) {
                                                        id = LayoutIds.extra_image;
                                                        ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
                                                        if (extraImage != null) {
                                                            id = LayoutIds.extra_layout4;
                                                            LinearLayout extraLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                            if (extraLayout4 != null) {
                                                                id = LayoutIds.extra_text2;
                                                                TextView extraText2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (extraText2 != null) {
                                                                    id = LayoutIds.footer_image;
                                                                    ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (footerImage != null) {
                                                                        id = LayoutIds.footer_layout;
                                                                        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerLayout != null) {
                                                                            id = LayoutIds.footer_text;
                                                                            TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (footerText != null) {
                                                                                id = LayoutIds.hint_text1;
                                                                                TextView hintText1 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (hintText1 != null) {
                                                                                    id = LayoutIds.hint_text2;
                                                                                    TextView hintText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (hintText2 != null) {
                                                                                        id = LayoutIds.hint_text3;
                                                                                        TextView hintText3 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (hintText3 != null) {
                                                                                            id = LayoutIds.header_layout;
                                                                                            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (headerLayout != null) {
                                                                                                id = LayoutIds.header_title_text;
                                                                                                TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (headerTitleText != null) {
                                                                                                    id = LayoutIds.header_subtitle_text;
                                                                                                    TextView headerSubtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (headerSubtitleText != null) {
                                                                                                        id = LayoutIds.info_text1;
                                                                                                        TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (infoText1 != null) {
                                                                                                            id = LayoutIds.info_layout1;
                                                                                                            // The four info_layout lookups fill statusLayout,
                                                                                                            // extraLayout1, extraLayout2 and extraLayout3, in
                                                                                                            // that order.
                                                                                                            LinearLayout infoLayout1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (infoLayout1 != null) {
                                                                                                                id = LayoutIds.info_layout2;
                                                                                                                LinearLayout infoLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (infoLayout2 != null) {
                                                                                                                    id = LayoutIds.info_layout3;
                                                                                                                    LinearLayout infoLayout3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (infoLayout3 != null) {
                                                                                                                        id = LayoutIds.info_layout4;
                                                                                                                        LinearLayout infoLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (infoLayout4 != null) {
                                                                                                                            id = LayoutIds.label_text;
                                                                                                                            TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (labelText != null) {
                                                                                                                                id = LayoutIds.note_text;
                                                                                                                                TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (noteText != null) {
                                                                                                                                    id = LayoutIds.primary_text;
                                                                                                                                    // Found under primary_text and later stored in
                                                                                                                                    // summaryText1, while rowText, looked up next, ends
                                                                                                                                    // up in valueText.
                                                                                                                                    TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (primaryText != null) {
                                                                                                                                        id = LayoutIds.row_text;
                                                                                                                                        TextView rowText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (rowText != null) {
                                                                                                                                            id = LayoutIds.secondary_text;
                                                                                                                                            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (secondaryText != null) {
                                                                                                                                                id = LayoutIds.section_layout1;
                                                                                                                                                LinearLayout sectionLayout1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (sectionLayout1 != null) {
                                                                                                                                                    id = LayoutIds.section_text1;
                                                                                                                                                    TextView sectionText1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (sectionText1 != null) {
                                                                                                                                                        id = LayoutIds.section_text2;
                                                                                                                                                        TextView sectionText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (sectionText2 != null) {
                                                                                                                                                            id = LayoutIds.section_layout4;
                                                                                                                                                            LinearLayout sectionLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (sectionLayout4 != null) {
                                                                                                                                                                id = LayoutIds.status_text;
                                                                                                                                                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (statusText != null) {
                                                                                                                                                                    id = LayoutIds.subtitle_text;
                                                                                                                                                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (subtitleText != null) {
                                                                                                                                                                        id = LayoutIds.summary_layout;
                                                                                                                                                                        LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (summaryLayout != null) {
                                                                                                                                                                            id = LayoutIds.summary_text2;
                                                                                                                                                                            TextView summaryText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (summaryText2 != null) {
                                                                                                                                                                                // Not a lookup, so id is left unchanged. If rootView
                                                                                                                                                                                // is not a ConstraintLayout, ClassCastException is
                                                                                                                                                                                // thrown here, after all previous lookups have
                                                                                                                                                                                // succeeded and before summary_text3 is searched.
                                                                                                                                                                                ConstraintLayout innerRootLayout = (ConstraintLayout) rootView;
                                                                                                                                                                                id = LayoutIds.summary_text3;
                                                                                                                                                                                TextView summaryText3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (summaryText3 != null) {
                                                                                                                                                                                    id = LayoutIds.tertiary_text;
                                                                                                                                                                                    // tertiaryText and thumbnailCaption are later stored
                                                                                                                                                                                    // in timeText and valueText3.
                                                                                                                                                                                    TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (tertiaryText != null) {
                                                                                                                                                                                        id = LayoutIds.thumbnail_caption;
                                                                                                                                                                                        TextView thumbnailCaption = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (thumbnailCaption != null) {
                                                                                                                                                                                            id = LayoutIds.time_layout;
                                                                                                                                                                                            LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (timeLayout != null) {
                                                                                                                                                                                                id = LayoutIds.title_image;
                                                                                                                                                                                                // Found under title_image and later stored in
                                                                                                                                                                                                // thumbnailImage.
                                                                                                                                                                                                ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (titleImage != null) {
                                                                                                                                                                                                    id = LayoutIds.value_layout;
                                                                                                                                                                                                    LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (valueLayout != null) {
                                                                                                                                                                                                        id = LayoutIds.value_text2;
                                                                                                                                                                                                        TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (valueText2 != null) {
                                                                                                                                                                                                            // Reached only when all lookups have returned views.
                                                                                                                                                                                                            // The argument order must match the constructor's
                                                                                                                                                                                                            // parameter order exactly, and innerRootLayout
                                                                                                                                                                                                            // appears twice, once as the private root and once
                                                                                                                                                                                                            // as the public field.
                                                                                                                                                                                                            return new ItemDetailBinding(innerRootLayout,
                                                                                                                                                                                                                    actionsLayout, amountText, badgeText, bodyLayout,
                                                                                                                                                                                                                    captionImage, chipsLayout, containerScroll, contentLayout,
                                                                                                                                                                                                                    dateText, detailsLayout, extraScroll, extraText1,
                                                                                                                                                                                                                    extraImage, extraLayout4, extraText2, footerImage,
                                                                                                                                                                                                                    footerLayout, footerText, hintText1, hintText2, hintText3,
                                                                                                                                                                                                                    headerLayout, headerTitleText, headerSubtitleText, infoText1,
                                                                                                                                                                                                                    infoLayout1, infoLayout2, infoLayout3, infoLayout4, labelText,
                                                                                                                                                                                                                    noteText, primaryText, rowText, secondaryText, sectionLayout1,
                                                                                                                                                                                                                    sectionText1, sectionText2, sectionLayout4, statusText,
                                                                                                                                                                                                                    subtitleText, summaryLayout, summaryText2, innerRootLayout,
                                                                                                                                                                                                                    summaryText3, tertiaryText, thumbnailCaption, timeLayout,
                                                                                                                                                                                                                    titleImage, valueLayout, valueText2);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup has returned null. getResourceName turns the numeric id into
        // its package:type/entry name, and throws Resources.NotFoundException if the id is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the text returned by StringDecoder.decode for the two given byte arrays,
        // followed by the name of the missing id. NullPointerException is unchecked, so bind's
        // signature does not declare it.
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
