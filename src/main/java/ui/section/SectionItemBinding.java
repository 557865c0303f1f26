/*
 * View binding for the section_item resource. inflate builds the tree unattached, optionally adds
 * it to the parent, and passes it to bind. bind looks up title_view, divider, subtitle_view and
 * container in that order and stops at the first one missing. The root must be a LinearLayout and
 * is used for both rootLayout and content.
 */
package ui.section;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

public final class SectionItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final View divider;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final LinearLayout content;
   @NonNull
   public final FrameLayout container;

   private SectionItemBinding(LinearLayout rootLayout, TextView titleView, View divider, TextView subtitleView, LinearLayout imageContainer, FrameLayout container) {
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.divider = divider;
      this.subtitleView = subtitleView;
      this.content = imageContainer;
      this.container = container;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static SectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so that bind receives the new view rather than the parent. A true
      // attachToParent needs a non-null parent.
      View view = layoutInflater.inflate(R.layout.section_item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static SectionItemBinding bind(@NonNull View rootView) {
      int id = LayoutIds.title_view;
      TextView id2 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (id2 != null) {
         id = LayoutIds.divider;
         View titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView != null) {
            id = LayoutIds.subtitle_view;
            TextView divider = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
               // The root is cast before container is looked up, so a root that is not a
               // LinearLayout fails with ClassCastException even when container is also missing.
               LinearLayout subtitleView = (LinearLayout)rootView;
               id = LayoutIds.container;
               FrameLayout content = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
               if (content != null) {
                  // By position, title_view, divider and subtitle_view go to their namesakes, the
                  // root fills both rootLayout and content, and container goes to container.
                  return new SectionItemBinding(subtitleView, id2, titleView, divider, subtitleView, content);
               }
            }
         }
      }

      // id still holds the lookup that failed, so the message names that view.
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
   }
}
