/*
 * Decodes a basic discovery packet, which DiscoveryPacketParser routes here for version byte 3,
 * into the same kind of string map the advanced parser builds, wrapped in a
 * DiscoveredPrinterNetwork. toPrinterInfo checks the length once, then buildMap pulls each field
 * from a fixed offset through PacketReader. The port number is not read from the packet but
 * derived from the product name. The two community-name fields are copied out as 32-byte ranges
 * and handed to CommunityNames.
 */
package discovery.packet;

import com.zebra.sdk.printer.discovery.DiscoveredPrinterNetwork;
import com.zebra.sdk.printer.discovery.DiscoveryPacketDecodeException;

import discovery.util.CommunityNames;
import discovery.util.PacketReader;

import java.util.HashMap;

/**
 * Parses Version 3, Basic Discovery, packets.
 */
public class BasicPacketParser {

    private byte[] data;

    /**
     *
     * @param data The raw data packet data
     */
    public BasicPacketParser(final byte[] data) {
        this.data = data;
    }

    /**
     * Both ends are inclusive, so the copy holds end - start + 1 bytes. For example, 212 to 243
     * gives 32 bytes.
     */
    private byte[] copyRange(byte[] src, int start, int end){
        byte[] dest = new byte[end - start +1];
        // Throws ArrayIndexOutOfBoundsException if end lies past src; the highest end used here,
        // 275, is inside the 375-byte minimum that toPrinterInfo enforces.
        for(int i = start; i <= end; i++){
            dest[i - start] = src[i];
        }
        return dest;
    }

    private String getCompanyAbbreviation() {
        return PacketReader.readString(this.data, 49, 5);
    }

    private String getDateCode() {
        return PacketReader.readString(this.data, 32, 7);
    }

    private int getDiscoveryVer() {
        return PacketReader.toUnsigned(this.data[3]);
    }

    private String getDnsName() {
        return getSystemName();
    }

    private String getFirmwareVer() {
        return PacketReader.readString(this.data, 39, 10);
    }

    private String getGateway() {
        return PacketReader.readAddress(this.data, 80, 4);
    }

    /**
     * Bytes 212 to 243; the set name takes the next 32, 244 to 275, and each field holds whatever
     * CommunityNames.toText returns for its bytes.
     */
    private String getEncryptedGetCommunityName() {
        return CommunityNames.toText(this.copyRange(this.data, 212, 243));
    }

    private String getEncryptedSetCommunityName() {
        return CommunityNames.toText(this.copyRange(this.data, 244, 275));
    }

    private String getHardwareAddress() {
        return PacketReader.readHex(this.data, 54, 6);
    }

    private String getAddress() {
        return PacketReader.readAddress(this.data, 72, 4);
    }

    private String getPortName() {
        return PacketReader.readString(this.data, 359, 16);
    }

    private PortStatus getPortStatus() {
        return parsePortStatus(this.data, 358, 1);
    }

    /**
     * Matching is by prefix and case-sensitive: a product name beginning "MZ" gives 6101, while
     * one beginning "mz", or any other text, including an empty name, gives 9100.
     */
    private int getPortNumber() {
        String productName = getProductName();

        // Printers whose product name has one of these prefixes use port 6101.
        boolean is6101 = productName.startsWith("QL") || productName.startsWith("RW") || productName.startsWith("MZ")
                || productName.startsWith("P4T") || productName.startsWith("MQ") || productName.startsWith("MU");

        return is6101 ? 6101 : 9100;
    }

    private String getProductName() {
        return PacketReader.readString(this.data, 12, 20);
    }

    /**
     * The layout starts at 4: product number 4 to 11, product name 12 to 31, date code 32 to 38,
     * firmware 39 to 48 and company 49 to 53, each read as offset and length.
     */
    private String getProductNumber() {
        return PacketReader.readString(this.data, 4, 8);
    }

    private String getSerialNumber() {
        return PacketReader.readString(this.data, 60, 10);
    }

    private String getSubnetMask() {
        return PacketReader.readAddress(this.data, 76, 4);
    }

    private String getSystemName() {
        return PacketReader.readString(this.data, 84, 25);
    }

    /**
     * Two bytes, 70 and 71, between the serial number ending at 69 and the address at 72.
     */
    private boolean isUsingNetProtocol() {
        return PacketReader.readBoolean(this.data, 70, 2);
    }

    /**
     * Reads only the byte at startPos, as unsigned, and maps it through PortStatus.fromCode.
     */
    private static PortStatus parsePortStatus(final byte[] data, int startPos, int length) {
    	final int status = PacketReader.toUnsigned(data[startPos]);
        return PortStatus.fromCode(status);
    }
    private HashMap buildMap() {
        HashMap result = new HashMap();

        result.put("PORT_NUMBER", String.valueOf(getPortNumber()));
        // DNS_NAME and SYSTEM_NAME come from the same bytes, 84 to 108.
        result.put("DNS_NAME", getDnsName());
        result.put("ADDRESS", getAddress());
        result.put("COMPANY_ABBREVIATION", getCompanyAbbreviation());
        result.put("DISCOVERY_VER", String.valueOf(getDiscoveryVer()));
        result.put("PRODUCT_NUMBER", getProductNumber());
        result.put("PRODUCT_NAME", getProductName());
        result.put("DATE_CODE", getDateCode());
        result.put("FIRMWARE_VER", getFirmwareVer());
        result.put("HARDWARE_ADDRESS", getHardwareAddress());
        result.put("SERIAL_NUMBER", getSerialNumber());
        result.put("USING_NET_PROTOCOL", isUsingNetProtocol() ? "true" : "false");
        result.put("SUBNET_MASK", getSubnetMask());
        result.put("GATEWAY", getGateway());
        result.put("SYSTEM_NAME", getSystemName());
        result.put("PORT_NAME", getPortName());
        result.put("PORT_STATUS", getPortStatus().toString());
        
        result.put("ENCRYPTED_GET_COMMUNITY_NAME", getEncryptedGetCommunityName());
        result.put("ENCRYPTED_SET_COMMUNITY_NAME", getEncryptedSetCommunityName());

        return result;
    }

    /**
     *
     * @return Builds a DiscoveredPrinterNetwork object for basic (non-advanced) discovery packet
     * @throws DiscoveryPacketDecodeException 
     */
    public DiscoveredPrinterNetwork toPrinterInfo() throws DiscoveryPacketDecodeException {
        // 375 is one past the last field read: the port name at 359 runs 16 bytes through 374. No
        // version check happens here, since DiscoveryPacketParser sends only version 3 packets to
        // this class.
        final int minimumPacketSize = 375;
        if (this.data.length < minimumPacketSize) {
            throw new DiscoveryPacketDecodeException("Unable to parse the supplied discovery packet due to an invalid discovery packet length");
        }
        return new DiscoveredPrinterNetwork(buildMap());
    }
}
