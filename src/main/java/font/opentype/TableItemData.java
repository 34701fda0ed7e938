package font.opentype;

import java.io.Serializable;

/**
 * Base of the data held by a table item, such as one rule of a contextual subtable.
 */
public abstract class TableItemData implements Serializable {
}
