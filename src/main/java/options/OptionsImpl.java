/*
 * Option store backed by a TreeMap from each option to its own map of values by priority, ordered
 * and matched by option id alone. copyOf turns any Options into this form. get demands an exact
 * priority, while getHighest and getOrDefault read the value at the first-declared Priority
 * present. Subclasses write directly into the shared values map.
 */
package options;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class OptionsImpl implements Options {
    /**
     * TreeMap uses this comparator for lookups as well as ordering, so options with equal ids are
     * the same key whatever their value class or token.
     */
    protected static final Comparator<Options.Option<?>> ID_COMPARATOR = (option1, option2) -> compareIds(option1, option2);
    private static final OptionsImpl EMPTY = new OptionsImpl(new TreeMap(ID_COMPARATOR));
    protected final TreeMap<Options.Option<?>, Map<Options.Priority, Object>> values;

    OptionsImpl(TreeMap<Options.Option<?>, Map<Options.Priority, Object>> values) {
        this.values = values;
    }

    public static OptionsImpl copyOf(Options other) {
        // Only an exact OptionsImpl is returned as is. Subclasses such as MutableOptionsImpl fail
        // this check and are copied into new maps, so later writes to them do not reach the copy,
        // though the stored value objects are shared.
        if (OptionsImpl.class.equals(other.getClass())) {
            return (OptionsImpl) other;
        }
        TreeMap<Options.Option<?>, Map<Options.Priority, Object>> map = new TreeMap<>(ID_COMPARATOR);
        for (Options.Option<?> option : other.getOptions()) {
            // Each option's priorities are re-read one by one through the other object's get, so
            // the copy reflects only what the source reports.
            Set<Options.Priority> priorities = other.getPriorities(option);
            Map<Options.Priority, Object> subMap = new ArrayMap<>();
            for (Options.Priority priority : priorities) {
                subMap.put(priority, other.get(option, priority));
            }
            map.put(option, subMap);
        }
        return new OptionsImpl(map);
    }

    private static int compareIds(Option<?> option1, Option<?> option2) {
        return option1.getId().compareTo(option2.getId());
    }

    @Override // options.Options
    public <ValueT> ValueT get(Options.Option<ValueT> option, Options.Priority priority) {
        Map<Options.Priority, Object> priorities = this.values.get(option);
        if (priorities == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        // An option that is present but lacks the requested priority also throws, so callers
        // unsure of the priority should use getHighest or getOrDefault.
        if (!priorities.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option + " with priority=" + priority);
        }
        return (ValueT) priorities.get(priority);
    }

    @Override // options.Options
    public Set<Options.Priority> getPriorities(Options.Option<?> option) {
        Map<Options.Priority, Object> priorities = this.values.get(option);
        // An absent option yields an empty set rather than an error. The returned set is a
        // read-only view that reflects later changes to the map.
        return priorities == null ? Collections.emptySet() : Collections.unmodifiableSet(priorities.keySet());
    }

    @Override // options.Options
    public Set<Options.Option<?>> getOptions() {
        return Collections.unmodifiableSet(this.values.keySet());
    }

    @Override // options.Options
    public <ValueT> ValueT getOrDefault(Options.Option<ValueT> option, ValueT defaultValue) {
        // Only a missing option falls back to defaultValue; a stored null is returned as null.
        try {
            return getHighest(option);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public <ValueT> ValueT getHighest(Options.Option<ValueT> option) {
        Map<Options.Priority, Object> priorities = this.values.get(option);
        if (priorities == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        // Example: with {REQUIRED: a, OPTIONAL: b} stored, min picks REQUIRED, the earlier enum
        // constant, and the method returns a.
        return (ValueT) priorities.get(Collections.min(priorities.keySet()));
    }
}
