/*
 * Holds a raw Set and a CoverageTable given at construction, plus a List supplied later through
 * setList, on top of the table and index passed to TableItem. The nested TypedItemArrays pairs an
 * offsets array with a FeatureRecord array and takes its CoverageTable from the ListResponse it is
 * built from.
 */
package app.discovery.response;

import font.opentype.CoverageTable;
import font.opentype.FeatureRecord;
import font.opentype.LayoutTable;
import font.opentype.TableItem;
import font.opentype.TableItemData;

import java.util.List;
import java.util.Set;

public class ListResponse extends TableItem {

    public ListResponse(LayoutTable table, int index, Set set, CoverageTable type) {
        super(table, index);

        this.set = set;
        this.type = type;
    }

    /**
     * The list is not a constructor argument, so it stays null until this is called, and a later
     * call replaces the earlier list.
     */
    public void setList(List list) {
        this.list = list;
    }

    private List list;
    private Set set;
    private CoverageTable type;

    public static class TypedItemArrays extends TableItemData {

        public TypedItemArrays(ListResponse listResponse, int[] offsets, FeatureRecord[] entries) {

            this.offsets = offsets;
            this.entries = entries;
            // Reads the outer instance's private field directly, which the enclosing class allows;
            // a null listResponse throws NullPointerException here.
            this.type = listResponse.type;
        }

        private int[] offsets;
        private FeatureRecord[] entries;
        private CoverageTable type;
    }
}
