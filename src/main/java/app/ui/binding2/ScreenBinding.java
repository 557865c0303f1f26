/*
 * Maps an inflated screen layout onto typed, final view references, so callers can reach each
 * widget without repeated id lookups. bind walks a fixed sequence of child ids under a given root.
 * It casts each hit to its expected widget class, stops at the first id that finds nothing, and
 * throws with that id's resource name. inflate and inflateInto build the view tree from
 * R.layout.screen, optionally attach it to a parent, and hand it to bind, so every public route to
 * an instance passes through the same lookups. The root view itself is cast rather than looked up,
 * and getRoot returns it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances are created
 * only inside bind, after every lookup has returned a non-null view, so no field of a constructed
 * binding is null.
 */
public final class ScreenBinding implements ViewBinding {
    /**
     * Same object as contentLayout. It is kept private and reached only through getRoot.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Each public field is final and assigned once in the constructor, so a reference read from a
     * binding always points at the view found during bind, even if the tree is later rearranged.
     */
    public final TextView headerTitle;
    public final ConstraintLayout headerLayout;
    public final TextView headerSubtitle;
    public final TextView headerDate;
    public final TextView headerStatus;
    public final TextView headerCount;
    public final TextView headerBadge;
    public final TextView headerNote;
    public final LinearLayout row1Layout;
    public final LinearLayout row2Layout;
    public final TextView row1Label;
    public final TextView row2Label;
    public final LinearLayout row3Layout;
    /**
     * Not found by id: bind sets it to the root view cast to ConstraintLayout, so this field and
     * getRoot return the same object.
     */
    public final ConstraintLayout contentLayout;
    public final ScrollView contentScroll;
    public final TextView contentTitle;
    public final TextView contentBody;
    public final LinearLayout footerLayout;
    public final FrameLayout footerFrame;
    /**
     * Typed as plain View because bind stores the lookup result without a cast, so a widget of any
     * class under that id is accepted.
     */
    public final View dividerView;
    public final ConstraintLayout cardLayout;
    public final TextView cardTitle;
    public final TextView cardSubtitle;
    public final TextView cardDetail;
    public final TextView cardFooter;
    public final ConstraintLayout editPanelLayout;
    /**
     * Typed as EditText, so the id must resolve to an EditText or a subclass. Any other class
     * makes the cast in bind throw ClassCastException rather than the NullPointerException used
     * for absent views.
     */
    public final EditText editInput;
    public final TextView editLabel;
    public final TextView editHint;
    public final TextView editError;
    public final ConstraintLayout pickerLayout;
    public final TextView pickerValue;
    public final LinearLayout pickerRow;
    public final TextView pickerLabel;
    public final ConstraintLayout toggleLayout;
    public final EditText toggleInput;
    public final TextView toggleLabel;
    public final TextView toggleHint;
    public final ConstraintLayout actionLayout;
    public final LinearLayout actionRow;
    public final TextView actionPrimary;
    public final TextView actionSecondary;
    public final LinearLayout chipRow;
    public final TextView chipOne;
    public final TextView chipTwo;
    public final TextView chipThree;
    public final TextView chipFour;
    public final TextView chipFive;
    public final LinearLayout listRow;
    public final TextView listTitle;
    public final TextView listSubtitle;
    public final TextView listDetail;
    public final LinearLayout progressRow;
    public final LinearLayout statusRow;
    public final TextView statusTitle;
    public final TextView statusMessage;
    public final LinearLayout detailRow;
    public final TextView detailTitle;
    public final TextView detailMessage;

    /**
     * Private, so bind is the only way to build an instance. The parameters match the field
     * declarations one for one, and the call in bind must keep that order, because many
     * neighbouring parameters share a type and a swap would still compile but wire the wrong
     * widget.
     */
    private ScreenBinding(ConstraintLayout rootLayout, TextView headerTitle, ConstraintLayout headerLayout,
            TextView headerSubtitle, TextView headerDate, TextView headerStatus, TextView headerCount,
            TextView headerBadge, TextView headerNote, LinearLayout row1Layout, LinearLayout row2Layout,
            TextView row1Label, TextView row2Label, LinearLayout row3Layout,
            ConstraintLayout contentLayout, ScrollView contentScroll, TextView contentTitle, TextView contentBody,
            LinearLayout footerLayout, FrameLayout footerFrame, View dividerView,
            ConstraintLayout cardLayout, TextView cardTitle, TextView cardSubtitle, TextView cardDetail,
            TextView cardFooter, ConstraintLayout editPanelLayout, EditText editInput,
            TextView editLabel, TextView editHint, TextView editError, ConstraintLayout pickerLayout,
            TextView pickerValue, LinearLayout pickerRow, TextView pickerLabel, ConstraintLayout toggleLayout,
            EditText toggleInput, TextView toggleLabel, TextView toggleHint, ConstraintLayout actionLayout,
            LinearLayout actionRow, TextView actionPrimary, TextView actionSecondary, LinearLayout chipRow,
            TextView chipOne, TextView chipTwo, TextView chipThree, TextView chipFour, TextView chipFive,
            LinearLayout listRow, TextView listTitle, TextView listSubtitle, TextView listDetail,
            LinearLayout progressRow, LinearLayout statusRow, TextView statusTitle, TextView statusMessage,
            LinearLayout detailRow, TextView detailTitle, TextView detailMessage) {
        // Plain reference copies with no checks. Non-null values are guaranteed only by the
        // lookups in bind that run before this call.
        this.rootLayout = rootLayout;
        this.headerTitle = headerTitle;
        this.headerLayout = headerLayout;
        this.headerSubtitle = headerSubtitle;
        this.headerDate = headerDate;
        this.headerStatus = headerStatus;
        this.headerCount = headerCount;
        this.headerBadge = headerBadge;
        this.headerNote = headerNote;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row1Label = row1Label;
        this.row2Label = row2Label;
        this.row3Layout = row3Layout;
        this.contentLayout = contentLayout;
        this.contentScroll = contentScroll;
        this.contentTitle = contentTitle;
        this.contentBody = contentBody;
        this.footerLayout = footerLayout;
        this.footerFrame = footerFrame;
        this.dividerView = dividerView;
        this.cardLayout = cardLayout;
        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
        this.cardDetail = cardDetail;
        this.cardFooter = cardFooter;
        this.editPanelLayout = editPanelLayout;
        this.editInput = editInput;
        this.editLabel = editLabel;
        this.editHint = editHint;
        this.editError = editError;
        this.pickerLayout = pickerLayout;
        this.pickerValue = pickerValue;
        this.pickerRow = pickerRow;
        this.pickerLabel = pickerLabel;
        this.toggleLayout = toggleLayout;
        this.toggleInput = toggleInput;
        this.toggleLabel = toggleLabel;
        this.toggleHint = toggleHint;
        this.actionLayout = actionLayout;
        this.actionRow = actionRow;
        this.actionPrimary = actionPrimary;
        this.actionSecondary = actionSecondary;
        this.chipRow = chipRow;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        this.listRow = listRow;
        this.listTitle = listTitle;
        this.listSubtitle = listSubtitle;
        this.listDetail = listDetail;
        this.progressRow = progressRow;
        this.statusRow = statusRow;
        this.statusTitle = statusTitle;
        this.statusMessage = statusMessage;
        this.detailRow = detailRow;
        this.detailTitle = detailTitle;
        this.detailMessage = detailMessage;
    }

    /**
     * Resolves each widget under view in a fixed order, with each lookup nested inside the success
     * of the previous one. Example: if headerTitle and headerLayout are found but headerSubtitle
     * is absent, i holds LayoutIds.headerSubtitle when control falls out of the nest, later ids
     * are never searched, and the exception names that id.
     */
    public static ScreenBinding bind(View view) {
        // i always holds the id of the latest lookup, which lets the final throw report exactly
        // which view was missing.
        int i = LayoutIds.headerTitle;
        // findChildViewById searches the views beneath view and returns null when none carries the
        // id. The cast fails only if a view with that id exists but belongs to another class.
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(view, i);
        if (headerTitle != null) {
            i = LayoutIds.headerLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (headerLayout != null) {
                i = LayoutIds.headerSubtitle;
                TextView headerSubtitle = (TextView) ViewBindings.findChildViewById(view, i);
                if (headerSubtitle != null) {
                    i = LayoutIds.headerDate;
                    TextView headerDate = (TextView) ViewBindings.findChildViewById(view, i);
                    if (headerDate != null) {
                        i = LayoutIds.headerStatus;
                        TextView headerStatus = (TextView) ViewBindings.findChildViewById(view, i);
                        if (headerStatus != null) {
                            i = LayoutIds.headerCount;
                            TextView headerCount = (TextView) ViewBindings.findChildViewById(view, i);
                            if (headerCount != null) {
                                i = LayoutIds.headerBadge;
                                TextView headerBadge = (TextView) ViewBindings.findChildViewById(view, i);
                                if (headerBadge != null) {
                                    i = LayoutIds.headerNote;
                                    TextView headerNote = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (headerNote != null) {
                                        i = LayoutIds.row1Layout;
                                        // LinearLayout lookups like this one need exactly that
                                        // class or a subclass under the id. A ConstraintLayout or
                                        // FrameLayout with the same id would fail the cast with
                                        // ClassCastException instead of reaching the missing-view
                                        // exception.
                                        LinearLayout row1Layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (row1Layout != null) {
                                            i = LayoutIds.row2Layout;
                                            LinearLayout row2Layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (row2Layout != null) {
                                                i = LayoutIds.row1Label;
                                                TextView row1Label = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (row1Label != null) {
                                                    i = LayoutIds.row2Label;
                                                    TextView row2Label = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (row2Label != null) {
                                                        i = LayoutIds.row3Layout;
                                                        LinearLayout row3Layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (row3Layout != null) {
                                                            // The root itself is cast here, with no lookup and
                                                            // no null check. If it is not a ConstraintLayout
                                                            // this throws ClassCastException, but only after the
                                                            // thirteen earlier lookups have succeeded.
                                                            ConstraintLayout contentLayout = (ConstraintLayout) view;
                                                            // i moves on from the row3Layout id to the next one.
                                                            // The root cast above left i unchanged because it
                                                            // performed no lookup.
                                                            i = LayoutIds.contentScroll;
                                                            // The search covers the subtree beneath the root,
                                                            // not only its direct children, so this ScrollView
                                                            // may sit at any depth, including inside one of the
                                                            // other bound layouts.
                                                            ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                            if (contentScroll != null) {
                                                                i = LayoutIds.contentTitle;
                                                                TextView contentTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (contentTitle != null) {
                                                                    i = LayoutIds.contentBody;
                                                                    TextView contentBody = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (contentBody != null) {
                                                                        i = LayoutIds.footerLayout;
                                                                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (footerLayout != null) {
                                                                            i = LayoutIds.footerFrame;
                                                                            // Views are found by id whatever their visibility,
                                                                            // so a hidden view still passes its check. Only
                                                                            // removing it from the layout or changing its id
                                                                            // makes bind throw.
                                                                            FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (footerFrame != null) {
                                                                                i = LayoutIds.dividerView;
                                                                                // Stored as returned, without a cast, so only
                                                                                // absence can stop binding at this step.
                                                                                View dividerView = ViewBindings.findChildViewById(view, i);
                                                                                if (dividerView != null) {
                                                                                    i = LayoutIds.cardLayout;
                                                                                    ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (cardLayout != null) {
                                                                                        i = LayoutIds.cardTitle;
                                                                                        TextView cardTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (cardTitle != null) {
                                                                                            i = LayoutIds.cardSubtitle;
                                                                                            TextView cardSubtitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (cardSubtitle != null) {
                                                                                                i = LayoutIds.cardDetail;
                                                                                                TextView cardDetail = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (cardDetail != null) {
                        // The indentation resets here but the nesting continues: each following if
                        // still sits inside all the earlier ones, and the closing braces further
                        // down pair with them.
                        i = LayoutIds.cardFooter;
                        TextView cardFooter = (TextView) ViewBindings.findChildViewById(view, i);
                        if (cardFooter != null) {
                        i = LayoutIds.editPanelLayout;
                        ConstraintLayout editPanelLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (editPanelLayout != null) {
                        i = LayoutIds.editInput;
                        // As with the other EditText lookup, a view of a different class under
                        // this id throws ClassCastException instead of falling through to the
                        // missing-view exception.
                        EditText editInput = (EditText) ViewBindings.findChildViewById(view, i);
                        if (editInput != null) {
                        i = LayoutIds.editLabel;
                        TextView editLabel = (TextView) ViewBindings.findChildViewById(view, i);
                        if (editLabel != null) {
                        i = LayoutIds.editHint;
                        TextView editHint = (TextView) ViewBindings.findChildViewById(view, i);
                        if (editHint != null) {
                        i = LayoutIds.editError;
                        TextView editError = (TextView) ViewBindings.findChildViewById(view, i);
                        if (editError != null) {
                        i = LayoutIds.pickerLayout;
                        ConstraintLayout pickerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (pickerLayout != null) {
                        i = LayoutIds.pickerValue;
                        TextView pickerValue = (TextView) ViewBindings.findChildViewById(view, i);
                        if (pickerValue != null) {
                        i = LayoutIds.pickerRow;
                        LinearLayout pickerRow = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (pickerRow != null) {
                        i = LayoutIds.pickerLabel;
                        TextView pickerLabel = (TextView) ViewBindings.findChildViewById(view, i);
                        if (pickerLabel != null) {
                        i = LayoutIds.toggleLayout;
                        ConstraintLayout toggleLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (toggleLayout != null) {
                        i = LayoutIds.toggleInput;
                        EditText toggleInput = (EditText) ViewBindings.findChildViewById(view, i);
                        if (toggleInput != null) {
                        i = LayoutIds.toggleLabel;
                        TextView toggleLabel = (TextView) ViewBindings.findChildViewById(view, i);
                        if (toggleLabel != null) {
                        i = LayoutIds.toggleHint;
                        TextView toggleHint = (TextView) ViewBindings.findChildViewById(view, i);
                        if (toggleHint != null) {
                        i = LayoutIds.actionLayout;
                        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (actionLayout != null) {
                        i = LayoutIds.actionRow;
                        LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (actionRow != null) {
                        i = LayoutIds.actionPrimary;
                        TextView actionPrimary = (TextView) ViewBindings.findChildViewById(view, i);
                        if (actionPrimary != null) {
                        i = LayoutIds.actionSecondary;
                        TextView actionSecondary = (TextView) ViewBindings.findChildViewById(view, i);
                        if (actionSecondary != null) {
                        i = LayoutIds.chipRow;
                        LinearLayout chipRow = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (chipRow != null) {
                        i = LayoutIds.chipOne;
                        TextView chipOne = (TextView) ViewBindings.findChildViewById(view, i);
                        if (chipOne != null) {
                        i = LayoutIds.chipTwo;
                        TextView chipTwo = (TextView) ViewBindings.findChildViewById(view, i);
                        if (chipTwo != null) {
                        i = LayoutIds.chipThree;
                        TextView chipThree = (TextView) ViewBindings.findChildViewById(view, i);
                        if (chipThree != null) {
                        i = LayoutIds.chipFour;
                        TextView chipFour = (TextView) ViewBindings.findChildViewById(view, i);
                        if (chipFour != null) {
                        i = LayoutIds.chipFive;
                        TextView chipFive = (TextView) ViewBindings.findChildViewById(view, i);
                        // The five chip lookups run in a fixed order, so if several chips are
                        // absent the exception names only the first missing one, chipOne before
                        // chipTwo and so on.
                        if (chipFive != null) {
                        i = LayoutIds.listRow;
                        LinearLayout listRow = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (listRow != null) {
                        i = LayoutIds.listTitle;
                        TextView listTitle = (TextView) ViewBindings.findChildViewById(view, i);
                        if (listTitle != null) {
                        i = LayoutIds.listSubtitle;
                        TextView listSubtitle = (TextView) ViewBindings.findChildViewById(view, i);
                        if (listSubtitle != null) {
                        i = LayoutIds.listDetail;
                        TextView listDetail = (TextView) ViewBindings.findChildViewById(view, i);
                        if (listDetail != null) {
                        i = LayoutIds.progressRow;
                        LinearLayout progressRow = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        // Adding a widget to the binding takes five matching edits: a field, a
                        // constructor parameter in the same position, one more nested lookup with
                        // its own if, one more closing brace below, and an argument in the
                        // constructor call.
                        if (progressRow != null) {
                        i = LayoutIds.statusRow;
                        LinearLayout statusRow = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (statusRow != null) {
                        i = LayoutIds.statusTitle;
                        TextView statusTitle = (TextView) ViewBindings.findChildViewById(view, i);
                        if (statusTitle != null) {
                        i = LayoutIds.statusMessage;
                        TextView statusMessage = (TextView) ViewBindings.findChildViewById(view, i);
                        if (statusMessage != null) {
                        i = LayoutIds.detailRow;
                        LinearLayout detailRow = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (detailRow != null) {
                        i = LayoutIds.detailTitle;
                        TextView detailTitle = (TextView) ViewBindings.findChildViewById(view, i);
                        if (detailTitle != null) {
                        i = LayoutIds.detailMessage;
                        TextView detailMessage = (TextView) ViewBindings.findChildViewById(view, i);
                        // Final check. Only when it passes is an instance created, and this return
                        // is the single success exit of bind.
                        if (detailMessage != null) {
                            // contentLayout is passed twice, first as the root and again as the
                            // contentLayout field, so getRoot and contentLayout refer to one view.
                            // The remaining arguments must stay in the constructor's parameter
                            // order.
                            return new ScreenBinding(contentLayout, headerTitle, headerLayout, headerSubtitle, headerDate, headerStatus, headerCount, headerBadge, headerNote, row1Layout, row2Layout, row1Label, row2Label, row3Layout, contentLayout, contentScroll, contentTitle, contentBody, footerLayout, footerFrame, dividerView, cardLayout, cardTitle, cardSubtitle, cardDetail, cardFooter, editPanelLayout, editInput, editLabel, editHint, editError, pickerLayout, pickerValue, pickerRow, pickerLabel, toggleLayout, toggleInput, toggleLabel, toggleHint, actionLayout, actionRow, actionPrimary, actionSecondary, chipRow, chipOne, chipTwo, chipThree, chipFour, chipFive, listRow, listTitle, listSubtitle, listDetail, progressRow, statusRow, statusTitle, statusMessage, detailRow, detailTitle, detailMessage);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the one success path returns above.
        // The message joins the StringDecoder result with the resource name of i, the id that
        // failed. getResourceName resolves that id through the view's resources, so the id must be
        // a defined resource for the message itself to be built.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(i)));
    }

    /**
     * Shortcut for inflating without a parent. With parent null and attachToParent false, the new
     * tree is not attached and gets no layout parameters from a container, and bind runs on it
     * directly.
     */
    public static ScreenBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it.
     * When it is false, parent may be null and serves only to let the inflater produce layout
     * parameters suited to that container.
     */
    public static ScreenBinding inflateInto(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
        // than the parent. Attaching separately below keeps root pointing at the view that bind
        // casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.screen, parent, false);
        // Attaching happens before bind, so if a lookup in bind then throws, the view is still
        // added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root, so any missing or mistyped child in R.layout.screen surfaces
        // here as an exception thrown from bind.
        return bind(root);
    }

    /**
     * Satisfies ViewBinding with a narrower return type. The value is the view bind received, cast
     * as ConstraintLayout, which for inflated bindings is the root of R.layout.screen.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
