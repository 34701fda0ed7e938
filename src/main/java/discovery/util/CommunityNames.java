package discovery.util;

/**
 * Renders the SNMP community name fields of a basic discovery packet. The packet carries them
 * encrypted and they are reported in that form, as hexadecimal text; nothing here decrypts them.
 */
public final class CommunityNames {

    private CommunityNames() {
    }

    /**
     * Returns the field's bytes as upper-case hexadecimal, two digits a byte.
     */
    public static String toText(byte[] field) {
        return PacketReader.readHex(field, 0, field.length);
    }
}
