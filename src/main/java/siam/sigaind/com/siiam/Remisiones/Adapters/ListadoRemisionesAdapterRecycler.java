/*
 * Lists harvest delivery tickets (remisiones) in a RecyclerView and drives every action offered on
 * a long press: edit, soft-delete, PDF export and printing. A long press computes a menu mode from
 * the sync and printed flags, and the user's permission array narrows the options. Printing goes
 * either to a separate Zebra screen or to a bonded Bluetooth device chosen from a dialog; the
 * device's address is stored in PRINTER_MAC_ID and then used by a background print thread.
 * Deletion marks rows in several tables through UPDATE statements built here, with every value
 * quoted by literalSQL. The adapter removes the row from its list only after those updates.
 */
package siam.sigaind.com.siiam.Remisiones.Adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.PrintBluetooth;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreateRemision;
import siam.sigaind.com.siiam.Remisiones.Modelo.Remision;
import siam.sigaind.com.siiam.Reportes.ReporteCosecha;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaConTractores;
import siam.sigaind.com.siiam.ZebraPrinter.PrintActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

public class ListadoRemisionesAdapterRecycler extends RecyclerView.Adapter {

    /**
     * User data loaded once per adapter: index 1 is written into the PDF footer, and index 2 is
     * passed to every permission lookup under key "106".
     */
    private int[] datosTrab;
    private Context context;
    /**
     * Backing list; onBindViewHolder, eliminarTiquete and the print thread's position check all
     * index into it, and setFilter replaces it with a copy.
     */
    private ArrayList<Remision> remisiones;
    private Dialog dialogImp;
    /**
     * Set only by the four-argument constructor; validarPermisos requests storage permissions
     * through it.
     */
    private Activity listadoRemisionesActivity;
    /**
     * Shared Bluetooth print helper. It is set only by the four-argument constructor, and
     * imprimirNew and abrirRemision use it.
     */
    PrintBluetooth printBT;
    /**
     * Null when the device has no Bluetooth adapter; ValidarConexionBluetooth checks for that
     * before any other use.
     */
    BluetoothAdapter myBluetoothAdapter;
    /**
     * Bonded devices in the same order as the names shown in the picker dialog, rebuilt on each
     * buscarBluetooth call.
     */
    BluetoothDevice[] btArray;
    private Dialog dialogDispo;
    ListView scamView;
    Timer timer;
    /**
     * Empty until a device is picked in buscarBluetooth; imprimirNew does nothing while it is
     * still empty.
     */
    String PRINTER_MAC_ID = "";
    /**
     * Config value "94", read once at construction; imprimirNew prints QR codes only when it
     * equals "Si".
     */
    String codigoQR;
    private static final int REQUEST_BLUETOOTH = 1;
    /**
     * Requested as one group from checkPermissions whenever scan or connect is not yet granted.
     */
    private static String[] PERMISSIONS_BLUETOOTH = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_PRIVILEGED
    };

    /**
     * Leaves listadoRemisionesActivity and printBT null, so storage permission requests and
     * Bluetooth printing need the other constructor.
     */
    public ListadoRemisionesAdapterRecycler(Context context, ArrayList<Remision> remisiones) {
        this.context = context;
        this.remisiones = remisiones;
        datosTrab = Util.recuperarDatosUsuario(context);
        this.myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.codigoQR = Util.ValorConfig(context, "94");

    }

    /**
     * Full constructor; the context is also cast to Activity by checkPermissions, so it should be
     * an Activity.
     */
    public ListadoRemisionesAdapterRecycler(Activity listadoRemisionesActivity, Context context,
                                            ArrayList<Remision> remisiones, PrintBluetooth printBT) {
        this.context = context;
        this.listadoRemisionesActivity = listadoRemisionesActivity;
        this.remisiones = remisiones;
        datosTrab = Util.recuperarDatosUsuario(context);
        this.myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.codigoQR = Util.ValorConfig(context, "94");
        this.printBT = printBT;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AsignacionesHolder
        // instances.
        onBindViewHolder((AsignacionesHolder) viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull AsignacionesHolder holder, int position) {
        // The adapter position is read from the holder rather than the position argument, and the
        // listener below keeps this value as the row index.
        int adapterPosition = holder.getAdapterPosition();
        holder.tvTiquete.setText("Tiquete: " + remisiones.get(adapterPosition).getRegistro());
        holder.tvVagon.setText("Vehículo: " + remisiones.get(adapterPosition).getPlaca());
        holder.tvRacimos.setText("Racimos: " + remisiones.get(adapterPosition).getRacimos());
        holder.tvFecha.setText("Fecha: " + remisiones.get(adapterPosition).getFecha());
        holder.tvLotes.setText("Lotes: " + remisiones.get(adapterPosition).getLotes());
        // getSync must hold an integer string, or parseInt throws. Values other than 0 and 1 leave
        // the status text and colour as a recycled view had them.
        int sync = Integer.parseInt(remisiones.get(adapterPosition).getSync());
        if (sync == 0) {
            holder.tvEstado.setText("Estado: Sin sincronizar");
            holder.viewEstado.setBackgroundColor(Color.RED);
        } else if (sync == 1) {
            holder.tvEstado.setText("Estado: Sincronizado");
            holder.viewEstado.setBackgroundColor(context.getResources().getColor(R.color.color_4));
        }
        // sync and impreso are captured by the long-press listener, so the menu reflects the
        // values from the last bind, not later changes.
        int impreso = remisiones.get(adapterPosition).getImpreso();
        if (impreso == 0) {
            holder.tvImpreso.setText("Impreso: No");
        } else if (impreso == 1) {
            holder.tvImpreso.setText("Impreso: Sí");
        }

        // Mode chosen here: 0 when not synchronized, 1 when synchronized, and 2 when already
        // printed under config "145" = "Si". For example, sync=1 and impreso=1 with "145" = "Si"
        // gives mode 2 (print only). Without "Si", the printed flag is ignored and mode 1 applies.
        holder.cardRemision.setOnLongClickListener(v -> {
            if (Util.ValorConfig(context, "145").equals("Si")) {
                if (impreso == 0) {
                    if (sync == 1) {
                        opcionTiquiete(remisiones.get(adapterPosition).getRegistro(), adapterPosition, 1, holder);
                    } else {
                        //No sincronizado, por ende, quedar Editar-Eliminar
                        opcionTiquiete(remisiones.get(adapterPosition).getRegistro(), adapterPosition, 0, holder);
                    }
                } else {
                    opcionTiquiete(remisiones.get(adapterPosition).getRegistro(), adapterPosition, 2, holder);
                }
            } else {
                if (sync == 1) {
                    opcionTiquiete(remisiones.get(adapterPosition).getRegistro(), adapterPosition, 1, holder);
                } else {
                    //No sincronizado, por ende, quedar Editar-Eliminar
                    opcionTiquiete(remisiones.get(adapterPosition).getRegistro(), adapterPosition, 0, holder);
                }
            }
            // Returning false leaves the long click unconsumed, so the view's other click handling
            // still runs.
            return false;
        });
    }

    @NonNull
    @Override
    public AsignacionesHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_remision, viewGroup, false);
        // Runs on every holder creation; on SDK levels up to R without read access it triggers a
        // storage permission request.
        validarPermisos();
        return new AsignacionesHolder(view);
    }

    /**
     * Caches the card and text views of item_remision once per inflated row.
     */
    static class AsignacionesHolder extends RecyclerView.ViewHolder {
        CardView cardRemision;
        TextView tvTiquete, tvVagon, tvRacimos, tvLotes, tvFecha, tvImpreso, tvEstado;
        View viewEstado;

        AsignacionesHolder(View v) {
            super(v);
            cardRemision = v.findViewById(R.id.c_remision);
            tvTiquete = v.findViewById(R.id.tvTiquete);
            tvVagon = v.findViewById(R.id.tvVagon);
            tvRacimos = v.findViewById(R.id.tvRacimos);
            tvLotes = v.findViewById(R.id.tvLotes);
            tvFecha = v.findViewById(R.id.tvFecha);
            tvEstado = v.findViewById(R.id.tvEstado);
            tvImpreso = v.findViewById(R.id.tvImpreso);
            viewEstado = v.findViewById(R.id.viewEstado);
        }
    }

    @Override
    public int getItemCount() {
        return remisiones.size();
    }

    /**
     * Builds the long-press menu. Each handler matches the tapped label rather than its index,
     * because the same label sits at different positions in the four option arrays.
     */
    private void opcionTiquiete(final String registro, final int finalPosition, final int modo,
                                final AsignacionesHolder holder) {
        // permisos[2] gates Editar and permisos[3] gates Eliminar in mode 1. The deletion methods
        // check permisos[3] again.
        int[] permisos = Util.recuperarPermisosUsuario(context, "106", datosTrab[2]);
        final CharSequence[] opciones;
        final CharSequence[] opciones2;
        final CharSequence[] opciones3;
        final CharSequence[] opciones4;
        opciones = new CharSequence[]{"Editar", "Eliminar", "Imprimir"};
        opciones2 = new CharSequence[]{"Imprimir"};
        opciones3 = new CharSequence[]{"Imprimir", "Editar"};
        opciones4 = new CharSequence[]{"Imprimir", "Eliminar"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Elige una opción");
        // Mode 1 trace: permisos[2]=1 and permisos[3]=0 selects opciones3, so the menu shows
        // Imprimir and Editar only.
        if (modo == 1) {
            if (permisos[2] > 0 && permisos[3] > 0) {
                builder.setItems(opciones, (dialog, which) -> {
                    if (opciones[which].equals("Editar")) {
                        abrirRemision(registro);
                    } else if (opciones[which].equals("Imprimir")) {
                        validarAccion(registro, finalPosition, holder);
                    } else if (opciones[which].equals("Eliminar")) {
                        validarEliminacion(registro, finalPosition);
                    }
                });
                builder.create().show();
            } else if (permisos[2] > 0) {
                builder.setItems(opciones3, (dialog, which) -> {
                    if (opciones3[which].equals("Imprimir")) {
                        validarAccion(registro, finalPosition, holder);
                    } else if (opciones3[which].equals("Editar")) {
                        abrirRemision(registro);
                    }
                });
                builder.create().show();
            } else if (permisos[3] > 0) {
                builder.setItems(opciones4, (dialog, which) -> {
                    if (opciones4[which].equals("Imprimir")) {
                        validarAccion(registro, finalPosition, holder);
                    } else if (opciones4[which].equals("Eliminar")) {
                        validarEliminacion(registro, finalPosition);
                    }
                });
                builder.create().show();
            } else {
                builder.setItems(opciones2, (dialog, which) -> {
                    if (opciones2[which].equals("Imprimir")) {
                        validarAccion(registro, finalPosition, holder);
                    }
                });
                builder.create().show();
            }
        } else if (modo == 2) {
            builder.setItems(opciones2, (dialog, which) -> {
                if (opciones2[which].equals("Imprimir")) {
                    validarAccion(registro, finalPosition, holder);
                }
            });
            builder.create().show();
        } else {
            builder.setItems(opciones, (dialog, which) -> {
                if (opciones[which].equals("Editar")) {
                    abrirRemision(registro);
                } else if (opciones[which].equals("Imprimir")) {
                    validarAccion(registro, finalPosition, holder);
                } else if (opciones[which].equals("Eliminar")) {
                    validarEliminacion(registro, finalPosition);
                }
            });
            builder.create().show();
        }
    }

    /**
     * Second-level choice after Imprimir: export a PDF of the ticket or send it to a printer.
     */
    private void validarAccion(String registro, int finalPosition, AsignacionesHolder holder) {
        final CharSequence[] items;
        items = new CharSequence[]{"Generar Pdf", "Imprimir"};

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Elige una opción");
        builder.setItems(items, (dialog, which) -> {
            if (items[which].equals("Generar Pdf")) {
                try {
                    String nombreArchivo = "PDF_SIGAIND";
                    String titulo = "REMISION DE COSECHA";
                    String asunto = "REMISION DE COSECHA";
                    // Footer example: with "ANA" in datosTrab[1], it reads "CREADO POR ANA, DIA Y
                    // HORA " followed by the value of Util.fechaActual().
                    String pie_pagina = "CREADO POR " + datosTrab[1] + ", DIA Y HORA " + Util.fechaActual();
                    pdfCreateRemision.crearPDF(context, nombreArchivo, titulo, asunto, pie_pagina, registro);
                } catch (FileNotFoundException e) {
                    // A FileNotFoundException from PDF creation is rethrown unchecked from inside
                    // the dialog click handler.
                    throw new RuntimeException(e);
                }
            } else if (items[which].equals("Imprimir")) {
                imprimirRemision(registro, holder);
            }
        });

        builder.show();
    }

    /**
     * Confirmation step; only "Si" reaches eliminarTiquete, and both buttons close the dialog.
     */
    private void validarEliminacion(final String registro, final int finalPosition) {
        AlertDialog.Builder builder = new AlertDialog
                .Builder(context);
        builder.setTitle("Confirmacion");
        builder.setMessage("¿Desea eliminar el registro?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.i("Seguimiento", "Confirmacion Aceptada.");
                eliminarTiquete(registro, finalPosition);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.i("Dialogos", "Confirmacion Cancelada.");
                dialog.cancel();
            }
        });
        builder.show();
    }

    private boolean validarPermisos() {
        // On SDK levels above R it returns false without requesting anything; the result is not
        // used by onCreateViewHolder.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            int permissionRead = PermissionChecker.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionRead == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                listadoRemisionesActivity.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The caller's list is copied, so later changes to it do not change what the adapter shows.
     */
    public void setFilter(ArrayList<Remision> listItemModels) {
        remisiones = new ArrayList<>();
        remisiones.addAll(listItemModels);
        notifyDataSetChanged();
    }

    /**
     * Routes printing by config "100": "Zebra" opens PrintActivity with the ticket in
     * "numTiquete", and any other value opens the bonded-device picker.
     */
    private void imprimirRemision(String registro, AsignacionesHolder holder) {

        Intent intent = new Intent();
        intent.putExtra("numTiquete", registro);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String tipoImpresora = Util.ValorConfig(context, "100");
        // When Bluetooth is missing, off or lacks connect permission, the toast from
        // ValidarConexionBluetooth is shown and permissions are requested. The print is not
        // retried afterwards.
        if (ValidarConexionBluetooth()) {
            if (tipoImpresora.equals("Zebra")) {
                intent.setClass(context, PrintActivity.class);
                context.startActivity(intent);
            } else {
                buscarBluetooth(registro, holder);
            }
        } else {
            checkPermissions();
        }


    }

    /**
     * Only requests permissions; the outcome is delivered to the activity and nothing here waits
     * for it.
     */
    private void checkPermissions() {
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both checks pass the same whole PERMISSIONS_BLUETOOTH array with request code 1. The cast
        // requires context to be an Activity.
        final int BLUETOOTH_SCAN = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN);
        final int BLUETOOTH_CONNECT = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
        // check BLUETOOTH_SCAN permissions
        if (BLUETOOTH_SCAN != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_BLUETOOTH, REQUEST_BLUETOOTH);
        }
        // check BLUETOOTH_CONNECT permissions
        if (BLUETOOTH_CONNECT != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_BLUETOOTH, REQUEST_BLUETOOTH);
        }


    }

    /**
     * Opens the ticket in its report screen for editing: "Tractores" under config "8" picks
     * ReporteCosechaConTractores, and any other value picks ReporteCosecha.
     */
    private void abrirRemision(String registro) {
        String tipoActivity = Util.ValorConfig(context, "8");
        // A connected printer socket is closed and the helper finished before leaving, and a close
        // failure is only logged. Null helpers or sockets are skipped.
        if (printBT != null) {
            if (printBT.mmSocket != null) {
                if (printBT.mmSocket.isConnected() == true) {
                    try {
                        printBT.closeBT();
                    } catch (IOException e) {
                        Log.e("PrintBluetooth", "closeBT", e);
                    }
                    printBT.finish();
                }
            }
        }
        Intent intent;
        if (tipoActivity.contentEquals("Tractores")) {
            intent = new Intent(context, ReporteCosechaConTractores.class);
        } else {
            intent = new Intent(context, ReporteCosecha.class);
        }
        intent.putExtra("tiquete", registro);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Checks Bluetooth readiness again, then shows a picker of bonded devices; picking one stores
     * its address and starts printing.
     */
    public void buscarBluetooth(final String registro, AsignacionesHolder holder) {
        if (ValidarConexionBluetooth() == true) {
            dialogDispo = new Dialog(context);
            dialogDispo.setContentView(R.layout.scam_view);
            dialogDispo.setTitle("Listado equipos");
            scamView = (ListView) dialogDispo.findViewById(R.id.listViewDispo);
            scamView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // btArray and strings are filled in the same loop, so a list position maps to
                    // the matching device, whose hardware address is taken.
                    PRINTER_MAC_ID = btArray[position].getAddress();
                    imprimirNew(registro, holder);
                    dialogDispo.dismiss();
                }
            });
            // The dialog is shown before the list is filled. With no bonded devices it is dismissed
            // again and a toast explains why.
            dialogDispo.show();
            // Bonded devices only: devices that were never paired cannot be chosen here.
            Set<BluetoothDevice> bt = myBluetoothAdapter.getBondedDevices();
            String[] strings = new String[bt.size()];
            btArray = new BluetoothDevice[bt.size()];
            int index = 0;
            if (bt.size() > 0) {
                for (BluetoothDevice device : bt) {
                    btArray[index] = device;
                    strings[index] = device.getName();
                    index++;
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, strings);
                scamView.setAdapter(arrayAdapter);
            } else {
                dialogDispo.dismiss();
                Toast.makeText(context, "No se encontraron dispositivos vinculados por Bluetooth", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Prints on a new thread so the Bluetooth I/O stays off the UI thread. The thread uses the
     * shared printBT and the current PRINTER_MAC_ID, and printBT must be non-null.
     */
    public void imprimirNew(final String registro, AsignacionesHolder holder) {
        if (!PRINTER_MAC_ID.equals("")) {
            new Thread() {
                @Override
                public void run() {
                    // A Looper is needed on this thread before any Handler or Toast is created on
                    // it.
                    Looper.prepare();
                    // The printer id is set before findBT, which runs next and uses it.
                    printBT.printer_id = PRINTER_MAC_ID;
                    String textoImpresion = Util.ContruirStringRemisionesParaImprimir(context, registro);

                    try {
                        printBT.findBT();
                        // When openBT returns false, nothing is printed and the ticket is not
                        // marked as printed.
                        boolean status = printBT.openBT();
                        if (status) {
                            printBT.printText(textoImpresion);
                            // Each bitmap from crearQRs is printed in turn, followed by two blank
                            // lines of paper feed.
                            if (codigoQR.equals("Si")) {
                                JSONObject jsonQR = Util.crearJsonTiqueteImpresionRemision(context, registro);
                                for (Bitmap bitmap : Util.crearQRs(context, jsonQR)) {
                                    printBT.printQrCode(bitmap);
                                }
                                printBT.printText("\n");
                                printBT.printText("\n");
                            }
                            // The database flag is set only after text and QR output went through
                            // without an exception.
                            updateTiquete(registro);
                            // The view update is posted to the main thread. It is applied only if
                            // the holder still shows this ticket, since it may have been recycled
                            // for another row while printing ran.
                            holder.tvImpreso.post(() -> {
                                int pos = holder.getAdapterPosition();
                                if (pos != RecyclerView.NO_POSITION && pos < remisiones.size()
                                        && registro.equals(remisiones.get(pos).getRegistro())) {
                                    holder.tvImpreso.setText("Impreso: Sí");
                                }
                            });
                        }
                    } catch (IOException e) {
                        try {
                            printBT.closeBT();
                        } catch (IOException e1) {
                            throw new RuntimeException(e1);
                        }
                        throw new RuntimeException(e);
                    } catch (JSONException e) {
                        try {
                            printBT.closeBT();
                        } catch (IOException e1) {
                            throw new RuntimeException(e1);
                        }
                        throw new RuntimeException(e);
                    } catch (Exception e) {
                        try {
                            printBT.closeBT();
                        } catch (IOException e1) {
                            throw new RuntimeException(e1);
                        }
                        throw new RuntimeException(e);
                    }
                    // The Looper quits once the printer's toasts have had time to show and hide.
                    new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, 10000);
                    // Blocks this thread until the delayed quitSafely runs.
                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * Marks one ticket as printed; for registro "A7" the statement ends with WHERE registro ='A7'.
     */
    private void updateTiquete(String registro) {
        ArrayList<String> data = new ArrayList<>();
        String imp = "UPDATE TiqueteCosecha SET impreso = 1 WHERE registro =" + literalSQL(registro);
        data.add(imp);
        BBDD.commitPoolUpdate(data, context);
    }

    /**
     * Returns true only with an adapter that is present and enabled. Above SDK R it also needs
     * BLUETOOTH_CONNECT, and each failing case shows its own toast.
     */
    public boolean ValidarConexionBluetooth() {
        boolean val = false;
        if (myBluetoothAdapter == null) {
            Toast.makeText(context, "Dispositivo No Compatible Con Bluetooth", Toast.LENGTH_LONG).show();
        } else if (!myBluetoothAdapter.isEnabled()) {
            Toast.makeText(context, "El Bluetooth esta desactivado, es necesario activarlo para imprimir.", Toast.LENGTH_LONG).show();
        } else {
            // isEnabled is already known true in this branch, so only the SDK level decides
            // whether the connect permission is checked.
            if (myBluetoothAdapter.isEnabled() && Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                final int BLUETOOTH_CONNECT = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
                if (BLUETOOTH_CONNECT != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Necesita otorgar el permiso para dispositivos cercanos.", Toast.LENGTH_LONG).show();
                } else {
                    val = true;
                }
            } else {
                val = true;
            }
        }
        return val;
    }

    /**
     * Returns 1 when a TiqueteCosecha row for this registro has procesado=1, otherwise 0.
     * eliminarTiquete refuses deletion on 1.
     */
    public int validarEdicionTiquete(String registro) {
        int valor = 0;
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String sql = "SELECT registro FROM TiqueteCosecha WHERE (registro=?) AND (procesado=1) ";
        Log.e("Seguimiento", "Sql para editar " + sql);
        Cursor cursor = db.rawQuery(sql, new String[]{registro});
        // moveToFirst is false for an empty result, so an unknown registro gives 0.
        if (cursor.moveToFirst()) {
            valor = 1;
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        cursor.close();
        return valor;
    }

    /**
     * Soft-deletes the detail rows of a ticket, either by one detail id or by ticket registro.
     * Without permisos[3] it does nothing and shows no message.
     */
    public void eliminarDetalleTiquete(String idListado, String registroNombre) {
        String nombreTabla = "LaboresReportadasTemporal";
        String campoTabla = "eliminado";
        String nuevoValor = "1";
        String campoWhere = "orden_cosecha_id";
        int[] permisos = Util.recuperarPermisosUsuario(context, "106", datosTrab[2]);
        Log.v("Seguimiento", "Se realizara la consulta");
        if (permisos[3] > 0) {
            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
            // By detail id: the same value is matched against orden_cosecha_id, idTable and
            // tiquete in the three tables, then the temporary harvest row linked to it is
            // released.
            if (idListado != null) {
                EliminarRegistroCosecha(nombreTabla, campoTabla, nuevoValor, campoWhere, idListado);
                nombreTabla = "Detalle_Tiquete_Fruto";
                campoTabla = "eliminado";
                nuevoValor = "1";
                campoWhere = "idTable";
                EliminarRegistroCosecha(nombreTabla, campoTabla, nuevoValor, campoWhere, idListado);
                nombreTabla = "RegistroTractores";
                campoTabla = "eliminado";
                nuevoValor = "1";
                campoWhere = "tiquete";
                EliminarRegistroCosecha(nombreTabla, campoTabla, nuevoValor, campoWhere, idListado);
                //La activacion depende del valor enviado.
                ActivarRegistroTemporalCosecha(idListado);
            } else {
                // By registro: every detail id of the ticket is looked up first, so the related
                // labour, tractor and temporary rows can be updated one id at a time.
                String sql = "SELECT idTable FROM Detalle_Tiquete_Fruto  WHERE (registro_tiquete= ? )";
                Cursor cursor = null;
                if (db != null) {
                    // Only the loop over matching detail ids runs inside this transaction. The
                    // Detalle_Tiquete_Fruto update after it runs outside it.
                    db.beginTransaction(); //Asegurara la transaccion.
                    cursor = db.rawQuery(sql, new String[]{registroNombre});
                    if (cursor.moveToFirst()) {
                        do {
                            EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado", "1", "orden_cosecha_id", cursor.getString(0));
                            EliminarRegistroCosecha("RegistroTractores", "eliminado", "1", "tiquete", cursor.getString(0));
                            //La activacion depende del valor enviado.
                            ActivarRegistroTemporalCosecha(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    db.setTransactionSuccessful(); // commit your changes
                    db.endTransaction();
                }
                // The detail rows themselves are marked last, by registro_tiquete, so one
                // statement covers all of them.
                nombreTabla = "Detalle_Tiquete_Fruto";
                campoTabla = "eliminado";
                nuevoValor = "1";
                campoWhere = "registro_tiquete";
                EliminarRegistroCosecha(nombreTabla, campoTabla, nuevoValor, campoWhere, registroNombre);
            }
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
    }

    //El codigo esta orientado eliminar los registros asociados a un tiquete.
    public void eliminarTiquete(final String registro, final int finalPosition) {
        // Always passes a null id, so eliminarDetalleTiquete takes the lookup-by-registro path.
        String idTiquete = null;
        int[] permisos = Util.recuperarPermisosUsuario(context, "106", datosTrab[2]);
        if (validarEdicionTiquete(registro) <= 0) {
            if (permisos[3] > 0) {
                eliminarDetalleTiquete(idTiquete, registro);
                EliminarRegistroCosecha("TiqueteCosecha", "eliminado", "1", "registro", registro);
                // finalPosition must still index this ticket in remisiones, because the row is
                // removed by position, not by registro.
                remisiones.remove(finalPosition);
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, "No tiene permisos para eliminar el registro", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "Este tiquete no se puede eliminar porque ya esta procesado. ", Toast.LENGTH_LONG).show();
        }
    }

    //Consulta con el ID del detalle.
    public String recuperarIdDetalleTiqueteFruto(String idTable) {
        // The CASE returns id when it is positive and otherwise idTable. For example, id=42 gives
        // "42", while id=0 with idTable "T5" gives "T5".
        String sql = "SELECT (CASE WHEN (D.id > 0) THEN D.id ELSE D.idTable END) FROM Detalle_Tiquete_Fruto D WHERE D.idTable = " + literalSQL(idTable) + " ";
        ArrayList<String[]> datos = Util.ejecutarSQL(context, sql, 1);
        int rows = datos.size();
        String ID = "";
        if (rows > 0) {
            // With several matches, the last row's value is kept; with none, the empty string is
            // returned.
            for (int j = 0; j < datos.size(); j++) {
                String[] fila = datos.get(j);
                ID = fila[0];
            }
        }
        return ID;
    }

    // Elimina el registro cambiando el valor de una columa por otro dato.
    public void EliminarRegistroCosecha(String nombreTabla, String campoTabla, String nuevoValor, String campoID, String ID) {
        String sql;
        // Generic soft delete: the given column is set and sync is reset to 0, which
        // onBindViewHolder shows as "Sin sincronizar". Each call rechecks permisos[3].
        int[] permisos = Util.recuperarPermisosUsuario(context, "106", datosTrab[2]);
        if (permisos[3] > 0) {
            ArrayList<String> data = new ArrayList<>();
            Log.v("Seguimiento", "Iniciaremos la ACTUALIZACION del TIQUETE PARA ELIMINARLO");
            // Table name, column names and nuevoValor are inserted unquoted, and only ID goes
            // through literalSQL. ("TiqueteCosecha","eliminado","1","registro","A7") yields UPDATE
            // TiqueteCosecha SET eliminado=1, sync=0 WHERE (registro='A7').
            sql = "UPDATE " + nombreTabla + " SET " + campoTabla + "=" + nuevoValor + ", sync=0  ";
            sql += " WHERE (" + campoID + "=" + literalSQL(ID) + ")";
            Log.v("Seguimiento", "SQL PARA ACTUALIZAR: " + sql);
            data.add(sql);
            BBDD.commitPoolUpdate(data, context);
            data.clear();
            Log.v("Seguimiento", "Finalizo la actualizacion con EXITO");
        }
    }

    /**
     * Releases temporary harvest rows tied to a detail by setting their tiqDetalleID to 0. It also
     * records the current user and date and resets sync.
     */
    private void ActivarRegistroTemporalCosecha(String idListado) {
        String sql, nombreTabla, campoConsulta, campoActualizacion;
        int[] permisos = Util.recuperarPermisosUsuario(context, "106", datosTrab[2]);
        if (permisos[3] > 0) {
            int idUsuario = Util.recuperarIdTrabajador(context);
            String fechaUpdate = Util.fechaActual();
            ArrayList<String> data = new ArrayList<>();
            Log.v("Seguimiento", "Iniciaremos la ACTUALIZACION del TIQUETE PARA ELIMINARLO");
            nombreTabla = "DetalleTemporalCosecha";
            campoConsulta = "tiqDetalleID";
            // The detail id is resolved before the update, because DetalleTemporalCosecha links by
            // that value rather than by idTable.
            String idDetalleTiquete = recuperarIdDetalleTiqueteFruto(idListado);
            //Activacion depende del Detalle Tiquete ID 100%
            campoActualizacion = "0";
            // Example: detail id "42" and user 7 give SET tiqDetalleID = 0, sync=0, usuUpdate = 7
            // and the quoted current date, WHERE (tiqDetalleID ='42').
            sql = "UPDATE " + nombreTabla + " SET " + campoConsulta + " = " + campoActualizacion + ", sync=0  , usuUpdate = " + idUsuario + ", fechaUpdate =" + literalSQL(fechaUpdate) + " ";
            sql += " WHERE (" + campoConsulta + " =" + literalSQL(idDetalleTiquete) + ")";
            Log.v("Seguimiento", "SQL PARA ACTUALIZAR: " + sql);
            data.add(sql);
            BBDD.commitPoolUpdate(data, context);
            data.clear();
            Log.v("Seguimiento", "Finalizo la actualizacion con EXITO");
        }
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles inner quotes, so O'Neil becomes
     * 'O''Neil'. A null becomes bare NULL, and "= NULL" in a WHERE clause matches no rows in SQL.
     */
    private static String literalSQL(String valor) {
        return valor == null ? "NULL" : DatabaseUtils.sqlEscapeString(valor);
    }
}
