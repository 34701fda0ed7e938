package discovery.packet;

import com.zebra.sdk.printer.discovery.DiscoveredPrinter;
import com.zebra.sdk.printer.discovery.DiscoveredPrinterNetwork;
import com.zebra.sdk.printer.discovery.DiscoveryPacketDecodeException;

import java.util.Map;

/**
 * Determines the version of the discovery packet and attempts to parse it
 */
public abstract class DiscoveryPacketParser {

    /**
     * Determines the discovery packet's version information and passes it to a parser that is
     * able to parse that version of the discovery packet.
     * 
     * @param rawPacket The raw packet data
     * 
     * @return Fully populated DiscoveredPrinterNetwork object
     * @throws DiscoveryPacketDecodeException 
     */
    public static DiscoveredPrinterNetwork parse(byte[] rawPacket) throws DiscoveryPacketDecodeException {
        final int majorVersionPosition = 3;
        DiscoveredPrinterNetwork result;
        
        // The version is at byte 3, so at least four bytes must exist before it is read.
        if(rawPacket == null || rawPacket.length <= majorVersionPosition) {
            throw new DiscoveryPacketDecodeException("Unable to parse the supplied discovery packet due to an invalid discovery packet length");
        }
        
        int majorVersion = readVersion(rawPacket);
        
        // Version 3 is parsed as a basic packet and version 4 as an advanced one. Each parser then
        // applies its own, larger minimum length.
        switch(majorVersion) {
        case 3:
            result = new BasicPacketParser(rawPacket).toPrinterInfo();
            break;
        case 4:
            result = new AdvancedPacketParser(rawPacket).buildInfo();
            break;
        default:
            throw new DiscoveryPacketDecodeException("Unable to parse the supplied discovery packet due to an invalid discovery packet version");
        }
        
        return result;
    }

    /**
     * Reads the packet field indicating the advertisement packet version.
     * 
     * @return The major version number in the range of 0..255
     */
    private static int readVersion(byte[] packet) {
        final int versionFieldPosition = 0x03;
        final int versionByte = packet[versionFieldPosition];
        
        // Java bytes are signed, so negative values are shifted into 0..255. For example, 0xFF
        // reads as -1 and becomes 255.
        return versionByte < 0 ? (0x100 + versionByte) : versionByte;
    }

    /**
     * Determines whether the specified DiscoveredPrinter is
     * running Link-OS or not.
     * 
     * @param printer The discovered printer to examine
     * @return <code>true</code> if the specified DiscoveredPrinter is
     *         running Link-OS
     *         <code>false</code> if the specified DiscoveredPrinter is not
     *         running Link-OS
     */
    public static boolean hasLinkOsMajorVersion(final DiscoveredPrinter printer) {
        // A missing map, a missing key or a value that is not an integer all give false. Any
        // non-zero integer, including a negative one, gives true. A null printer throws
        // NullPointerException.
        boolean hasLinkOsMajorVersion = false;
        Map<String, String> attributes = printer.getDiscoveryDataMap();
        if (attributes != null && attributes.containsKey("LINK_OS_MAJOR_VER")) {
            String linkOsMajorVersion = attributes.get("LINK_OS_MAJOR_VER");
            // Is the LINK_OS_MAJOR_VER attribute a non-zero integer value?
            try {
                if (Integer.parseInt(linkOsMajorVersion) != 0) {
                    hasLinkOsMajorVersion = true;
                }
            } catch (NumberFormatException nfe) {
            }
        }
        return hasLinkOsMajorVersion;
    }

}
