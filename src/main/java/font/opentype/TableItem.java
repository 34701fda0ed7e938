package font.opentype;

import java.io.Serializable;

/**
 * Base of an item read from a layout table, such as a lookup subtable: the table it belongs to and
 * its offset in that table's stream.
 */
public abstract class TableItem implements Serializable {
    /**
     * Layout table the item was read from.
     */
    protected final LayoutTable table;
    /**
     * Offset of the item.
     */
    protected final int offset;

    protected TableItem(LayoutTable table, int offset) {
        this.table = table;
        this.offset = offset;
    }
}
