/*
 * Turns the two-byte media code into a constant whose label is stored in the discovery map.
 */
package discovery.packet;

/**
 * Defines the printer media type
 */
public enum MediaType {
    CONTINUOUS(0x00000000, "Continuous"),
    BLACK_MARK(0x00000001, "Black Mark"),
    GAP(0x00000002, "Gap");
    
    private final int code;
    private final String label;
       
    private MediaType(final int code, final String label) {   
        this.code = code;
        this.label = label;
    }
    
    /**
     * The fallback is GAP, so an unknown code such as 5 is reported exactly like code 2.
     */
    public static MediaType fromCode(final int code) {
        MediaType result = MediaType.GAP;
        
        for(final MediaType item : MediaType.values()) {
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
