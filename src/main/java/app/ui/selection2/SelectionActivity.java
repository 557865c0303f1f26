/*
 * Shows the download records stored in shared preferences as a checkable list and passes the
 * chosen record keys on to other screens for sharing, copying, moving or deleting. initViews
 * fetches the preferences, seeds defaults, wires the buttons and makes the first refreshList call.
 * refreshList reloads the records, prunes the selection, rebuilds every row and then updates the
 * buttons, the theme icon and the tint. Each toggle or select-all changes selectedKeys and then
 * calls refreshList, so the whole list is rebuilt on every change. onResume refreshes again once
 * preferences is set, so records changed elsewhere appear when the screen returns.
 */
package app.ui.selection2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.melralor.RecentSelectActivity;


import copying.ui.select.screen.CopySelectionActivity;


import app.ui3.BaseBindingActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;


import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.R;

import app.ui2.DrawableRes;

import data.model.DownloadItem;

import app.records.PrefRecordStore;

import app.store.RecordStore;

import ui.settings.ListItemFactory;

import ui.skin.SkinTinter;

import databinding.SelectionBinding;

import util.function.Supplier;



import strings.StringDecoder;

public final class SelectionActivity extends BaseBindingActivity<SelectionBinding> {
   /**
    * Single shared Launcher instance; callers open this screen through launcher.start.
    */
   public static final SelectionActivity.Launcher launcher = new SelectionActivity.Launcher((DefaultConstructorMarker)null);
   private SharedPreferences preferences;
   /**
    * Insertion order is kept, so the lists handed to other screens follow the order in which keys
    * were selected, or the item order after a select-all.
    */
   private final LinkedHashSet<String> selectedKeys = new LinkedHashSet();
   /**
    * Starts empty so the counts and button checks work before the first load.
    */
   private List<DownloadItem> items;

   public SelectionActivity() {
      this.items = CollectionsKt.emptyList();
   }

   /**
    * HashSet.add returns false when the key is already present, so toggling "a" twice adds it and
    * then removes it.
    */
   private final void toggleKey(String key) {
      if (!this.selectedKeys.add(key)) {
         this.selectedKeys.remove(key);
      }

      // The rows are rebuilt so the row's checked state and the counts match the new selection.
      this.refreshList();
   }

   private final void updateButtons() {
      // Select-all needs only items, while copy, move and delete also need a selection. For
      // example, 3 items with none selected leave select-all enabled at full opacity and the other
      // three disabled at 0.5.
      boolean hasItems = !this.items.isEmpty();
      boolean hasSelected = !this.selectedKeys.isEmpty();
      this.getBinding().selectAllButton.setEnabled(hasItems);
      this.getBinding().copyButton.setEnabled(hasItems && hasSelected);
      this.getBinding().moveButton.setEnabled(hasItems && hasSelected);
      this.getBinding().deleteButton.setEnabled(hasItems && hasSelected);
      this.getBinding().selectAllButton.setAlpha(hasItems ? 1.0F : 0.5F);
      this.getBinding().copyButton.setAlpha(hasItems && hasSelected ? 1.0F : 0.5F);
      this.getBinding().moveButton.setAlpha(hasItems && hasSelected ? 1.0F : 0.5F);
      // Same condition as the two lines above, written in inverted form.
      this.getBinding().deleteButton.setAlpha(!hasItems || !hasSelected ? 0.5F : 1.0F);
      // The select-all mark is shown only when every listed item is selected
      boolean allSelected = false;
      if (hasItems) {
         Collection<String> itemKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.items, 10));
         for (DownloadItem item : this.items) {
            itemKeys.add(item.getKey());
         }

         // With no items this step is skipped, so the mark stays unselected even though the empty
         // selection trivially contains everything.
         allSelected = this.selectedKeys.containsAll(CollectionsKt.toSet(itemKeys));
      }

      this.getBinding().selectAllCheck.setBackgroundResource(allSelected ? DrawableRes.checkSelected : DrawableRes.checkUnselected);
      this.getBinding().selectAllCheck.setText(allSelected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "");
      this.getBinding().selectAllCheck.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
      this.getBinding().selectAllLabel.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
      SkinTinter tinter = SkinTinter.instance;
      TextView selectAllCheck = this.getBinding().selectAllCheck;
      // The tint is reapplied after the background is replaced, so the new drawable follows the
      // current skin.
      tinter.resetAndApply(this, selectAllCheck);
   }

   private final void refreshList() {
      PrefRecordStore recordStore = PrefRecordStore.INSTANCE;
      SharedPreferences prefs = this.preferences;
      List<DownloadItem> loadedItems = recordStore.loadItems(prefs);
      this.items = loadedItems;
      // Drop selections whose items are no longer present
      Collection<String> itemKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(loadedItems, 10));
      for (DownloadItem item : loadedItems) {
         itemKeys.add(item.getKey());
      }

      // For example, a selection of {a, b} with loaded keys {b, c} becomes {b}, so the selected
      // count and the buttons never count vanished records.
      this.selectedKeys.retainAll(CollectionsKt.toSet(itemKeys));
      // This runs after the pruning, so both counts describe the freshly loaded list.
      this.getBinding().totalCountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.items.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.getBinding().selectedCountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selectedKeys.size() + "");
      boolean hasItems = !this.items.isEmpty();
      this.getBinding().emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
      this.getBinding().itemContainer.setVisibility(!hasItems ? View.GONE : View.VISIBLE);
      // The old rows are cleared first; otherwise each refresh would add a second copy of every
      // row.
      this.getBinding().itemContainer.removeAllViews();
      if (hasItems) {
         for (final DownloadItem item : this.items) {
            ViewGroup container = this.getBinding().itemContainer;
            ListItemFactory factory = ListItemFactory.INSTANCE;
            SharedPreferences itemPrefs = this.preferences;
            boolean selected = this.selectedKeys.contains(item.getKey());
            PrefRecordStore store = PrefRecordStore.INSTANCE;
            // Local class that captures this row's item. The factory receives it as a Supplier,
            // and calling get toggles the item's key, which rebuilds the list, then returns Unit.
            class ItemClickAction implements Supplier {
               public final void toggle() {
                  SelectionActivity.onItemToggle(SelectionActivity.this, item.getKey());
               }

               @Override
               public Object get() {
                  this.toggle();
                  return Unit.INSTANCE;
               }
            }

            // The row is built from the item, its current selected flag and the detail and status
            // text from the record store.
            container.addView(factory.createItem(this, itemPrefs, item, selected, store.detailText(item), store.statusText(item), new ItemClickAction()));
         }
      }

      // The buttons are updated only after the selection has been pruned and the rows rebuilt, so
      // their enabled state uses the current data.
      this.updateButtons();
      this.updateThemeIcon();
      SkinTinter tinter = SkinTinter.instance;
      ConstraintLayout root = this.getBinding().getRoot();
      tinter.reapplyTint(this, root);
   }

   /**
    * Static bridge that the row action uses to reach the private toggleKey.
    */
   public static final void onItemToggle(SelectionActivity activity, String key) {
      activity.toggleKey(key);
   }

   private final void updateThemeIcon() {
      this.getBinding().themeIcon.setImageResource(SkinTinter.instance.isNightMode(this) ? R.drawable.theme_icon_dark : R.drawable.theme_icon_light);
   }

   /**
    * Guard for the copy, move and delete actions: with an empty selection it shows a short toast
    * and returns false, so no screen is started.
    */
   private final boolean hasSelection() {
      if (this.selectedKeys.isEmpty()) {
         Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
         return false;
      } else {
         return true;
      }
   }

   private static final void onCloseClick(SelectionActivity activity, View view) {
      activity.finish();
   }

   /**
    * Shares the selected keys, or every listed key when nothing is selected. With no items at all,
    * an empty list is passed.
    */
   private static final void onShareClick(SelectionActivity activity, View view) {
      Collection<String> keys;
      if (!activity.selectedKeys.isEmpty()) {
         keys = CollectionsKt.toList(activity.selectedKeys);
      } else {
         keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activity.items, 10));
         for (DownloadItem item : activity.items) {
            keys.add(item.getKey());
         }
      }

      RecentSelectActivity.Companion.start(activity, keys);
   }

   /**
    * Acts as a toggle. With items {a, b, c} and selection {a}, the selection becomes {a, b, c}.
    * Pressed again, it is cleared.
    */
   private static final void onSelectAllClick(SelectionActivity activity, View view) {
      if (activity.items.isEmpty()) {
         Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
      } else {
         Collection<String> itemKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activity.items, 10));
         for (DownloadItem item : activity.items) {
            itemKeys.add(item.getKey());
         }

         Set<String> allKeys = CollectionsKt.toSet(itemKeys);
         if (activity.selectedKeys.containsAll(allKeys)) {
            activity.selectedKeys.clear();
         } else {
            // The set is cleared before adding, so the resulting order follows the item order and
            // not the earlier picks.
            activity.selectedKeys.clear();
            activity.selectedKeys.addAll(allKeys);
         }

         activity.refreshList();
      }
   }

   /**
    * Passes a snapshot list of the selected keys, so later toggles here do not change what the
    * copy screen received.
    */
   private static final void onCopyClick(SelectionActivity activity, View view) {
      if (activity.hasSelection()) {
         CopySelectionActivity.Companion.start(activity, CollectionsKt.toList(activity.selectedKeys));
      }
   }

   private static final void onMoveClick(SelectionActivity activity, View view) {
      if (activity.hasSelection()) {
         // Starts the move screen with the same kind of snapshot list.
         app.picker.SelectionActivity.Companion.start(activity, CollectionsKt.toList(activity.selectedKeys));
      }
   }

   private static final void onDeleteClick(SelectionActivity activity, View view) {
      if (activity.hasSelection()) {
         // Starts the delete screen with the selected keys. onResume later reloads the records and
         // prunes any that are gone.
         app.ui.selection.SelectionActivity.Companion.start(activity, CollectionsKt.toList(activity.selectedKeys));
      }
   }

   @Override
   protected void initViews() {
      // Status bar icons are set to light (statusBarDarkFont false), and the navigation bar colour
      // comes from a decoded string.
      ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
      RecordStore recordStore = RecordStore.INSTANCE;
      SharedPreferences prefs = recordStore.getPreferences(this);
      this.preferences = prefs;
      // Defaults are seeded before the first refreshList, so the first load reads the seeded
      // store.
      recordStore.seedDefaults(prefs);
      this.getBinding().backButton.setOnClickListener(view -> onCloseClick(this, view));
      this.getBinding().shareButton.setOnClickListener(view -> onShareClick(this, view));
      this.getBinding().selectAllButton.setOnClickListener(view -> onSelectAllClick(this, view));
      this.getBinding().copyButton.setOnClickListener(view -> onCopyClick(this, view));
      this.getBinding().moveButton.setOnClickListener(view -> onMoveClick(this, view));
      this.getBinding().deleteButton.setOnClickListener(view -> onDeleteClick(this, view));
      // First build of the list, done after preferences is assigned, which refreshList reads.
      this.refreshList();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // onResume can run before initViews has assigned the preferences. The null check skips
      // loading in that case.
      if (this.preferences != null) {
         this.refreshList();
      }

   }

   @Override
   protected SelectionBinding createBinding() {
      // The binding is inflated from the activity's own layout inflater, and the base class uses
      // it through getBinding.
      SelectionBinding binding = SelectionBinding.inflate(this.getLayoutInflater());
      return binding;
   }

   /**
    * Holds the code that opens this screen. The private constructor keeps the static launcher
    * field as the shared instance.
    */
   public static final class Launcher {
      private Launcher() {
      }

      public final void start(Context context) {
         Intent intent = new Intent(context, SelectionActivity.class);
         // Starting from a non-activity context requires a new task
         if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         context.startActivity(intent);
      }

      /**
       * Constructor that takes a marker argument and only delegates to the private one.
       */
      public Launcher(DefaultConstructorMarker marker) {
         this();
      }
   }
}
