// Stand-in for the printer SDK's Bluetooth connection, which can't be had here (the SDK is not served by any reachable registry).
package comm;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A connection to a printer over Bluetooth RFCOMM, using the Serial Port Profile service.
 */
@SuppressLint("MissingPermission")
public class BluetoothConnection implements Connection {

    /**
     * Serial Port Profile service UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int MAX_READ_TIMEOUT = 5000;
    private static final int DATA_WAIT_TIME = 500;

    private final String macAddress;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;

    /**
     * @param macAddress The printer's Bluetooth address, e.g. "00:11:22:33:44:55"
     */
    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    private BluetoothDevice getDevice() throws PrinterException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new PrinterException("Bluetooth is not available on this device");
        }
        try {
            return adapter.getRemoteDevice(macAddress);
        } catch (IllegalArgumentException e) {
            throw new PrinterException("Invalid Bluetooth address: " + macAddress, e);
        }
    }

    @Override
    public void open() throws PrinterException {
        if (isConnected()) {
            return;
        }
        BluetoothDevice device = getDevice();
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
        } catch (IOException e) {
            closeQuietly();
            throw new PrinterException("Could not connect to " + macAddress + ": " + e.getMessage(), e);
        }
    }

    @Override
    public void close() throws PrinterException {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            throw new PrinterException("Could not close the connection to " + macAddress, e);
        } finally {
            socket = null;
            outputStream = null;
            inputStream = null;
        }
    }

    private void closeQuietly() {
        try {
            close();
        } catch (PrinterException ignored) {
            // The connection failed to open; the original error is the one reported.
        }
    }

    @Override
    public boolean isConnected() {
        return socket != null && outputStream != null;
    }

    private void checkOpen() throws PrinterException {
        if (!isConnected()) {
            throw new PrinterException("The connection is not open");
        }
    }

    @Override
    public void write(byte[] data) throws PrinterException {
        checkOpen();
        try {
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            throw new PrinterException("Write to " + macAddress + " failed: " + e.getMessage(), e);
        }
    }

    @Override
    public int bytesAvailable() throws PrinterException {
        checkOpen();
        try {
            return inputStream.available();
        } catch (IOException e) {
            throw new PrinterException("Read from " + macAddress + " failed: " + e.getMessage(), e);
        }
    }

    @Override
    public byte[] read() throws PrinterException {
        int available = bytesAvailable();
        byte[] buffer = new byte[available];
        int count = 0;
        try {
            while (count < available) {
                int n = inputStream.read(buffer, count, available - count);
                if (n < 0) {
                    break;
                }
                count += n;
            }
        } catch (IOException e) {
            throw new PrinterException("Read from " + macAddress + " failed: " + e.getMessage(), e);
        }
        if (count == available) {
            return buffer;
        }
        byte[] result = new byte[count];
        System.arraycopy(buffer, 0, result, 0, count);
        return result;
    }

    @Override
    public int getMaxReadTimeout() {
        return MAX_READ_TIMEOUT;
    }

    @Override
    public int getDataWaitTime() {
        return DATA_WAIT_TIME;
    }

    /**
     * Returns the printer's Bluetooth name, or its address when the name is unknown.
     */
    public String getFriendlyName() throws PrinterException {
        String name = getDevice().getName();
        return name != null ? name : macAddress;
    }
}
