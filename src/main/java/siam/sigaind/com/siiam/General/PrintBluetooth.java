/*
 * Drives a paired Bluetooth printer over an RFCOMM socket. Callers set printer_id to the device
 * address, call findBT to pick the matching bonded device, then openBT to connect, open both
 * streams and start a reader thread. printText, printStruk and printQrCode then write bytes to the
 * output stream, and closeBT stops the reader and closes the streams and socket. Each method
 * catches its own exceptions and prints them. It extends AppCompatActivity, yet its toasts and the
 * enable request use the Context given to the constructor.
 */
package siam.sigaind.com.siiam.General;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

public class PrintBluetooth extends AppCompatActivity {
    BluetoothAdapter mBluetoothAdapter;
    public BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;

    OutputStream mmOutputStream;
    InputStream mmInputStream;

    Thread workerThread;
    /**
     * Used only by the reader thread once it starts; beginListenForData reallocates the buffer and
     * resets the position on each call.
     */
    byte[] readBuffer;
    int readBufferPosition;
    /**
     * Volatile because closeBT writes it from the caller's thread while the reader thread checks
     * it on each pass.
     */
    volatile boolean stopWorker;
    byte FONT_TYPE;
    Context ctx;
    /**
     * Compared exactly, case included, with each bonded device's address in findBT, so it must be
     * set before findBT.
     */
    public String printer_id = "";

    public PrintBluetooth() {
    }

    /**
     * Every Toast here needs this context; the no-argument constructor leaves it null.
     */
    public PrintBluetooth(Context context) {
        ctx = context;

    }

    /**
     * Collects incoming bytes until a newline (10), then resets the buffer. The decoded line is
     * not used. Bytes of a line beyond the first 1024 are dropped.
     */
    public void beginListenForData() {
        try {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            final Handler handler = new Handler();
            final byte delimiter = 10; //This is the ASCII code for a newline character

            stopWorker = false;
            readBufferPosition = 0;
            readBuffer = new byte[1024];

            workerThread = new Thread(new Runnable() {
                public void run() {
                    while (!Thread.currentThread().isInterrupted() && !stopWorker) {

                        try {

                            // Polls available() and reads only what is already buffered. For input
                            // 'O','K',10 the two letters go into readBuffer, and the newline
                            // copies them out as "OK" and resets the position to 0.
                            int bytesAvailable = mmInputStream.available();
                            if (bytesAvailable > 0) {
                                byte[] packetBytes = new byte[bytesAvailable];
                                mmInputStream.read(packetBytes);
                                for (int i = 0; i < bytesAvailable; i++) {

                                    byte b = packetBytes[i];
                                    if (b == delimiter) {
                                        byte[] encodedBytes = new byte[readBufferPosition];
                                        System.arraycopy(readBuffer, 0, encodedBytes, 0,
                                                encodedBytes.length);
                                        final String data = new String(encodedBytes, "US-ASCII");
                                        readBufferPosition = 0;
                                        handler.post(new Runnable() {
                                            public void run() {
                                            }
                                        });

                                    } else if (readBufferPosition < readBuffer.length) {
                                        readBuffer[readBufferPosition++] = b;
                                    }
                                }
                            }

                        } catch (IOException ex) {
                            // Any IOException from the stream ends the loop.
                            stopWorker = true;
                        }

                    }
                }
            });

            workerThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stopWorker is set first so the reader loop exits. Each close has its own try, so a failure in
     * one does not skip the rest.
     */
    public void closeBT() throws IOException {
        try {
            System.out.println("**** Cerrando conexion ****");
            // closeBT does not clear mmSocket, so a later openBT finds a non-null, unconnected
            // socket and takes the reconnect branch.
            stopWorker = true;

            if (mmOutputStream != null) mmOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mmInputStream != null) mmInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mmSocket != null) mmSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void findBT() {
        System.out.println("Printer ID : " + printer_id);
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // A null adapter means no Bluetooth support; the method stops with a toast and
            // mmDevice keeps its previous value.
            if (mBluetoothAdapter == null) {
                Toast.makeText(ctx, "Bluetooth no admitido en este dispositivo.", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                if (ctx != null) {
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(ctx instanceof Activity)) {
                        enableBluetooth.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ctx.startActivity(enableBluetooth);
                } else {
                    // Without a context, this object falls back to its own Activity method.
                    startActivityForResult(enableBluetooth, 0);
                }
            }

            // The enable request above is not awaited; bonded devices are read right away.
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    // The first bonded device whose address equals printer_id wins. With no match
                    // mmDevice stays as it was, null on first use, and openBT then fails.
                    if(device.getAddress().toString().equals(printer_id.toString())){
                        mmDevice = device;
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when it connects, or when the socket is already connected, in which case it
     * does nothing. Any failure, including no device chosen by findBT, closes the socket if one
     * exists, shows a toast and returns false.
     */
    public boolean openBT() {
        try {
            if(mmSocket == null){
                System.out.println("*****************************Conectando");
                Toast.makeText(ctx,"Conectando...", Toast.LENGTH_SHORT).show();

                // createRfcommSocket is reached by reflection and called with channel 1.
                mmSocket = (BluetoothSocket) mmDevice.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE}).invoke(mmDevice, new Object[]{Integer.valueOf(1)});
                mmSocket.connect();
                mmOutputStream = mmSocket.getOutputStream();
                mmInputStream = mmSocket.getInputStream();
                beginListenForData();
            }else if(!mmSocket.isConnected()){
                System.out.println("*****************************Conectando");
                Toast.makeText(ctx,"Conectando...", Toast.LENGTH_SHORT).show();

                // Interrupting ends the old reader loop. Joining it before the new streams are
                // assigned keeps it from touching the replacement stream or the buffer.
                if (workerThread != null) {
                    workerThread.interrupt();
                }
                try {
                    mmSocket.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
                if (workerThread != null) {
                    workerThread.join();
                }
                mmSocket = (BluetoothSocket) mmDevice.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE}).invoke(mmDevice, new Object[]{Integer.valueOf(1)});
                mmSocket.connect();
                mmOutputStream = mmSocket.getOutputStream();
                mmInputStream = mmSocket.getInputStream();
                beginListenForData();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The socket is closed but not cleared, so the next openBT goes to the reconnect
            // branch.
            if (mmSocket != null) {
                try {
                    mmSocket.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
            }
            Toast.makeText(ctx, "Fallo la conexion con la impresora", Toast.LENGTH_LONG).show();
            System.out.println("**** Fallo la conexion con la impresora ****");
            return false;
        }
        return true;
    }

    public void printQrCode(Bitmap bit) {
        try {
            System.out.println("**** Imprimiendo QR ****");
            Toast.makeText(ctx, "Imprimiendo QR...", Toast.LENGTH_SHORT).show();
            // PrintPic is initialised with the bitmap, and the bytes returned by printDraw are
            // what the printer receives.
            PrintPic printPic = PrintPic.getInstance();
            printPic.init(bit);
            byte[] bitmapdata = printPic.printDraw();

            // If openBT has not succeeded, mmOutputStream is null and the resulting exception is
            // caught and printed.
            mmOutputStream.write(bitmapdata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printStruk(String namaProduk, String namaBarang, String date) {
        System.out.println("Nama Produk: " + namaProduk);
        System.out.println("Barang: " + namaBarang);
        System.out.println("Date: " + date);
        try {
            // For ("A","B","2") this sends a dashed line, then "Produk : A", "Barang : B" and
            // "Tanggal: 2", each ending in a newline, encoded by getBytes() in the platform
            // default charset.
            String msg = "---------------------\n";
            msg += "Produk : " + namaProduk + "\n";
            msg += "Barang : " + namaBarang + "\n";
            msg += "Tanggal: " + date + "\n";

            mmOutputStream.write(msg.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void printText(String msg) {
        try {
            System.out.println("**** Imprimiendo Remision ****");
            Toast.makeText(ctx, "Imprimiendo Remisi\u00f3n...", Toast.LENGTH_SHORT).show();
            // getBytes() uses the platform default charset, and no trailing newline is added.
            mmOutputStream.write(msg.getBytes());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
