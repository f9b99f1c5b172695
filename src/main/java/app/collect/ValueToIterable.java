/*
 * Maps one value to an Iterable through a single abstract method.
 */
package app.collect;

public interface ValueToIterable {
    Iterable toIterable(Object value);
}
