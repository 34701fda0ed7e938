package transport;

import comm.Connection;
import comm.PrinterException;

import java.io.ByteArrayOutputStream;

/**
 * Sends commands over a connection and collects the printer's answers.
 */
public class ConnectionWrapper {

    private static final int POLL_INTERVAL = 10;

    private final Connection connection;

    private ConnectionWrapper(Connection connection) {
        this.connection = connection;
    }

    public static ConnectionWrapper wrap(Connection connection) {
        return new ConnectionWrapper(connection);
    }

    /**
     * Sends the bytes to the printer.
     */
    public void write(byte[] data) throws PrinterException {
        connection.write(data);
    }

    /**
     * Sends the bytes, then waits up to maxTimeout ms for the answer to start. Once bytes come, it
     * keeps reading while more arrive within dataWaitTime ms of each other, and stops early when
     * the validator finds the answer complete. Returns what was read, which is empty when the
     * printer did not answer in time.
     */
    public byte[] sendAndReadResponse(byte[] data, int maxTimeout, int dataWaitTime, ResponseValidator validator)
            throws PrinterException {
        connection.write(data);

        ByteArrayOutputStream response = new ByteArrayOutputStream();
        if (!waitForData(maxTimeout)) {
            return response.toByteArray();
        }
        do {
            byte[] chunk = connection.read();
            response.write(chunk, 0, chunk.length);
            if (validator != null && validator.isResponseComplete(response.toByteArray())) {
                break;
            }
        } while (waitForData(dataWaitTime));
        return response.toByteArray();
    }

    /**
     * Waits up to timeout ms for bytes to be available; true when some are.
     */
    private boolean waitForData(int timeout) throws PrinterException {
        long deadline = System.currentTimeMillis() + timeout;
        while (connection.bytesAvailable() == 0) {
            if (System.currentTimeMillis() >= deadline) {
                return false;
            }
            try {
                Thread.sleep(POLL_INTERVAL);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new PrinterException("Interrupted while waiting for the printer", e);
            }
        }
        return true;
    }
}
