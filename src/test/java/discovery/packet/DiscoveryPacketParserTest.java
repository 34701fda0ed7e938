/*
 * Builds printer discovery packets byte by byte and checks what DiscoveryPacketParser makes of
 * them, mostly through the map of named values that getDiscoveryDataMap returns. text and number
 * write strings and big-endian integers at fixed offsets into a zeroed array. advanced fills the
 * fields that every advanced packet shares, so each test only adds or overwrites the bytes it is
 * about. Byte 3 selects the layout, 3 for basic and 4 for advanced, byte 4 gives the advanced
 * version, and the tests pin the shortest length the parser accepts.
 */
package discovery.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zebra.sdk.printer.discovery.DiscoveredPrinterNetwork;
import com.zebra.sdk.printer.discovery.DiscoveryPacketDecodeException;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Decoding the discovery packets that printers broadcast, built here byte by byte. */
public class DiscoveryPacketParserTest {

    /**
     * Copies one ISO-8859-1 byte per character and writes no terminator, so a shorter string laid
     * over a longer one leaves the longer one's tail in place.
     */
    private static void text(byte[] packet, int offset, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(bytes, 0, packet, offset, bytes.length);
    }

    /**
     * Fills length bytes from the last one backwards, shifting right by 8 each step, so the value
     * lands big-endian and bits beyond length bytes are dropped. For example 9100 in 2 bytes is
     * 0x238C, giving 0x23 then 0x8C.
     */
    private static void number(byte[] packet, int offset, int length, long value) {
        for (int i = length - 1; i >= 0; i--, value >>= 8) {
            packet[offset + i] = (byte) value;
        }
    }

    /** An advanced (version 4) packet of the given advanced version and length. */
    private static byte[] advanced(int advancedVersion, int length) {
        // Callers pass 396 for version 0, 402 for 2, 408 for 3 and 421 for 4; the refusal test
        // shows one byte less refused for versions 0, 3 and 4.
        byte[] p = new byte[length];
        // Byte 3 set to 4 selects the advanced layout, and byte 4 carries the advanced version,
        // which decides the later fields the parser reads.
        p[3] = 4;
        p[4] = (byte) advancedVersion;
        text(p, 8, "ZBR");
        // The name at 13 comes back as both SYSTEM_NAME and DNS_NAME.
        text(p, 13, "ZT410-Bodega");
        text(p, 76, "ZT410");
        text(p, 108, "V75.20.01Z");
        text(p, 188, "18J193500123");
        number(p, 320, 4, 0x04);                  // active interface: wireless
        number(p, 184, 4, 0x0D);                  // available: internal wired, wireless, bluetooth
        // Six bytes that the parser returns as twelve upper-case hex digits, "00074D2A3B4C".
        number(p, 324, 6, 0x00074D2A3B4CL);
        number(p, 330, 2, 4);                     // DHCP
        number(p, 332, 4, 0xC0A8010AL);           // 192.168.1.10
        // Mask and gateway are four bytes like the address and come back dotted, 0xFFFFFF00 as
        // 255.255.255.0.
        number(p, 336, 4, 0xFFFFFF00L);
        number(p, 340, 4, 0xC0A80101L);
        number(p, 344, 2, 9100);
        number(p, 348, 4, 0x01);                  // ZPL
        number(p, 352, 4, 0x03);                  // ZPL and CPCL
        number(p, 360, 2, 8);
        number(p, 370, 2, 1);                     // black mark
        return p;
    }

    private static Map<String, String> parse(byte[] packet) throws DiscoveryPacketDecodeException {
        return DiscoveryPacketParser.parse(packet).getDiscoveryDataMap();
    }

    @Test
    public void anAdvancedPacketGivesThePrinterAndHowToReachIt() throws Exception {
        // 421 bytes is just long enough for version 4; 420 is refused.
        byte[] packet = advanced(4, 421);
        number(packet, 168, 4, 0x01);             // paper out
        number(packet, 180, 4, 0x08);             // paper near end
        number(packet, 400, 1, 3);                // Link-OS 3.1
        number(packet, 401, 1, 1);
        // Eight bytes read back as PROCESSOR_ID, sixteen hex digits in the written order.
        number(packet, 408, 8, 0x0102030405060708L);
        // The last byte of the 421-byte packet; value 2 is reported as the wired 802.1X setting
        // EAP-TTLS.
        number(packet, 420, 1, 2);

        DiscoveredPrinterNetwork printer = DiscoveryPacketParser.parse(packet);
        Map<String, String> found = printer.getDiscoveryDataMap();

        assertEquals("192.168.1.10", found.get("ADDRESS"));
        assertEquals("255.255.255.0", found.get("SUBNET_MASK"));
        assertEquals("192.168.1.1", found.get("GATEWAY"));
        assertEquals("9100", found.get("PORT_NUMBER"));
        assertEquals("ZT410", found.get("PRODUCT_NAME"));
        assertEquals("ZT410-Bodega", found.get("SYSTEM_NAME"));
        assertEquals("ZT410-Bodega", found.get("DNS_NAME"));
        assertEquals("18J193500123", found.get("SERIAL_NUMBER"));
        assertEquals("00074D2A3B4C", found.get("HARDWARE_ADDRESS"));
        assertEquals("DHCP", found.get("IP_ACQUISITION_PROTOCOL"));
        assertEquals("true", found.get("USING_NET_PROTOCOL"));
        assertEquals("Wireless", found.get("ACTIVE_NETWORK_INTERFACE"));
        // The three set bits of 0x0D give three names, joined by commas without spaces.
        assertEquals("Internal Wired,Wireless,Bluetooth", found.get("AVAILABLE_INTERFACES"));
        assertEquals("ZPL", found.get("PRIMARY_LANGUAGE"));
        assertEquals("ZPL,CPCL", found.get("AVAILABLE_LANGUAGES"));
        assertEquals("Black Mark", found.get("PRINTER_MEDIA_TYPE"));
        assertEquals("Paper Out", found.get("ERRORS"));
        assertEquals("Paper Near End", found.get("WARNINGS"));
        // PORT_STATUS is derived from the error word at 168 rather than stored; with only the
        // paper out flag it matches ERRORS.
        assertEquals("Paper Out", found.get("PORT_STATUS"));
        assertEquals("3", found.get("LINK_OS_MAJOR_VER"));
        assertEquals("0102030405060708", found.get("PROCESSOR_ID"));
        assertEquals("EAP-TTLS", found.get("WIRED_8021X_SECURITY_SETTING"));
        // True here, where byte 400 holds major version 3; the basic packet below gives false.
        assertTrue(DiscoveryPacketParser.hasLinkOsMajorVersion(printer));
    }

    @Test
    public void aBasicPacketTakesItsPortFromTheProductName() throws Exception {
        // Version 3 uses the basic layout, whose fields sit at other offsets; 375 bytes is the
        // shortest accepted, 374 being refused.
        byte[] packet = new byte[375];
        packet[3] = 3;
        text(packet, 4, "P1050");
        text(packet, 12, "QLn320");
        text(packet, 49, "ZBR");
        number(packet, 54, 6, 0xAC3FA4010203L);
        text(packet, 60, "XXQLJ12345");
        number(packet, 72, 4, 0x0A000005L);
        text(packet, 84, "Movil-Cosecha");
        // In the basic layout the port status is one byte at 358; 2 reads as Paper Jammed and 9 as
        // Printer Error.
        number(packet, 358, 1, 2);
        text(packet, 359, "BT-01");

        Map<String, String> found = parse(packet);
        // No port is written, yet 6101 is reported for product name QLn320 and 9100 once the name
        // becomes ZT230, so the port follows from the name.
        assertEquals("6101", found.get("PORT_NUMBER"));
        assertEquals("10.0.0.5", found.get("ADDRESS"));
        assertEquals("QLn320", found.get("PRODUCT_NAME"));
        assertEquals("P1050", found.get("PRODUCT_NUMBER"));
        assertEquals("AC3FA4010203", found.get("HARDWARE_ADDRESS"));
        assertEquals("Movil-Cosecha", found.get("DNS_NAME"));
        assertEquals("Paper Jammed", found.get("PORT_STATUS"));
        assertEquals("BT-01", found.get("PORT_NAME"));
        assertEquals("false", found.get("USING_NET_PROTOCOL"));
        assertFalse(DiscoveryPacketParser.hasLinkOsMajorVersion(DiscoveryPacketParser.parse(packet)));

        // Six bytes overwrite all of QLn320; the zero byte is needed because text writes no
        // terminator, and the old final 0 would otherwise leave "ZT2300".
        text(packet, 12, "ZT230\0");
        number(packet, 358, 1, 9);
        found = parse(packet);
        assertEquals("9100", found.get("PORT_NUMBER"));
        assertEquals("Printer Error", found.get("PORT_STATUS"));
    }

    @Test
    public void aBasicPacketGivesEachCommunityNameItsOwn32Bytes() throws Exception {
        // Each community name is 32 bytes, at 212 and 244, returned as 64 hex digits; the distinct
        // fill bytes show the fields do not overlap.
        byte[] packet = new byte[375];
        packet[3] = 3;
        text(packet, 12, "ZT230");
        for (int i = 0; i < 32; i++) {
            packet[212 + i] = 0x11;
            packet[244 + i] = 0x22;
        }

        Map<String, String> found = parse(packet);
        assertEquals("11".repeat(32), found.get("ENCRYPTED_GET_COMMUNITY_NAME"));
        assertEquals("22".repeat(32), found.get("ENCRYPTED_SET_COMMUNITY_NAME"));
    }

    @Test
    public void olderAdvancedVersionsCarryOnlyTheirFieldsAndNeedOnlyTheirLength() throws Exception {
        // Version 0 lacks PRINT_HEAD_WIDTH; version 2 reports LINK_OS_MAJOR_VER as 0, nothing
        // having been written there, but has no AVS_INI_VER or PROCESSOR_ID; version 3 adds only
        // AVS_INI_VER.
        Map<String, String> v0 = parse(advanced(0, 396));
        assertFalse(v0.containsKey("PRINT_HEAD_WIDTH"));

        Map<String, String> v2 = parse(advanced(2, 402));
        assertEquals("0", v2.get("LINK_OS_MAJOR_VER"));
        assertFalse(v2.containsKey("AVS_INI_VER"));
        assertFalse(v2.containsKey("PROCESSOR_ID"));

        byte[] statik = advanced(3, 408);
        // Value 6 where DHCP's 4 was makes USING_NET_PROTOCOL false, while 4 gave true.
        number(statik, 330, 2, 6);
        Map<String, String> v3 = parse(statik);
        assertTrue(v3.containsKey("AVS_INI_VER"));
        assertFalse(v3.containsKey("PROCESSOR_ID"));
        assertEquals("false", v3.get("USING_NET_PROTOCOL"));
    }

    @Test
    public void aPacketTooShortForItsVersionOrOfAnUnknownVersionIsRefused() {
        // Version byte 5 is neither basic nor advanced, so even a full-length packet is refused.
        byte[] unknownVersion = new byte[421];
        unknownVersion[3] = 5;
        byte[] basicTooShort = new byte[374];
        basicTooShort[3] = 3;
        // A 3-byte array has no index 3 to hold the version.
        byte[][] refused = {null, {0, 0, 0}, unknownVersion, basicTooShort, advanced(0, 395), advanced(1, 397),
                advanced(3, 407), advanced(4, 420), advanced(7, 420)};
        for (int i = 0; i < refused.length; i++) {
            try {
                DiscoveryPacketParser.parse(refused[i]);
                fail("packet " + i + " was accepted");
            } catch (DiscoveryPacketDecodeException expected) {
                // Every case, null included, surfaces as DiscoveryPacketDecodeException with the
                // same message prefix.
                assertTrue(expected.getMessage().startsWith("Unable to parse the supplied discovery packet"));
            }
        }
    }

    @Test
    public void thePortStatusFollowsTheErrorFlagsInPriorityOrder() throws Exception {
        // Each case sets the error word at 168 of a version 0 packet: door open wins over paper
        // out, which wins over paper jammed; paused alone gives Printer Error and a zero word
        // gives Online.
        Object[][] cases = {
                {0x4005, "Door Open"},        // head open + paper out + paper feed
                {0x4001, "Paper Out"},        // paper out + paper feed
                {0x4000, "Paper Jammed"},     // paper feed
                {0x10000, "Printer Error"},   // paused
                {0, "Online"},
        };
        for (Object[] c : cases) {
            byte[] packet = advanced(0, 396);
            number(packet, 168, 4, (Integer) c[0]);
            assertEquals(c[1], parse(packet).get("PORT_STATUS"));
        }
        byte[] otherWords = advanced(0, 396);
        // 0x04 is the head open bit of the word at 168, but set in the words at 160 and 164 it
        // changes neither PORT_STATUS nor ERRORS.
        number(otherWords, 160, 4, 0x04);
        number(otherWords, 164, 4, 0x04);
        assertEquals("Online", parse(otherWords).get("PORT_STATUS"));
        assertEquals("", parse(otherWords).get("ERRORS"));
    }
}
