/*
 * Attaches a raw Map of attributes to the table and index handed to TableItem; the nested
 * ItemArrays keeps an offsets array and a FeatureRecord array side by side, storing both
 * references as given.
 */
package app.discovery.response;

import font.opentype.FeatureRecord;
import font.opentype.LayoutTable;
import font.opentype.TableItem;
import font.opentype.TableItemData;

import java.util.Map;

public class MapResponse extends TableItem {

    public MapResponse(LayoutTable table, int index, Map attributes) {
        super(table, index);

        this.attributes = attributes;
    }

    private Map attributes;

    public static class ItemArrays extends TableItemData {

        public ItemArrays(int[] offsets, FeatureRecord[] entries) {

            this.offsets = offsets;
            this.entries = entries;
        }

        private int[] offsets;
        private FeatureRecord[] entries;
    }
}
