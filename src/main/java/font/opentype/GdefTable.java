package font.opentype;

import java.io.IOException;
import java.io.Serializable;

/**
 * Glyph definition (GDEF) table. Reads the glyph class and mark
 * attachment class definition tables.
 */

public class GdefTable implements Serializable {

    private final int glyphClassOffset = 2;
    private final int attachOffset = 4;
    private final int ligCaretOffset = 8;
    private final reader.DataReader stream;
    private final int offset;
    /**
     * Glyph class definitions.
     */
    private CoverageTable glyphClassDef;
    /**
     * Mark attachment class definitions.
     */
    private CoverageTable markAttachClassDef;

    /**
     * Constructor.
     *
     * @param stream Data stream
     * @param off    Table offset
     */
    public GdefTable(reader.DataReader stream, int off) {
        this.stream = stream;
        this.offset = off;
    }

    /**
     * Create coverage tables for class definitions. Does nothing when the offset is not positive.
     *
     * @throws IOException Read error
     */
    public void readClassDefs() throws IOException {
        // A zero or negative offset means there is no table, and both class definitions stay null.
        if (offset > 0) {
            stream.seek(offset);
            // After the version come the glyph class definition offset, two 16-bit fields that are
            // skipped, and the mark attachment class definition offset, all relative to offset.
            stream.readVersion();
            int glDefOffset = stream.readUnsignedShort();
            stream.readUnsignedShort();
            stream.readUnsignedShort();
            int markAttachClassDefOffset = stream.readUnsignedShort();
            // A zero offset leaves the matching class definition null.
            if (glDefOffset > 0) {
                glyphClassDef = CoverageTable.read(stream, glDefOffset + offset);
            }
            if (markAttachClassDefOffset > 0) {
                markAttachClassDef = CoverageTable.read(stream, markAttachClassDefOffset + offset);
            }
        }
    }
}
