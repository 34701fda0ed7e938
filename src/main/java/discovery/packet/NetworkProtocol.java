/*
 * Names the network protocol bits of an advanced packet; fromMask expands the two-byte mask into
 * constants, and joinSet in the parser joins their labels.
 */
package discovery.packet;

import java.util.EnumSet;
import java.util.Set;

/**
 * Defines the user-readable names for the different types of supported network protocols
 */
public enum NetworkProtocol {   
    NONE(0x00000000, "None"),
    FTP(0x00000001, "FTP"),
    LPD(0x00000002, "LPD"),
    TCP_RAW(0x00000004, "TCP"),
    UDP_RAW(0x00000008, "UDP"),
    HTTP(0x00000010, "HTTP"),
    SMTP(0x00000020, "SMTP"),
    POP3(0x00000040, "POP3"),
    SNMP(0x00000080, "SNMP"),
    TELNET(0x00000100, "Telnet"),
    WEBLINK(0x00000200, "Weblink"),
    TLS(0x00000400, "TLS"),
    HTTPS(0x00000800, "HTTPS");
    
    private final int code;
    private final String label;
       
    private NetworkProtocol(int code, String label) {   
        this.code = code;
        this.label = label;
    }
    
    /**
     * NONE's zero code never matches, so it is never returned; 0x0C gives TCP_RAW and UDP_RAW,
     * shown as "TCP" and "UDP", and a mask of 0 gives an empty set.
     */
    public static Set<NetworkProtocol> fromMask(int code) {
        EnumSet<NetworkProtocol> found = EnumSet.noneOf(NetworkProtocol.class);
        
        for(NetworkProtocol item : NetworkProtocol.values()) {
            if((item.getCode() & code) != 0) {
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
