/*
 * Binds an inflated item layout to typed view references. bind looks up the divider, title and
 * subtitle children by id and treats the root itself as the ConstraintLayout, while inflate
 * creates the view from R.layout.item_view and then hands it to bind. A missing child aborts with
 * a NullPointerException naming the absent resource, so any binding that is returned holds all of
 * its views.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 布局的 ViewBinding 绑定类。
 */
public final class ItemViewBinding implements ViewBinding {

    /**
     * 布局根视图（ConstraintLayout）。
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * 与根视图相同的 ConstraintLayout 引用。
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * 分隔线视图。
     */
    @NonNull
    public final View divider;

    /**
     * 标题文本视图。
     */
    @NonNull
    public final TextView titleView;

    /**
     * 副标题文本视图。
     */
    @NonNull
    public final TextView subtitleView;

    /**
     * 绑定构造函数。
     */
    private ItemViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull TextView titleView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView subtitleView
    ) {
        // bind passes the same ConstraintLayout as both rootLayout and contentLayout, so these two
        // fields refer to one view.
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
    }

    /**
     * 返回绑定根视图。
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * 从给定视图创建绑定对象。
     */
    @NonNull
    public static ItemViewBinding bind(@NonNull View rootView) {
        // Children are looked up in the order divider, title, subtitle, and the first missing one
        // stops the binding, so a layout lacking several ids reports only the earliest of them.
        int divider = LayoutIds.itemDivider;
        View dividerView = ViewBindings.findChildViewById(rootView, divider);
        if (dividerView == null) {
            // throwMissingId never returns normally; the return only satisfies this method's
            // declared result type.
            return throwMissingId(rootView, divider);
        }

        int title = LayoutIds.itemTitle;
        // The cast assumes the view with this id is a TextView; any other widget type gives a
        // ClassCastException instead of the missing-id error.
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, title);
        if (titleView == null) {
            return throwMissingId(rootView, title);
        }

        // The root is cast rather than searched, so bind requires the root view itself to be a
        // ConstraintLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int subtitle = LayoutIds.itemSubtitle;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, subtitle);
        if (subtitleView == null) {
            return throwMissingId(rootView, subtitle);
        }

        return new ItemViewBinding(
                contentLayout,
                dividerView,
                titleView,
                contentLayout,
                subtitleView
        );
    }

    /**
     * 抛出缺失视图 ID 异常。
     */
    @NonNull
    private static ItemViewBinding throwMissingId(@NonNull View rootView, int layoutId) {
        // getResourceName turns the numeric id into its resource name for the message and throws
        // Resources.NotFoundException if the id is unknown.
        String name = rootView.getResources().getResourceName(layoutId);
        // The message is a decoded prefix followed by that resource name.
        throw new NullPointerException(
                StringDecoder.decode(new byte[]{}, new byte[]{}).concat(name)
        );
    }

    /**
     * 从 LayoutInflater 填充视图并绑定。
     */
    @NonNull
    public static ItemViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false makes inflate return the item view itself rather than
        // the parent, which bind needs; parent still supplies the layout parameters.
        View root = inflater.inflate(
                R.layout.item_view,
                parent,
                false
        );
        if (attachToParent) {
            // Attaching by hand here keeps the binding's root as the inflated item view even when
            // the view is added to parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
