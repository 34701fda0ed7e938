/*
 * Maps the packet's interface bits to named constants with display labels. fromMask turns a bit
 * mask into every matching constant, while fromCode needs an exact single code; toString returns
 * the label that ends up in the discovery map.
 */
package discovery.packet;

import java.util.EnumSet;
import java.util.Set;

/**
 * Defines all interface types supported by the discovery packet
 */
public enum InterfaceType {
    UNKNOWN (0x00000000, "Unknown"),
    INTERNAL_WIRED(0x00000001, "Internal Wired"),
    EXTERNAL_WIRED(0x00000002, "External Wired"),
    WIRELESS(0x00000004, "Wireless"),
    BLUETOOTH(0x00000008, "Bluetooth"),
    PARALLEL(0x00000010, "Parallel"),
    SERIAL(0x00000020, "Serial"),
    USB(0x00000040, "USB"),
    SD_CARD(0x00000080, "SD Card"),
    BATTERY(0x00000100, "Battery");

    private final int code;
    private final String label;
       
    private InterfaceType(int code, String label) {   
        this.code = code;
        this.label = label;
    }
    
    /**
     * UNKNOWN's zero code never matches, so a mask of 0 gives an empty set; 0x45 gives
     * INTERNAL_WIRED, WIRELESS and USB, and bits above 0x100 are dropped.
     */
    public static Set<InterfaceType> fromMask(int code) {
        EnumSet<InterfaceType> found = EnumSet.noneOf(InterfaceType.class);
        
        for(InterfaceType item : InterfaceType.values()) {
            if((item.getCode() & code) != 0) {
                found.add(item);
            }
        }
        
        return found;
    }
    
    /**
     * Exact match, so 0x05 (two bits) gives UNKNOWN, the same as an undefined code.
     */
    public static InterfaceType fromCode(int code) {
        InterfaceType result = InterfaceType.UNKNOWN;
        
        for(InterfaceType item : InterfaceType.values()) {
            if(item.getCode() == code) {
                result = item;
                break;
            }
        }
        
        return result;
    }
    
    public int getCode() {
        return code;
    }
    
    @Override
    public String toString() {
        return label;
    }
}
