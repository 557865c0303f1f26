/*
 * Concrete BaseState; the second constructor records the given ShortValueImpl as owner.
 */
package app.model;

public final class ConcreteState extends BaseState{


    public ConcreteState(){
    }

    public ConcreteState(ShortValueImpl shortValue) {
        setOwner(shortValue);
    }
}
