package subtable;

import font.opentype.CoverageTable;
import font.opentype.FeatureRecord;
import font.opentype.LayoutTable;
import font.opentype.TableItem;
import font.opentype.TableItemData;

import java.util.List;
import java.util.Set;

/**
 * A chained contextual subtable in format 2: the covered glyphs, the backtrack, input and
 * lookahead class definitions, and one rule set per input class.
 */
public class ChainContextSubtable extends TableItem {

    final Set<Integer> coverage;
    final CoverageTable backtrackClasses;
    final CoverageTable inputClasses;
    final CoverageTable lookaheadClasses;
    /**
     * Rule sets by class; a null entry is a class with no rule set. Set after construction.
     */
    List<List<ChainContextRule>> rules;

    public ChainContextSubtable(LayoutTable table, int offset, Set<Integer> coverage, CoverageTable backtrackClasses,
                                CoverageTable inputClasses, CoverageTable lookaheadClasses) {
        super(table, offset);
        this.coverage = coverage;
        this.backtrackClasses = backtrackClasses;
        this.inputClasses = inputClasses;
        this.lookaheadClasses = lookaheadClasses;
    }

    /**
     * Stores the rule sets as passed, replacing any earlier ones.
     */
    public void setRules(List<List<ChainContextRule>> rules) {
        this.rules = rules;
    }

    /**
     * One chained rule: backtrack, input and lookahead class sequences and the lookups to apply.
     */
    public static class ChainContextRule extends TableItemData {

        final ChainContextSubtable subtable;
        final int[] backtrackClasses;
        final int[] inputClasses;
        final int[] lookaheadClasses;
        final FeatureRecord[] records;

        public ChainContextRule(ChainContextSubtable subtable, int[] backtrackClasses, int[] inputClasses,
                                int[] lookaheadClasses, FeatureRecord[] records) {
            this.subtable = subtable;
            this.backtrackClasses = backtrackClasses;
            this.inputClasses = inputClasses;
            this.lookaheadClasses = lookaheadClasses;
            this.records = records;
        }
    }
}
