package font.opentype;

import java.io.Serializable;

/**
 * A plain holder of a tag, an offset and values, with public fields and no checks.
 */
public class TableRecord implements Serializable {
    /**
     * Table tag.
     */
    public String tag;
    /**
     * Offset of the table.
     */
    public int offset;
    /**
     * Values related to the table.
     */
    public int[] values;
}
