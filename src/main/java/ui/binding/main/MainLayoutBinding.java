/*
 * Binds the main layout's text views, row containers, scroll view and two included sub-layouts to
 * typed fields. inflate builds the tree from R.layout.main_layout and passes its root to bind.
 * bind resolves every required child by id in a fixed order, then either returns a complete
 * binding or throws, naming the first view that is missing. The two included views are wrapped by
 * ItemBinding.bind while the chain is still running, so they are exposed as nested bindings rather
 * than plain views. The root must be a ConstraintLayout and is also exposed as contentRoot.
 */
package ui.binding.main;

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
import app.ui.item.ItemBinding;

import app.R;
import app.ui2.ViewIds;

/**
 * Implements ViewBinding, whose single method getRoot returns the ConstraintLayout root here.
 */
public final class MainLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView detail21;

    @NonNull
    public final LinearLayout detailInformation;

    @NonNull
    public final LinearLayout done21;

    @NonNull
    public final TextView doneInput1;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView typeValue2Caret;

    @NonNull
    public final TextView typeValueText2;

    /**
     * A nested binding built by ItemBinding.bind from the view with id ViewIds.detailInclude; that
     * view itself is not kept in a field of this class.
     */
    @NonNull
    public final ItemBinding detailInclude;
    /**
     * This annotation applies to type2 below; the blank line does not detach it.
     */
    @NonNull

    public final TextView type2;

    @NonNull
    public final LinearLayout typeCurrent;

    @NonNull
    public final TextView typeValue;

    @NonNull
    public final TextView typeValue1Caret;

    @NonNull
    public final TextView typeValue1Text;

    @NonNull
    public final LinearLayout urlLayout;

    @NonNull
    public final TextView urlNote;

    /**
     * The same object as the root: bind passes the cast root view both here and as rootView.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final TextView urlValue2;

    @NonNull
    public final ScrollView scrollArea;

    /**
     * typeValue1 and typeValue2 are LinearLayouts, separate from the TextViews typeValue1Text,
     * typeValue1Caret and typeValueText2, which are looked up by their own ids.
     */
    @NonNull
    public final LinearLayout typeValue1;

    @NonNull
    public final LinearLayout typeValue2;

    @NonNull
    public final TextView type22;

    @NonNull
    public final TextView typeInformation;

    @NonNull
    public final TextView typeItemListType;

    /**
     * Built the same way as detailInclude, but from the view with id ViewIds.footerInclude.
     */
    @NonNull
    public final ItemBinding footerInclude;
    /**
     * Applies to urlValue1 below, the last field the constructor sets.
     */
    @NonNull

    public final TextView urlValue1;

    /**
     * Reached only from bind. Many neighbouring parameters are TextView or LinearLayout, so a
     * reordering here or at the call still compiles but wires views to the wrong fields.
     */
    private MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
                              @NonNull TextView detail21, @NonNull LinearLayout detailInformation,
                              @NonNull LinearLayout done21, @NonNull TextView doneInput1, @NonNull LinearLayout layout,
                              @NonNull TextView type, @NonNull TextView typeValue2Caret, @NonNull TextView typeValueText2, @NonNull ItemBinding detailInclude,
                              @NonNull TextView type2, @NonNull LinearLayout typeCurrent, @NonNull TextView typeValue, @NonNull TextView typeValue1Caret,
                              @NonNull TextView typeValue1Text, @NonNull LinearLayout urlLayout, @NonNull TextView urlNote, @NonNull ConstraintLayout contentRoot,
                              @NonNull TextView urlValue2, @NonNull ScrollView scrollArea, @NonNull LinearLayout typeValue1, @NonNull LinearLayout typeValue2,
                              @NonNull TextView type22, @NonNull TextView typeInformation, @NonNull TextView typeItemListType, @NonNull ItemBinding footerInclude,
                              @NonNull TextView urlValue1) {
        this.rootView = rootView;
        this.container = container;
        this.detail21 = detail21;
        this.detailInformation = detailInformation;
        this.done21 = done21;
        this.doneInput1 = doneInput1;
        this.layout = layout;
        this.type = type;
        this.typeValue2Caret = typeValue2Caret;
        this.typeValueText2 = typeValueText2;
        this.detailInclude = detailInclude;
        this.type2 = type2;
        this.typeCurrent = typeCurrent;
        this.typeValue = typeValue;
        this.typeValue1Caret = typeValue1Caret;
        this.typeValue1Text = typeValue1Text;
        this.urlLayout = urlLayout;
        this.urlNote = urlNote;
        this.contentRoot = contentRoot;
        this.urlValue2 = urlValue2;
        this.scrollArea = scrollArea;
        this.typeValue1 = typeValue1;
        this.typeValue2 = typeValue2;
        this.type22 = type22;
        this.typeInformation = typeInformation;
        this.typeItemListType = typeItemListType;
        this.footerInclude = footerInclude;
        this.urlValue1 = urlValue1;
    }

    /**
     * Each step sets id, looks the view up and nests the remaining steps inside a null test. Only
     * a full pass returns; any null drops straight to the exception after the nest.
     */
    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        // Keeping id current before each lookup is what lets the exception name the failed view; a
        // new lookup added without updating id would report the previous one.
        int id = ViewIds.container;
        // findChildViewById searches only the root's descendants and returns null on no match. Its
        // result is cast to the declared type here, so a view of the wrong class throws
        // ClassCastException rather than the missing-view exception.
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = ViewIds.detail21;
            TextView detail21 = ViewBindings.findChildViewById(rootView, id);
            if (detail21 != null) {
                id = ViewIds.detailInformation;
                LinearLayout detailInformation = ViewBindings.findChildViewById(rootView, id);
                if (detailInformation != null) {
                    id = ViewIds.done21;
                    LinearLayout done21 = ViewBindings.findChildViewById(rootView, id);
                    if (done21 != null) {
                        id = ViewIds.doneInput1;
                        TextView doneInput1 = ViewBindings.findChildViewById(rootView, id);
                        if (doneInput1 != null) {
                            id = ViewIds.layout;
                            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
                            if (layout != null) {
                                id = ViewIds.type;
                                TextView type = ViewBindings.findChildViewById(rootView, id);
                                if (type != null) {
                                    id = ViewIds.typeValue2Caret;
                                    TextView typeValue2Caret = ViewBindings.findChildViewById(rootView, id);
                                    if (typeValue2Caret != null) {
                                        id = ViewIds.typeValueText2;
                                        TextView typeValueText2 = ViewBindings.findChildViewById(rootView, id);
                                        if (typeValueText2 != null) {
                                            id = ViewIds.detailInclude;
                                            // Fetched as a plain View, since only its presence is
                                            // checked before it is wrapped.
                                            View detailInclude = ViewBindings.findChildViewById(rootView, id);
                                            if (detailInclude != null) {
                                                // ItemBinding.bind runs as soon as the included view
                                                // is found, before the remaining lookups, so
                                                // anything it throws surfaces ahead of any later
                                                // missing view.
                                                ItemBinding detailBinding = ItemBinding.bind(detailInclude);
                                                id = ViewIds.type2;
                                                TextView type2 = ViewBindings.findChildViewById(rootView, id);
                                                if (type2 != null) {
                                                    id = ViewIds.typeCurrent;
                                                    LinearLayout typeCurrent = ViewBindings.findChildViewById(rootView, id);
                                                    if (typeCurrent != null) {
                                                        id = ViewIds.typeValue;
                                                        TextView typeValue = ViewBindings.findChildViewById(rootView, id);
                                                        if (typeValue != null) {
                                                            id = ViewIds.typeValue1Caret;
                                                            TextView typeValue1Caret = ViewBindings.findChildViewById(rootView, id);
                                                            if (typeValue1Caret != null) {
                                                                id = ViewIds.typeValue1Text;
                                                                TextView typeValue1Text = ViewBindings.findChildViewById(rootView, id);
                                                                if (typeValue1Text != null) {
                                                                    id = ViewIds.urlLayout;
                                                                    LinearLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (urlLayout != null) {
                                                                        id = ViewIds.urlNote;
                                                                        TextView urlNote = ViewBindings.findChildViewById(rootView, id);
                                                                        if (urlNote != null) {
                                                                            // Cast mid-chain, after the lookups above have
                                                                            // succeeded; a root that is not a ConstraintLayout
                                                                            // fails here with ClassCastException rather than
                                                                            // through the missing-view report.
                                                                            ConstraintLayout contentRoot = (ConstraintLayout) rootView;
                                                                            id = ViewIds.urlValue2;
                                                                            TextView urlValue2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (urlValue2 != null) {
                                                                                // When several views are absent, the order of these
                                                                                // lookups, not the constructor's parameter order,
                                                                                // decides which one the exception names.
                                                                                id = ViewIds.scrollArea;
                                                                                ScrollView scrollArea = ViewBindings.findChildViewById(rootView, id);
                                                                                if (scrollArea != null) {
                                                                                    id = ViewIds.typeValue1;
                                                                                    LinearLayout typeValue1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (typeValue1 != null) {
                                                                                        id = ViewIds.typeValue2;
                                                                                        LinearLayout typeValue2 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (typeValue2 != null) {
                                                                                            id = ViewIds.type22;
                                                                                            TextView type22 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (type22 != null) {
                                                                                                id = ViewIds.typeInformation;
                                                                                                TextView typeInformation = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (typeInformation != null) {
                                                                                                    id = ViewIds.typeItemListType;
                                                                                                    TextView typeItemListType = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (typeItemListType != null) {
                                                                                                        id = ViewIds.footerInclude;
                                                                                                        View footerInclude = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (footerInclude != null) {
                                                                                                            // Wrapped the same way as the detail include, before
                                                                                                            // urlValue1 is looked up.
                                                                                                            ItemBinding footerBinding = ItemBinding.bind(footerInclude);
                                                                                                            id = ViewIds.urlValue1;
                                                                                                            TextView urlValue1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (urlValue1 != null) {
                                                                                                                // contentRoot fills both the rootView and
                                                                                                                // contentRoot arguments; the two ItemBinding values
                                                                                                                // go in the detailInclude and footerInclude
                                                                                                                // positions.
                                                                                                                return new MainLayoutBinding(contentRoot, container, detail21, detailInformation,
                                                                                                                        done21, doneInput1, layout, type, typeValue2Caret,
                                                                                                                        typeValueText2, detailBinding, type2, typeCurrent, typeValue,
                                                                                                                        typeValue1Caret, typeValue1Text, urlLayout, urlNote, contentRoot,
                                                                                                                        urlValue2, scrollArea, typeValue1, typeValue2, type22,
                                                                                                                        typeInformation, typeItemListType, footerBinding, urlValue1);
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
        // Reports the resource name of the first required view that is missing.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so layout params from the layout's root element are not applied, and the
     * view is returned detached.
     */
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the inflated root rather
        // than parent, which bind needs; parent is used only to build layout params.
        View root = inflater.inflate(R.layout.main_layout, parent, false);
        if (attachToParent) {
            // Added as the last child of parent, after inflation finishes.
            parent.addView(root);
        }
        // bind sees the layout's own root whether or not it was attached.
        return bind(root);
    }

    /**
     * Returns the root held since bind, which is the same object as contentRoot.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Final and set first in the constructor, though declared after the public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;
}
