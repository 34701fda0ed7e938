package discovery.util;

import java.nio.charset.StandardCharsets;

/**
 * Reads the fields of a discovery packet. Numbers are big-endian (network byte order) and strings
 * are fixed-size, NUL-padded fields.
 */
public final class PacketReader {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private PacketReader() {
    }

    /**
     * Returns a byte as a value in 0..255.
     */
    public static int toUnsigned(byte value) {
        return value & 0xFF;
    }

    /**
     * Reads an unsigned big-endian number of length bytes (1 to 4) at offset. A 4-byte value with
     * the top bit set comes back negative, as an int holds it.
     */
    public static int readInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | toUnsigned(data[offset + i]);
        }
        return value;
    }

    /**
     * Reads a text field of length bytes at offset. The text ends at the first NUL byte, and
     * surrounding spaces are trimmed.
     */
    public static String readString(byte[] data, int offset, int length) {
        int end = offset;
        while (end < offset + length && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset, StandardCharsets.ISO_8859_1).trim();
    }

    /**
     * Reads length bytes at offset as upper-case hexadecimal, two digits a byte and no separators.
     * For example, the bytes 00 07 4D give "00074D".
     */
    public static String readHex(byte[] data, int offset, int length) {
        StringBuilder result = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            int value = toUnsigned(data[i]);
            result.append(HEX[value >> 4]).append(HEX[value & 0x0F]);
        }
        return result.toString();
    }

    /**
     * Reads an IP address of length bytes at offset in dotted decimal, e.g. "192.168.0.10".
     */
    public static String readAddress(byte[] data, int offset, int length) {
        StringBuilder result = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            if (i > offset) {
                result.append('.');
            }
            result.append(toUnsigned(data[i]));
        }
        return result.toString();
    }

    /**
     * A field of length bytes is true when any of its bytes is not zero.
     */
    public static boolean readBoolean(byte[] data, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            if (data[i] != 0) {
                return true;
            }
        }
        return false;
    }
}
