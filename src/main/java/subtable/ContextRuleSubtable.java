package subtable;

import font.opentype.FeatureRecord;
import font.opentype.LayoutTable;
import font.opentype.TableItem;
import font.opentype.TableItemData;

import java.util.List;
import java.util.Map;

/**
 * A contextual subtable in format 1: rule sets keyed by the covered first glyph.
 */
public class ContextRuleSubtable extends TableItem {

    /**
     * Rules by first glyph. The map is stored as passed.
     */
    final Map<Integer, List<ContextRule>> rules;

    public ContextRuleSubtable(LayoutTable table, int offset, Map<Integer, List<ContextRule>> rules) {
        super(table, offset);
        this.rules = rules;
    }

    /**
     * One rule: its glyph arrays and the lookups to apply where it matches. The arrays are stored
     * as passed.
     */
    public static class ContextRule extends TableItemData {

        final int[] glyphs;
        final int[] inputGlyphs;
        final int[] lookupIndexes;
        final FeatureRecord[] records;

        public ContextRule(int[] glyphs, int[] inputGlyphs, int[] lookupIndexes, FeatureRecord[] records) {
            this.glyphs = glyphs;
            this.inputGlyphs = inputGlyphs;
            this.lookupIndexes = lookupIndexes;
            this.records = records;
        }
    }
}
