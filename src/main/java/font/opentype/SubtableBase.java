package font.opentype;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A lookup whose subtables come in formats 1 to 3, told apart by the 16-bit format number that
 * starts each subtable. All subtables are read when the lookup is built.
 */
public abstract class SubtableBase extends LookupSubtable {

    /**
     * Subtables read so far, in subtableOffsets order.
     */
    protected final List<TableItem> subtables = new ArrayList<>();

    protected SubtableBase(LayoutTable table, int offset, int[] subtableOffsets) throws IOException {
        super(table, offset, subtableOffsets);
        readSubtables();
    }

    /**
     * Reads the format number at off and hands over to the matching format method, with the
     * stream placed just after the format number.
     */
    @Override
    protected void readSubtable(int off) throws IOException {
        table.stream.seek(off);
        int format = table.stream.readUnsignedShort();
        switch (format) {
            case 1:
                readFormat1(off);
                break;
            case 2:
                readFormat2(off);
                break;
            case 3:
                readFormat3(off);
                break;
            default:
                throw new IOException("Invalid subtable format " + format + " at " + off);
        }
    }

    protected abstract void readFormat1(int offset) throws IOException;

    protected abstract void readFormat2(int offset) throws IOException;

    protected abstract void readFormat3(int offset) throws IOException;
}
