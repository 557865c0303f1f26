/*
 * Abstract state base holding a short value that starts at 40, a lookup table, a listener set
 * compared by identity rather than equals, and an optional owner.
 */
package app.model;

import app.state.StateListener;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class BaseState {

    private static final byte[] EMPTY_BYTES = {};
    protected short value = 40;
    private final LookupTable lookupTable = new LookupTable();
    private final Set<StateListener> listeners = Collections.newSetFromMap(new IdentityHashMap<>());
    private ShortValue owner = null;

    public void setValue(int wt){
        // The cast narrows to 16 bits, so 70000 is stored as 4464.
        this.value = (short) wt;
    }

    protected void setOwner(ShortValue shortValue) {
        this.owner = shortValue;
    }
}
