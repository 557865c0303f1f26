/*
 * Writable option store built on OptionsImpl's map, which is keyed by id. set stores at OPTIONAL
 * priority, and setWithPriority adds or replaces the value at a given priority. It throws if a
 * different value arrives at the same strict level as the strongest priority already present.
 */
package options;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class MutableOptionsImpl extends OptionsImpl implements MutableOptions {
    private static final Options.Priority DEFAULT_PRIORITY = Options.Priority.OPTIONAL;

    private MutableOptionsImpl(TreeMap<Options.Option<?>, Map<Options.Priority, Object>> values) {
        super(values);
    }

    public static MutableOptionsImpl create() {
        // The comparator orders and matches keys by id only, so two options with the same id but a
        // different value class or token share one entry.
        return new MutableOptionsImpl(new TreeMap(ID_COMPARATOR));
    }

    @Override // options.MutableOptions
    public <ValueT> void set(Options.Option<ValueT> option, ValueT value) {
        setWithPriority(option, DEFAULT_PRIORITY, value);
    }

    public <ValueT> void setWithPriority(Options.Option<ValueT> option, Options.Priority priority, ValueT value) {
        Map<Options.Priority, Object> map = this.values.get(option);
        if (map == null) {
            Map<Options.Priority, Object> optionMap = new ArrayMap<>();
            this.values.put(option, optionMap);
            optionMap.put(priority, value);
            return;
        }
        // Collections.min over the enum keys picks the first-declared constant present. Entries
        // created here always hold at least one value, so min has something to choose from.
        Options.Priority currentPriority = (Options.Priority) Collections.min(map.keySet());
        // Example: with {REQUIRED: a} stored, REQUIRED b throws, REQUIRED a is accepted, and
        // OPTIONAL b is stored beside it. With {REQUIRED: a, OPTIONAL: c} stored, OPTIONAL d
        // replaces c, because the strongest priority is REQUIRED and bothStrict(REQUIRED,
        // OPTIONAL) is false.
        if (!Objects.equals(map.get(currentPriority), value) && Options.bothStrict(currentPriority, priority)) {
            throw new IllegalArgumentException("Option values conflicts: " + option.getId() + ", existing value (" + currentPriority + ")=" + map.get(currentPriority) + ", conflicting (" + priority + ")=" + value);
        }
        map.put(priority, value);
    }
}
