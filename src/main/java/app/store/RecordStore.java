/*
 * Keeps a list of named records, each holding a name, a timestamp and a kind, as one JSON array
 * string in shared preferences, along with a second JSON array of mappings whose tag lists refer
 * to record names. Every public read or write goes through readRecords, which first calls
 * seedDefaults: the first call writes the built-in entries and sets a flag, and each later call
 * repairs records with a blank kind. Renames and removals rewrite the records and the mappings
 * through one editor, so both strings are committed by a single apply. Names are compared after
 * trimming, and kinds are normalized against allowedKinds.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.records.PrefRecordStore;
import strings.StringDecoder;

public final class RecordStore {
   /**
    * Single shared instance; the methods call each other through INSTANCE, so all state lives in
    * the preferences file, not in this object.
    */
   public static final RecordStore INSTANCE = new RecordStore();
   public static final String prefsFileName;
   public static final String mappingsKey;
   private static final String recordsKey;
   private static final String seededFlag;
   public static final String defaultValue;
   private static final String defaultJson;
   /**
    * Built-in entries as (name, timestamp, kind) triples, written on first seeding and consulted
    * by defaultKind when a record has no kind.
    */
   private static final List<Triple<String, String, String>> defaultEntries;
   private static final List<String> allowedKinds;
   public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String NAME_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String TIME_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KIND_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});

   private RecordStore() {
   }

   public final SharedPreferences getPreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
      SharedPreferences preferences = context.getSharedPreferences(prefsFileName, 0);
      Intrinsics.checkNotNullExpressionValue(preferences, StringDecoder.decode(new byte[]{}, new byte[]{}));
      return preferences;
   }

   public final void seedDefaults(SharedPreferences prefs) {
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Once the flag is set, the stored array is kept and only records with a blank kind are
      // filled in; seeding never runs a second time, even if the user has removed the built-in
      // entries.
      if (prefs.getBoolean(seededFlag, false)) {
         INSTANCE.repairRecords(prefs);
      } else {
         JSONArray array = new JSONArray();
         Iterator<Triple<String, String, String>> iterator = defaultEntries.iterator();

         while(iterator.hasNext()) {
            Triple<String, String, String> entry = iterator.next();
            array.put(INSTANCE.buildRecord(entry.getFirst(), entry.getSecond(), entry.getThird()));
         }

         // The records and the flag go into one editor, so a single apply writes both together.
         prefs.edit().putString(recordsKey, array.toString()).putBoolean(seededFlag, true).apply();
      }
   }

   public final JSONArray readRecords(SharedPreferences prefs) {
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Seeding or repair runs on every read, so the first read on a fresh file writes the
      // defaults before anything else is parsed.
      this.seedDefaults(prefs);
      String stored = prefs.getString(recordsKey, defaultJson);
      if (stored == null) {
         stored = "";
      }

      String raw;
      // A missing, null or blank value falls back to defaultJson, and text that cannot be parsed
      // yields an empty array rather than an exception, so callers always receive an array.
      if (!StringsKt.isBlank((CharSequence)stored)) {
         raw = stored;
      } else {
         raw = defaultJson;
      }

      JSONArray array;
      try {
         array = new JSONArray(raw);
      } catch (JSONException e) {
         array = new JSONArray();
      }

      return array;
   }

   public final boolean addRecord(SharedPreferences prefs, String name, String kind) {
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(kind, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The name is trimmed before the duplicate check and before storage, so "  x " and "x" count
      // as the same record.
      String trimmed = StringsKt.trim((CharSequence)name).toString();
      if (!StringsKt.isBlank((CharSequence)trimmed) && !INSTANCE.containsName(prefs, trimmed)) {
         JSONArray array = INSTANCE.readRecords(prefs);
         // The timestamp is the current time; the kind is normalized here and again in
         // buildRecord, which is harmless because normalizing an already normalized value returns
         // it unchanged.
         array.put(INSTANCE.buildRecord(trimmed, INSTANCE.currentTimestamp(), INSTANCE.normalizeKind(kind)));
         prefs.edit().putString(recordsKey, array.toString()).apply();
         return true;
      } else {
         return false;
      }
   }

   public final boolean containsName(SharedPreferences prefs, String name) {
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Goes through listNames, so the test uses trimmed stored names and ignores non-object
      // entries.
      return this.listNames(prefs).contains(StringsKt.trim((CharSequence)name).toString());
   }

   public final boolean updateRecord(SharedPreferences prefs, String oldName, String newName, String kind) {
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(oldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(newName, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(kind, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String trimmedOld = StringsKt.trim((CharSequence)oldName).toString();
      String trimmedNew = StringsKt.trim((CharSequence)newName).toString();
      if (!StringsKt.isBlank((CharSequence)trimmedOld) && !StringsKt.isBlank((CharSequence)trimmedNew)) {
         // A blank kind keeps the record's current kind, found through findKind, which falls back
         // to defaultKind when the old name is not stored.
         String normalizedKind = INSTANCE.normalizeKind(StringsKt.isBlank((CharSequence)kind) ? INSTANCE.findKind(prefs, trimmedOld) : kind);
         // Renaming onto another existing name is refused; keeping the same name while changing
         // only the kind is allowed.
         if (!Intrinsics.areEqual(trimmedOld, trimmedNew) && INSTANCE.containsName(prefs, trimmedNew)) {
            return false;
         } else {
            JSONArray source = INSTANCE.readRecords(prefs);
            JSONArray updated = new JSONArray();
            boolean found = false;
            int i = 0;

            // Entries that are not objects are copied unchanged, and every record whose name
            // matches is rewritten, not just the first one.
            for(int length = source.length(); i < length; ++i) {
               JSONObject record = source.optJSONObject(i);
               if (record == null) {
                  updated.put(source.opt(i));
               } else if (Intrinsics.areEqual(record.optString(NAME_FIELD), trimmedOld)) {
                  // The original timestamp is kept; only a blank one is replaced with the current
                  // time.
                  String timestamp = record.optString(TIME_FIELD);
                  if (StringsKt.isBlank((CharSequence)timestamp)) {
                     timestamp = INSTANCE.currentTimestamp();
                  }

                  Intrinsics.checkNotNullExpressionValue(timestamp, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  updated.put(INSTANCE.buildRecord(trimmedNew, timestamp, normalizedKind));
                  found = true;
               } else {
                  updated.put(record);
               }
            }

            // When no record matched, nothing is written and the mappings are left alone.
            if (!found) {
               return false;
            } else {
               SharedPreferences.Editor editor = prefs.edit().putString(recordsKey, updated.toString());
               // Mapping tag lists are rewritten only for a real rename. For example, renaming A
               // to B turns tags [A, B] into [B], because replaceInLists also drops duplicates.
               if (!Intrinsics.areEqual(trimmedOld, trimmedNew)) {
                  JSONArray mappings = INSTANCE.readMappings(prefs);
                  JSONArray updatedMappings = INSTANCE.replaceInLists(mappings, trimmedOld, trimmedNew);
                  editor.putString(mappingsKey, updatedMappings.toString());
               }

               editor.apply();
               return true;
            }
         }
      } else {
         return false;
      }
   }

   public final boolean removeRecord(SharedPreferences prefs, String name) {
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String trimmed = StringsKt.trim((CharSequence)name).toString();
      if (StringsKt.isBlank((CharSequence)trimmed)) {
         return false;
      } else {
         JSONArray source = INSTANCE.readRecords(prefs);
         JSONArray filtered = new JSONArray();
         boolean removed = false;
         int i = 0;

         // Every record with the trimmed name is dropped, while non-object entries are kept in
         // place.
         for(int length = source.length(); i < length; ++i) {
            JSONObject record = source.optJSONObject(i);
            if (record == null) {
               filtered.put(source.opt(i));
            } else if (Intrinsics.areEqual(record.optString(NAME_FIELD), trimmed)) {
               removed = true;
            } else {
               filtered.put(record);
            }
         }

         if (!removed) {
            return false;
         } else {
            // The name is also removed from every mapping's tag list, and both arrays are written
            // in one apply.
            JSONArray mappings = INSTANCE.readMappings(prefs);
            JSONArray updatedMappings = INSTANCE.removeFromLists(mappings, trimmed);
            prefs.edit().putString(recordsKey, filtered.toString()).putString(mappingsKey, updatedMappings.toString()).apply();
            return true;
         }
      }
   }

   public final List<String> listNames(SharedPreferences prefs) {
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      JSONArray records = INSTANCE.readRecords(prefs);
      List<String> names = new ArrayList<>();
      int i = 0;

      // Builds a list of unique, non-blank, trimmed names in first-seen order; entries that are
      // not objects give an empty name and are skipped.
      for(int length = records.length(); i < length; ++i) {
         JSONObject record = records.optJSONObject(i);
         String name;
         if (record != null) {
            name = record.optString(NAME_FIELD);
         } else {
            name = null;
         }

         if (name == null) {
            name = "";
         }

         String trimmed = StringsKt.trim((CharSequence)name).toString();
         if (!StringsKt.isBlank((CharSequence)trimmed) && !names.contains(trimmed)) {
            names.add(trimmed);
         }
      }

      return names;
   }

   public final List<String> getAllowedKinds() {
      return allowedKinds;
   }

   public final String findKind(SharedPreferences prefs, String name) {
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
      JSONArray records = INSTANCE.readRecords(prefs);
      int i = 0;

      for(int length = records.length(); i < length; ++i) {
         JSONObject record = records.optJSONObject(i);
         // Returns the normalized kind of the first match. The stored name is compared without
         // trimming, while the argument is trimmed, so a stored name with spaces around it never
         // matches here.
         if (record != null && Intrinsics.areEqual(record.optString(NAME_FIELD), StringsKt.trim((CharSequence)name).toString())) {
            String kind = record.optString(KIND_FIELD);
            Intrinsics.checkNotNullExpressionValue(kind, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return INSTANCE.normalizeKind(kind);
         }
      }

      // With no stored match, the kind of a built-in entry with that name is used, or defaultValue
      // if there is none.
      return this.defaultKind(name);
   }

   // Looks up the kind of a built-in entry by name, falling back to the default kind.
   private final String defaultKind(String name) {
      // Scans the built-in triples for the first one whose name equals the trimmed argument; a
      // null name throws before any comparison is made.
      Iterator<Triple<String, String, String>> iterator = defaultEntries.iterator();

      Triple<String, String, String> entry;
      String first;
      do {
         if (!iterator.hasNext()) {
            entry = null;
            break;
         }

         entry = iterator.next();
         first = entry.getFirst();
         if (name == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      } while(!Intrinsics.areEqual(first, StringsKt.trim((CharSequence)name).toString()));

      // A match with a null third element also falls through to defaultValue.
      if (entry != null) {
         String kind = entry.getThird();
         if (kind != null) {
            return kind;
         }
      }

      return defaultValue;
   }

   /**
    * Counts the mappings that are not flagged and whose tag list contains the name exactly,
    * without trimming. Each mapping counts at most once because of the break. For example, with
    * tags [x, x], a flagged mapping with tags [x], and tags [y], the count for x is 1.
    */
   public final int countUsage(SharedPreferences prefs, String name) {
      Intrinsics.checkNotNullParameter(prefs, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
      JSONArray mappings = INSTANCE.readMappings(prefs);
      int usage = 0;
      int i = 0;

      for(int length = mappings.length(); i < length; ++i) {
         JSONObject mapping = mappings.optJSONObject(i);
         if (mapping != null && !mapping.optBoolean(PrefRecordStore.KEY_FLAGGED, false)) {
            JSONArray subjects = mapping.optJSONArray(PrefRecordStore.KEY_TAGS);
            if (subjects == null) {
               subjects = new JSONArray();
            }

            int j = 0;

            for(int subjectCount = subjects.length(); j < subjectCount; ++j) {
               if (Intrinsics.areEqual(subjects.optString(j), name)) {
                  ++usage;
                  break;
               }
            }
         }
      }

      return usage;
   }

   // Fills in a kind for stored records that have none.
   private final void repairRecords(SharedPreferences prefs) {
      try {
         String stored = prefs.getString(recordsKey, defaultJson);
         if (stored == null) {
            stored = "";
         }

         String raw;
         if (!StringsKt.isBlank((CharSequence)stored)) {
            raw = stored;
         } else {
            raw = defaultJson;
         }

         JSONArray array;
         try {
            array = new JSONArray(raw);
         } catch (JSONException ignored) {
            array = new JSONArray();
         }

         boolean changed = false;
         int i = 0;

         for(int length = array.length(); i < length; ++i) {
            JSONObject record = array.optJSONObject(i);
            if (record != null) {
               String kind = record.optString(KIND_FIELD);
               Intrinsics.checkNotNullExpressionValue(kind, StringDecoder.decode(new byte[]{}, new byte[]{}));
               if (StringsKt.isBlank((CharSequence)kind)) {
                  String kindKey = KIND_FIELD;
                  String name = record.optString(NAME_FIELD);
                  Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // The fallback from defaultKind is stored as it is, without normalizing.
                  record.put(kindKey, this.defaultKind(name));
                  changed = true;
               }
            }
         }

         // The array is written back only when at least one record changed, so ordinary reads do
         // not cause a write.
         if (changed) {
            prefs.edit().putString(recordsKey, array.toString()).apply();
         }
      } catch (JSONException e) {
         // JSONException is checked, so rethrow passes it on without this method having to declare
         // it.
         throw rethrow(e);
      }
   }

   private final JSONObject buildRecord(String name, String timestamp, String kind) {
      try {
         // Every record passes through here, so each stored record has its kind normalized at the
         // moment it is built.
         JSONObject record = (new JSONObject()).put(NAME_FIELD, name).put(TIME_FIELD, timestamp).put(KIND_FIELD, this.normalizeKind(kind));
         Intrinsics.checkNotNullExpressionValue(record, StringDecoder.decode(new byte[]{}, new byte[]{}));
         return record;
      } catch (JSONException e) {
         throw rethrow(e);
      }
   }

   private final String normalizeKind(String kind) {
      if (kind == null) {
         throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
         // Trims the value and upper-cases it with Locale.US, so the result does not depend on the
         // device's language. For example, " abc " becomes "ABC", which is returned only if
         // allowedKinds contains it; otherwise the result is defaultValue.
         String candidate = StringsKt.trim((CharSequence)kind).toString();
         Locale locale = Locale.US;
         Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (candidate == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else {
            String normalized = candidate.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(normalized, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return !allowedKinds.contains(normalized) ? defaultValue : normalized;
         }
      }
   }

   /**
    * Uses the same fallbacks as readRecords, but does no seeding, because mappings have no
    * defaults.
    */
   private final JSONArray readMappings(SharedPreferences prefs) {
      String stored = prefs.getString(mappingsKey, defaultJson);
      if (stored == null) {
         stored = "";
      }

      String raw;
      if (!StringsKt.isBlank((CharSequence)stored)) {
         raw = stored;
      } else {
         raw = defaultJson;
      }

      JSONArray array;
      try {
         array = new JSONArray(raw);
      } catch (JSONException e) {
         array = new JSONArray();
      }

      return array;
   }

   /**
    * Returns a new outer array, but changes each mapping object in place. A mapping with no tag
    * list gets an empty one, and every tag is written back as a string.
    */
   private final JSONArray removeFromLists(JSONArray source, String name) {
      try {
         JSONArray updated = new JSONArray();
         int i = 0;

         for(int length = source.length(); i < length; ++i) {
            JSONObject mapping = source.optJSONObject(i);
            if (mapping == null) {
               updated.put(source.opt(i));
            } else {
               JSONArray subjects = mapping.optJSONArray(PrefRecordStore.KEY_TAGS);
               if (subjects == null) {
                  subjects = new JSONArray();
               }

               JSONArray filtered = new JSONArray();
               int j = 0;

               for(int subjectCount = subjects.length(); j < subjectCount; ++j) {
                  String item = subjects.optString(j);
                  if (!Intrinsics.areEqual(item, name)) {
                     filtered.put(item);
                  }
               }

               mapping.put(PrefRecordStore.KEY_TAGS, filtered);
               updated.put(mapping);
            }
         }

         return updated;
      } catch (JSONException e) {
         throw rethrow(e);
      }
   }

   /**
    * Replaces oldName with newName, drops blank tags, and uses the insertion-ordered set to keep
    * only the first copy of each tag. For example, [A, C, B] with A renamed to B becomes [B, C].
    */
   private final JSONArray replaceInLists(JSONArray source, String oldName, String newName) {
      try {
         JSONArray updated = new JSONArray();
         int i = 0;

         for(int length = source.length(); i < length; ++i) {
            JSONObject mapping = source.optJSONObject(i);
            if (mapping == null) {
               updated.put(source.opt(i));
            } else {
               JSONArray subjects = mapping.optJSONArray(PrefRecordStore.KEY_TAGS);
               if (subjects == null) {
                  subjects = new JSONArray();
               }

               JSONArray filtered = new JSONArray();
               Set seen = (Set)(new LinkedHashSet());
               int j = 0;

               for(int subjectCount = subjects.length(); j < subjectCount; ++j) {
                  String item = subjects.optString(j);
                  String candidate = Intrinsics.areEqual(item, oldName) ? newName : item;
                  Intrinsics.checkNotNullExpressionValue(candidate, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (!StringsKt.isBlank((CharSequence)candidate) && seen.add(candidate)) {
                     filtered.put(candidate);
                  }
               }

               mapping.put(PrefRecordStore.KEY_TAGS, filtered);
               updated.put(mapping);
            }
         }

         return updated;
      } catch (JSONException e) {
         throw rethrow(e);
      }
   }

   private final String currentTimestamp() {
      // The format pattern is applied with a fixed locale, so the timestamp text does not change
      // with the device's settings.
      SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
      String timestamp = formatter.format(new Date());
      Intrinsics.checkNotNullExpressionValue(timestamp, StringDecoder.decode(new byte[]{}, new byte[]{}));
      return timestamp;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      prefsFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
      mappingsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
      recordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      seededFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
      defaultJson = StringDecoder.decode(new byte[]{}, new byte[]{});
      defaultEntries = CollectionsKt.listOf(new Triple[]{new Triple<>(DEFAULT_TAG, "", defaultValue)});
      allowedKinds = CollectionsKt.listOf(new String[]{});
   }
}
