/*
 * Empty generic class with one type parameter D and no members.
 */
package app.generic.holder;

public class TypedHolder<D> {
}
