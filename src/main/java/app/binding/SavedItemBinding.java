/*
 * Holds direct references to the views of the saved_item layout, so callers can reach them without
 * repeated id lookups. inflate builds the view tree from the layout and hands its root to bind.
 * bind looks up each child by id in a fixed order and casts it to its widget class. Only when
 * every lookup succeeds does bind pass the views to the private constructor. Otherwise it throws a
 * NullPointerException naming the first missing resource, so no binding ever exists with a null
 * field. The root ConstraintLayout serves both as the value of getRoot and as the public
 * rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;
import app.R;
import app.ui2.ResourceIds;

public final class SavedItemBinding implements ViewBinding {
    /**
     * Backing value for getRoot. bind fills it by casting the view it was given, so it is the same
     * object as rootLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public view field is final and is set exactly once by the constructor. That
     * constructor is reached only after bind has found every child, so none of these fields is
     * null.
     */
    public final ImageView addButton;

    public final ImageView closeButton;

    public final LinearLayout itemContainer;

    public final ImageView shareButton;

    /**
     * Declared as ImageView, so bind casts the view found under this id to ImageView. A layout
     * that puts another widget class under the id makes bind fail with a ClassCastException, not
     * with the named NullPointerException.
     */
    public final ImageView titleView;

    public final LinearLayout headerRow;

    public final TextView emptyText;

    public final ImageView iconOne;

    /**
     * Also declared as ImageView. It is resolved and cast in the same way as the other image
     * fields.
     */
    public final ImageView searchInput;

    public final LinearLayout filterRow;

    public final ImageView themeIcon;

    public final ImageView iconTwo;

    public final LinearLayout sortRow;

    public final ImageView iconThree;

    public final TextView countText;

    public final ImageView iconFour;

    public final LinearLayout toolbarRow;

    public final LinearLayout panelOne;

    public final LinearLayout panelTwo;

    public final ImageView iconFive;

    public final TextView labelText;

    /**
     * Typed as plain View, so bind stores whatever it finds under this id without any cast. The
     * same holds for dividerTwo and footerDivider.
     */
    public final View divider;

    public final FrameLayout frameOne;

    public final LinearLayout panelThree;

    public final ImageView iconSix;

    public final TextView detailText;

    public final View dividerTwo;

    public final FrameLayout frameTwo;

    public final FrameLayout frameThree;

    public final ImageView iconSeven;

    public final LinearLayout panelFour;

    public final LinearLayout panelFive;

    /**
     * Not a child lookup. bind casts the root view passed to it, so this field and getRoot return
     * the same instance.
     */
    public final ConstraintLayout rootLayout;

    public final ScrollView scrollView;

    public final TextView bodyText;

    public final LinearLayout panelSix;

    public final LinearLayout panelSeven;

    public final ImageView iconEight;

    public final TextView footerText;

    public final View footerDivider;

    public final FrameLayout footerFrame;

    /**
     * Private, so bind is the only way to obtain an instance. Its parameter order must match the
     * argument order in bind's single return statement; two same-typed parameters swapped there
     * would compile and silently wire the wrong views.
     */
    private SavedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButton,
            @NonNull ImageView closeButton, @NonNull LinearLayout itemContainer,
            @NonNull ImageView shareButton, @NonNull ImageView titleView,
            @NonNull LinearLayout headerRow, @NonNull TextView emptyText,
            @NonNull ImageView iconOne, @NonNull ImageView searchInput,
            @NonNull LinearLayout filterRow, @NonNull ImageView themeIcon,
            @NonNull ImageView iconTwo, @NonNull LinearLayout sortRow,
            @NonNull ImageView iconThree, @NonNull TextView countText,
            @NonNull ImageView iconFour, @NonNull LinearLayout toolbarRow,
            @NonNull LinearLayout panelOne, @NonNull LinearLayout panelTwo,
            @NonNull ImageView iconFive, @NonNull TextView labelText, @NonNull View divider,
            @NonNull FrameLayout frameOne, @NonNull LinearLayout panelThree,
            @NonNull ImageView iconSix, @NonNull TextView detailText, @NonNull View dividerTwo,
            @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
            @NonNull ImageView iconSeven, @NonNull LinearLayout panelFour,
            @NonNull LinearLayout panelFive, @NonNull ConstraintLayout rootLayout,
            @NonNull ScrollView scrollView, @NonNull TextView bodyText,
            @NonNull LinearLayout panelSix, @NonNull LinearLayout panelSeven,
            @NonNull ImageView iconEight, @NonNull TextView footerText,
            @NonNull View footerDivider, @NonNull FrameLayout footerFrame) {
        // Plain field assignments with no checks. Non-null values are guaranteed only by the
        // lookups in bind that run before this call.
        this.rootView = rootView;
        this.addButton = addButton;
        this.closeButton = closeButton;
        this.itemContainer = itemContainer;
        this.shareButton = shareButton;
        this.titleView = titleView;
        this.headerRow = headerRow;
        this.emptyText = emptyText;
        this.iconOne = iconOne;
        this.searchInput = searchInput;
        this.filterRow = filterRow;
        this.themeIcon = themeIcon;
        this.iconTwo = iconTwo;
        this.sortRow = sortRow;
        this.iconThree = iconThree;
        this.countText = countText;
        this.iconFour = iconFour;
        this.toolbarRow = toolbarRow;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.iconFive = iconFive;
        this.labelText = labelText;
        this.divider = divider;
        this.frameOne = frameOne;
        this.panelThree = panelThree;
        this.iconSix = iconSix;
        this.detailText = detailText;
        this.dividerTwo = dividerTwo;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.iconSeven = iconSeven;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.iconEight = iconEight;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.footerFrame = footerFrame;
    }

    /**
     * Returns the outermost ConstraintLayout of the inflated layout. The ViewBinding interface
     * requires this method; callers typically pass the result to setContentView or add it to a
     * container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout's own root rather
        // than the parent. bind needs that root to search its children. Passing the parent still
        // lets the inflater build layout params suited to that parent.
        View root = inflater.inflate(R.layout.saved_item, parent, false);
        // Attaching by hand after inflation gives the same result as inflating with attach set to
        // true. When true is passed, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes this call throw. A caller of inflate therefore either gets a
        // fully populated binding or an exception, never a partial one.
        return bind(root);
    }

    @NonNull
    public static SavedItemBinding bind(@NonNull View rootView) {
        // Every child view must be present; the first missing id is reported by name.
        int id;
        // id is reassigned before every lookup. Whichever lookup fails, the variable still holds
        // that lookup's id when control falls out of the nested ifs, and the error message is
        // built from it. Lookups that come after the failing one never run.
        id = ResourceIds.addButton;
        // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
        // itself. The cast runs before the null check, and a null result casts without error, so
        // absence reaches the if as null.
        ImageView addButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = ResourceIds.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = ResourceIds.itemContainer;
                // Each nested if guards the next lookup. For example, if addButton and closeButton
                // are found but itemContainer is not, id ends as ResourceIds.itemContainer, and
                // that resource's name goes into the exception message.
                LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (itemContainer != null) {
                    id = ResourceIds.shareButton;
                    ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (shareButton != null) {
                        id = ResourceIds.titleView;
                        ImageView titleView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = ResourceIds.headerRow;
                            LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (headerRow != null) {
                                id = ResourceIds.emptyText;
                                TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (emptyText != null) {
                                    id = ResourceIds.iconOne;
                                    ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconOne != null) {
                                        id = ResourceIds.searchInput;
                                        ImageView searchInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (searchInput != null) {
                                            id = ResourceIds.filterRow;
                                            LinearLayout filterRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (filterRow != null) {
                                                id = ResourceIds.themeIcon;
                                                ImageView themeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (themeIcon != null) {
                                                    id = ResourceIds.iconTwo;
                                                    ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (iconTwo != null) {
                                                        id = ResourceIds.sortRow;
                                                        LinearLayout sortRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (sortRow != null) {
                                                            id = ResourceIds.iconThree;
                                                            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (iconThree != null) {
                                                                id = ResourceIds.countText;
                                                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (countText != null) {
                                                                    id = ResourceIds.iconFour;
                                                                    ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (iconFour != null) {
                                                                        id = ResourceIds.toolbarRow;
                                                                        LinearLayout toolbarRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (toolbarRow != null) {
                                                                            id = ResourceIds.panelOne;
                                                                            LinearLayout panelOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (panelOne != null) {
                                                                                id = ResourceIds.panelTwo;
                                                                                LinearLayout panelTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (panelTwo != null) {
                                                                                    id = ResourceIds.iconFive;
                                                                                    ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (iconFive != null) {
                                                                                        id = ResourceIds.labelText;
                                                                                        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (labelText != null) {
                                                                                            id = ResourceIds.divider;
                                                                                            // No cast here, since the field type is View. Any
                                                                                            // view found under this id is accepted as it is.
                                                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (divider != null) {
                                                                                                id = ResourceIds.frameOne;
                                                                                                FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameOne != null) {
                                                                                                    id = ResourceIds.panelThree;
                                                                                                    LinearLayout panelThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (panelThree != null) {
                                                                                                        id = ResourceIds.iconSix;
                                                                                                        ImageView iconSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (iconSix != null) {
                                                                                                            id = ResourceIds.detailText;
                                                                                                            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (detailText != null) {
                                                                                                                id = ResourceIds.dividerTwo;
                                                                                                                View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (dividerTwo != null) {
                                                                                                                    id = ResourceIds.frameTwo;
                                                                                                                    FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (frameTwo != null) {
                                                                                                                        id = ResourceIds.frameThree;
                                                                                                                        FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (frameThree != null) {
                                                                                                                            id = ResourceIds.iconSeven;
                                                                                                                            ImageView iconSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (iconSeven != null) {
                                                                                                                                id = ResourceIds.panelFour;
                                                                                                                                LinearLayout panelFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (panelFour != null) {
                                                                                                                                    id = ResourceIds.panelFive;
                                                                                                                                    LinearLayout panelFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (panelFive != null) {
                                                                                                                                        // The root is not looked up by id but cast directly.
                                                                                                                                        // The cast is reached only after the first
                                                                                                                                        // twenty-four children have been found. If the root
                                                                                                                                        // is not a ConstraintLayout, bind fails with a
                                                                                                                                        // ClassCastException at this point rather than with
                                                                                                                                        // the named NullPointerException.
                                                                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                                                                        id = ResourceIds.scrollView;
                                                                                                                                        // Lookups resume after the root cast. Any later
                                                                                                                                        // failure still leaves id on the failing child,
                                                                                                                                        // because rootLayout needs no id.
                                                                                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (scrollView != null) {
                                                                                                                                            id = ResourceIds.bodyText;
                                                                                                                                            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (bodyText != null) {
                                                                                                                                                id = ResourceIds.panelSix;
                                                                                                                                                LinearLayout panelSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (panelSix != null) {
                                                                                                                                                    id = ResourceIds.panelSeven;
                                                                                                                                                    LinearLayout panelSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (panelSeven != null) {
                                                                                                                                                        id = ResourceIds.iconEight;
                                                                                                                                                        ImageView iconEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (iconEight != null) {
                                                                                                                                                            id = ResourceIds.footerText;
                                                                                                                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (footerText != null) {
                                                                                                                                                                id = ResourceIds.footerDivider;
                                                                                                                                                                // The last of the three plain View lookups. Like
                                                                                                                                                                // divider and dividerTwo, it is stored without a
                                                                                                                                                                // cast.
                                                                                                                                                                View footerDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (footerDivider != null) {
                                                                                                                                                                    id = ResourceIds.footerFrame;
                                                                                                                                                                    FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (footerFrame != null) {
                                                                                                                                                                        // Reached only when all forty-one child lookups have
                                                                                                                                                                        // returned non-null views. The root is cast again
                                                                                                                                                                        // for the rootView parameter, so rootView and
                                                                                                                                                                        // rootLayout end up as the same object.
                                                                                                                                                                        return new SavedItemBinding((ConstraintLayout) rootView, addButton, closeButton,
                                                                                                                                                                            itemContainer, shareButton, titleView, headerRow, emptyText, iconOne, searchInput, filterRow, themeIcon,
                                                                                                                                                                            iconTwo, sortRow, iconThree, countText, iconFour, toolbarRow, panelOne, panelTwo, iconFive, labelText,
                                                                                                                                                                            divider, frameOne, panelThree, iconSix, detailText, dividerTwo, frameTwo, frameThree, iconSeven, panelFour,
                                                                                                                                                                            panelFive, rootLayout, scrollView, bodyText, panelSix, panelSeven, iconEight, footerText, footerDivider, footerFrame);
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
        // Built only on the failure path. A decoded prefix is joined to the full resource name of
        // the id left in the variable. getResourceName throws Resources.NotFoundException instead
        // if that id is not a known resource.
        String missingId = StringDecoder.decode(new byte[] { }, new byte[] { })
            .concat(rootView.getResources().getResourceName(id));
        // Thrown rather than returning null, so inflate and bind never hand back a partial
        // binding. The message names the first missing child, and any later missing children go
        // unreported.
        throw new NullPointerException(missingId);
    }
}
