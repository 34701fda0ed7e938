package font.opentype;

import java.io.Serializable;

/**
 * A sequence lookup record of a contextual subtable: the lookup at lookupIndex is applied at
 * position sequenceIndex of the matched input sequence.
 */
public class FeatureRecord implements Serializable {
    /**
     * Index into the input glyph sequence.
     */
    public int sequenceIndex;
    /**
     * Index into the lookup list.
     */
    public int lookupIndex;

    public FeatureRecord(int sequenceIndex, int lookupIndex) {
        this.sequenceIndex = sequenceIndex;
        this.lookupIndex = lookupIndex;
    }
}
