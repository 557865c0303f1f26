/*
 * Binds the views of one inflated layout to typed fields, so callers can reach each child without
 * their own lookups. inflate and inflateAndAttach inflate R.layout.dialog and hand the root to
 * bind; bind can also be called on a view tree inflated elsewhere. bind searches 26 ids from
 * LayoutIds one after another, treats the root itself as a ConstraintLayout, and builds the
 * instance through the private constructor only when every view is found. If any view is missing,
 * bind throws NullPointerException naming that resource, so callers get either a complete binding
 * or an exception.
 */
package app.ui.binding;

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

import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

/**
 * Instances come only from bind, since the constructor is private, and hold one reference per
 * bound view.
 */
public final class ActivityCheckInBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind passes the same object that it also
     * stores in constraintRoot, so the two fields refer to one view.
     */
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, assigned once in the constructor from a view that bind found;
     * because bind throws instead of passing null, none of them is null on a returned instance.
     */
    public final TextView actionText;

    public final TextView badgeText;

    public final TextView cancelText;

    public final TextView captionText;

    /**
     * Found by LayoutIds.constraintCard among the root's descendants, so unlike constraintRoot it
     * is a separate view from the root.
     */
    public final ConstraintLayout constraintCard;

    /**
     * Not looked up by id: bind casts the root itself and stores it here, so this is the same
     * object as rootView and getRoot().
     */
    public final ConstraintLayout constraintRoot;

    /**
     * Searched 22nd of 26, after the root has already been cast, so a root of the wrong type fails
     * before this field is ever searched.
     */
    public final ConstraintLayout constraintMain;

    public final TextView confirmText;

    /**
     * bind's generic lookup casts to this type, so the view under this id must be a FrameLayout or
     * a subclass of it.
     */
    public final FrameLayout frameContent;

    public final TextView detailText;

    public final TextView footnoteText;

    public final TextView hintText;

    public final LinearLayout linearActions;

    public final LinearLayout linearBody;

    public final LinearLayout linearDetails;

    public final LinearLayout linearFooter;

    /**
     * The first id that bind searches, so a tree lacking it fails before any other view is
     * checked.
     */
    public final LinearLayout linearHeader;

    public final TextView primaryText;

    public final TextView quaternaryText;

    public final TextView secondaryText;

    /**
     * The first lookup after the root cast; if it is absent, the error names scrollContent even
     * though the 20 earlier views exist.
     */
    public final ScrollView scrollContent;

    public final TextView subtitleText;

    public final TextView summaryText;

    public final TextView tertiaryText;

    public final TextView timestampText;

    /**
     * The second lookup; its absence is the case that reaches the outermost break in bind.
     */
    public final TextView titleText;

    /**
     * The last of the 26 lookups; a returned binding means it and every earlier view were present.
     */
    public final TextView versionText;

    /**
     * Parameters follow bind's lookup order, with constraintRoot between detailText and
     * scrollContent, not the field order; since many share a type, swapping two TextView arguments
     * at the call in bind still compiles and binds the wrong views.
     */
    private ActivityCheckInBinding(ConstraintLayout rootView, LinearLayout linearHeader,
            TextView titleText, TextView subtitleText,
            TextView captionText, LinearLayout linearBody,
            LinearLayout linearFooter,
            TextView primaryText, TextView secondaryText,
            TextView tertiaryText,
            TextView quaternaryText,
            ConstraintLayout constraintCard, LinearLayout linearActions,
            TextView actionText,
            TextView cancelText,
            TextView confirmText,
            FrameLayout frameContent,
            TextView badgeText, TextView hintText,
            LinearLayout linearDetails,
            TextView detailText, ConstraintLayout constraintRoot,
            ScrollView scrollContent, ConstraintLayout constraintMain,
            TextView summaryText, TextView footnoteText,
            TextView timestampText, TextView versionText) {
        // Assignments run in field order while the parameters arrive in lookup order, so each must
        // pair by name; rootView and constraintRoot receive the same object from bind.
        this.rootView = rootView;
        this.actionText = actionText;
        this.badgeText = badgeText;
        this.cancelText = cancelText;
        this.captionText = captionText;
        this.constraintCard = constraintCard;
        this.constraintRoot = constraintRoot;
        this.constraintMain = constraintMain;
        this.confirmText = confirmText;
        this.frameContent = frameContent;
        this.detailText = detailText;
        this.footnoteText = footnoteText;
        this.hintText = hintText;
        this.linearActions = linearActions;
        this.linearBody = linearBody;
        this.linearDetails = linearDetails;
        this.linearFooter = linearFooter;
        this.linearHeader = linearHeader;
        this.primaryText = primaryText;
        this.quaternaryText = quaternaryText;
        this.secondaryText = secondaryText;
        this.scrollContent = scrollContent;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.tertiaryText = tertiaryText;
        this.timestampText = timestampText;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    /**
     * Returns the same view that constraintRoot holds; the ConstraintLayout return type narrows
     * ViewBinding's View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent LayoutInflater creates no
     * LayoutParams for the root, so its layout attributes take effect only once a caller adds it
     * to a container.
     */
    public static ActivityCheckInBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it directly.
     */
    public static ActivityCheckInBinding inflateAndAttach(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to inflate and attaches by hand afterwards; passing parent still
        // lets LayoutInflater build LayoutParams suited to that parent, which addView then keeps.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after attaching, so a missing view throws while the root is already added to
        // parent.
        return bind(root);
    }

    /**
     * Walks the 26 lookups in a fixed order and builds the binding only when all succeed; the
     * order also decides which id is reported when several views are missing, e.g. with both
     * hintText and footnoteText absent, hintText is named because it is checked first.
     */
    public static ActivityCheckInBinding bind(View rootView) {
        // Holds the id of the most recent lookup; each step writes it before searching, so when
        // control reaches the throw it still names the view that came back null.
        int id;
        // A labelled block whose only normal exit is the return at the innermost level; every
        // break, and falling past the end when linearHeader is null, lands on the throw below.
        missingId:
        {
            // LayoutIds supplies every id searched here; a root whose tree lacks this first one
            // fails at once, and the error names linearHeader.
            id = LayoutIds.linearHeader;
            // findChildViewById is generic in its return type, so the result is cast to the
            // local's declared type; a view of another class under this id throws
            // ClassCastException instead of reaching the null check.
            LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
            // Each present view opens the next nested check; for linearHeader there is no break,
            // and a null simply leaves the block through its end.
            if (linearHeader != null) {
                id = LayoutIds.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = LayoutIds.subtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = LayoutIds.captionText;
                        TextView captionText = ViewBindings.findChildViewById(rootView, id);
                        if (captionText != null) {
                            // linearBody and linearFooter are checked before primaryText through
                            // quaternaryText; this sequence alone sets which missing view gets
                            // reported.
                            id = LayoutIds.linearBody;
                            LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
                            if (linearBody != null) {
                                id = LayoutIds.linearFooter;
                                LinearLayout linearFooter = ViewBindings.findChildViewById(rootView, id);
                                if (linearFooter != null) {
                                    // For example, if the first six views exist and primaryText
                                    // does not, id equals LayoutIds.primaryText from here until
                                    // the message is built.
                                    id = LayoutIds.primaryText;
                                    TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                                    if (primaryText != null) {
                                        id = LayoutIds.secondaryText;
                                        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                        if (secondaryText != null) {
                                            id = LayoutIds.tertiaryText;
                                            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                                            if (tertiaryText != null) {
                                                id = LayoutIds.quaternaryText;
                                                TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
                                                if (quaternaryText != null) {
                                                    // The eleventh lookup; this nested ConstraintLayout
                                                    // is distinct from the root and from constraintMain,
                                                    // which is searched later under its own id.
                                                    id = LayoutIds.constraintCard;
                                                    ConstraintLayout constraintCard = ViewBindings
                                                            .findChildViewById(rootView, id);
                                                    if (constraintCard != null) {
                                                        // linearActions is checked before actionText,
                                                        // cancelText and confirmText, so if all four are
                                                        // absent only linearActions is named.
                                                        id = LayoutIds.linearActions;
                                                        LinearLayout linearActions = ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (linearActions != null) {
                                                            // actionText, cancelText and confirmText are checked
                                                            // in this order, so the error reports the earliest
                                                            // absent one among them.
                                                            id = LayoutIds.actionText;
                                                            TextView actionText = ViewBindings
                                                                    .findChildViewById(rootView, id);
                                                            if (actionText != null) {
                                                                id = LayoutIds.cancelText;
                                                                TextView cancelText = ViewBindings
                                                                        .findChildViewById(rootView, id);
                                                                if (cancelText != null) {
                                                                    id = LayoutIds.confirmText;
                                                                    TextView confirmText = ViewBindings
                                                                            .findChildViewById(rootView, id);
                                                                    if (confirmText != null) {
                                                                        // The sixteenth of the 26 lookups; the deeper a
                                                                        // check sits, the more views were already found when
                                                                        // it fails.
                                                                        id = LayoutIds.frameContent;
                                                                        FrameLayout frameContent
                                                                                = ViewBindings
                                                                                .findChildViewById(rootView, id);
                                                                        if (frameContent != null) {
                                                                            id = LayoutIds.badgeText;
                                                                            TextView badgeText =
                                                                                    ViewBindings
                                                                                            .findChildViewById(rootView,
                                                                                                    id);
                                                                            if (badgeText != null) {
                                                                                // hintText follows badgeText; both sit inside the
                                                                                // frameContent check and are searched only once
                                                                                // frameContent exists.
                                                                                id = LayoutIds.hintText;
                                                                                TextView hintText =
                                                                                        ViewBindings
                                                                                                .findChildViewById(rootView,
                                                                                                        id);
                                                                                if (hintText
                                                                                        != null) {
                                                                                    id = LayoutIds.linearDetails;
                                                                                    LinearLayout linearDetails =
                                                                                            ViewBindings
                                                                                                    .findChildViewById(rootView,
                                                                                                            id);
                                                                                    if (linearDetails != null) {
                                                                                        // The twentieth lookup and the last before the root
                                                                                        // cast; the remaining views are searched only after
                                                                                        // the cast has succeeded.
                                                                                        id = LayoutIds.detailText;
                                                                                        TextView detailText =
                                                                                                ViewBindings
                                                                                                        .findChildViewById(rootView,
                                                                                                                id);
                                                                                        if (detailText != null) {
                                                                                            // Not a lookup: the root itself becomes
                                                                                            // constraintRoot, so id still holds
                                                                                            // LayoutIds.detailText; a root that is not a
                                                                                            // ConstraintLayout throws ClassCastException here,
                                                                                            // not the NullPointerException below.
                                                                                            ConstraintLayout constraintRoot
                                                                                                    = (ConstraintLayout) rootView;

                                                                                            // Searching resumes after the cast with the six
                                                                                            // views from scrollContent through versionText.
                                                                                            id = LayoutIds.scrollContent;
                                                                                            ScrollView
                                                                                                    scrollContent
                                                                                                            = ViewBindings
                                                                                                            .findChildViewById(rootView,
                                                                                                                    id);
                                                                                            if (scrollContent
                                                                                                    != null) {
                                                                                                // Searched under its own id although typed like the
                                                                                                // root; if it is absent, the error names
                                                                                                // constraintMain even though the root cast
                                                                                                // succeeded.
                                                                                                id = LayoutIds.constraintMain;
                                                                                                ConstraintLayout constraintMain
                                                                                                        = ViewBindings
                                                                                                        .findChildViewById(rootView,
                                                                                                                id);
                                                                                                if (constraintMain
                                                                                                        != null) {
                                                                                                    // summaryText and footnoteText come next; each
                                                                                                    // failure leaves id on the view whose search failed,
                                                                                                    // never on a later one.
                                                                                                    id = LayoutIds.summaryText;
                                                                                                    TextView summaryText
                                                                                                            = ViewBindings
                                                                                                            .findChildViewById(rootView,
                                                                                                                    id);
                                                                                                    if (summaryText
                                                                                                            != null) {
                                                                                                        id = LayoutIds.footnoteText;
                                                                                                        TextView footnoteText
                                                                                                                = ViewBindings
                                                                                                                .findChildViewById(rootView,
                                                                                                                        id);
                                                                                                        if (footnoteText
                                                                                                                != null) {
                                                                                                            // timestampText and versionText are the last two
                                                                                                            // checks; if only versionText is missing, id holds
                                                                                                            // LayoutIds.versionText and the message ends with
                                                                                                            // its entry name.
                                                                                                            id = LayoutIds.timestampText;
                                                                                                            TextView timestampText
                                                                                                                    = ViewBindings
                                                                                                                    .findChildViewById(rootView,
                                                                                                                            id);
                                                                                                            if (timestampText
                                                                                                                    != null) {
                                                                                                                id = LayoutIds.versionText;
                                                                                                                TextView versionText
                                                                                                                        = ViewBindings
                                                                                                                        .findChildViewById(rootView,
                                                                                                                                id);
                                                                                                                // Reached only when all 26 lookups returned views,
                                                                                                                // the one point where the binding is built.
                                                                                                                if (versionText
                                                                                                                        != null) {
                                                                                                                    // Arguments follow the constructor's parameter
                                                                                                                    // order; the root is cast again, giving the same
                                                                                                                    // object already held in constraintRoot, so rootView
                                                                                                                    // and constraintRoot are identical.
                                                                                                                    return new ActivityCheckInBinding(
                                                                                                                            (ConstraintLayout) rootView,
                                                                                                                            linearHeader,
                                                                                                                            titleText,
                                                                                                                            subtitleText,
                                                                                                                            captionText,
                                                                                                                            linearBody,
                                                                                                                            linearFooter,
                                                                                                                            primaryText,
                                                                                                                            secondaryText,
                                                                                                                            tertiaryText,
                                                                                                                            quaternaryText,
                                                                                                                            constraintCard,
                                                                                                                            linearActions,
                                                                                                                            actionText,
                                                                                                                            cancelText,
                                                                                                                            confirmText,
                                                                                                                            frameContent,
                                                                                                                            badgeText,
                                                                                                                            hintText,
                                                                                                                            linearDetails,
                                                                                                                            detailText,
                                                                                                                            constraintRoot,
                                                                                                                            scrollContent,
                                                                                                                            constraintMain,
                                                                                                                            summaryText,
                                                                                                                            footnoteText,
                                                                                                                            timestampText,
                                                                                                                            versionText);
                                                                                                                }
                                                                                                                // Each break sits directly after the if it pairs
                                                                                                                // with and runs only when that view was null; this
                                                                                                                // one is reached when every view but versionText was
                                                                                                                // found.
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            break missingId;
                                                                                                        }
                                                                                                        break missingId;
                                                                                                    }
                                                                                                    break missingId;
                                                                                                }
                                                                                                break missingId;
                                                                                            }
                                                                                            // Reached when scrollContent is null, the first
                                                                                            // failure possible after the root cast.
                                                                                            break missingId;
                                                                                        }
                                                                                        // Reached when detailText is null, before the root
                                                                                        // cast runs, so a root of the wrong type is not yet
                                                                                        // detected when this error is thrown.
                                                                                        break missingId;
                                                                                    }
                                                                                    break missingId;
                                                                                }
                                                                                break missingId;
                                                                            }
                                                                            break missingId;
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    // Reached when constraintCard is null; id then holds
                                                    // LayoutIds.constraintCard.
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                // Reached when titleText is null; linearHeader has no break of its own, because a
                // null there leaves the block by falling past its end.
                break missingId;
            }
        }
        // A required view was not found; report the id that was looked up last.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins whatever StringDecoder.decode returns with the package:type/entry name
        // from getResourceName; that call throws Resources.NotFoundException if id names no
        // resource, and that exception then replaces the NullPointerException.
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
