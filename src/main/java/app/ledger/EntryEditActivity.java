/*
 * Provides a screen for creating or editing one entry held in one of three JSON-array stores
 * inside the same SharedPreferences. The launch mode picks the store. The record mode uses
 * PrefRecordStore, the bill mode uses the array under PlannerActivity.STORAGE_KEY, and any other
 * mode uses CountStore. initViews reads the intent extras, then loads an existing entry into the
 * form and the fields. Category tabs, a time-range picker result and a reminder that cycles on
 * each click change those fields. saveEntry then writes them back through the matching update
 * method.
 */
package app.ledger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.timerange.TimeRangeActivity;

import app.ui3.BaseBindingActivity;

import com.gyf.immersionbar.ImmersionBar;

import counts.CountStore;

import detail.DetailBinding;

import kotlin.text.StringsKt;

import app.records.PrefRecordStore;

import app.ui2.DrawableRes;

import ui.skin.SkinTinter;

import app.store.RecordStore;

import strings.StringDecoder;

import theme.NightModeChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EntryEditActivity extends BaseBindingActivity<DetailBinding> {
   /**
    * Obtained once in initViews from RecordStore; every load, save and lookup below reads or
    * writes through it, so it must be set before loadInitialEntry runs.
    */
   private SharedPreferences PREFERENCES;
   /**
    * Id of the entry being edited; blank means a new entry, which switches the save paths to
    * saveNewEntry and changes the success toast.
    */
   private String entryId = "";
   /**
    * Current period key; normalizePeriod keeps it to PERIOD_DAY, PERIOD_WEEK or PERIOD_MONTH, and
    * it bounds which records feed the reminder options.
    */
   private String period = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Launch mode after normalizeMode; it decides both the load path in loadInitialEntry and the
    * save path in saveEntry.
    */
   private String mode = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Key of the selected category tab; refreshCategoryTabs compares each tab key against it to
    * pick the selected background.
    */
   private String category = CATEGORY_DEFAULT;
   /**
    * Filled from the picker's EXTRA_ID or, in record mode, the loaded record's key; launchPicker
    * sends it back so the picker opens on the current choice.
    */
   private String remark = "";
   private String note = "";
   /**
    * Milliseconds of the chosen time; 0 means unset, and refreshSummaryViews then shows a
    * placeholder instead of a date.
    */
   private long recordTime;
   /**
    * Label of the chosen reminder option; cycleReminder finds the current position by matching
    * option labels against this exact string.
    */
   private String tag = "";
   /**
    * Minutes paired with tag, written to KEY_MINUTES and a second key on save.
    */
   private int recordCount;
   /**
    * Registered in initViews before any click handler can call launchPicker, which would otherwise
    * use a null launcher.
    */
   private ActivityResultLauncher<Intent> RESULT_LAUNCHER;
   /**
    * Intent extra keys shared by Launcher, which writes them, and initViews, which reads them
    * back.
    */
   private static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_PERIOD = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String MODE_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Mode values taken from TicketDetailActivity's constants, so a caller passing those constants
    * lands on the matching load and save path.
    */
   private static final String MODE_RECORD = app.ticket.detail.TicketDetailActivity.TYPE_DEFAULT;
   private static final String MODE_BILL = app.ticket.detail.TicketDetailActivity.TYPE_CODE;
   /**
    * One key per category tab, in the same order buildCategoryTabs pairs them with views.
    */
   private static final String CATEGORY_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String CATEGORY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String CATEGORY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String CATEGORY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Period keys reused from PlannerActivity so stored KEY_PERIOD values compare equal across
    * screens.
    */
   private static final String PERIOD_DAY = app.planner.PlannerActivity.PERIOD_DAY;
   private static final String PERIOD_WEEK = app.planner.PlannerActivity.PERIOD_WEEK;
   private static final String PERIOD_MONTH = app.planner.PlannerActivity.PERIOD_MONTH;
   private static final String NOTE_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Category codes stored in records; categoryFromCode, mapCategoryCode and resolveCategoryName
    * translate between these, tab keys and display names.
    */
   private static final String CODE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String CODE_B = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String CODE_C = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String CODE_D = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Used by loadRecordArray when the bill-mode preference string is missing or blank.
    */
   private static final String EMPTY_RECORDS_JSON = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Only way to get a Launcher, since its constructor is private.
    */
   public static final EntryEditActivity.Launcher LAUNCHER = new EntryEditActivity.Launcher();

   /**
    * Order matters here: preferences and extras are set first, listeners are attached before
    * loadInitialEntry so setText calls during loading update the character counter, and tabs and
    * summaries are refreshed after loading so they show the loaded values.
    */
   @Override
   protected void initViews() {
      ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
      RecordStore recordStore = RecordStore.INSTANCE;
      SharedPreferences preferences = recordStore.getPreferences(this);
      this.PREFERENCES = preferences;
      // Runs on the preferences before any of the stores below is read.
      recordStore.seedDefaults(preferences);
      String idExtra = this.getIntent().getStringExtra(KEY_ID);
      // Null extras become empty strings so later isBlank and equals checks never receive null.
      this.entryId = idExtra == null ? "" : idExtra;
      String modeExtra = this.getIntent().getStringExtra(KEY_MODE);
      this.mode = this.normalizeMode(modeExtra == null ? "" : modeExtra);
      String periodExtra = this.getIntent().getStringExtra(KEY_PERIOD);
      this.period = this.normalizePeriod(periodExtra != null ? periodExtra : "");
      EntryEditActivity activity = this;
      // Picker results arrive here and only successful ones are applied; the lambda holds the
      // activity through the local copy.
      this.RESULT_LAUNCHER = this.registerResultListener(result -> onPickerResult(activity, result));
      this.getBinding().titleText.setOnClickListener(view -> onBackClicked(activity, view));
      this.getBinding().valueText.setOnClickListener(view -> onResetClicked(activity, view));
      this.getBinding().statusText.setOnClickListener(view -> onSaveClicked(activity, view));
      this.bindCategoryClicks();
      this.watchNoteCounter();
      this.bindClickListeners();
      this.loadInitialEntry();
      this.refreshCategoryTabs();
      this.refreshSummaryViews();
      ConstraintLayout root = this.getBinding().getRoot();
      SkinTinter.instance.reapplyTint(this, root);
   }

   @Override
   protected DetailBinding createBinding() {
      return DetailBinding.inflate(this.getLayoutInflater());
   }

   /**
    * Ignores cancelled or failed results, so the form keeps its previous remark, note and time.
    */
   private static final void onPickerResult(EntryEditActivity activity, ActivityResult result) {
      if (result.getResultCode() == RESULT_OK) {
         activity.applyIntentExtras(result.getData());
      }
   }

   private static final void onBackClicked(EntryEditActivity activity, View view) {
      activity.finish();
   }

   private static final void onResetClicked(EntryEditActivity activity, View view) {
      activity.resetForm();
   }

   private static final void onSaveClicked(EntryEditActivity activity, View view) {
      activity.saveEntry();
   }

   private final void bindCategoryClicks() {
      // buildCategoryTabs returns fresh wrappers over the same four views, so listeners attached
      // here stay on the views across later rebuilds.
      for (EntryEditActivity.CategoryTab tab : this.buildCategoryTabs()) {
         EntryEditActivity activity = this;
         tab.getView().setOnClickListener(view -> onCategoryClicked(activity, tab, view));
      }
   }

   private static final void onCategoryClicked(EntryEditActivity activity, EntryEditActivity.CategoryTab tab, View view) {
      // Only changes the in-memory selection; nothing is stored until saveEntry.
      activity.category = tab.getKey();
      activity.refreshCategoryTabs();
   }

   private final void watchNoteCounter() {
      this.getBinding().searchInput.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(Editable editable) {
            // Shows the current length of the note input followed by a fixed suffix character;
            // typing "abc" yields "3" plus that suffix, and a null Editable counts as 0.
            EntryEditActivity.this.getBinding().hintText.setText(new StringBuilder().append(editable != null ? editable.length() : 0).append('\u5b57').toString());
         }
      });
   }

   private final void bindClickListeners() {
      // Labels of the two included rows; the extra row is the period picker and the footer row is
      // the reminder cycler.
      this.getBinding().extraBinding.labelText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.getBinding().footerBinding.labelText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      EntryEditActivity activity = this;
      // Both the whole row and its button trigger the same action, so either tap target works.
      this.getBinding().extraBinding.getRoot().setOnClickListener(view -> onPeriodRowClicked(activity, view));
      this.getBinding().extraBinding.actionButton.setOnClickListener(view -> onPeriodButtonClicked(activity, view));
      this.getBinding().footerBinding.getRoot().setOnClickListener(view -> onReminderRowClicked(activity, view));
      this.getBinding().footerBinding.actionButton.setOnClickListener(view -> onReminderButtonClicked(activity, view));
   }

   private static final void onPeriodRowClicked(EntryEditActivity activity, View view) {
      activity.launchPicker();
   }

   private static final void onPeriodButtonClicked(EntryEditActivity activity, View view) {
      activity.launchPicker();
   }

   private static final void onReminderRowClicked(EntryEditActivity activity, View view) {
      activity.cycleReminder();
   }

   private static final void onReminderButtonClicked(EntryEditActivity activity, View view) {
      activity.cycleReminder();
   }

   private final void launchPicker() {
      ActivityResultLauncher<Intent> launcher = this.RESULT_LAUNCHER;
      // The picker's reply is delivered to onPickerResult through RESULT_LAUNCHER.
      launcher.launch(TimeRangeActivity.Companion.createIntent(this, this.period, this.remark));
   }

   // Moves the selected reminder to the next available option, wrapping around.
   private final void cycleReminder() {
      // Rebuilt from storage on every click, so the option list reflects records saved since the
      // screen opened.
      List<EntryEditActivity.ReminderOption> options = this.buildReminderOptions();
      String message;
      if (!options.isEmpty()) {
         Iterator<EntryEditActivity.ReminderOption> iterator = options.iterator();
         // Linear search for the position whose label equals tag; index becomes -1 when no option
         // matches.
         int index = 0;
         while (true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }
            if (Objects.equals(iterator.next().getLabel(), this.tag)) {
               break;
            }
            index++;
         }

         // Next option with wrap-around: with 3 options and tag at index 2, (2 + 1) % 3 = 0 picks
         // the first; an unmatched tag or a single option also picks index 0.
         EntryEditActivity.ReminderOption option = options.get(index >= 0 && options.size() > 1 ? (index + 1) % options.size() : 0);
         this.tag = option.getLabel();
         this.recordCount = option.getValue();
         this.refreshSummaryViews();
         // The toast confirms the newly chosen label; the else branch leaves tag and recordCount
         // untouched when no option exists.
         message = StringDecoder.decode(new byte[]{}, new byte[]{}) + option.getLabel();
      } else {
         message = StringDecoder.decode(new byte[]{}, new byte[]{});
      }

      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
   }

   private final void applyIntentExtras(Intent data) {
      // A successful result without data changes nothing.
      if (data == null) {
         return;
      }
      String remarkExtra = data.getStringExtra(TimeRangeActivity.EXTRA_ID);
      this.remark = remarkExtra == null ? "" : remarkExtra;
      String noteExtra = data.getStringExtra(TimeRangeActivity.EXTRA_TITLE);
      this.note = noteExtra != null ? noteExtra : "";
      // A missing time extra becomes 0, which the summary shows as its unset placeholder.
      this.recordTime = data.getLongExtra(TimeRangeActivity.EXTRA_TIME, 0L);
      this.refreshSummaryViews();
   }

   private final List<EntryEditActivity.CategoryTab> buildCategoryTabs() {
      // Pairs the four tab views with the four category keys; new wrappers are created on each
      // call, so the list is never cached.
      TextView countView = this.getBinding().countText;
      TextView dateView = this.getBinding().dateText;
      TextView timeView = this.getBinding().timeText;
      TextView noteView = this.getBinding().noteText;
      return Arrays.asList(new EntryEditActivity.CategoryTab[]{new EntryEditActivity.CategoryTab(countView, CATEGORY_DEFAULT), new EntryEditActivity.CategoryTab(dateView, CATEGORY_SECOND), new EntryEditActivity.CategoryTab(timeView, CATEGORY_THIRD), new EntryEditActivity.CategoryTab(noteView, CATEGORY_FOURTH)});
   }

   private final void refreshCategoryTabs() {
      for (EntryEditActivity.CategoryTab tab : this.buildCategoryTabs()) {
         // Only the tab whose key equals category gets the selected drawable; all tabs get the
         // same text colour before the skin tint is reapplied.
         tab.getView().setBackgroundResource(Objects.equals(tab.getKey(), this.category) ? DrawableRes.tabSelected : DrawableRes.tabNormal);
         tab.getView().setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
         SkinTinter.instance.resetAndApply(this, tab.getView());
      }

      ConstraintLayout root = this.getBinding().getRoot();
      SkinTinter.instance.reapplyTint(this, root);
   }

   private final void resetForm() {
      // Clears the two inputs and all picked values but keeps entryId, mode and period, so a later
      // save still targets the same entry and store.
      this.getBinding().passwordInput.setText("");
      this.getBinding().searchInput.setText("");
      this.category = CATEGORY_DEFAULT;
      this.remark = "";
      this.note = "";
      this.recordTime = 0L;
      this.tag = "";
      this.recordCount = 0;
      this.refreshCategoryTabs();
      this.refreshSummaryViews();
   }

   /**
    * Writes to CountStore: replaces the entry at entryId's index or, for a blank id, appends a new
    * one; returns false only when a non-blank id has no match.
    */
   private final boolean saveNewEntry(String title) throws JSONException {
      CountStore countStore = CountStore.instance;
      JSONArray array = countStore.readItems(this.PREFERENCES);
      long now = System.currentTimeMillis();
      int index = countStore.indexOf(array, this.entryId);
      // A non-blank id that is not found is refused rather than silently added as a new entry.
      if (!StringsKt.isBlank(this.entryId) && index < 0) {
         return false;
      }

      JSONObject existing;
      if (index >= 0) {
         existing = array.optJSONObject(index);
      } else {
         existing = null;
      }

      // An existing entry keeps its original created and start times when they are positive; a new
      // entry, or one storing 0, gets the current time for both.
      long createdTime = now;
      if (existing != null) {
         long savedTime = existing.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
         if (savedTime > 0L) {
            createdTime = savedTime;
         }
      }

      long startTime = now;
      if (existing != null) {
         long savedTime = existing.optLong(PrefRecordStore.KEY_START, 0L);
         if (savedTime > 0L) {
            startTime = savedTime;
         }
      }

      JSONObject entry = new JSONObject();
      String nameKey = PrefRecordStore.KEY_ID;
      String name;
      if (existing != null) {
         name = countStore.nameOf(existing);
      } else {
         name = null;
      }
      if (name == null) {
         name = "";
      }

      // The existing name is reused; a blank one becomes a fixed prefix plus the current
      // milliseconds, so now = 12345 gives that prefix followed by "12345".
      JSONObject record = entry.put(nameKey, StringsKt.isBlank(name) ? StringDecoder.decode(new byte[]{}, new byte[]{}) + now : name)
            .put(PrefRecordStore.KEY_TITLE, title)
            .put(PrefRecordStore.KEY_CATEGORY, this.category)
            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.category)
            .put(PrefRecordStore.KEY_STATUS, this.statusFor(this.category))
            .put(PrefRecordStore.KEY_NOTE, this.readNoteText())
            .put(PrefRecordStore.KEY_REMARK, this.remark)
            .put(PrefRecordStore.KEY_REMARK_NOTE, this.note)
            .put(PrefRecordStore.KEY_RECORD_TIME, this.recordTime)
            .put(PrefRecordStore.KEY_TAG, this.tag)
            .put(PrefRecordStore.KEY_MINUTES, this.recordCount)
            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.recordCount)
            .put(PrefRecordStore.KEY_PERIOD, this.period)
            .put(PrefRecordStore.KEY_CREATED_AT, createdTime)
            .put(PrefRecordStore.KEY_START, startTime)
            .put(PrefRecordStore.KEY_FLAGGED_AT, now)
            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
      String nightKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      // JSONObject.put returns the same object, so this still refers to the record built above.
      record = record.put(nightKey, NightModeChecker.instance.readValue(this.PREFERENCES));
      if (index >= 0) {
         // Replaces the element in place for an edit, so the entry keeps its position in the list.
         array.put(index, record);
      } else {
         array.put(record);
      }

      // The whole array is written back, including entries this screen did not touch.
      countStore.saveItems(this.PREFERENCES, array);
      return true;
   }

   /**
    * Edits a bill-mode record in place, or delegates a blank id to saveNewEntry, which writes to
    * CountStore instead of the bill list.
    */
   private final boolean updateBillEntry(String title) throws JSONException {
      if (StringsKt.isBlank(this.entryId)) {
         return this.saveNewEntry(title);
      }

      JSONArray array = this.loadRecordArray();
      int index = this.indexOfRecord(array, this.entryId);
      JSONObject record;
      if (index >= 0) {
         // optJSONObject returns the element held by the array, so the puts below change the array
         // that is then serialised.
         record = array.optJSONObject(index);
      } else {
         record = null;
      }

      if (record == null) {
         return false;
      }

      String noteText = this.readNoteText();
      long now = System.currentTimeMillis();
      record.put(PrefRecordStore.KEY_TITLE, title);
      record.put(PrefRecordStore.KEY_CATEGORY, this.category);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.category);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      record.put(PrefRecordStore.KEY_NOTE, noteText);
      // The note text goes to both KEY_NOTE and KEY_SUMMARY; readDisplayName reads them in that
      // order when loading.
      record.put(PrefRecordStore.KEY_SUMMARY, noteText);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.remark);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.note);
      record.put(PrefRecordStore.KEY_RECORD_TIME, this.recordTime);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.tag);
      record.put(PrefRecordStore.KEY_MINUTES, this.recordCount);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.recordCount);
      record.put(PrefRecordStore.KEY_FLAGGED_AT, now);
      String nightKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      record.put(nightKey, NightModeChecker.instance.readValue(this.PREFERENCES));
      // Writes straight to PlannerActivity.STORAGE_KEY, the same key loadRecordArray reads.
      this.PREFERENCES.edit().putString(app.planner.PlannerActivity.STORAGE_KEY, array.toString()).apply();
      return true;
   }

   /**
    * Edits a record-mode record through PrefRecordStore, matched by keyOf; a blank id also
    * delegates to saveNewEntry.
    */
   private final boolean updateRecordEntry(String title) throws JSONException {
      if (StringsKt.isBlank(this.entryId)) {
         return this.saveNewEntry(title);
      }

      PrefRecordStore recordStore = PrefRecordStore.INSTANCE;
      JSONArray array = recordStore.readArray(this.PREFERENCES);
      int index = this.indexOfRecordByKey(array, this.entryId);
      JSONObject record;
      if (index >= 0) {
         record = array.optJSONObject(index);
      } else {
         record = null;
      }

      if (record == null) {
         return false;
      }

      long now = System.currentTimeMillis();
      String selectedCategory = this.category;
      // The previous code is read first so a category outside the four known tabs keeps it through
      // mapCategoryCode.
      String savedCode = record.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), NOTE_DEFAULT);
      String code = this.mapCategoryCode(selectedCategory, savedCode);
      record.put(PrefRecordStore.KEY_TITLE, title);
      record.put(PrefRecordStore.KEY_NOTE, this.readNoteText());
      record.put(PrefRecordStore.KEY_CATEGORY, this.category);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.category);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
      // The display name is derived from the same code just stored, so the two fields stay in
      // step.
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.resolveCategoryName(code));
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.remark);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.note);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.recordTime);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.tag);
      record.put(PrefRecordStore.KEY_MINUTES, this.recordCount);
      record.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.recordCount);
      record.put(PrefRecordStore.KEY_FLAGGED_AT, now);
      String nightKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      record.put(nightKey, NightModeChecker.instance.readValue(this.PREFERENCES));
      recordStore.saveArray(this.PREFERENCES, array);
      return true;
   }

   /**
    * Default-mode loader: fills both inputs and all fields from the CountStore entry, trimming
    * every stored string.
    */
   private final boolean loadFromSavedEntries() {
      CountStore countStore = CountStore.instance;
      JSONArray array = countStore.readItems(this.PREFERENCES);
      int index = countStore.indexOf(array, this.entryId);
      JSONObject entry;
      if (index >= 0) {
         entry = array.optJSONObject(index);
      } else {
         entry = null;
      }

      if (entry == null) {
         return false;
      }

      TextView titleView = this.getBinding().passwordInput;
      String title = entry.optString(PrefRecordStore.KEY_TITLE);
      titleView.setText(StringsKt.trim(title).toString());
      TextView noteView = this.getBinding().searchInput;
      String noteText = entry.optString(PrefRecordStore.KEY_NOTE);
      noteView.setText(StringsKt.trim(noteText).toString());
      String savedCategory = entry.optString(PrefRecordStore.KEY_CATEGORY, CATEGORY_DEFAULT);
      // A missing or blank stored category falls back to CATEGORY_DEFAULT.
      this.category = !StringsKt.isBlank(savedCategory) ? savedCategory : CATEGORY_DEFAULT;
      // Falls back to the launch period when the entry has no KEY_PERIOD; normalizePeriod then
      // maps any unknown value to PERIOD_DAY.
      String savedPeriod = entry.optString(PrefRecordStore.KEY_PERIOD, this.period);
      this.period = this.normalizePeriod(savedPeriod);
      String savedRemark = entry.optString(PrefRecordStore.KEY_REMARK);
      this.remark = StringsKt.trim(savedRemark).toString();
      String savedNote = entry.optString(PrefRecordStore.KEY_REMARK_NOTE);
      this.note = StringsKt.trim(savedNote).toString();
      this.recordTime = entry.optLong(PrefRecordStore.KEY_RECORD_TIME, 0L);
      String savedTag = entry.optString(PrefRecordStore.KEY_TAG);
      this.tag = StringsKt.trim(savedTag).toString();
      this.recordCount = entry.optInt(PrefRecordStore.KEY_MINUTES, 0);
      return true;
   }

   /**
    * Record-mode loader: derives the category, period, time and reminder from the PrefRecordStore
    * record rather than from saved form fields.
    */
   private final boolean loadFromRecordList() {
      JSONObject record = this.findRecordById(this.entryId);
      if (record == null) {
         return false;
      }

      String rawTitle = record.optString(PrefRecordStore.KEY_TITLE);
      String title = StringsKt.trim(rawTitle).toString();
      String codeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      String code = NOTE_DEFAULT;
      // A blank stored code is replaced by NOTE_DEFAULT, so later lookups always receive a
      // non-blank code.
      String savedCode = record.optString(codeKey, code);
      if (!StringsKt.isBlank(savedCode)) {
         code = savedCode;
      }

      // Prefer the first positive timestamp among the stored time fields.
      long time;
      // For example, a completed time of 0 and a second time of 500 gives 500; if both are 0, the
      // created time is used even when it is 0.
      long firstTime = record.optLong(PrefRecordStore.KEY_COMPLETED_AT, 0L);
      if (firstTime > 0L) {
         time = firstTime;
      } else {
         long secondTime = record.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
         if (secondTime > 0L) {
            time = secondTime;
         } else {
            time = record.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
         }
      }

      int minutes = this.readReminderMinutes(record);
      this.getBinding().passwordInput.setText(title);
      TextView noteView = this.getBinding().searchInput;
      String noteText = record.optString(PrefRecordStore.KEY_NOTE);
      noteView.setText(StringsKt.trim(noteText).toString());
      String rawCategory = record.optString(PrefRecordStore.KEY_CATEGORY);
      String savedCategory = StringsKt.trim(rawCategory).toString();
      if (StringsKt.isBlank(savedCategory)) {
         // With no stored category, the tab is inferred from the code, and an unknown code yields
         // CATEGORY_DEFAULT.
         savedCategory = this.categoryFromCode(code);
      }

      this.category = savedCategory;
      // The period is set to the narrowest current range containing the record's time, not read
      // from the record.
      this.period = this.resolvePeriodForTime(time);
      // The record key and title become remark and note, the same values a picker result would
      // fill.
      this.remark = PrefRecordStore.INSTANCE.keyOf(record);
      this.note = title;
      this.recordTime = time;
      String reminder;
      if (minutes > 0) {
         // A reminder label is built only when minutes are positive; otherwise tag stays empty and
         // recordCount is 0.
         reminder = this.resolveCategoryName(code) + StringDecoder.decode(new byte[]{}, new byte[]{}) + title;
      } else {
         reminder = "";
      }

      this.tag = reminder;
      this.recordCount = minutes;
      return true;
   }

   /**
    * Bill-mode loader: reads from the PlannerActivity.STORAGE_KEY array and fills the summaries
    * from the period and stored counts.
    */
   private final boolean loadFromBillList() {
      JSONObject record = this.findRecordByKey(this.entryId);
      if (record == null) {
         return false;
      }

      String savedPeriod = record.optString(PrefRecordStore.KEY_PERIOD, this.period);
      this.period = this.normalizePeriod(savedPeriod);
      String rawCategory = record.optString(PrefRecordStore.KEY_CATEGORY);
      String savedCategory = StringsKt.trim(rawCategory).toString();
      // A blank stored category defaults to CATEGORY_THIRD here, unlike the other loaders.
      this.category = StringsKt.isBlank(savedCategory) ? CATEGORY_THIRD : savedCategory;
      TextView titleView = this.getBinding().passwordInput;
      String rawTitle = record.optString(PrefRecordStore.KEY_TITLE);
      String title = StringsKt.trim(rawTitle).toString();
      // A blank title is replaced by the period label plus a fixed suffix.
      titleView.setText(StringsKt.isBlank(title) ? this.periodLabel(this.period) + StringDecoder.decode(new byte[]{}, new byte[]{}) : title);
      this.getBinding().searchInput.setText(this.readDisplayName(record));
      int amount = record.optInt(PrefRecordStore.KEY_FINISHED, 0);
      this.remark = "";
      // The note is filled only when KEY_FINISHED is positive; for example, 3 gives the period
      // label, a fixed infix, "3" and a fixed suffix.
      this.note = amount > 0
            ? this.periodLabel(this.period) + StringDecoder.decode(new byte[]{}, new byte[]{}) + amount + StringDecoder.decode(new byte[]{}, new byte[]{})
            : "";
      // KEY_RECORD_TIME wins; without it the KEY_FLAGGED_AT value is used, and 0 when both are
      // absent.
      this.recordTime = record.optLong(PrefRecordStore.KEY_RECORD_TIME, record.optLong(PrefRecordStore.KEY_FLAGGED_AT, 0L));
      this.recordCount = record.optInt(PrefRecordStore.KEY_MINUTES, 0);
      // The tag is present only when the stored minutes are positive.
      this.tag = this.recordCount > 0 ? this.periodLabel(this.period) + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
      return true;
   }

   /**
    * Reads the bill-mode array and never throws: a null or blank preference uses
    * EMPTY_RECORDS_JSON, and unparsable JSON gives an empty array.
    */
   private final JSONArray loadRecordArray() {
      SharedPreferences preferences = this.PREFERENCES;
      String key = app.planner.PlannerActivity.STORAGE_KEY;
      String fallback = EMPTY_RECORDS_JSON;
      String stored = preferences.getString(key, fallback);
      if (stored == null) {
         stored = "";
      }

      String json = !StringsKt.isBlank(stored) ? stored : fallback;
      JSONArray array;
      try {
         array = new JSONArray(json);
      } catch (JSONException e) {
         array = new JSONArray();
      }

      return array;
   }

   /**
    * Matches by readRecordKey; a blank key returns -1 immediately, non-object elements are
    * skipped, and with duplicates the first index wins.
    */
   private final int indexOfRecord(JSONArray array, String key) {
      if (StringsKt.isBlank(key)) {
         return -1;
      }

      int length = array.length();
      for (int i = 0; i < length; i++) {
         JSONObject record = array.optJSONObject(i);
         if (record != null && Objects.equals(this.readRecordKey(record), key)) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Same scan as indexOfRecord, but compares PrefRecordStore.keyOf, which is the key form used by
    * the record-mode store.
    */
   private final int indexOfRecordByKey(JSONArray array, String key) {
      if (StringsKt.isBlank(key)) {
         return -1;
      }

      int length = array.length();
      for (int i = 0; i < length; i++) {
         JSONObject record = array.optJSONObject(i);
         if (record != null && Objects.equals(PrefRecordStore.INSTANCE.keyOf(record), key)) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Looks up the bill-mode array through readRecordKey matching; returns null when the key is
    * blank or absent.
    */
   private final JSONObject findRecordByKey(String key) {
      JSONArray array = this.loadRecordArray();
      int index = this.indexOfRecord(array, key);
      return index >= 0 ? array.optJSONObject(index) : null;
   }

   /**
    * Looks up the PrefRecordStore array through keyOf matching; returns null when the key is blank
    * or absent.
    */
   private final JSONObject findRecordById(String key) {
      PrefRecordStore recordStore = PrefRecordStore.INSTANCE;
      JSONArray array = recordStore.readArray(this.PREFERENCES);
      int index = this.indexOfRecordByKey(array, key);
      return index >= 0 ? array.optJSONObject(index) : null;
   }

   // Collects the records of the current period that have a title.
   private final List<EntryEditActivity.RecordItem> getRecordItems() {
      // Records enter only if unflagged, isExhausted, inside the current period range and titled;
      // each becomes a RecordItem of key, title, label, times and minutes.
      List<EntryEditActivity.RecordItem> items = new ArrayList<>();
      PrefRecordStore recordStore = PrefRecordStore.INSTANCE;
      JSONArray array = recordStore.readArray(this.PREFERENCES);
      EntryEditActivity.TimeRange range = this.currentPeriodRange();
      int length = array.length();

      for (int i = 0; i < length; i++) {
         JSONObject record = array.optJSONObject(i);
         // optBoolean with a false default means records lacking KEY_FLAGGED are kept.
         if (record != null && !record.optBoolean(PrefRecordStore.KEY_FLAGGED, false)) {
            if (recordStore.isExhausted(record)) {
               long startTime = record.optLong(PrefRecordStore.KEY_CREATED_AT, 0L);
               long endTime = record.optLong(PrefRecordStore.KEY_COMPLETED_AT, 0L);
               // The range test uses the completed time when positive, else the created time; with
               // range [100, 200), a completed time of 250 excludes the record even if it was
               // created at 150.
               if (range.contains(endTime > 0L ? endTime : startTime)) {
                  String rawTitle = record.optString(PrefRecordStore.KEY_TITLE);
                  String title = StringsKt.trim(rawTitle).toString();
                  if (!StringsKt.isBlank(title)) {
                     String key = recordStore.keyOf(record);
                     String rawLabel = record.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     String label = StringsKt.trim(rawLabel).toString();
                     // A blank stored label falls back to the name for the record's code.
                     if (StringsKt.isBlank(label)) {
                        String code = record.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), NOTE_DEFAULT);
                        label = this.resolveCategoryName(code);
                     }

                     int minutes = this.readReminderMinutes(record);
                     items.add(new EntryEditActivity.RecordItem(key, title, label, startTime, endTime, minutes));
                  }
               }
            }
         }
      }

      // Sorting a copy with TimeRangeComparator leaves the collecting list unchanged.
      List<EntryEditActivity.RecordItem> sorted = new ArrayList<>(items);
      Collections.sort(sorted, new TimeRangeComparator<>());
      return sorted;
   }

   private final List<EntryEditActivity.ReminderOption> buildReminderOptions() {
      // Only items with positive minutes become options, keeping getRecordItems' sorted order, so
      // cycleReminder walks them in that order.
      List<EntryEditActivity.RecordItem> withReminder = new ArrayList<>();
      for (EntryEditActivity.RecordItem item : this.getRecordItems()) {
         if (item.getCount() > 0) {
            withReminder.add(item);
         }
      }

      List<EntryEditActivity.ReminderOption> options = new ArrayList<>();
      for (EntryEditActivity.RecordItem item : withReminder) {
         // The label joins the category name, a fixed separator and the title; it must match the
         // format loadFromRecordList builds, or cycleReminder will not find the current tag.
         options.add(new EntryEditActivity.ReminderOption(item.getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getNote(), item.getCount()));
      }

      return options;
   }

   private final String readRecordKey(JSONObject record) {
      // Uses KEY_ID when non-blank, otherwise the first of two numeric keys that is present, with
      // the second as its default; with neither present it returns "0".
      String key = record.optString(PrefRecordStore.KEY_ID);
      return StringsKt.isBlank(key)
            ? String.valueOf(record.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), record.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L)))
            : key;
   }

   private final String readDisplayName(JSONObject record) {
      // Returns the first non-blank of KEY_NOTE, KEY_SUMMARY and a third key, each trimmed; the
      // result is empty when all three are blank.
      String first = record.optString(PrefRecordStore.KEY_NOTE);
      String name = StringsKt.trim(first).toString();
      if (!StringsKt.isBlank(name)) {
         return name;
      }

      String second = record.optString(PrefRecordStore.KEY_SUMMARY);
      name = StringsKt.trim(second).toString();
      if (!StringsKt.isBlank(name)) {
         return name;
      }

      String third = record.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      return StringsKt.trim(third).toString();
   }

   // First positive minute value among the known keys, else derived from a millisecond value.
   private final int readReminderMinutes(JSONObject record) {
      // Checks three minute keys in order and returns the first positive value.
      List<String> keys = Arrays.asList(PrefRecordStore.KEY_MINUTES, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      List<Integer> values = new ArrayList<>();
      for (String key : keys) {
         values.add(record.optInt(key, 0));
      }

      for (Integer value : values) {
         if (value > 0) {
            return value;
         }
      }

      long millis = record.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
      // Otherwise converts a millisecond field to whole minutes by truncation, for example 150000
      // gives 2 and 59999 gives 0; Math.max turns a negative result from the int cast into 0.
      return millis > 0L ? Math.max((int) (millis / 60000L), 0) : 0;
   }

   private final void refreshSummaryViews() {
      // Each summary row shows a placeholder when its label is blank; otherwise it shows the
      // label, two spaces, and a formatted value or a placeholder.
      if (StringsKt.isBlank(this.note)) {
         this.getBinding().extraBinding.summaryText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
         String timeText = this.recordTime > 0L
               ? this.formatDate(this.recordTime) + StringDecoder.decode(new byte[]{}, new byte[]{})
               : StringDecoder.decode(new byte[]{}, new byte[]{});
         this.getBinding().extraBinding.summaryText.setText(this.note + "  " + timeText);
      }

      if (StringsKt.isBlank(this.tag)) {
         this.getBinding().footerBinding.summaryText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
         String countText = this.recordCount > 0
               ? this.recordCount + StringDecoder.decode(new byte[]{}, new byte[]{})
               : StringDecoder.decode(new byte[]{}, new byte[]{});
         this.getBinding().footerBinding.summaryText.setText(this.tag + "  " + countText);
      }

      ConstraintLayout root = this.getBinding().getRoot();
      SkinTinter.instance.reapplyTint(this, root);
   }

   private final String categoryFromCode(String code) {
      // String switch by hashCode, then equals confirms the match; any code not paired with a tab
      // here, including unmatched ones, yields CATEGORY_DEFAULT.
      switch (code.hashCode()) {
         case 3178259:
            if (code.equals(CODE_C)) {
               return CATEGORY_THIRD;
            }
            break;
         case 3321596:
            code.equals(CODE_A);
            break;
         case 3357431:
            if (code.equals(CODE_B)) {
               return CATEGORY_SECOND;
            }
            break;
         case 106662638:
            if (code.equals(CODE_D)) {
               return CATEGORY_FOURTH;
            }
            break;
         default:
            break;
      }

      return CATEGORY_DEFAULT;
   }

   private final String mapCategoryCode(String selectedCategory, String savedCode) {
      // Maps the four tab keys to their codes; any other category keeps the saved code, or
      // NOTE_DEFAULT when that is blank.
      switch (selectedCategory.hashCode()) {
         case 765353399:
            if (selectedCategory.equals(CATEGORY_SECOND)) {
               return CODE_B;
            }
            break;
         case 921081973:
            if (selectedCategory.equals(CATEGORY_DEFAULT)) {
               return CODE_A;
            }
            break;
         case 933405329:
            if (selectedCategory.equals(CATEGORY_THIRD)) {
               return CODE_C;
            }
            break;
         case 1088074096:
            if (selectedCategory.equals(CATEGORY_FOURTH)) {
               return CODE_D;
            }
            break;
         default:
            break;
      }

      return StringsKt.isBlank(savedCode) ? NOTE_DEFAULT : savedCode;
   }

   private final String resolveCategoryName(String code) {
      // Display name for each of the four codes, with a shared default name for any other code.
      switch (code.hashCode()) {
         case 3178259:
            if (code.equals(CODE_C)) {
               return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            break;
         case 3321596:
            if (code.equals(CODE_A)) {
               return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            break;
         case 3357431:
            if (code.equals(CODE_B)) {
               return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            break;
         case 106662638:
            if (code.equals(CODE_D)) {
               return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            break;
         default:
            break;
      }

      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   private final void loadInitialEntry() {
      // A blank id means a new entry, so nothing is loaded and the form keeps its defaults.
      if (StringsKt.isBlank(this.entryId)) {
         return;
      }

      // The caption is changed only for edits.
      this.getBinding().captionText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
      String currentMode = this.mode;
      boolean loaded;
      if (Objects.equals(currentMode, MODE_RECORD)) {
         loaded = this.loadFromRecordList();
      } else if (Objects.equals(currentMode, MODE_BILL)) {
         loaded = this.loadFromBillList();
      } else {
         loaded = this.loadFromSavedEntries();
      }

      // A missing entry shows a toast and closes the screen instead of leaving an empty editor
      // bound to an unknown id.
      if (!loaded) {
         Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
         this.finish();
      }
   }

   private final void saveEntry() {
      // A blank trimmed title stops the save with a toast before any store is touched.
      Editable text = this.getBinding().passwordInput.getText();
      String title;
      if (text != null) {
         title = StringsKt.trim(text.toString()).toString();
      } else {
         title = null;
      }
      if (title == null) {
         title = "";
      }

      if (StringsKt.isBlank(title)) {
         Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
         return;
      }

      try {
         String currentMode = this.mode;
         boolean saved;
         // The same mode dispatch as loadInitialEntry, so an entry is written back to the store it
         // was read from.
         if (Objects.equals(currentMode, MODE_RECORD)) {
            saved = this.updateRecordEntry(title);
         } else if (Objects.equals(currentMode, MODE_BILL)) {
            saved = this.updateBillEntry(title);
         } else {
            saved = this.saveNewEntry(title);
         }

         if (!saved) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
         }

         // RESULT_OK is set only after a successful write; the toast differs for a new entry and
         // an edit.
         this.setResult(RESULT_OK);
         Toast.makeText(this, StringsKt.isBlank(this.entryId) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
         this.finish();
      } catch (JSONException e) {
         Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
      }
   }

   private final String readNoteText() {
      // Trimmed note input, or an empty string when the Editable is null.
      Editable text = this.getBinding().searchInput.getText();
      String value;
      if (text != null) {
         value = StringsKt.trim(text.toString()).toString();
      } else {
         value = null;
      }

      return value == null ? "" : value;
   }

   private final EntryEditActivity.TimeRange currentPeriodRange() {
      return this.periodRange(this.period);
   }

   // Range from the start of the current day, week (Monday) or month to the start of the next one.
   private final EntryEditActivity.TimeRange periodRange(String periodKey) {
      // Midnight today via HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, in the default time zone.
      Calendar start = Calendar.getInstance(Locale.CHINA);
      start.set(11, 0);
      start.set(12, 0);
      start.set(13, 0);
      start.set(14, 0);
      // end is cloned here but reset from start in each branch, so only start's field changes
      // matter.
      Calendar end = (Calendar) start.clone();
      if (Objects.equals(periodKey, PERIOD_WEEK)) {
         // With Monday as the first day, setting DAY_OF_WEEK to Monday moves start back to this
         // week's Monday; on a Wednesday the range is Monday 00:00 to the next Monday 00:00.
         start.setFirstDayOfWeek(2);
         start.set(7, 2);
         end.setTimeInMillis(start.getTimeInMillis());
         end.add(3, 1);
      } else if (Objects.equals(periodKey, PERIOD_MONTH)) {
         // Start moves to day 1 of this month, and end adds one MONTH, giving the first of the
         // next month.
         start.set(5, 1);
         end.setTimeInMillis(start.getTimeInMillis());
         end.add(2, 1);
      } else {
         end.setTimeInMillis(start.getTimeInMillis());
         // Any other key, including an unknown one, gives today through tomorrow's midnight.
         end.add(6, 1);
      }

      return new EntryEditActivity.TimeRange(start.getTimeInMillis(), end.getTimeInMillis());
   }

   /**
    * Positive times are formatted with a fixed pattern; 0 or less gives a placeholder.
    */
   private final String formatDate(long time) {
      String text;
      if (time > 0L) {
         text = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA).format(new Date(time));
      } else {
         text = StringDecoder.decode(new byte[]{}, new byte[]{});
      }

      return text;
   }

   private final String normalizePeriod(String value) {
      // Returns PERIOD_WEEK or PERIOD_MONTH on an exact match and PERIOD_DAY for anything else.
      String result = PERIOD_WEEK;
      if (!Objects.equals(value, result)) {
         result = PERIOD_MONTH;
         if (!Objects.equals(value, result)) {
            result = PERIOD_DAY;
         }
      }

      return result;
   }

   private final String normalizeMode(String value) {
      // Returns MODE_RECORD or MODE_BILL on an exact match and MODE_DEFAULT for anything else.
      String result = MODE_RECORD;
      if (!Objects.equals(value, result)) {
         result = MODE_BILL;
         if (!Objects.equals(value, result)) {
            result = MODE_DEFAULT;
         }
      }

      return result;
   }

   private final String resolvePeriodForTime(long time) {
      // The narrowest range is tried first; a time earlier this week but not today gives
      // PERIOD_WEEK.
      if (time > 0L && this.periodRange(PERIOD_DAY).contains(time)) {
         return PERIOD_DAY;
      }
      if (time > 0L && this.periodRange(PERIOD_WEEK).contains(time)) {
         return PERIOD_WEEK;
      }
      if (time > 0L && this.periodRange(PERIOD_MONTH).contains(time)) {
         return PERIOD_MONTH;
      }

      // A time of 0 or outside all three ranges keeps the current period.
      return this.period;
   }

   private final String periodLabel(String periodKey) {
      // Week and month get their own labels; every other key shares the day label.
      return Objects.equals(periodKey, PERIOD_WEEK)
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : Objects.equals(periodKey, PERIOD_MONTH)
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   private final String statusFor(String categoryKey) {
      // The third and fourth categories share one status value, and every other category gets the
      // other.
      return (Objects.equals(categoryKey, CATEGORY_THIRD) || Objects.equals(categoryKey, CATEGORY_FOURTH))
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Builds the intent with the extra keys this activity reads.
    */
   public static final class Launcher {
      private Launcher() {
      }

      public final void launchWithIdAndMode(Context context, String id, String mode) {
         Intent intent = new Intent(context, EntryEditActivity.class)
               .putExtra(KEY_MODE, mode)
               .putExtra(KEY_ID, id);
         // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
         // Android.
         if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         context.startActivity(intent);
      }

      public final void launchWithPeriod(Context context, String period) {
         // Only the period is sent; without an id the screen opens for a new entry, and
         // normalizeMode receives the empty string.
         Intent intent = new Intent(context, EntryEditActivity.class)
               .putExtra(KEY_PERIOD, period);
         if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         context.startActivity(intent);
      }
   }

   /**
    * Pairs one tab view with its category key.
    */
   private static final class CategoryTab {
      private final TextView view;
      private final String key;

      public CategoryTab(TextView view, String key) {
         this.view = view;
         this.key = key;
      }

      public final String getKey() {
         return this.key;
      }

      public final TextView getView() {
         return this.view;
      }
   }

   /**
    * One candidate reminder: name holds the record key, note holds the title, and category holds
    * the display label, as filled by getRecordItems.
    */
   static final class RecordItem {
      private final String name;
      private final String note;
      private final String category;
      private final long startTime;
      private final long endTime;
      private final int count;

      public RecordItem(String name, String note, String category, long startTime, long endTime, int count) {
         this.name = name;
         this.note = note;
         this.category = category;
         this.startTime = startTime;
         this.endTime = endTime;
         this.count = count;
      }

      public final String getCategory() {
         return this.category;
      }

      public final long getStartTime() {
         return this.startTime;
      }

      public final long getEndTime() {
         return this.endTime;
      }

      public final int getCount() {
         return this.count;
      }

      public final String getNote() {
         return this.note;
      }
   }

   /**
    * Label is compared with tag, and value is copied into recordCount when the option is chosen.
    */
   private static final class ReminderOption {
      private final String label;
      private final int value;

      public ReminderOption(String label, int value) {
         this.label = label;
         this.value = value;
      }

      public final int getValue() {
         return this.value;
      }

      public final String getLabel() {
         return this.label;
      }
   }

   /**
    * Millisecond range built by periodRange.
    */
   private static final class TimeRange {
      private final long startMillis;
      private final long endMillis;

      public TimeRange(long startMillis, long endMillis) {
         this.startMillis = startMillis;
         this.endMillis = endMillis;
      }

      public final boolean contains(long time) {
         // Half-open: with [1000, 2000), 1000 is inside and 2000 is not, so adjacent periods never
         // both contain a boundary time.
         return time >= this.startMillis && time < this.endMillis;
      }
   }
}
