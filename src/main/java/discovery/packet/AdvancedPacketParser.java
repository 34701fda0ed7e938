/*
 * Decodes an advanced discovery packet into a string-keyed map and wraps it in a
 * DiscoveredPrinterNetwork. buildInfo first checks that the byte array is long enough for the
 * version it declares. buildMap then calls one private reader per field, each pulling a fixed
 * offset and length through PacketReader and, for coded fields, turning the number into one of
 * this package's enums. Fields are read on demand from the array held since construction, with
 * nothing cached. Keys that exist only from a given advanced version on are added only when the
 * version byte reaches it.
 */
package discovery.packet;

import com.zebra.sdk.printer.discovery.DiscoveredPrinterNetwork;
import com.zebra.sdk.printer.discovery.DiscoveryPacketDecodeException;

import discovery.util.PacketReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * This class is responsible for parsing Advanced Discovery packets. Currently
 * this class can handle:
 *
 * Advanced Discovery Version 0 Advanced Discovery Version 1 Advanced Discovery
 * Version 2 Advanced Discovery Version 3 Advanced Discovery Version 4
 */
public class AdvancedPacketParser {

    /**
     * Kept by reference, not copied; every reader indexes into it directly.
     */
    private byte[] data;

    /**
     * Does no checks of its own; buildInfo rejects short arrays before any reader runs.
     */
    public AdvancedPacketParser(byte[] data) {
        this.data = data;
    }

    private int getAdvancedDiscoveryVer() {
        // The advanced discovery version number is located at byte position 4 and is a 1 byte number.
        int advancedVer = PacketReader.toUnsigned(this.data[4]);
        return advancedVer;
    }

    /**
     * Read as offset and length: 13 + 63 = 76, where getProductName starts, so the text fields
     * from 8 through 159 sit back to back.
     */
    private String getSystemName() {
        return PacketReader.readString(this.data, 13, 63);
    }

    private String getCompanyAbbreviation() {
        return PacketReader.readString(this.data, 8, 5);
    }

    /**
     * Byte 3 is the byte DiscoveryPacketParser switches on, so for packets routed here it reads 4.
     */
    private int getDiscoveryVer() {
        return PacketReader.toUnsigned(this.data[3]);
    }

    private String getLocation() {
        return PacketReader.readString(this.data, 124, 36);
    }

    private String getProductName() {
        return PacketReader.readString(this.data, 76, 32);
    }

    private String getFirmwareVer() {
        return PacketReader.readString(this.data, 108, 16);
    }

    /**
     * Six bytes, 324 to 329, right after the active interface code at 320 to 323.
     */
    private String getHardwareAddress() {
        return PacketReader.readHex(this.data, 324, 6);
    }

    private String getDnsDomain() {
        return PacketReader.readString(this.data, 220, 100);
    }

    /**
     * Any code other than 6 counts as true, including codes fromCode does not know, since those
     * fall back to ALL.
     */
    private boolean isUsingNetProtocol() {
        return getIpAcquisitionProtocol() != IpAcquisitionProtocol.STATIC;
    }

    private IpAcquisitionProtocol getIpAcquisitionProtocol() {
        return IpAcquisitionProtocol.fromCode(PacketReader.readInt(this.data, 330, 2));
    }

    /**
     * Address, subnet mask and gateway are consecutive four-byte fields at 332, 336 and 340,
     * followed by the two-byte port at 344.
     */
    private String getAddress() {
        return PacketReader.readAddress(this.data, 332, 4);
    }

    private String getSubnetMask() {
        return PacketReader.readAddress(this.data, 336, 4);
    }

    private String getGateway() {
        return PacketReader.readAddress(this.data, 340, 4);
    }

    private int getPortNumber() {
        return PacketReader.readInt(this.data, 344, 2);
    }

    /**
     * Bytes 398 and 399 lie past the end of a version 0 or 1 packet, so buildMap reads this only
     * for version 2 and up.
     */
    private int getJsonPortNumber() {
        return PacketReader.readInt(this.data, 398, 2);
    }

    /**
     * Single bytes 400 and 401 hold the major and minor numbers, read only for version 2 and up.
     */
    private int getLinkOsMajorVer() {
        return PacketReader.toUnsigned(this.data[400]);
    }

    private int getLinkOsMinorVer() {
        return PacketReader.toUnsigned(this.data[401]);
    }

    /**
     * Matched with fromCode, not fromMask, so only 0, 1, 2 or 4 map to a named constant; a
     * combination such as 3 gives UNKNOWN.
     */
    private PrinterLanguage getPrimaryLanguage() {
        return PrinterLanguage.fromCode(PacketReader.readInt(this.data, 348, 4));
    }

    private short getDotsPerMm() {
        return (short) PacketReader.readInt(this.data, 360, 2);
    }

    private short getDotsPerRow() {
        return (short) PacketReader.readInt(this.data, 362, 2);
    }

    private short getLabelLength() {
        return (short) PacketReader.readInt(this.data, 364, 2);
    }

    private short getLabelWidth() {
        return (short) PacketReader.readInt(this.data, 366, 2);
    }

    private short getDarkness() {
        return (short) PacketReader.readInt(this.data, 368, 2);
    }

    /**
     * Bytes 346 and 347 as a bit mask; each set bit that NetworkProtocol defines adds one
     * protocol.
     */
    private Set<NetworkProtocol> getAvailableNetworkProtocols() {
        return NetworkProtocol.fromMask(PacketReader.readInt(this.data, 346, 2));
    }

    /**
     * A four-byte mask at 184, unlike getActiveNetworkInterface, which matches a single exact
     * code.
     */
    private Set<InterfaceType> getAvailableInterfaces() {
        return InterfaceType.fromMask(PacketReader.readInt(this.data, 184, 4));
    }

    // The following few lines of code are used to get a set of PrinterStatusFlag values from
    // all the bytes associated with it (160-171).
    private Set<PrinterStatusFlag> getErrors() {
        // With the flags PrinterStatusFlag defines, only category2Mask can add entries: every flag
        // but NONE is category 2, and NONE's zero mask never matches. The first set is an EnumSet,
        // so addAll keeps declaration order for joinSet.
        int category0Mask = PacketReader.readInt(this.data, 160, 4);
        int category1Mask = PacketReader.readInt(this.data, 164, 4);
        int category2Mask = PacketReader.readInt(this.data, 168, 4);

        Set<PrinterStatusFlag> printerStatusFlags = PrinterStatusFlag.fromCategoryAndMask(0, category0Mask);
        printerStatusFlags.addAll(PrinterStatusFlag.fromCategoryAndMask(1, category1Mask));
        printerStatusFlags.addAll(PrinterStatusFlag.fromCategoryAndMask(2, category2Mask));

        return printerStatusFlags;
    }

    private Set<WarningFlag> getWarnings() {
        // Same three-category layout as getErrors, in the next twelve bytes, 172 to 183.
        int category0Mask = PacketReader.readInt(this.data, 172, 4);
        int category1Mask = PacketReader.readInt(this.data, 176, 4);
        int category2Mask = PacketReader.readInt(this.data, 180, 4);

        Set<WarningFlag> warningFlags = WarningFlag.fromCategoryAndMask(0, category0Mask);
        warningFlags.addAll(WarningFlag.fromCategoryAndMask(1, category1Mask));
        warningFlags.addAll(WarningFlag.fromCategoryAndMask(2, category2Mask));

        return warningFlags;
    }

    private Set<SecondaryLanguage> getSecondaryPrinterLanguages() {
        return SecondaryLanguage.fromMask(PacketReader.readInt(this.data, 356, 4));
    }

    /**
     * Available languages take bytes 352 to 355 as a mask; the secondary languages follow at 356
     * to 359.
     */
    private Set<PrinterLanguage> getAvailableLanguages() {
        return PrinterLanguage.fromMask(PacketReader.readInt(this.data, 352, 4));
    }

    private String getAvsIniVer() {
        return PacketReader.readString(this.data, 402, 6);
    }

    private int getPrintHeadWidth() {
        return PacketReader.readInt(this.data, 396, 2);
    }

    /**
     * Joins each item's toString with commas and no spaces; an empty set gives the empty string.
     * For a protocol mask of 0x11 the set holds FTP and HTTP, giving "FTP,HTTP", in declaration
     * order for the EnumSets built by the enums shown here.
     */
    private String joinSet(Set<?> set) {
        Object item;
        String value;

        StringBuilder result = new StringBuilder();
        Iterator<?> iterator = set.iterator();

        while (iterator.hasNext()) {
            item = iterator.next();
            value = item.toString();

            result.append(value);

            // Separate the items with commas.
            if (iterator.hasNext()) {
                result.append(",");
            }
        }

        return result.toString();
    }

    /**
     * Exact code match, so a value with more than one interface bit, or one no constant defines,
     * maps to UNKNOWN.
     */
    private InterfaceType getActiveNetworkInterface() {
        return readInterfaceType(this.data, 320, 4);
    }

    /**
     * Thirty-two bytes, 188 to 219, between the interface mask ending at 187 and the DNS domain at
     * 220.
     */
    private String getSerialNumber() {
        return PacketReader.readString(this.data, 188, 32);
    }

    private InterfaceType readInterfaceType(byte[] data, int offset, int length) {
        return InterfaceType.fromCode(PacketReader.readInt(data, offset, length));
    }

    /**
     * This and every field from 408 on appear only in version 4 packets, so buildMap reads them
     * only then.
     */
    private String getProcessorId() {
        return PacketReader.readHex(this.data, 408, 8);
    }

    private int getTlsRawPortNumber() {
        return PacketReader.readInt(this.data, 416, 2);
    }

    private int getTlsJsonPortNumber() {
        return PacketReader.readInt(this.data, 418, 2);
    }

    /**
     * Byte 420 is the last byte of a version 4 packet, which is why that version needs 421 bytes.
     */
    private Wired8021xSecuritySetting getWired8021xSecuritySetting() {
        return Wired8021xSecuritySetting.fromCode(PacketReader.readInt(this.data, 420, 1));
    }

    private PrintMethod getPrintMethod() {
        return PrintMethod.fromCode(PacketReader.readInt(this.data, 372, 2));
    }

    private PrintMode getPrintMode() {
        return PrintMode.fromCode(PacketReader.readInt(this.data, 374, 2));
    }

    private int getOdometerTotalLabelCount() {
        return PacketReader.readInt(this.data, 376, 4);
    }

    private int getOdometerMediamarkerCountOne() {
        return PacketReader.readInt(this.data, 380, 4);
    }

    private int getOdometerMediamarkerCountTwo() {
        return PacketReader.readInt(this.data, 384, 4);
    }

    private int getNumberLabelsRemainInBatch() {
        return PacketReader.readInt(this.data, 388, 2);
    }

    private int getNumberLabelsQueued() {
        return PacketReader.readInt(this.data, 390, 2);
    }

    private boolean isZbiEnabled() {
        return PacketReader.readBoolean(this.data, 392, 1);
    }

    private ZbiState getZbiState() {
        return ZbiState.fromCode(PacketReader.readInt(this.data, 393, 1));
    }

    private int getZbiMajorVer() {
        return this.data[394];
    }

    private int getZbiMinorVer() {
        return this.data[395];
    }

    private MediaType getPrinterMediaType() {
        return MediaType.fromCode(PacketReader.readInt(this.data, 370, 2));
    }

    /**
     * Each size is one past the last byte read for that version. Version 0 ends with the byte at
     * 395 (396); version 1 adds the print head width at 396 to 397 (398); version 2 adds the JSON
     * port and Link-OS bytes through 401 (402); version 3 adds the six-byte field at 402 (408);
     * version 4 adds the fields through byte 420 (421). Any version above 4 uses the version 4
     * size.
     */
    private static int getRequiredPacketSize(int advancedVer) {
        if (advancedVer >= 4) {
            return 421;
        }
        if (advancedVer >= 3) {
            return 408;
        }
        if (advancedVer >= 2) {
            return 402;
        }
        if (advancedVer >= 1) {
            return 398;
        }
        return 396;
    }

    /**
     * Checks run in a fixed priority: an open head wins over paper out, which wins over a paper
     * feed error, so a packet with both HEAD_OPEN and MEDIA_OUT reports DOOR_OPEN. Any other
     * non-empty set, such as PAUSED alone, becomes PRINTER_ERROR.
     */
    private PortStatus getPortStatus() {
        Set<PrinterStatusFlag> errors = getErrors();

        // Door Open
        if (errors.contains(PrinterStatusFlag.HEAD_OPEN)) {
            return PortStatus.DOOR_OPEN;
        }

        // Out of Paper
        if (errors.contains(PrinterStatusFlag.MEDIA_OUT)) {
            return PortStatus.PAPER_OUT;
        }

        // Paper Jam
        if (errors.contains(PrinterStatusFlag.PAPER_FEED_ERROR)) {
            return PortStatus.PAPER_JAMMED;
        }

        if (errors.size() == 0) {
            return PortStatus.ONLINE;
        }

        return PortStatus.PRINTER_ERROR;
    }

    /**
     * Every value is stored as a String, numbers through String.valueOf and enums through their
     * labels. The version gates are cumulative, so a version 3 packet gets PRINT_HEAD_WIDTH, the
     * JSON and Link-OS keys and AVS_INI_VER, but none of the version 4 keys.
     */
    private HashMap buildMap() {
        HashMap result = new HashMap();

        // Read once and reused for the four version gates below.
        int advancedVer = getAdvancedDiscoveryVer();

        /* Basic Discovery VER (non advanced) */
        result.put("DISCOVERY_VER", String.valueOf(getDiscoveryVer()));

        /* Advanced Discovery VER */
        result.put("ADVANCED_DISCOVERY_VER", String.valueOf(advancedVer));

        result.put("COMPANY_ABBREVIATION", getCompanyAbbreviation());
        result.put("SYSTEM_NAME", getSystemName());
        result.put("PRODUCT_NAME", getProductName());
        result.put("FIRMWARE_VER", getFirmwareVer());
        
        result.put("LOCATION", getLocation());
        result.put("ERRORS", joinSet(getErrors()));
        result.put("WARNINGS", joinSet(getWarnings()));
        result.put("ACTIVE_NETWORK_INTERFACE", getActiveNetworkInterface().toString());
        // Read once and stored under two keys, so SERIAL_NUMBER and DEVICE_UNIQUE_ID always hold
        // the same text.
        String serialNumber = getSerialNumber();
        result.put("SERIAL_NUMBER", serialNumber);
        result.put("DEVICE_UNIQUE_ID", serialNumber);
        result.put("DNS_DOMAIN", getDnsDomain());
        result.put("HARDWARE_ADDRESS", getHardwareAddress());
        result.put("USING_NET_PROTOCOL", isUsingNetProtocol() ? "true" : "false");
        // DNS_NAME reuses the system name bytes; this parser reads no separate DNS name field.
        result.put("DNS_NAME", getSystemName());
        result.put("IP_ACQUISITION_PROTOCOL", getIpAcquisitionProtocol().toString());
        result.put("ADDRESS", getAddress());             
        result.put("SUBNET_MASK", getSubnetMask());       
        result.put("GATEWAY", getGateway());
        result.put("PORT_NUMBER", String.valueOf(getPortNumber()));
        
        result.put("AVAILABLE_NETWORK_PROTOCOLS", joinSet(getAvailableNetworkProtocols()));
        result.put("AVAILABLE_INTERFACES", joinSet((getAvailableInterfaces())));
        result.put("PRIMARY_LANGUAGE", getPrimaryLanguage().toString());
        result.put("AVAILABLE_LANGUAGES", joinSet(getAvailableLanguages()));
        result.put("SECONDARY_PRINTER_LANGUAGE", (joinSet(getSecondaryPrinterLanguages())));

        result.put("DOTS_PER_MM", String.valueOf(getDotsPerMm()));
        result.put("DOTS_PER_ROW", String.valueOf(getDotsPerRow()));
        result.put("LABEL_LENGTH", String.valueOf(getLabelLength()));
        result.put("LABEL_WIDTH", String.valueOf(getLabelWidth()));
        result.put("DARKNESS", String.valueOf(getDarkness()));
        result.put("PRINTER_MEDIA_TYPE", getPrinterMediaType().toString());
        result.put("PRINT_METHOD", getPrintMethod().toString());
        result.put("PRINT_MODE", getPrintMode().toString());
        result.put("ODOMETER_TOTAL_LABEL_COUNT", String.valueOf(getOdometerTotalLabelCount()));
        result.put("ODOMETER_MEDIAMARKER_COUNT_ONE", String.valueOf(getOdometerMediamarkerCountOne()));
        result.put("ODOMETER_MEDIAMARKER_COUNT_TWO", String.valueOf(getOdometerMediamarkerCountTwo()));
        result.put("NUMBER_LABELS_REMAIN_IN_BATCH", String.valueOf(getNumberLabelsRemainInBatch()));
        result.put("NUMBER_LABELS_QUEUED", String.valueOf(getNumberLabelsQueued()));
        result.put("ZBI_ENABLED", isZbiEnabled() ? "true" : "false");
        result.put("ZBI_STATE", getZbiState().toString());
        result.put("ZBI_MAJOR_VER", String.valueOf(getZbiMajorVer()));
        result.put("ZBI_MINOR_VER", String.valueOf(getZbiMinorVer()));

        if (advancedVer >= 1) {
            result.put("PRINT_HEAD_WIDTH", String.valueOf(getPrintHeadWidth()));

        }

        if (advancedVer >= 2) {
            result.put("JSON_PORT_NUMBER", String.valueOf(getJsonPortNumber()));
            result.put("LINK_OS_MAJOR_VER", String.valueOf(getLinkOsMajorVer()));
            result.put("LINK_OS_MINOR_VER", String.valueOf(getLinkOsMinorVer()));
        }
        
        if (advancedVer >= 3) {
            result.put("AVS_INI_VER", getAvsIniVer());
        }

        if (advancedVer >= 4) {
            result.put("PROCESSOR_ID", getProcessorId());
            result.put("TLS_RAW_PORT_NUMBER", String.valueOf(getTlsRawPortNumber()));
            result.put("TLS_JSON_PORT_NUMBER", String.valueOf(getTlsJsonPortNumber()));
            result.put("WIRED_8021X_SECURITY_SETTING", getWired8021xSecuritySetting().toString());
        }

        /* Basic Discovery values; all but the port status are left blank */
        result.put("PORT_STATUS", getPortStatus().toString());
        result.put("PRODUCT_NUMBER", "");
        result.put("PORT_NAME", "");
        result.put("DATE_CODE", "");

        return result;
    }

    /**
     * Retrieves a DiscoveredPrinterNetwork object for a printer discovered by an
     * Advanced broadcast packet.
     *
     * @return DiscoveredPrinterNetwork
     * @throws DiscoveryPacketDecodeException 
     */
    public DiscoveredPrinterNetwork buildInfo() throws DiscoveryPacketDecodeException {
        final int minimumPacketSize = 396;

        // The 396-byte test comes first and || short-circuits, so on a shorter array the version
        // byte at index 4 is never read. A 400-byte packet declaring version 2 needs 402 bytes and
        // is rejected; the same packet declaring version 1 needs 398 and passes.
        if (this.data.length < minimumPacketSize
                || this.data.length < getRequiredPacketSize(getAdvancedDiscoveryVer())) {
            throw new DiscoveryPacketDecodeException("Unable to parse the supplied discovery packet due to an invalid discovery packet length");
        }

        // Reached only once the length covers every field buildMap reads for this version.
        return new DiscoveredPrinterNetwork(buildMap());
    }
}
