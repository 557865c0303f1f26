/*
 * View binding for the item_layout resource. inflate builds the view tree unattached, optionally
 * adds it to the parent, then hands it to bind. bind looks up six child views by id in a fixed
 * order and stops at the first one that is missing, reporting it in a NullPointerException. The
 * root view must itself be a LinearLayout, and it fills both the root slot and endContainer.
 */
package ui.item;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

public final class ItemLayoutBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final TextView primaryText;
   @NonNull
   public final TextView secondaryText;
   @NonNull
   public final ImageView leftIcon;
   @NonNull
   public final ImageView rightIcon;
   @NonNull
   public final LinearLayout startContainer;
   @NonNull
   public final LinearLayout endContainer;
   @NonNull
   public final TextView tertiaryText;

   /**
    * The sixth parameter is stored as startContainer.
    */
   private ItemLayoutBinding(LinearLayout rootLayout, TextView primaryText, TextView secondaryText, ImageView leftIcon,
         ImageView rightIcon, LinearLayout actionContainer, LinearLayout endContainer, TextView tertiaryText) {
      this.rootLayout = rootLayout;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.startContainer = actionContainer;
      this.endContainer = endContainer;
      this.tertiaryText = tertiaryText;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static ItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false returns the inflated view itself, which bind needs, so
      // attaching is done separately below.
      View view = layoutInflater.inflate(R.layout.item_layout, parent, false);
      if (attachToParent) {
         // A true attachToParent requires a non-null parent.
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ItemLayoutBinding bind(@NonNull View rootView) {
      // id always holds the id being looked up, so a failure can name the first view that was not
      // found.
      int id = LayoutIds.primary_text;
      TextView id2 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (id2 != null) {
         id = LayoutIds.secondary_text;
         TextView primaryText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (primaryText != null) {
            id = LayoutIds.left_icon;
            ImageView secondaryText = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
               id = LayoutIds.right_icon;
               ImageView tertiaryText = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (tertiaryText != null) {
                  id = LayoutIds.start_container;
                  LinearLayout leftIcon = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (leftIcon != null) {
                     // The root must be a LinearLayout; otherwise this cast throws
                     // ClassCastException.
                     LinearLayout rightIcon = (LinearLayout)rootView;
                     id = LayoutIds.tertiary_text;
                     TextView actionContainer = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (actionContainer != null) {
                        // The locals are named after other fields, but by position each view goes
                        // to its matching field, and the root fills both rootLayout and
                        // endContainer.
                        return new ItemLayoutBinding(rightIcon, id2, primaryText, secondaryText, tertiaryText, leftIcon, rightIcon, actionContainer);
                     }
                  }
               }
            }
         }
      }

      // The message ends with the full resource name of the missing id, in package:type/entry
      // form.
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
   }
}
