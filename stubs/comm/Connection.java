// Stand-in for the printer SDK's Connection, which can't be had here (the SDK is not served by any reachable registry).
package comm;

/**
 * A byte channel to a printer.
 */
public interface Connection {

    /**
     * Opens the connection.
     */
    void open() throws PrinterException;

    /**
     * Closes the connection; closing a closed connection does nothing.
     */
    void close() throws PrinterException;

    /**
     * True while the connection is open.
     */
    boolean isConnected();

    /**
     * Sends the bytes to the printer.
     */
    void write(byte[] data) throws PrinterException;

    /**
     * Number of bytes that can be read without blocking.
     */
    int bytesAvailable() throws PrinterException;

    /**
     * Reads the bytes available now, possibly none.
     */
    byte[] read() throws PrinterException;

    /**
     * Longest wait, in milliseconds, for the first byte of a response.
     */
    int getMaxReadTimeout();

    /**
     * Wait, in milliseconds, for more bytes of a response once some have come.
     */
    int getDataWaitTime();
}
