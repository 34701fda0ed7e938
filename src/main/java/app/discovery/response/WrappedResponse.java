/*
 * Wraps a ListItemArrays, which holds a raw List and a FeatureRecord array, inside a TableItem for
 * the given table and index. The field is typed as the TableItemData base and has package access,
 * so classes in this package can read it.
 */
package app.discovery.response;

import font.opentype.FeatureRecord;
import font.opentype.LayoutTable;
import font.opentype.TableItem;
import font.opentype.TableItemData;

import java.util.List;

public class WrappedResponse extends TableItem {

    public WrappedResponse(LayoutTable table, int index, ListItemArrays wrapped) {
        super(table, index);

        this.wrapped = wrapped;
    }

    TableItemData wrapped;

    public static class ListItemArrays extends TableItemData {

        public ListItemArrays(List list, FeatureRecord[] entries) {

            this.list = list;
            this.entries = entries;
        }

        List list;
        FeatureRecord[] entries;
    }
}
