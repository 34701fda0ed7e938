package font.opentype;

import java.io.IOException;
import java.io.Serializable;

/**
 * Base of a lookup read from a layout table. Each entry of
 * {@link #subtableOffsets} is read by {@link #readSubtable(int)}.
 */
public abstract class LookupSubtable implements Serializable {
    protected int offset;
    protected int[] subtableOffsets;
    /**
     * Layout table.
     */
    protected LayoutTable table;

    protected LookupSubtable(LayoutTable table, int offset, int[] subtableOffsets) {
        this.offset = offset;
        this.subtableOffsets = subtableOffsets;
        this.table = table;
    }

    /**
     * Called once for each entry of subtableOffsets, with that entry as the argument.
     */
    protected abstract void readSubtable(int off) throws IOException;

    /**
     * Reads in array order. An empty array reads nothing, and an exception stops the remaining
     * entries.
     */
    protected void readSubtables() throws IOException {
        for (int subtableOffset : subtableOffsets) {
            readSubtable(subtableOffset);
        }
    }
}
