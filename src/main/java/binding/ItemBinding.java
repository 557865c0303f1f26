/*
 * Binds the views of R.layout.item so callers can reach its children by field rather than by id.
 * inflate inflates the layout against an optional parent and hands the result to bind. bind looks
 * up each child by its LayoutIds id and throws a NullPointerException naming the first id it
 * cannot find. The root view is exposed both as the root and as container.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

public final class ItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final LinearLayout actions;
    /**
     * Refers to the same ConstraintLayout object as rootLayout, since bind assigns the root view
     * to both.
     */
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;
    public final TextView status;
    public final TextView subtitle;
    public final TextView title;
    public final TextView value;
    

    private ItemBinding(ConstraintLayout rootLayout, ImageView icon, TextView title, TextView subtitle, 
                        LinearLayout actions, ConstraintLayout container, TextView label, TextView value, TextView status) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.container = container;
        this.label = label;
        this.value = value;
        this.status = status;
    }




    /**
     * With no parent, the layout gets no parent-generated layout params and is not attached
     * anywhere.
     */
    public static ItemBinding inflate(LayoutInflater inflater){
        return inflate(inflater,null,false);
    }
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup rootLayout,boolean attach){
        // Inflated with attachToRoot false and added by hand below; when attach is true,
        // rootLayout must be non-null or addView throws.
        View child_rootLayout = inflater.inflate(R.layout.item, rootLayout,false);
        if(attach)rootLayout.addView(child_rootLayout);
        return bind(child_rootLayout);
    }

    public static ItemBinding bind(View view){
        // Holds the id of the most recent lookup, so when the chain stops, for example at a
        // missing title, id is LayoutIds.title and the message names it.
        int id;
        ConstraintLayout rootLayout = null;
        ImageView icon = null;
        TextView title = null;
        TextView subtitle = null;
        LinearLayout actions = null;
        ConstraintLayout container = null;
        TextView label = null;
        TextView value = null;
        TextView status = null;
        // The root view is cast once the first four children have been found; a missing child reports its id.
        if((icon = (ImageView)ViewBindings.findChildViewById(view,id = LayoutIds.icon))!=null&&(title = (TextView)ViewBindings.findChildViewById(view,id = LayoutIds.title))!=null&&(subtitle = (TextView)ViewBindings.findChildViewById(view,id = LayoutIds.subtitle))!=null&&(actions = (LinearLayout)ViewBindings.findChildViewById(view,id = LayoutIds.actions))!=null&&(rootLayout = container = (ConstraintLayout) view)!=null&&(label = (TextView)ViewBindings.findChildViewById(view,id = LayoutIds.label))!=null&&(value = (TextView)ViewBindings.findChildViewById(view,id = LayoutIds.value))!=null&&(status = (TextView)ViewBindings.findChildViewById(view,id = LayoutIds.status))!=null){
            // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout
            // fails earlier with a ClassCastException instead.
            return new ItemBinding(rootLayout,icon,title,subtitle,actions,container,label,value,status);
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }



    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }


}
