package font.opentype;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The script list of a layout table: for each script, its language systems with the feature
 * indexes each one uses.
 */
public class ScriptList implements Serializable {

    /**
     * Tag used for a script's default language system, which has no tag of its own.
     */
    static final String DEFAULT_LANGUAGE = "dflt";
    /**
     * No required feature.
     */
    private static final int NO_REQUIRED_FEATURE = 0xFFFF;

    /**
     * Language systems by script tag, in file order. Each record holds the language tag, the
     * offset of the LangSys table and its feature indexes.
     */
    final Map<String, List<TableRecord>> scripts = new LinkedHashMap<>();
    /**
     * Required feature index of the language systems that have one.
     */
    final Map<TableRecord, Integer> requiredFeatures = new HashMap<>();

    /**
     * Reads the ScriptList table at offset: script records, then for each script its default
     * language system and its language system records.
     *
     * @param table  Layout table
     * @param offset Offset of the ScriptList table
     * @throws IOException Read error
     */
    public ScriptList(LayoutTable table, int offset) throws IOException {
        table.stream.seek(offset);
        FeatureEntry[] scriptRecords = table.readFeatureEntries(offset);
        for (FeatureEntry script : scriptRecords) {
            // Script table: default LangSys offset, then the LangSys records, all relative to the
            // script table.
            table.stream.seek(script.offset);
            int defaultLangSysOffset = table.stream.readUnsignedShort();
            FeatureEntry[] langSysRecords = table.readFeatureEntries(script.offset);

            List<TableRecord> languages = new ArrayList<>();
            if (defaultLangSysOffset != 0) {
                languages.add(readLanguageSystem(table, DEFAULT_LANGUAGE, script.offset + defaultLangSysOffset));
            }
            for (FeatureEntry langSys : langSysRecords) {
                languages.add(readLanguageSystem(table, langSys.tag, langSys.offset));
            }
            scripts.put(script.tag, languages);
        }
    }

    /**
     * Reads a LangSys table: a reserved offset, the required feature index and the feature
     * indexes.
     */
    private TableRecord readLanguageSystem(LayoutTable table, String tag, int offset) throws IOException {
        table.stream.seek(offset);
        table.stream.readUnsignedShort();
        int requiredFeatureIndex = table.stream.readUnsignedShort();
        int featureCount = table.stream.readUnsignedShort();

        TableRecord record = new TableRecord();
        record.tag = tag;
        record.offset = offset;
        record.values = table.readOffsetArray(featureCount);
        if (requiredFeatureIndex != NO_REQUIRED_FEATURE) {
            requiredFeatures.put(record, requiredFeatureIndex);
        }
        return record;
    }
}
