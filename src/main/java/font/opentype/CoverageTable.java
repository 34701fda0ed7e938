package font.opentype;

import java.io.IOException;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A class definition table (ClassDef) of the OpenType layout tables, which assigns a class to each
 * glyph it lists. Glyphs it does not list are in class 0.
 */
public class CoverageTable implements Serializable {

    /**
     * Class of each listed glyph.
     */
    final Map<Integer, Integer> glyphClasses;

    private CoverageTable(Map<Integer, Integer> glyphClasses) {
        this.glyphClasses = glyphClasses;
    }

    /**
     * Reads a class definition table in format 1 (a start glyph and one class value per
     * consecutive glyph) or format 2 (class ranges of start glyph, end glyph and class).
     * LayoutTable.readCoverage declares no checked exception, so a read error or an unknown format
     * is thrown as UncheckedIOException.
     *
     * @param stream Data stream
     * @param off    Offset of the table
     * @return The class definitions
     */
    public static CoverageTable read(reader.DataReader stream, int off) {
        try {
            stream.seek(off);
            int format = stream.readUnsignedShort();
            Map<Integer, Integer> classes = new HashMap<>();
            if (format == 1) {
                int startGlyph = stream.readUnsignedShort();
                int glyphCount = stream.readUnsignedShort();
                for (int i = 0; i < glyphCount; i++) {
                    classes.put(startGlyph + i, stream.readUnsignedShort());
                }
            } else if (format == 2) {
                int rangeCount = stream.readUnsignedShort();
                for (int r = 0; r < rangeCount; r++) {
                    int startGlyph = stream.readUnsignedShort();
                    int endGlyph = stream.readUnsignedShort();
                    int glyphClass = stream.readUnsignedShort();
                    for (int glyph = startGlyph; glyph <= endGlyph; glyph++) {
                        classes.put(glyph, glyphClass);
                    }
                }
            } else {
                throw new IOException("Invalid class definition format " + format + " at " + off);
            }
            return new CoverageTable(classes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
