/*
 * Maps the two-byte IP acquisition code of an advanced packet to a constant whose label goes into
 * the discovery map; only STATIC makes the parser report no network protocol in use.
 */
package discovery.packet;

/**
 * 
 * Defines the IP acquisition protocols present in the advanced discovery packet
 */
public enum IpAcquisitionProtocol {
    ALL(0x00000000, "All"),
    GLEAN(0x00000001, "Glean"),
    RARP(0x00000002, "RARP"),
    BOOTP(0x00000003, "Bootp"),
    DHCP(0x00000004, "DHCP"),
    DHCP_AND_BOOTP(0x00000005, "DHCP and Bootp"),
    STATIC(0x00000006, "Static");
    
    private final int code;
    private final String label;
       
    private IpAcquisitionProtocol(int code, String label) {   
        this.code = code;
        this.label = label;
    }
    
    /**
     * A code with no constant, such as 7, falls back to ALL and reads the same as code 0.
     */
    public static IpAcquisitionProtocol fromCode(int code) {
        IpAcquisitionProtocol result = IpAcquisitionProtocol.ALL;
        
        for(IpAcquisitionProtocol item : IpAcquisitionProtocol.values()) {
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
