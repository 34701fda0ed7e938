package font.opentype;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the arrays and tables shared by the OpenType layout tables.
 */
public final class LayoutReaderUtil {

    private LayoutReaderUtil() {
    }

    /**
     * Reads count unsigned 16-bit values at the current position.
     */
    public static int[] readOffsetArray(reader.DataReader stream, int count) throws IOException {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = stream.readUnsignedShort();
        }
        return values;
    }

    /**
     * Reads count 16-bit offsets at the current position and adds off to each, so they become
     * absolute. A zero offset is the null offset of the format and stays 0.
     */
    public static int[] readIndexArray(reader.DataReader stream, int count, int off) throws IOException {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            int value = stream.readUnsignedShort();
            values[i] = value == 0 ? 0 : value + off;
        }
        return values;
    }

    /**
     * Reads a coverage table at off and returns its glyphs in coverage index order. Format 1 lists
     * the glyphs; format 2 lists ranges of start glyph, end glyph and start coverage index.
     */
    public static List<Integer> readGlyphList(reader.DataReader stream, int off) throws IOException {
        stream.seek(off);
        int format = stream.readUnsignedShort();
        List<Integer> glyphs = new ArrayList<>();
        if (format == 1) {
            int glyphCount = stream.readUnsignedShort();
            for (int i = 0; i < glyphCount; i++) {
                glyphs.add(stream.readUnsignedShort());
            }
        } else if (format == 2) {
            int rangeCount = stream.readUnsignedShort();
            for (int r = 0; r < rangeCount; r++) {
                int startGlyph = stream.readUnsignedShort();
                int endGlyph = stream.readUnsignedShort();
                // The start coverage index follows from the ranges' order, as they are sorted.
                stream.readUnsignedShort();
                for (int glyph = startGlyph; glyph <= endGlyph; glyph++) {
                    glyphs.add(glyph);
                }
            }
        } else {
            throw new IOException("Invalid coverage format " + format + " at " + off);
        }
        return glyphs;
    }

    /**
     * Reads the coverage table at each offset and appends its glyphs to glyphs, table after table.
     */
    @SuppressWarnings("unchecked")
    public static void readGlyphs(reader.DataReader stream, int[] offsets, List glyphs) throws IOException {
        for (int offset : offsets) {
            glyphs.addAll(readGlyphList(stream, offset));
        }
    }

    /**
     * Reads count sequence lookup records (sequence index, lookup list index) at the current
     * position.
     */
    public static FeatureRecord[] readFeatureRecords(reader.DataReader stream, int count) throws IOException {
        FeatureRecord[] records = new FeatureRecord[count];
        for (int i = 0; i < count; i++) {
            int sequenceIndex = stream.readUnsignedShort();
            int lookupIndex = stream.readUnsignedShort();
            records[i] = new FeatureRecord(sequenceIndex, lookupIndex);
        }
        return records;
    }
}
