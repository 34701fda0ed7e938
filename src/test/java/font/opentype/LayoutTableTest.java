/*
 * Checks LayoutTable against real font files and against tiny hand-built GSUB tables. gsub makes a
 * LayoutTable whose createSubtable reads only chained contextual lookups (type 6). tables finds
 * each table's offset from the font's table directory, and field reads private fields through
 * reflection, since the asserted parsed state has no accessor. The tests call parse before reading
 * the script, feature and lookup lists; broken subtables reach the caller as FontParseException
 * whose cause says what was wrong.
 */
package font.opentype;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reader.DataReader;

/**
 * Reading the OpenType layout tables of a font that Debian ships (fonts-dejavu-core), as a caller
 * of the library does: a layout table whose chained contextual lookups (GSUB type 6) are read by
 * ContextSubtableReader, and the glyph definition table.
 */
public class LayoutTableTest {

    private static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/";

    /** The caller's GSUB: chained contextual lookups are read, other lookup types are left out. */
    private static LayoutTable gsub(DataReader in, int offset, GdefTable gdef) {
        // Every lookup type but 6 yields null, so table.lookups keeps a null at those positions,
        // as lookups.get(0) shows.
        return new LayoutTable(in, offset, gdef, new HashMap(), 0) {
            @Override
            protected LookupSubtable createSubtable(int type, int flag, int[] subtableOffsets) throws IOException {
                // The first subtable offset is passed as the reader's own offset, alongside the
                // full list.
                return type == 6 ? new ContextSubtableReader(this, subtableOffsets[0], subtableOffsets) : null;
            }
        };
    }

    /** Offsets of the font's tables by tag, from its table directory. */
    private static Map<String, Integer> tables(byte[] font) throws IOException {
        // OpenType table directory: numTables is the 16-bit value at byte 4, and 16-byte records
        // start at byte 12, each a 4-byte tag, a checksum, the offset and a length.
        DataReader in = new DataReader(font);
        in.seek(4);
        int count = in.readUnsignedShort();
        Map<String, Integer> offsets = new HashMap<>();
        for (int i = 0; i < count; i++) {
            in.seek(12 + 16 * i);
            String tag = in.readString(4, "US-ASCII");
            // Skips the checksum so the next read is the offset; the length is not needed.
            in.readInt();
            offsets.put(tag, in.readInt());
        }
        return offsets;
    }

    /** Reads a field the library keeps to itself. */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared by the owner's own class, not inherited ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void dejaVuSansGivesItsScriptsFeaturesChainedRulesAndGlyphClasses() throws Exception {
        byte[] font = Files.readAllBytes(Paths.get(DEJAVU + "DejaVuSans.ttf"));
        Map<String, Integer> tables = tables(font);
        DataReader in = new DataReader(font);

        GdefTable gdef = new GdefTable(in, tables.get("GDEF"));
        gdef.readClassDefs();
        Map<Integer, Integer> classes = ((CoverageTable) field(gdef, "glyphClassDef")).glyphClasses;
        assertEquals(6250, classes.size());
        assertEquals(170, classes.values().stream().filter(c -> c == 3).count());  // marks
        assertEquals(76, ((CoverageTable) field(gdef, "markAttachClassDef")).glyphClasses.size());

        LayoutTable table = gsub(in, tables.get("GSUB"), gdef);
        // Reads the script, feature and lookup lists, building subtables through the
        // createSubtable override.
        table.parse();

        assertEquals(20, table.scriptList.scripts.size());
        List<TableRecord> latin = table.scriptList.scripts.get("latn");
        assertEquals("dflt", latin.get(0).tag);
        // Feature indexes of the default language system of the latn script.
        assertArrayEquals(new int[]{3, 4, 7, 11, 15, 19, 28}, latin.get(0).values);
        assertEquals("ISM ", latin.get(4).tag);

        List<FeatureTable> features = (List<FeatureTable>) field(table.featureList, "features");
        assertEquals(29, features.size());
        assertEquals("liga", features.get(18).tag);
        assertArrayEquals(new int[]{17, 19}, features.get(18).lookupIndexes);

        assertEquals(40, table.lookups.size());
        // Lookup 1 is chained contextual, so the override built it as a ContextSubtableReader; its
        // single subtable uses glyph classes.
        ContextSubtableReader chained = (ContextSubtableReader) table.lookups.get(1);
        assertEquals(1, chained.subtables.size());
        Object subtable = chained.subtables.get(0);
        // The covered first glyphs form a set of 122, while inputClasses maps glyph 1569 to class
        // 1.
        assertEquals(122, ((java.util.Set<?>) field(subtable, "coverage")).size());
        assertEquals(Integer.valueOf(1), ((CoverageTable) field(subtable, "inputClasses")).glyphClasses.get(1569));
        List<List<?>> ruleSets = (List<List<?>>) field(subtable, "rules");
        // Rule sets are indexed by input class; class 0 has none and is stored as null.
        assertNull(ruleSets.get(0));
        assertEquals(3, ruleSets.get(1).size());
        Object rule = ruleSets.get(1).get(0);
        assertArrayEquals(new int[]{1}, (int[]) field(rule, "backtrackClasses"));
        // Backtrack and lookahead each hold class 1, and the input has no classes beyond the first
        // glyph, so the rule matches one glyph in context.
        assertArrayEquals(new int[0], (int[]) field(rule, "inputClasses"));
        assertArrayEquals(new int[]{1}, (int[]) field(rule, "lookaheadClasses"));
        FeatureRecord record = ((FeatureRecord[]) field(rule, "records"))[0];
        assertEquals(0, record.sequenceIndex);
        // Sequence index 0 applies lookup 10 to the first input glyph.
        assertEquals(10, record.lookupIndex);
        assertEquals(10, ((ContextSubtableReader) table.lookups.get(4)).subtables.size());
        assertNull(table.lookups.get(0));
    }

    @Test
    public void absentGlyphDefinitionTablesAreLeftUnread() throws Exception {
        byte[] mono = Files.readAllBytes(Paths.get(DEJAVU + "DejaVuSansMono.ttf"));
        GdefTable gdef = new GdefTable(new DataReader(mono), tables(mono).get("GDEF"));
        gdef.readClassDefs();
        // This font has a glyph class definition but no mark attachment class definition, and the
        // absent one stays null.
        assertTrue(((CoverageTable) field(gdef, "glyphClassDef")).glyphClasses.size() > 0);
        assertNull(field(gdef, "markAttachClassDef"));

        // An empty font with offset 0 has no GDEF; readClassDefs leaves both fields null rather
        // than failing.
        GdefTable none = new GdefTable(new DataReader(new byte[0]), 0);
        none.readClassDefs();
        assertNull(field(none, "glyphClassDef"));
        assertNull(field(none, "markAttachClassDef"));
    }

    /**
     * A GSUB with no scripts or features and one chained contextual lookup whose only subtable is
     * {@code subtable}, as 16-bit words.
     */
    private static LayoutTable oneChainedLookup(int... subtable) {
        // GSUB head words: version 1.0, script list at byte 10, feature list at 12, lookup list at
        // 14; zero scripts, zero features; one lookup at 14+4=18, of type 6, flag 0, with one
        // subtable at 18+8=26. The head is 13 words, 26 bytes, so the appended subtable starts
        // exactly at byte 26.
        int[] head = {1, 0, 10, 12, 14, 0, 0, 1, 4, 6, 0, 1, 8};
        int[] words = Arrays.copyOf(head, head.length + subtable.length);
        System.arraycopy(subtable, 0, words, head.length, subtable.length);
        byte[] bytes = new byte[words.length * 2];
        // Each word is stored big-endian, high byte first, keeping only the low 16 bits of each
        // int.
        for (int i = 0; i < words.length; i++) {
            bytes[2 * i] = (byte) (words[i] >> 8);
            bytes[2 * i + 1] = (byte) words[i];
        }
        return gsub(new DataReader(bytes), 0, null);
    }

    // format 1: coverage {40}; one rule: backtrack 38, input 40 41, no lookahead, lookup 5 at 0
    private static final int[] GLYPH_RULES = {1, 8, 1, 14, 1, 1, 40, 1, 4, 1, 38, 2, 41, 0, 1, 0, 5};

    @Test
    public void glyphAndCoverageRulesAreReadAndBrokenOnesRefused() throws Exception {
        // GLYPH_RULES is format 1 with its coverage at byte 8 (one glyph, 40) and one rule set at
        // byte 14 whose one rule sits 4 bytes on: backtrack count 1 with 38, input count 2 with
        // 41, lookahead count 0, one record of sequence 0 and lookup 5.
        LayoutTable glyphs = oneChainedLookup(GLYPH_RULES);
        glyphs.parse();
        Map<Integer, List<?>> byGlyph = (Map<Integer, List<?>>) field(((ContextSubtableReader) glyphs.lookups.get(0)).subtables.get(0), "rules");
        Object rule = byGlyph.get(40).get(0);
        // glyphs holds the backtrack and inputGlyphs only the second input glyph, since the first
        // is glyph 40, which keys the map.
        assertArrayEquals(new int[]{38}, (int[]) field(rule, "glyphs"));
        assertArrayEquals(new int[]{41}, (int[]) field(rule, "inputGlyphs"));
        assertEquals(5, ((FeatureRecord[]) field(rule, "records"))[0].lookupIndex);

        // format 3: backtrack coverage {10, 11}, input coverage 20..22, lookup 7 at 0
        LayoutTable coverages = oneChainedLookup(3, 1, 18, 1, 26, 0, 1, 0, 7, 1, 2, 10, 11, 2, 1, 20, 22, 0);
        // Format 3 words: one backtrack coverage at byte 18, one input coverage at 26, no
        // lookahead, one record applying lookup 7 at 0. The coverage at 18 is format 1 listing 10
        // and 11; the one at 26 is format 2 with one range from 20 to 22 starting at coverage
        // index 0.
        coverages.parse();
        Object single = field(((ContextSubtableReader) coverages.lookups.get(0)).subtables.get(0), "rule");
        assertEquals(Arrays.asList(10, 11), field(single, "glyphs"));
        // The range form is expanded into each glyph it covers.
        assertEquals(Arrays.asList(20, 21, 22), field(single, "coverageGlyphs"));

        int[] moreSetsThanGlyphs = GLYPH_RULES.clone();
        // Word 5 is the coverage's glyph count; zero while the rule set count stays 1 is refused.
        moreSetsThanGlyphs[5] = 0;
        int[] noInputGlyph = GLYPH_RULES.clone();
        // Word 11 is the input glyph count, which includes the first glyph, so zero is refused.
        noInputGlyph[11] = 0;
        int[] unknownFormat = GLYPH_RULES.clone();
        unknownFormat[0] = 4;
        // The last case ends after word 12, before the lookahead count, so reading runs out and
        // the cause is EOFException.
        int[][] broken = {moreSetsThanGlyphs, noInputGlyph, unknownFormat, Arrays.copyOf(GLYPH_RULES, 12)};
        String[] why = {"Rule set count 1 exceeds coverage glyph count 0", "Invalid input glyph count 0",
                "Invalid subtable format 4 at 26", null};
        for (int i = 0; i < broken.length; i++) {
            try {
                oneChainedLookup(broken[i]).parse();
                fail("broken subtable " + i + " was read");
            } catch (FontParseException e) {
                if (why[i] != null) {
                    assertEquals(why[i], e.getCause().getMessage());
                } else {
                    assertTrue(e.getCause() instanceof EOFException);
                }
            }
        }
    }
}
