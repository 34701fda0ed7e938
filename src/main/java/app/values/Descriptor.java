/*
 * Named, described item with a parent descriptor and a string key.
 */
package app.values;

public interface Descriptor {
    String getName();

    String getDescription();

    app.values.Descriptor getParent();

    String getKey();
}
