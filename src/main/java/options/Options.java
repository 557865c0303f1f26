/*
 * Read-only contract for typed options, where each option can hold one value per priority level.
 * Option objects act as keys described by id, value class and an optional token. The
 * implementations in this package treat the first-declared Priority present as the winning one.
 */
package options;

import java.util.Set;

public interface Options {
    <ValueT> ValueT get(Option<ValueT> option, Priority priority);

    Set<Priority> getPriorities(Option<?> option);

    Set<Option<?>> getOptions();

    <ValueT> ValueT getOrDefault(Option<ValueT> option, ValueT defaultValue);

    public enum Priority {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }

    /**
     * Returns true only when both arguments are ALWAYS_OVERRIDE or both are REQUIRED. OPTIONAL
     * never counts, and mixed strict levels return false.
     */
    static boolean bothStrict(Priority one, Priority other) {
        return (one == Priority.ALWAYS_OVERRIDE && other == Priority.ALWAYS_OVERRIDE) || (one == Priority.REQUIRED && other == Priority.REQUIRED);
    }

    public static abstract class Option<T> {
        public abstract String getId();

        public abstract Object getToken();

        public abstract Class<T> getValueClass();

        Option() {
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            // Delegates with a null token, so it equals any other option with the same id and
            // class and no token.
            return createWithToken(id, valueClass, null);
        }

        public static <T> Option<T> createWithToken(String id, Class<?> valueClass, Object token) {
            return new OptionImpl(id, valueClass, token);
        }
    }
}
