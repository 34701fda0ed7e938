/*
 * Reads a feature list: for each tag-and-offset entry it jumps to that feature table and stores
 * the tag with the table's lookup indexes.
 */
package font.opentype;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeatureListReader implements Serializable {

    private List<FeatureTable> features;
    private LayoutTable table;

    public FeatureListReader(LayoutTable table, int offset) throws IOException {
        this.table = table;
        features = new ArrayList<>();
        table.stream.seek(offset);
        for (FeatureEntry fe : table.readFeatureEntries(offset)) {
            // The entry offsets already include the list origin; adding 2 skips the two-byte field
            // ahead of the lookup count.
            table.stream.seek(fe.offset + 2);
            int lookupCount = table.stream.readUnsignedShort();

            FeatureTable rec = new FeatureTable();
            rec.tag = fe.tag;
            rec.lookupIndexes = table.readOffsetArray(lookupCount);

            features.add(rec);
        }
    }
}
