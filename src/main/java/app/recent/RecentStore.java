/*
 * Keeps a history of entries as one JSON array string in SharedPreferences under storageKey, used
 * through a single shared instance. Each write path reads the whole array through load, changes it
 * in memory and writes the whole array back through save, so a change is not stored until save
 * runs after it. Entries are JSON objects whose id, name, value, type and timestamp fields are
 * named by the decoded static strings. Type values pass through normalize, so only members of
 * knownKeys, or emptyValue, are stored. The read helpers turn stored objects back into trimmed or
 * normalized strings, with fallbacks for missing fields.
 */
package app.recent;

import android.content.SharedPreferences;

import strings.StringDecoder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecentStore {
   public static final String storageKey;
   public static final String nameKey;
   public static final String emptyValue;
   private static final String emptyJson;
   public static final RecentStore instance;
   private static final List<String> knownKeys;
   private static final List<String> secondaryKeys;
   private static final String idField = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String valueField = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String typeField = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String createdField = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String updatedField = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Private, so the object built in the static block is the only instance; that is why methods
    * can call instance and this interchangeably.
    */
   private RecentStore() {
   }

   public final boolean insert(SharedPreferences preferences, String key, String transport, String type) {
      try {
         Intrinsics.checkNotNullParameter(preferences, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(transport, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
         String trimmedKey = StringsKt.trim(key).toString();
         // A blank key returns false before storage is read or written.
         if(StringsKt.isBlank(trimmedKey)) {
            return false;
         } else {
            // One timestamp feeds the id, created and updated fields, so a new entry starts with
            // all three in step; for example, now = 1000 gives an id ending in 1000 and created =
            // updated = 1000.
            long now = System.currentTimeMillis();
            JSONArray history = this.load(preferences);
            // The caller's key is stored under nameKey, while find and update match on readKey,
            // which reads idField or created.
            history.put((new JSONObject())
                    .put(idField, StringDecoder.decode(new byte[]{}, new byte[]{}) + now)
                    .put(nameKey, trimmedKey)
                    .put(valueField, StringsKt.trim(transport).toString())
                    .put(typeField, instance.normalize(type))
                    .put(createdField, now)
                    .put(updatedField, now));
            this.save(preferences, history);
            return true;
         }
      } catch (Throwable thrown) {
         // Passes any failure, checked or not, to the caller unchanged.
         throw rethrow(thrown);
      }
   }

   public final String classify(String type) {
      Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String normalized = normalize(type);
      String result;
      // The hashCode switch picks a candidate case, and the equals check inside each case rejects
      // a different string with the same hash; a failed equals and an unlisted hash both fall
      // through to the default result at the end.
      switch(normalized.hashCode()) {
         case 698731:
            if(!normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               break;
            }

            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            return result;
         case 853023:
            if(!normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               break;
            }

            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            return result;
         case 887725:
            if(!normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               break;
            }

            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            return result;
         case 900080:
            if(!normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               break;
            }

            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            return result;
      }

      result = StringDecoder.decode(new byte[]{}, new byte[]{});
      return result;
   }

   /**
    * Returns the shared list itself, the same one normalize checks against.
    */
   public final List<String> getKnownKeys() {
      return knownKeys;
   }

   public final JSONObject find(SharedPreferences preferences, String key) {
      Intrinsics.checkNotNullParameter(preferences, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String trimmedKey = StringsKt.trim(key).toString();
      if(StringsKt.isBlank(trimmedKey)) {
         return null;
      } else {
         JSONArray history = this.load(preferences);
         int length = history.length();
         if(length > 0) {
            int index = 0;

            // Scans entries in array order and returns the first whose readKey equals the trimmed
            // key, so a later duplicate is never returned; optJSONObject gives null for slots that
            // are not objects, and those are skipped.
            while(true) {
               JSONObject item = history.optJSONObject(index);
               // The returned object belongs to a freshly loaded array, so editing it changes
               // nothing in storage unless that array is saved.
               if(item != null && Intrinsics.areEqual(instance.readKey(item), trimmedKey)) {
                  return item;
               }

               if(index == length) {
                  break;
               }

               ++index;
            }
         }

         return null;
      }
   }

   public final String normalize(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String trimmed = StringsKt.trim(rawValue).toString();
      // Any trimmed value not listed in knownKeys collapses to emptyValue; for example, " x "
      // becomes "x" if knownKeys contains "x", and emptyValue otherwise.
      if(!knownKeys.contains(trimmed)) {
         trimmed = emptyValue;
      }

      return trimmed;
   }

   public final JSONArray load(SharedPreferences preferences) {
      Intrinsics.checkNotNullParameter(preferences, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String stored = preferences.getString(storageKey, emptyJson);
      if(stored == null) {
         stored = "";
      }

      // Null and blank stored strings both fall back to emptyJson before parsing.
      String json = !StringsKt.isBlank(stored) ? stored : emptyJson;

      try {
         JSONArray history = new JSONArray(json);
         return history;
      } catch (JSONException e) {
         // Unparseable data yields an empty array; the next insert then saves that array,
         // replacing the unreadable value.
         return new JSONArray();
      }
   }

   public final void save(SharedPreferences preferences, JSONArray history) {
      Intrinsics.checkNotNullParameter(preferences, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(history, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // apply updates the in-memory preferences at once and writes to disk in the background, so a
      // following load already sees the new array.
      preferences.edit().putString(storageKey, history.toString()).apply();
   }

   public final List<String> getSecondaryKeys() {
      return secondaryKeys;
   }

   public final boolean update(SharedPreferences preferences, String key, String name, String transport, String type) {
      try {
         Intrinsics.checkNotNullParameter(preferences, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(transport, StringDecoder.decode(new byte[]{}, new byte[]{}));
         Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
         String trimmedKey = StringsKt.trim(key).toString();
         String trimmedName = StringsKt.trim(name).toString();
         // Both the trimmed key and the trimmed name must be non-blank; otherwise nothing is
         // loaded or saved.
         if(!StringsKt.isBlank(trimmedKey) && !StringsKt.isBlank(trimmedName)) {
            JSONArray history = this.load(preferences);
            int length = history.length();
            if(length > 0) {
               int index = 0;

               while(true) {
                  JSONObject item = history.optJSONObject(index);
                  // Only the first match is edited, in place inside the loaded array, which is
                  // then saved whole; its id and created fields keep their values, while updated
                  // gets the current time.
                  if(item != null && Intrinsics.areEqual(instance.readKey(item), trimmedKey)) {
                     item.put(nameKey, trimmedName);
                     item.put(valueField, StringsKt.trim(transport).toString());
                     item.put(typeField, instance.normalize(type));
                     item.put(updatedField, System.currentTimeMillis());
                     instance.save(preferences, history);
                     return true;
                  }

                  if(index == length) {
                     break;
                  }

                  ++index;
               }
            }

            // No entry matched, so storage is left untouched.
            return false;
         } else {
            return false;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final String readNormalizedKey(JSONObject item) {
      Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // optString gives an empty string for a missing field, and that string is then normalized
      // like any other unlisted value.
      String value = item.optString(typeField);
      Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
      return normalize(value);
   }

   public final String readTrimmedKey(JSONObject item) {
      Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String value = item.optString(nameKey);
      Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
      return StringsKt.trim(value).toString();
   }

   public final String readKey(JSONObject item) {
      Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String value = item.optString(idField);
      String result;
      // An entry without a non-blank id is identified by its created time as text: created 1700
      // gives "1700", and an entry with neither field gives "0".
      if(StringsKt.isBlank(value)) {
         result = String.valueOf(item.optLong(createdField, 0L));
      } else {
         result = value;
      }

      return result;
   }

   public final String readValue(JSONObject item) {
      Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String value = item.optString(valueField);
      Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
      String trimmed = StringsKt.trim(value).toString();
      // A blank or missing value is replaced by a fixed decoded fallback, so callers never get a
      // blank string here.
      if(StringsKt.isBlank(trimmed)) {
         trimmed = StringDecoder.decode(new byte[]{}, new byte[]{});
      }

      return trimmed;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Declared to return RuntimeException so callers can write throw rethrow(...) and end the
      // branch; T is inferred as an unchecked type, so no throws clause spreads to the callers.
      throw (T) thrown;
   }

   static {
      // Runs after the decoded field initializers above, because static initializers run in source
      // order; instance is created before knownKeys is set, which works because the constructor
      // reads nothing.
      storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      emptyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
      emptyJson = StringDecoder.decode(new byte[]{}, new byte[]{});
      instance = new RecentStore();
      knownKeys = CollectionsKt.listOf(new String[]{});
      secondaryKeys = CollectionsKt.listOf(new String[]{});
   }
}
