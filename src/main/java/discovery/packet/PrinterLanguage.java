/*
 * Names the printer language bits in an advanced packet. fromMask serves the available-languages
 * mask, where several bits may be set, and fromCode serves the primary language, which must match
 * one code exactly.
 */
package discovery.packet;

import java.util.EnumSet;
import java.util.Set;

/**
 * Identifies names for the different types of supported printer languages
 */
public enum PrinterLanguage {
    UNKNOWN(0x00000000, "Unknown"),
    ZPL(0x00000001, "ZPL"),
    CPCL(0x00000002, "CPCL"),
    EPL(0x00000004, "EPL");
    
    private final int code;
    private final String label;
       
    private PrinterLanguage(int code, String label) {   
        this.code = code;
        this.label = label;
    }
    
    /**
     * 0x05 gives ZPL and EPL; UNKNOWN's zero code is never included, so a mask of 0 gives an empty
     * set.
     */
    public static Set<PrinterLanguage> fromMask(int code) {
        EnumSet<PrinterLanguage> found = EnumSet.noneOf(PrinterLanguage.class);
        
        for(PrinterLanguage item : PrinterLanguage.values()) {
            if((item.getCode() & code) != 0) {
                found.add(item);
            }
        }
        
        return found;
    }
    
    /**
     * Exact match, so the same 0x05 gives UNKNOWN here, as does any undefined code.
     */
    public static PrinterLanguage fromCode(int code) {
        PrinterLanguage result = PrinterLanguage.UNKNOWN;
        
        for(PrinterLanguage item : PrinterLanguage.values()) {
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
