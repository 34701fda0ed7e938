package discovery.packet;

import java.util.EnumSet;
import java.util.Set;

/**
 * Defines the secondary printer languages present in the advanced discovery packet
 */
public enum SecondaryLanguage {
    LINE_PRINT(0x00000001, "Line Print"),
    XML(0x00000002, "XML"),
    PDF(0x00000004, "PDF");

    private final int code;
    private final String label;

    private SecondaryLanguage(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Collects every language whose bit is set in the mask; a mask of 0 gives an empty set. For
     * example, 0x05 gives LINE_PRINT and PDF.
     */
    public static Set<SecondaryLanguage> fromMask(int code) {
        EnumSet<SecondaryLanguage> found = EnumSet.noneOf(SecondaryLanguage.class);

        for (SecondaryLanguage item : SecondaryLanguage.values()) {
            if ((item.getCode() & code) != 0) {
                found.add(item);
            }
        }

        return found;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }
}
