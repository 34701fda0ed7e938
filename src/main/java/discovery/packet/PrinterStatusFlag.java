/*
 * Pairs each status flag with a category and a bit mask, because the advanced packet stores its
 * errors as three separate masks, one per category. fromCategoryAndMask picks the flags whose
 * category equals the one given and whose bit is set, and toString supplies the label that joinSet
 * writes into the discovery map.
 */
package discovery.packet;

import java.util.EnumSet;
import java.util.Set;

/**
 * 
 * Defines the printer status flags found in a discovery packet.
 */
public enum PrinterStatusFlag {
    NONE(0, 0x00000000, "None"),
    MEDIA_OUT(2, 0x00000001, "Paper Out"),
    RIBBON_OUT(2, 0x00000002, "Ribbon Out"),
    HEAD_OPEN(2, 0x00000004, "Head Open"),
    PRINTHEAD_SHUTDOWN(2, 0x00000010, "Printhead Shutdown"),
    MOTOR_OVERTEMP(2, 0x00000020, "Motor Overtemp"),
    INVALID_HEAD(2, 0x00000080, "Invalid Head"),
    THERMISTOR_FAULT(2, 0x00000200, "Thermistor Fault"),
    PAPER_FEED_ERROR(2, 0x00004000, "Paper Feed"),
    PAUSED(2, 0x00010000, "Paused"),
    BASIC_RUNTIME_ERROR(2, 0x00100000, "Basic Runtime Error"),
    BASIC_FORCED(2, 0x00200000, "Basic Forced");
    
    private final int mask;
    private final int category;
    private final String label;
   
    private PrinterStatusFlag(int category, int mask, String label) {   
        this.mask = mask;
        this.category = category;
        this.label = label;
    }
    
    /**
     * Both tests must pass: (2, 0x4004) gives HEAD_OPEN and PAPER_FEED_ERROR, while (0, 0x1) gives
     * an empty set, since no category 0 flag has that bit. NONE is never returned, because its
     * zero mask fails the first test.
     */
    public static Set<PrinterStatusFlag> fromCategoryAndMask(int category, int mask) {
        EnumSet<PrinterStatusFlag> found = EnumSet.noneOf(PrinterStatusFlag.class);
        
        for(PrinterStatusFlag item : PrinterStatusFlag.values()) {
            if(((item.getMask() & mask) != 0) && (item.getCategory() == category)) {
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
