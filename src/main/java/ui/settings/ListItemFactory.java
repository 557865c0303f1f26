/*
 * Builds one list row in code instead of from XML. The row is a clickable horizontal LinearLayout
 * holding, from start to end, a square button, a weighted section and a label. The section holds a
 * title and rows of tag pills; its entries come from PrefRecordStore.buildEntries and are split
 * into groups of three. Every size comes from dimension resources through dimenPx or
 * applyTextSize. The row and the button both run the same onClick. The class is a stateless
 * singleton, and its helpers call INSTANCE, which is the same object as this.
 */
package ui.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.function.Supplier;


import java.util.Iterator;
import java.util.List;

import app.ui2.DrawableRes;



import app.ui2.Dimens;

import app.records.PrefRecordStore;

import data.model.DownloadItem;

import org.jetbrains.annotations.NotNull;

import strings.StringDecoder;

import app.entries.KindEntry;

public final class ListItemFactory {
   @NotNull
   public static final ListItemFactory INSTANCE = new ListItemFactory();

   private ListItemFactory() {
   }

   @NotNull
   public final View createItem(@NotNull Context context, @NotNull final SharedPreferences prefs, @NotNull final DownloadItem item, boolean isSelected, @NotNull String labelText, @NotNull String labelColor, @NotNull final Supplier<Unit> onClick) {
      // Each argument is checked for null before any view is built.
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(labelText, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(labelColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(onClick, StringDecoder.decode(new byte[]{}, new byte[]{}));
      LinearLayout linearLayout = new LinearLayout(context);
      linearLayout.setGravity(Gravity.CENTER_VERTICAL);
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      linearLayout.setBackgroundResource(DrawableRes.item_background);
      ListItemFactory factory = INSTANCE;
      // dimenPx rounds the dimension to whole pixels.
      linearLayout.setMinimumHeight(factory.dimenPx(context, Dimens.item_min_height));
      int horizontalPadding = factory.dimenPx(context, Dimens.item_padding);
      // Padding is horizontal only, so the row's height comes from its minimum height and its
      // children.
      linearLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
      linearLayout.setClickable(true);
      linearLayout.setFocusable(true);
      // The button registers its own listener and takes its own taps, so one tap anywhere calls
      // onClick exactly once; the Supplier's result is ignored.
      linearLayout.setOnClickListener((it) -> {
         onClick.get();
      });
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // bottomMargin spaces consecutive rows when they are stacked in a vertical LinearLayout.
      layoutParams.bottomMargin = factory.dimenPx(context, Dimens.item_spacing);
      linearLayout.setLayoutParams(layoutParams);
      // The order of these addView calls sets the order of the three parts from start to end.
      linearLayout.addView(this.createButton(context, isSelected, onClick));
      linearLayout.addView(this.createSection(context, prefs, item));
      linearLayout.addView(this.createLabel(context, labelText, labelColor));
      return linearLayout;
   }

   private final GradientDrawable createBackground(Context context, String colorHex) {
      // Color.parseColor throws IllegalArgumentException for text it cannot parse.
      int backgroundColor = Color.parseColor(colorHex);
      GradientDrawable drawable = new GradientDrawable();
      // Same hue as the text, at low alpha
      drawable.setColor(Color.argb(40, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor)));
      drawable.setCornerRadius((float)INSTANCE.dimenPx(context, Dimens.corner_radius));
      return drawable;
   }

   private final TextView createTag(Context context, KindEntry tag) {
      TextView text = new TextView(context);
      ListItemFactory factory = INSTANCE;
      // Tags are badge_size tall and as wide as their text plus padding.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, factory.dimenPx(context, Dimens.badge_size));
      // Every tag, including the last one in a row, gets this trailing margin.
      layoutParams.setMarginEnd(factory.dimenPx(context, Dimens.tag_spacing));
      text.setLayoutParams(layoutParams);
      text.setGravity(Gravity.CENTER);
      text.setIncludeFontPadding(false);
      text.setMaxLines(1);
      // The background and the text color both come from the same tag color string, which is
      // parsed once for each.
      text.setBackground(INSTANCE.createBackground(context, tag.getColor()));
      factory = INSTANCE;
      // tag_spacing serves both as the gap between tags and as each tag's horizontal padding.
      int horizontalPadding = factory.dimenPx(context, Dimens.tag_spacing);
      text.setPadding(horizontalPadding, 0, horizontalPadding, 0);
      text.setText(tag.getText());
      text.setTextColor(Color.parseColor(tag.getColor()));
      // applyTextSize uses the unrounded float dimension, unlike the integer sizes from dimenPx.
      INSTANCE.applyTextSize(text, Dimens.text_size_small);
      return text;
   }

   private final TextView createLabel(Context context, String text, String colorHex) {
      TextView labelView = new TextView(context);
      labelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      labelView.setIncludeFontPadding(false);
      labelView.setMaxLines(1);
      // Long labels are cut to one line and end in an ellipsis.
      labelView.setEllipsize(TextUtils.TruncateAt.END);
      labelView.setText(text);
      labelView.setTextColor(Color.parseColor(colorHex));
      INSTANCE.applyTextSize(labelView, Dimens.text_size_medium);
      return labelView;
   }

   private final TextView createButton(Context context, boolean isSelected, final Supplier<Unit> onClick) {
      TextView button = new TextView(context);
      ListItemFactory factory = INSTANCE;
      // The button is a square with badge_size on each side.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(factory.dimenPx(context, Dimens.badge_size), factory.dimenPx(context, Dimens.badge_size));
      button.setLayoutParams(layoutParams);
      button.setGravity(Gravity.CENTER);
      button.setIncludeFontPadding(false);
      button.setBackgroundResource(isSelected ? DrawableRes.button_selected : DrawableRes.button_unselected);
      // Only a selected button shows text; an unselected one shows an empty string.
      button.setText(isSelected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "");
      button.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
      INSTANCE.applyTextSize(button, Dimens.text_size_small);
      // This listener makes the button clickable on its own, so taps on it do not reach the row's
      // listener.
      button.setOnClickListener((it) -> {
         onClick.get();
      });
      return button;
   }

   private final TextView createTitle(Context context, String text) {
      TextView title = new TextView(context);
      // The title fills the width of the section.
      title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      title.setEllipsize(TextUtils.TruncateAt.END);
      title.setIncludeFontPadding(false);
      title.setMaxLines(1);
      title.setText(text);
      title.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
      INSTANCE.applyTextSize(title, Dimens.text_size_medium);
      return title;
   }

   private final LinearLayout createRow(Context context, List<KindEntry> tags, boolean addTopMargin) {
      LinearLayout row = new LinearLayout(context);
      row.setGravity(Gravity.CENTER_VERTICAL);
      row.setOrientation(LinearLayout.HORIZONTAL);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Only rows after the first get a top margin, so row_spacing appears between rows but not
      // above the first row.
      if (addTopMargin) {
         layoutParams.topMargin = INSTANCE.dimenPx(context, Dimens.row_spacing);
      }

      row.setLayoutParams(layoutParams);
      // One pill per entry, in list order; an empty list yields an empty row.
      Iterator iterator = tags.iterator();

      while(iterator.hasNext()) {
         KindEntry it = (KindEntry)iterator.next();
         row.addView(INSTANCE.createTag(context, it));
      }

      return row;
   }

   private final LinearLayout createGroupView(Context context, SharedPreferences prefs, DownloadItem item) {
      LinearLayout container = new LinearLayout(context);
      container.setOrientation(LinearLayout.VERTICAL);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // This margin separates the tag rows from the title above them.
      layoutParams.topMargin = INSTANCE.dimenPx(context, Dimens.group_margin_top);
      container.setLayoutParams(layoutParams);
      int i = 0;
      // Tags are laid out three per row
      Iterator iterator = CollectionsKt.chunked(PrefRecordStore.INSTANCE.buildEntries(prefs, item), 3).iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         int rowIndex = i++;
         // rowIndex is negative only after the int counter overflows, and in that case this
         // throws.
         if (rowIndex < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         List row = (List)element;
         // rowIndex > 0 is what gives every row but the first its top margin.
         LinearLayout rowView = INSTANCE.createRow(context, row, rowIndex > 0);
         container.addView(rowView);
      }

      return container;
   }

   private final View createSection(Context context, SharedPreferences prefs, DownloadItem item) {
      LinearLayout sectionContainer = new LinearLayout(context);
      sectionContainer.setOrientation(LinearLayout.VERTICAL);
      // Width 0 with weight 1 gives the section whatever width remains after the button and the
      // label.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
      ListItemFactory factory = INSTANCE;
      layoutParams.setMarginStart(factory.dimenPx(context, Dimens.item_spacing));
      factory = INSTANCE;
      // The end margin reuses the corner_radius dimension.
      layoutParams.setMarginEnd(factory.dimenPx(context, Dimens.corner_radius));
      sectionContainer.setLayoutParams(layoutParams);
      // The title goes above the tag rows because the section is vertical.
      sectionContainer.addView(this.createTitle(context, item.getTitle()));
      sectionContainer.addView(this.createGroupView(context, prefs, item));
      return sectionContainer;
   }

   private final int dimenPx(Context context, int dimenRes) {
      // getDimensionPixelSize rounds to an int, and any nonzero size becomes at least one pixel.
      return context.getResources().getDimensionPixelSize(dimenRes);
   }

   private final void applyTextSize(TextView view, int dimenRes) {
      float textSizePx = view.getResources().getDimension(dimenRes);
      // COMPLEX_UNIT_PX keeps the resolved pixel size from being scaled a second time.
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
   }

}
