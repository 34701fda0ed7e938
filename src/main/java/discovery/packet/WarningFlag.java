package discovery.packet;

import java.util.EnumSet;
import java.util.Set;

/**
 * Defines the printer warning flags found in a discovery packet.
 */
public enum WarningFlag {
    /**
     * Every flag except NONE is in category 2. NONE's mask of 0 means it is never reported.
     */
    NONE(0, 0x00000000, "None"),
    NEED_TO_CALIBRATE_MEDIA(2, 0x00000001, "Need to Calibrate Media"),
    CLEAN_PRINTHEAD(2, 0x00000002, "Clean Printhead"),
    REPLACE_PRINTHEAD(2, 0x00000004, "Replace Printhead"),
    PAPER_NEAR_END(2, 0x00000008, "Paper Near End");

    private final int mask;
    private final int category;
    private final String label;

    private WarningFlag(int category, int mask, String label) {
        this.mask = mask;
        this.category = category;
        this.label = label;
    }

    /**
     * A flag is found only when its category equals the given one and its mask shares a bit with
     * the value. For example, category 2 with 0x03 gives NEED_TO_CALIBRATE_MEDIA and
     * CLEAN_PRINTHEAD.
     */
    public static Set<WarningFlag> fromCategoryAndMask(int category, int mask) {
        EnumSet<WarningFlag> found = EnumSet.noneOf(WarningFlag.class);

        for (WarningFlag item : WarningFlag.values()) {
            if (((item.getMask() & mask) != 0) && (item.getCategory() == category)) {
                found.add(item);
            }
        }

        return found;
    }

    public int getMask() {
        return mask;
    }

    public int getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return label;
    }
}
