package reader;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;

/**
 * Reads big-endian values from a font file held in memory, the byte order that every OpenType
 * table uses. A read past the end of the data throws EOFException.
 */
public class DataReader implements Serializable {

    private final byte[] data;
    private int position;

    public DataReader(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    /**
     * Moves to an absolute position. The end of the data is a valid position; anything beyond it,
     * or a negative position, throws.
     */
    public void seek(int pos) throws IOException {
        if (pos < 0 || pos > data.length) {
            throw new EOFException("Position " + pos + " is outside the data (" + data.length + " bytes)");
        }
        this.position = pos;
    }

    private void require(int count) throws IOException {
        if (position + count > data.length) {
            throw new EOFException("Cannot read " + count + " bytes at " + position + ", data has " + data.length + " bytes");
        }
    }

    /**
     * Reads an unsigned 16-bit value (uint16, Offset16).
     */
    public int readUnsignedShort() throws IOException {
        require(2);
        int value = ((data[position] & 0xff) << 8) | (data[position + 1] & 0xff);
        position += 2;
        return value;
    }

    /**
     * Reads a signed 32-bit value.
     */
    public int readInt() throws IOException {
        require(4);
        int value = ((data[position] & 0xff) << 24) | ((data[position + 1] & 0xff) << 16)
                | ((data[position + 2] & 0xff) << 8) | (data[position + 3] & 0xff);
        position += 4;
        return value;
    }

    /**
     * Reads a table version made of a 16-bit major and a 16-bit minor number, and returns it as
     * major * 0x10000 + minor. For example, GDEF version 1.2 reads as 0x00010002.
     */
    public int readVersion() throws IOException {
        int major = readUnsignedShort();
        int minor = readUnsignedShort();
        return (major << 16) | minor;
    }

    /**
     * Reads length bytes and decodes them with the named charset.
     */
    public String readString(int length, String charset) throws IOException {
        require(length);
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }
}
