package subtable;

import font.opentype.FeatureRecord;
import font.opentype.LayoutTable;
import font.opentype.TableItem;
import font.opentype.TableItemData;

import java.util.List;

/**
 * A contextual subtable in format 3, which holds a single rule given by coverage tables.
 */
public class ClassContextSubtable extends TableItem {

    final ClassContextRule rule;

    public ClassContextSubtable(LayoutTable table, int offset, ClassContextRule rule) {
        super(table, offset);
        this.rule = rule;
    }

    /**
     * The rule's glyph lists, read from its coverage tables, and the lookups to apply. The lists
     * are stored as passed.
     */
    public static class ClassContextRule extends TableItemData {

        final List<Integer> glyphs;
        final List<Integer> coverageGlyphs;
        final List<Integer> lookaheadGlyphs;
        final FeatureRecord[] records;

        public ClassContextRule(List<Integer> glyphs, List<Integer> coverageGlyphs, List<Integer> lookaheadGlyphs,
                                FeatureRecord[] records) {
            this.glyphs = glyphs;
            this.coverageGlyphs = coverageGlyphs;
            this.lookaheadGlyphs = lookaheadGlyphs;
            this.records = records;
        }
    }
}
