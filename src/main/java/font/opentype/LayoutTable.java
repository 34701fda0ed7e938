package font.opentype;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Common base of the OpenType layout tables. Reads the script list,
 * the feature list and the lookup list of a table.
 */

public abstract class LayoutTable implements Serializable {

    /**
     * Data reader.
     */
    protected final reader.DataReader stream;
    /**
     * Offset of this table in the stream.
     */
    protected final int offset;
    /**
     * Lookups read from the lookup list.
     */
    protected List lookups;
    protected ScriptList scriptList;
    protected FeatureListReader featureList;
    private final Map lookupRules;
    /**
     * Glyph definition table.
     */
    private final GdefTable glyphDefinition;
    /**
     * Lookup count.
     */
    private final int lookupCount;

    /**
     * @param stream          Data stream
     * @param off             Stream offset for this LayoutTable
     * @param glyphDefinition Glyph definition table
     * @param rulesMap        Lookup rules
     * @param lookupCount     Lookup amount
     */
    protected LayoutTable(reader.DataReader stream, int off, GdefTable glyphDefinition, Map rulesMap, int lookupCount) {
        this.stream = stream;
        this.offset = off;
        this.lookupRules = rulesMap;
        this.glyphDefinition = glyphDefinition;
        this.lookupCount = lookupCount;
    }

    /**
     * Reads a LookupList table. Zero offsets are skipped.
     *
     * @param off Table offset
     * @throws IOException Read error.
     */
    private void readLookupList(int off) throws IOException {
        // Replaced on every call, so reading again does not keep earlier lookups.
        lookups = new ArrayList<>();
        stream.seek(off);
        // Zero entries are skipped, so lookups can be shorter than the stored count, and its
        // positions need not match lookup indexes.
        for (int i : readIndexArray(stream.readUnsignedShort(), off)) {
            if (i != 0) {
                readLookupTable(i);
            }
        }
    }

    /**
     * Reads a lookup table and adds it to the lookups.
     *
     * @param off Table offset
     * @throws IOException Read error.
     */
    private void readLookupTable(int off) throws IOException {
        // Layout: type, flag, subtable count, then subtable offsets with off as origin.
        stream.seek(off);
        int lookupType = stream.readUnsignedShort();
        int lookupFlag = stream.readUnsignedShort();
        int countSubtables = stream.readUnsignedShort();
        int[] subtableOffsets = readIndexArray(countSubtables, off);
        // Lookups are appended in lookup list order.
        lookups.add(createSubtable(lookupType, lookupFlag, subtableOffsets));
    }

    /**
     * Returns lookup count.
     *
     * @return Count
     */
    public int getLookupCount() {
        return lookupCount;
    }

    /**
     * Read coverage table.
     *
     * @param off Table offset
     * @return CoverageTable
     */
    protected final CoverageTable readCoverage(int off) {
        return CoverageTable.read(stream, off);
    }

    /**
     * Reads glyphs for a coverage table.
     *
     * @param off Table offset
     * @return Glyph list
     */
    protected final List readGlyphList(int off) throws IOException {
        return LayoutReaderUtil.readGlyphList(stream, off);
    }

    /**
     * Reads glyphs
     *
     * @param offsets Table offsets
     * @param glyphs  Glyphs
     * @throws IOException Read error.
     */
    protected void readGlyphs(int[] offsets, List glyphs) throws IOException {
        LayoutReaderUtil.readGlyphs(stream, offsets, glyphs);
    }

    /**
     * Create a LookupSubtable.
     *
     * @param lookupType    Lookup type
     * @param lookupFlag    Lookup flag
     * @param subtableOffsets Offsets (origin) for this subtable
     * @return LookupSubtable
     */
    protected abstract LookupSubtable createSubtable(int lookupType, int lookupFlag, int[] subtableOffsets) throws IOException;

    /**
     * Reads feature records.
     *
     * @param actionCount Action count
     * @return FeatureRecord array
     * @throws IOException Read error.
     */
    protected FeatureRecord[] readFeatureRecords(int actionCount) throws IOException {
        return LayoutReaderUtil.readFeatureRecords(stream, actionCount);
    }

    /**
     * Reads a counted list of tag and offset entries; offsets are made relative to {@code off}.
     *
     * @param off Table offset
     * @return Array with all entries
     * @throws IOException Read error
     */
    protected FeatureEntry[] readFeatureEntries(int off) throws IOException {
        // The count is read at the current stream position, so callers must seek first.
        int length = stream.readUnsignedShort();
        FeatureEntry[] entries = new FeatureEntry[length];
        for (int i = 0; i < length; i++) {
            FeatureEntry rec = new FeatureEntry();
            rec.tag = stream.readString(4, "utf-8");
            // The raw value stays in 0..65535 and is added as a long before the cast. For example,
            // raw 0x0010 with off 1000 gives 1016.
            rec.offset = (int) ((stream.readUnsignedShort() & 0xffffL) + off);
            entries[i] = rec;
        }
        return entries;

    }

    /**
     * Read offset array.
     *
     * @param count Number of items
     * @return Offset table
     * @throws IOException Read error
     */
    protected final int[] readOffsetArray(int count) throws IOException {
        return LayoutReaderUtil.readOffsetArray(stream, count);
    }

    /**
     * Reads index array.
     *
     * @param count Item count
     * @param off   Array offset (origin)
     * @return Index table for this off
     * @throws IOException Read error
     */
    protected final int[] readIndexArray(int count, int off) throws IOException {
        return LayoutReaderUtil.readIndexArray(stream, count, off);
    }

    /**
     * Parses the script list, the feature list and the lookup list.
     *
     * @throws FontParseException Parse error
     */
    final void parse() throws FontParseException {
        int slOffset;
        int flOffset;
        int liOffset;
        try {
            // Header: a 4-byte field that is skipped, then the script, feature and lookup list
            // offsets relative to this table.
            stream.seek(offset);
            stream.readInt();
            slOffset = stream.readUnsignedShort();
            flOffset = stream.readUnsignedShort();
            liOffset = stream.readUnsignedShort();
            // Each list reader seeks to its own offset, so these three calls do not rely on the
            // stream position left by the previous one.
            scriptList = new ScriptList(this, offset + slOffset);
            featureList = new FeatureListReader(this, offset + flOffset);
            readLookupList(offset + liOffset);
        } catch (IOException ex) {
            throw new FontParseException("Error reading font file", ex);
        }
    }
}
