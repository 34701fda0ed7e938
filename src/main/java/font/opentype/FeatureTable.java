package font.opentype;

import java.io.Serializable;

/**
 * A feature of the feature list: its tag and the indexes of the lookups it uses.
 */
public class FeatureTable implements Serializable {
    /**
     * Feature tag, such as "liga" or "kern".
     */
    public String tag;
    /**
     * Indexes into the lookup list.
     */
    public int[] lookupIndexes;
}
