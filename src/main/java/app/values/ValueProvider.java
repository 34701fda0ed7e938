/*
 * Single-method source of a string value, read through getValue.
 */
package app.values;

public interface ValueProvider {
    String getValue();
}
