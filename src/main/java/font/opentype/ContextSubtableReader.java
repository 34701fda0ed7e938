/*
 * Parses three formats of a context lookup subtable from the layout table's stream. Each call adds
 * one built subtable object to the inherited subtables list. Format 1 keys rule lists by coverage
 * glyph. Format 2 builds a chained subtable with three class tables and index-aligned rule sets.
 * Format 3 holds a single rule of three glyph lists. Each reader starts at the stream's current
 * position, reads its header fields in order, then seeks straight to the positions returned by
 * readIndexArray.
 */
package font.opentype;

import subtable.ChainContextSubtable;
import subtable.ClassContextSubtable;
import subtable.ContextRuleSubtable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ContextSubtableReader extends SubtableBase {

    protected ContextSubtableReader(LayoutTable table, int offset, int[] subtableOffsets) throws IOException {
        super(table, offset, subtableOffsets);
    }

    /**
     * Reads rule sets keyed by the glyphs of a coverage table.
     */
    @Override
    protected void readFormat1(int offset) throws IOException {
        // Maps each covered glyph to its rule set; if the coverage lists a glyph twice, the later
        // rule set replaces the earlier one.
        Map<Integer, List<ContextRuleSubtable.ContextRule>> rulesGlyphs = new HashMap<>();

        int coverageOff = table.stream.readUnsignedShort();
        int ruleCount = table.stream.readUnsignedShort();

        int[] rulesOffsets = table.readIndexArray(ruleCount, offset);

        List<Integer> glyphCoverages = table.readGlyphList(offset + coverageOff);
        // Fewer rule sets than coverage glyphs is accepted and leaves the extra glyphs without an
        // entry. More would make get(r) run past the list, so that case is rejected first; for
        // example, 3 glyphs and 4 rule sets throws.
        if (ruleCount > glyphCoverages.size()) {
            throw new IOException("Rule set count " + ruleCount + " exceeds coverage glyph count " + glyphCoverages.size());
        }

        for (int r = 0; r < ruleCount; r++) {
            List<ContextRuleSubtable.ContextRule> rules;

            // The explicit seek makes each rule set independent of where the previous read left
            // the stream.
            table.stream.seek(rulesOffsets[r]);
            int setRuleCount = table.stream.readUnsignedShort();
            int[] ruleOffsets = table.readIndexArray(setRuleCount, rulesOffsets[r]);
            rules = new ArrayList<>(setRuleCount);

            for (int i = 0; i < setRuleCount; i++) {
                table.stream.seek(ruleOffsets[i]);
                int glyphCount = table.stream.readUnsignedShort();
                int[] glyphs = table.readOffsetArray(glyphCount);
                int actionCount = table.stream.readUnsignedShort();
                // Only actionCount - 1 entries follow, so a count of 3 reads 2 entries. A count of
                // 0 would ask for -1 entries, so zero is rejected before that read.
                if (actionCount < 1) {
                    throw new IOException("Invalid input glyph count " + actionCount);
                }
                int[] actionIndexes = table.readOffsetArray(actionCount - 1);
                int recordCount = table.stream.readUnsignedShort();
                int[] lookupIndexes = table.readOffsetArray(recordCount);
                int seqCount = table.stream.readUnsignedShort();
                FeatureRecord[] featureRecords = table.readFeatureRecords(seqCount);
                // Fields are consumed strictly in stream order: glyphs, action indexes, lookup
                // indexes, then feature records. Reordering these reads would misalign every later
                // field.
                rules.add(new ContextRuleSubtable.ContextRule(glyphs, actionIndexes, lookupIndexes, featureRecords));
            }

            rulesGlyphs.put(glyphCoverages.get(r), rules);
        }

        // Built with the lookup's stored offset, not the per-subtable offset passed in.
        subtables.add(new ContextRuleSubtable(table, this.offset, rulesGlyphs));
    }

    /**
     * Reads rule sets by index together with three coverage tables; a zero offset gives a null rule set.
     */
    @Override
    protected void readFormat2(int off) throws IOException {
        int coverageOff = table.stream.readUnsignedShort();
        int backtrackCoverageOffset = table.stream.readUnsignedShort();
        int inputCoverageOffset = table.stream.readUnsignedShort();
        int lookaheadCoverageOffset = table.stream.readUnsignedShort();
        int count = table.stream.readUnsignedShort();
        int[] offsets = table.readIndexArray(count, off);
        // Coverage glyphs go into a set, so duplicates collapse and order is lost; only membership
        // is kept.
        HashSet<Integer> coverages = new HashSet<>(table.readGlyphList(coverageOff + off));
        // The backtrack, input and lookahead class tables are read in that order and passed to the
        // constructor in that order.
        CoverageTable backtrackClasses = table.readCoverage(off + backtrackCoverageOffset);
        CoverageTable inputClasses = table.readCoverage(off + inputCoverageOffset);
        CoverageTable lookaheadClasses = table.readCoverage(off + lookaheadCoverageOffset);
        // Created before the rules so each ChainContextRule can hold a reference to it; setRules
        // supplies the rule sets later.
        ChainContextSubtable chainContextSubtable = new ChainContextSubtable(table, this.offset, coverages, backtrackClasses, inputClasses, lookaheadClasses);
        List<List<ChainContextSubtable.ChainContextRule>> rulesGlyphs = new ArrayList<>(count);

        for (int r = 0; r < count; r++) {
            List<ChainContextSubtable.ChainContextRule> rules;
            // A zero entry gives a null rule set, but it is still added so that position r in
            // rulesGlyphs keeps matching entry r of offsets.
            if (offsets[r] != 0) {
                table.stream.seek(offsets[r]);
                int ruleCount = table.stream.readUnsignedShort();
                int[] rulesOffsets = table.readIndexArray(ruleCount, offsets[r]);
                rules = new ArrayList<>(ruleCount);

                for (int i = 0; i < ruleCount; i++) {
                    table.stream.seek(rulesOffsets[i]);
                    int backtrackGlyphCount = table.stream.readUnsignedShort();
                    int[] backtrackGlyphIndexes = table.readOffsetArray(backtrackGlyphCount);
                    int inputGlyphCount = table.stream.readUnsignedShort();
                    // As in format 1, only inputGlyphCount - 1 indexes follow, so zero is rejected
                    // to avoid a negative count.
                    if (inputGlyphCount < 1) {
                        throw new IOException("Invalid input glyph count " + inputGlyphCount);
                    }
                    int[] inputGlyphIndexes = table.readOffsetArray(inputGlyphCount - 1);
                    int lookaheadGlyphCount = table.stream.readUnsignedShort();
                    int[] lookaheadGlyphIndexes = table.readOffsetArray(lookaheadGlyphCount);
                    int countSeqActions = table.stream.readUnsignedShort();
                    FeatureRecord[] featureRecords = table.readFeatureRecords(countSeqActions);
                    rules.add(new ChainContextSubtable.ChainContextRule(chainContextSubtable, backtrackGlyphIndexes, inputGlyphIndexes, lookaheadGlyphIndexes, featureRecords));
                }
            } else {
                rules = null;
            }
            rulesGlyphs.add(rules);
        }

        // Runs only after every rule set, null ones included, has been read.
        chainContextSubtable.setRules(rulesGlyphs);
        subtables.add(chainContextSubtable);
    }

    /**
     * Reads a single rule made of three glyph lists and its feature records.
     */
    @Override
    protected void readFormat3(int offset) throws IOException {
        // The three offset arrays use the subtable offset as origin and are read as
        // count-then-array pairs in stream order.
        int glyphCount = table.stream.readUnsignedShort();
        int[] glyphs = table.readIndexArray(glyphCount, offset);

        int backtrackCount = table.stream.readUnsignedShort();
        int[] coverage = table.readIndexArray(backtrackCount, offset);

        int lookaheadCount = table.stream.readUnsignedShort();
        int[] lookaheads = table.readIndexArray(lookaheadCount, offset);

        int seqLookupCount = table.stream.readUnsignedShort();
        // The feature records follow the lookahead array directly, so they are read before any
        // glyph list is resolved.
        FeatureRecord[] featureRecords = table.readFeatureRecords(seqLookupCount);

        List<Integer> glyphNums = new ArrayList<>(glyphCount);
        // Each offset array is turned into glyph numbers by readGlyphs, filling a list sized to
        // the matching count.
        table.readGlyphs(glyphs, glyphNums);

        List<Integer> coverageNums = new ArrayList<>(backtrackCount);
        table.readGlyphs(coverage, coverageNums);

        List<Integer> lookaheadNums = new ArrayList<>(lookaheadCount);
        table.readGlyphs(lookaheads, lookaheadNums);

        ClassContextSubtable.ClassContextRule rule = new ClassContextSubtable.ClassContextRule(glyphNums, coverageNums, lookaheadNums, featureRecords);
        subtables.add(new ClassContextSubtable(table, this.offset, rule));
    }
}
