/*
 * Lets an implementer satisfy Options by supplying delegate(). The get, getPriorities and
 * getOptions calls are passed straight to the returned object, while getOrDefault gets no default
 * and must still be implemented.
 */
package options;

import java.util.Set;

public interface ForwardingOptions extends Options {
    Options delegate();

    @Override // options.Options
    default <ValueT> ValueT get(Options.Option<ValueT> option, Options.Priority priority) {
        return delegate().get(option, priority);
    }

    @Override // options.Options
    default Set<Options.Priority> getPriorities(Options.Option<?> option) {
        return delegate().getPriorities(option);
    }

    @Override // options.Options
    default Set<Options.Option<?>> getOptions() {
        return delegate().getOptions();
    }
}
