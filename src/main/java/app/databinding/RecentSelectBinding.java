/*
 * Binds the recent-selection layout: a back button, title and hint, three period tabs, an empty
 * state with its own title and description, a list layout, and a select-all row with icon and text
 * beside a confirm button. inflate loads it with no parent; bind finds all fourteen children or
 * throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Only bind can build one, through the private constructor, so no field is null for a caller.
 */
public final class RecentSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvHint;

    /**
     * The three tabs are separate TextViews; nothing here links them, so keeping one selected is
     * up to the caller.
     */
    @NonNull
    public final TextView tabToday;

    @NonNull
    public final TextView tabWeek;

    @NonNull
    public final TextView tabMonth;

    /**
     * The empty layout and the list layout are both bound together; neither is optional.
     */
    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvEmptyDesc;

    @NonNull
    public final LinearLayout layoutList;

    /**
     * The select-all control is a LinearLayout, with its icon and label bound separately as
     * ivSelectAll and tvSelectAll.
     */
    @NonNull
    public final LinearLayout btnSelectAll;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Parameters follow the field order and are assigned unchanged.
     */
    private RecentSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack, @NonNull TextView tvTitle, @NonNull TextView tvHint, @NonNull TextView tabToday, @NonNull TextView tabWeek, @NonNull TextView tabMonth, @NonNull LinearLayout layoutEmpty, @NonNull TextView tvEmptyTitle, @NonNull TextView tvEmptyDesc, @NonNull LinearLayout layoutList, @NonNull LinearLayout btnSelectAll, @NonNull ImageView ivSelectAll, @NonNull TextView tvSelectAll, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.tabToday = tabToday;
        this.tabWeek = tabWeek;
        this.tabMonth = tabMonth;
        this.layoutEmpty = layoutEmpty;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvEmptyDesc = tvEmptyDesc;
        this.layoutList = layoutList;
        this.btnSelectAll = btnSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.tvSelectAll = tvSelectAll;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places getRoot itself.
        return bind(inflater.inflate(R.layout.recent_select, null, false));
    }

    @NonNull
    public static RecentSelectBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the throw after the block reports the first
        // one missing.
        int id;
        // Breaking out of this block skips the return; the only way past it is the throw.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById looks through rootView's descendants but not rootView itself, and
            // returns null on no match.
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }
            id = R.id.tabToday;
            TextView tabToday = ViewBindings.findChildViewById(rootView, id);
            if (tabToday == null) {
                break missingId;
            }
            id = R.id.tabWeek;
            TextView tabWeek = ViewBindings.findChildViewById(rootView, id);
            if (tabWeek == null) {
                break missingId;
            }
            id = R.id.tabMonth;
            TextView tabMonth = ViewBindings.findChildViewById(rootView, id);
            if (tabMonth == null) {
                break missingId;
            }
            // The empty-state views are checked before the list, so a layout missing both reports
            // layoutEmpty.
            id = R.id.layoutEmpty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.tvEmptyTitle;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }
            id = R.id.tvEmptyDesc;
            TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDesc == null) {
                break missingId;
            }
            id = R.id.layoutList;
            LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }
            id = R.id.btnSelectAll;
            LinearLayout btnSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAll == null) {
                break missingId;
            }
            id = R.id.ivSelectAll;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }
            id = R.id.tvSelectAll;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }
            // btnConfirm is looked up last; it is reported only when the thirteen views before it
            // were all present.
            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            // The cast needs a ConstraintLayout at the layout's root; another root type throws
            // ClassCastException here.
            return new RecentSelectBinding((ConstraintLayout) rootView, btnBack, tvTitle, tvHint, tabToday, tabWeek, tabMonth, layoutEmpty, tvEmptyTitle, tvEmptyDesc, layoutList, btnSelectAll, ivSelectAll, tvSelectAll, btnConfirm);
        }
        // getResourceName renders the numeric id as package:id/name, e.g. naming tabWeek when that
        // tab is absent and the ones before it exist.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
