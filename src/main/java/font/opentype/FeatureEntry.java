package font.opentype;

import java.io.Serializable;

/**
 * A tag with the absolute offset of the table it names, as read from a tag and offset record list
 * (ScriptRecord, LangSysRecord, FeatureRecord).
 */
public class FeatureEntry implements Serializable {
    /**
     * Four-character tag.
     */
    public String tag;
    /**
     * Offset of the named table in the stream.
     */
    public int offset;
}
