/*
 * Empty generic marker interface over type parameter R that declares no members.
 */
package app.data.source;

public interface Source<R> {
}
