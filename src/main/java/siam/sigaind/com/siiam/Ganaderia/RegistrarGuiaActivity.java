/*
 * Records a guide that moves animals in one of three ways: compra (from a provider into a
 * destination plantation and lot), venta (from an origin plantation to a client) or traslado
 * (between two plantations). The form has two pages. The first page holds the guide data and a
 * photo. The second page holds the animals picked through an autocomplete search. Spinner
 * listeners and radio handlers keep a set of string id fields current; validarPagina checks them
 * before the second page opens, and guardarRegistro turns them into insert and update statements
 * that BBDD commits. When started with editar true, ponerDatos fills every field from a guide
 * passed in as JSON and locks the form, so the screen only displays.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Ganaderia.Adapters.ListadoAnimalAdapterRecycler;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * One activity hosts both pages. It swaps layoutDatos and layoutAnimales instead of starting a
 * second activity, so every selection survives moving back and forth. It is its own click listener
 * for the date field and the navigation and add buttons.
 */
public class RegistrarGuiaActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept so the anonymous listeners below can reach the activity; inside them, this would be the
     * listener.
     */
    private Context context = this;

    private RadioGroup opcionesGuia;
    private RadioButton radio_compra, radio_venta, radio_traslado;
    private EditText tfFechaRegistro, tfConsecutivo, tfRemision, tfVereda;
    private AutoCompleteTextView tfAnimal;
    private Spinner spinnerLoteDestino, spinnerPlantacionDestino, spinnerOrigen, spinnerProveedor, spinnerCliente,
            spinnerMunicipio, spinnerRegion, spinnerVehiculo, spinnerConductor, spinnerCondicionSanitaria;
    /**
     * Each id holds column 0 of the cursor row behind the spinner's selected item, as a string.
     * validarPagina runs Integer.parseInt on these ids, so they must hold numeric text by then.
     * The value 0 counts as no choice. reiniciarSpinners writes "0" directly for that reason.
     */
    private String idOrigen, idDestino, idLoteDestino, idProveedor, idCliente, idMunicipio, idVehiculo, idConductor, idRegion;

    private LinearLayout layoutOrigen, layoutDestino, layoutProveedor, layoutCliente, layoutMunicipio, layoutVehiculo, layoutConductor,
            layoutDatos, layoutAnimales;
    private TextInputLayout tilAnimal, tilVereda;
    private TextView btnSiguiente, btnAnterior, punto1, punto2;
    private ImageButton btnAgregar;

    private RecyclerView recyclerViewAnimales;
    private ListadoAnimalAdapterRecycler listadoAnimalAdapterRecycler;

    /**
     * Comes from Util.recuperarDatosUsuario. Index 0 is stored as trabId, usuCreate and usuUpdate.
     * Index 1 is the empId used in the plantation and provider spinner filters and in every saved
     * row.
     */
    private int[] idTrabajador;
    /**
     * Animals shown on the second page. New entries come from agregarAnimal with keys id, nombre,
     * descripcionAnimal, idPlantacion, serial, foto and marca. In edit mode they are detail
     * entries from the guide JSON. guardarRegistro reads only id and idPlantacion.
     */
    private ArrayList<JSONObject> animales;
    /**
     * File names get appended here by createTemporalFile and by the camera result.
     */
    private ArrayList<String> fotos;

    /**
     * The animal last picked in the autocomplete, copied from its cursor row. An empty _id means
     * nothing is picked yet. agregarAnimal clears _id after each add, so the same pick cannot be
     * added twice by repeated taps.
     */
    private String _id = "", nombre = "", descripcion = "", planId = "", serial = "", foto = "", marca = "";

    /**
     * Guide type code: 1 compra, 2 venta, 0 traslado. validarPagina sets it from the checked
     * radio. guardarRegistro uses it to choose which id columns to write and how to move the
     * animals. If no radio is checked, it keeps its previous value, which starts at 0.
     */
    private int compra = 0;
    private ImageView fotoGuia;

    /**
     * Remission text used as the action bar title. It is the generated value for a new guide and
     * noRemision in edit mode.
     */
    private String remi = "";
    private Animation animation;

    /**
     * The parsed guide in edit mode, built from guiaJSON by ponerDatos. guardarRegistro declares a
     * local of the same name, so saving never touches this field.
     */
    private JSONObject guia;
    private String guiaJSON;
    /**
     * When true, ponerDatos fills and locks the form. The region and destination listeners also
     * skip their cascading refills, validarPagina skips every check, and onClick never calls
     * guardarRegistro.
     */
    private Boolean editar = false;

    /**
     * The File handed to the camera through FileProvider in tomarFoto.
     */
    private File image;
    /**
     * Absolute path of the most recent photo file, built under the SIAM folder of external
     * storage.
     */
    private String path;
    /**
     * Name of the guide photo file, null until a photo is chosen or taken. validarPagina refuses
     * to leave the first page while it is null, and guardarRegistro saves it in the foto column.
     */
    private String nombreFoto;

    // PERMISOS
    private void dialogRecomendacion() {
        // Shown when the system says a rationale is due. Accepting repeats the same two-permission
        // request with code 100 that validarPermisos makes directly.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(RegistrarGuiaActivity.this);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe activar los permisos para poder tomar una foto");
        dialogo.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, 100);
            }
        });
        dialogo.show();
    }

    /**
     * Returns true only when both camera and external-storage write are already granted. Otherwise
     * it starts a request, either directly or through dialogRecomendacion, and returns false at
     * once. The caller then does nothing in that call; the answer arrives later in
     * onRequestPermissionsResult.
     */
    private boolean validarPermisos() {
        if ((checkSelfPermission(CAMERA)== PackageManager.PERMISSION_GRANTED) &&
                (checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }

        if ((shouldShowRequestPermissionRationale(CAMERA) ||
                shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE))) {
            dialogRecomendacion();
        } else {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, 100);
        }
        return false;
    }

    /**
     * Hides the keyboard, then appends the current autocomplete pick to animales and redraws the
     * list. It does not check whether that animal is already in the list, so the same id can be
     * added again after a fresh pick.
     */
    public void agregarAnimal() throws JSONException {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(RegistrarGuiaActivity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(tfAnimal.getWindowToken(), 0);
        if (!_id.equals("")) {
            JSONObject animal = new JSONObject();
            animal.put("id", _id);
            animal.put("nombre", nombre);
            animal.put("descripcionAnimal", descripcion);
            animal.put("idPlantacion", planId);
            animal.put("serial", serial);
            animal.put("foto", foto);
            animal.put("marca", marca);
            animales.add(animal);
            // A new adapter is built over the whole list on every add, not notified of one
            // insertion. The 1 is passed through to ListadoAnimalAdapterRecycler unchanged, as
            // ponerDatos also does.
            listadoAnimalAdapterRecycler = new ListadoAnimalAdapterRecycler(this, animales, 1);
            recyclerViewAnimales.setAdapter(listadoAnimalAdapterRecycler);
            _id = "";
            tfAnimal.setText("");
        } else {
            Util.alert(this,"Error", "No se ha seleccionado ningun animal, intenta buscando por %% para obtener todos los resultados");
        }
    }

    /**
     * In edit mode the photo view only enlarges the stored photo through Util.ampliarImagen. For a
     * new guide it offers gallery, camera or cancel.
     */
    public void agregarImagen(View v) {
        if (editar) {
            try {
                Log.e("FotoE", guia.get("foto") +"");
                Util.ampliarImagen(guia.get("foto")+"", this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            System.gc();
            final CharSequence[] opciones = {"Elegir foto de la galería", "Tomar foto", "Cancelar"};
            final AlertDialog.Builder builder = new AlertDialog.Builder(RegistrarGuiaActivity.this);
            builder.setTitle("Elige una opción");
            builder.setItems(opciones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Options are matched by their label text, so any change to the opciones array
                    // must be made in these comparisons too.
                    if (opciones[item].equals("Elegir foto de la galería")) {
                        agregarImagenGaleria();
                    } else if (opciones[item].equals("Tomar foto")) {
                        tomarFoto();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Opens the gallery picker behind a chooser with request code 10. onActivityResult copies the
     * picked image into the app's SIAM folder.
     */
    private void agregarImagenGaleria() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                RegistrarGuiaActivity.INPUT_METHOD_SERVICE);
        startActivityForResult(Intent.createChooser(intent, "Selecciona la Aplicación"), 10);
    }

    /**
     * Wires every listener. The autocomplete starts over all animals with idTabla > 0. Each type
     * radio then resets the selections and swaps in a filter suited to that type.
     */
    public void eventosComponentes() {
        final String[] camposObtenerAnimal = {"_id", "idTabla", "nombre", "descripcion", "idPlantacion", "serial", "foto", "marca"};
        final String[] camposBusquedaAnimal = {"nombre", "marca", "serial"};
        final String[] filterAnimal = {"idTabla > 0"};
        final String[] listaAnimalMostrar = {"marca", "nombre"};
        Util.autoCompVariosCampos2(tfAnimal, "tmg_animales", camposObtenerAnimal, camposBusquedaAnimal,
                filterAnimal, RegistrarGuiaActivity.this, listaAnimalMostrar);

        // Compra needs a provider, a municipality, a vereda and a destination, but no origin or
        // client. reiniciarSpinners clears ids left over from another type before validation can
        // see them.
        radio_compra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutProveedor.setVisibility(View.VISIBLE);
                layoutMunicipio.setVisibility(View.VISIBLE);
                layoutDestino.setVisibility(View.VISIBLE);
                tilVereda.setVisibility(View.VISIBLE);

                layoutCliente.setVisibility(View.GONE);
                layoutOrigen.setVisibility(View.GONE);
                reiniciarSpinners();
                Util.autoCompVariosCampos2(tfAnimal, "tmg_animales", camposObtenerAnimal, camposBusquedaAnimal,
                        filterAnimal, RegistrarGuiaActivity.this, listaAnimalMostrar);
            }
        });

        // Venta shows origin, municipality, client and vereda. The animal search is limited to the
        // origin plantation.
        radio_venta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutOrigen.setVisibility(View.VISIBLE);
                layoutMunicipio.setVisibility(View.VISIBLE);
                layoutCliente.setVisibility(View.VISIBLE);
                tilVereda.setVisibility(View.VISIBLE);

                layoutProveedor.setVisibility(View.GONE);
                layoutDestino.setVisibility(View.GONE);
                reiniciarSpinners();
                // Just after reiniciarSpinners, idOrigen is "0", so the filter reads "idPlantacion
                // =0" until an origin is chosen. The spinnerOrigen listener then rebuilds it, for
                // example as "idPlantacion =12".
                String[] whereClauseStg = {"idPlantacion =" + idOrigen, "idTabla > 0"};
                Util.autoCompVariosCampos2(tfAnimal, "tmg_animales", camposObtenerAnimal, camposBusquedaAnimal,
                        whereClauseStg, RegistrarGuiaActivity.this, listaAnimalMostrar);
            }
        });

        // Traslado needs only origin and destination. The vereda text is cleared here because
        // guardarRegistro always saves tfVereda, even when it is hidden.
        radio_traslado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutOrigen.setVisibility(View.VISIBLE);
                layoutDestino.setVisibility(View.VISIBLE);

                tilVereda.setVisibility(View.GONE);
                layoutMunicipio.setVisibility(View.GONE);
                layoutProveedor.setVisibility(View.GONE);
                layoutCliente.setVisibility(View.GONE);
                tfVereda.setText("");
                reiniciarSpinners();
                String[] filtroLlave = {"idTabla > 0"};
                Util.autoCompVariosCampos2(tfAnimal, "tmg_animales", camposObtenerAnimal, camposBusquedaAnimal,
                        filtroLlave, RegistrarGuiaActivity.this, listaAnimalMostrar);
            }
        });

        // Stores the origin id. While venta is checked, it also narrows the animal search to that
        // plantation, so changing the origin changes which animals can be found.
        spinnerOrigen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Cursor c = (Cursor) arg0.getItemAtPosition(arg2);
                idOrigen = c.getString(0);
                Log.e("Id Origen", idOrigen);
                if (opcionesGuia.getCheckedRadioButtonId() == R.id.radio_venta) {
                    String[] whereClauseStg = {"idPlantacion =" + idOrigen, "idTabla > 0"};
                    Util.autoCompVariosCampos2(tfAnimal, "tmg_animales", camposObtenerAnimal, camposBusquedaAnimal,
                            whereClauseStg, RegistrarGuiaActivity.this, listaAnimalMostrar);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Stores the destination plantation and reloads its lots. For id 7 the lot filter becomes
        // "idTabla > 0 AND plantacion = 7 AND tipocultivo = 4".
        spinnerPlantacionDestino.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Cursor c = (Cursor) arg0.getItemAtPosition(arg2);
                idDestino = c.getString(0);
                Log.e("Id Plantacion Destino", idDestino);
                // Skipped in edit mode, because reloading the lot spinner would drop the lot that
                // ponerDatos selects by name.
                if (!editar) {
                    Util.rellenarSpinnerInicioVacioConNombre2(spinnerLoteDestino, "Lotes", "idTabla", "lotCodigo", context, "idTabla > 0 AND plantacion = " + idDestino + " AND tipocultivo = 4", null, "-Selección-");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The lot id is moved into lotId of every animal on compra and traslado.
        spinnerLoteDestino.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Cursor c = (Cursor) arg0.getItemAtPosition(arg2);
                idLoteDestino = c.getString(0);
                Log.e("Id Lote Destino", idLoteDestino);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerProveedor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Cursor c = (Cursor) arg0.getItemAtPosition(arg2);
                idProveedor = c.getString(0);
                Log.e("Id Proveedor", idProveedor);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerCliente.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Cursor c = (Cursor) arg0.getItemAtPosition(arg2);
                idCliente = c.getString(0);
                Log.e("Id Cliente", idCliente);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Reloads municipalities for the chosen region through the idReg column. It is skipped in
        // edit mode for the same reason as the lot refill.
        spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Cursor c = (Cursor) arg0.getItemAtPosition(arg2);
                idRegion = c.getString(0);
                Log.e("Id Región", idRegion);
                if (!editar) {
                    Util.rellenarSpinnerInicioVacioConNombre(spinnerMunicipio, "Municipio", "_id", "nombre", context,
                            idRegion, "idReg", null,"-Selección-");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerMunicipio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Cursor c = (Cursor) arg0.getItemAtPosition(arg2);
                idMunicipio = c.getString(0);
                Log.e("Id Municipio", idMunicipio);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerVehiculo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Cursor c = (Cursor) arg0.getItemAtPosition(arg2);
                idVehiculo = c.getString(0);
                Log.e("Id Vehiculo", idVehiculo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerConductor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Cursor c = (Cursor) arg0.getItemAtPosition(arg2);
                idConductor = c.getString(0);
                Log.e("Id Conductor", idConductor);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Copies the picked row into the pending animal fields by column name.
        // getColumnIndexOrThrow throws when a column is not in the cursor, so camposObtenerAnimal
        // must keep listing every column read here.
        tfAnimal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Cursor c = (Cursor) parent.getItemAtPosition(position);
                _id = c.getString(c.getColumnIndexOrThrow("idTabla"));
                nombre = c.getString(c.getColumnIndexOrThrow("nombre"));
                descripcion = c.getString(c.getColumnIndexOrThrow("descripcion"));
                planId = c.getString(c.getColumnIndexOrThrow("idPlantacion"));
                serial = c.getString(c.getColumnIndexOrThrow("serial"));
                foto = c.getString(c.getColumnIndexOrThrow("foto"));
                marca = c.getString(c.getColumnIndexOrThrow("marca"));
                Log.e("Animal", _id);
            }
        });

        // These four views are handled by the switch in onClick.
        tfFechaRegistro.setOnClickListener(this);
        btnSiguiente.setOnClickListener(this);
        btnAnterior.setOnClickListener(this);
        btnAgregar.setOnClickListener(this);
    }

    /**
     * Copies the picture behind a content Uri into a new file under SIAM and returns its path. It
     * returns null when the Uri has no authority or the copy fails. The side effect that matters
     * is nombreFoto, which createTemporalFile sets to the copy's name.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;
        String nombreAnterior = nombreFoto;

        // Only Uris with an authority are copied. For any other Uri, nothing is read and
        // nombreFoto keeps its old value.
        if (uri.getAuthority() != null) {
            try {
                // pasar la ruta de content Uri al inputStream
                inputStream = getContentResolver().openInputStream(uri);
                // crear un archivo temporal con el inputStream
                File mFile = createTemporalFileFrom(inputStream);

                filePath = mFile.getPath();

            } catch (FileNotFoundException e) {
                // This exception can come from opening the Uri, or from opening the output file
                // after createTemporalFile has already renamed nombreFoto. Restoring the earlier
                // name keeps the name from pointing at a file that was never written.
                nombreFoto = nombreAnterior;
            } catch (IOException e) {
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        return filePath;
    }

    /**
     * Streams the input into a fresh file from createTemporalFile. A null stream yields null and
     * creates no file.
     */
    private File createTemporalFileFrom(InputStream inputStream) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            // Copies in 8 KiB chunks until read returns -1. A 20,000 byte image read in full
            // chunks is written as 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile();

            OutputStream outputStream = new FileOutputStream(targetFile);
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();

            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return targetFile;
    }

    /**
     * Builds a unique-looking name from epoch seconds plus a random 0 to 9999 offset. At 1000
     * seconds with offset 42, the name is ttGuia_1042.jpg. The SIAM folder is created first so the
     * FileOutputStream can open the file.
     */
    private File createTemporalFile() {
        Random r = new Random();
        int ver = r.nextInt(10000);
        nombreFoto = "ttGuia_" + Long.valueOf(System.currentTimeMillis() / 1000 + ver).toString() + ".jpg";
        new File(Environment.getExternalStorageDirectory(), "SIAM").mkdirs();
        path = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "SIAM" + File.separator + nombreFoto;//Associamos la ruta
        // Records the name and also updates the nombreFoto and path fields, which later code
        // reads.
        fotos.add(nombreFoto);
        return new File(path);
    }

    /**
     * Code 10 is the gallery pick from agregarImagenGaleria and code 50 is the camera capture from
     * tomarFoto. Cancelled results leave the current photo and nombreFoto as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    Uri path = data.getData();

                    // The view shows the picked Uri at once. The copy below is what the saved
                    // nombreFoto refers to.
                    fotoGuia.setImageURI(path);
                    // Called for its side effects: it copies the picture under SIAM and sets
                    // nombreFoto to the copy's name.
                    getImagePathFromInputStreamUri(path);
                    Log.i("Dialogos", "Se cargo la foto");
                }
                break;
            // The camera wrote to the path that tomarFoto built from nombreFoto, so the same name
            // rebuilds that path here.
            case 50:
                if (resultCode == RESULT_OK) {
                    Log.i("Dialogos", "Se guardo la foto");
                    fotos.add(nombreFoto);
                    String ruta = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "SIAM" + File.separator + nombreFoto;
                    File file = new File(ruta);

                    // Si el archivo existe lo procesa en un bitmap
                    if (file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(ruta);
                        fotoGuia.setImageBitmap(bitmap);
                    }
                    else {
                        // De otro modo lo carga directamente en la vista
                        fotoGuia.setImageURI(Uri.parse(nombreFoto));
                        // If neither the decoded file nor the Uri produces an image, the app logo
                        // stands in so the view is never blank.
                        if (fotoGuia.getDrawable() == null) {
                            fotoGuia.setImageResource(R.drawable.logo_siam_colores);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Dispatches the four views that eventosComponentes registered with this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tfFecha:
                Util.obtenerFecha(tfFechaRegistro, RegistrarGuiaActivity.this);
                break;
            case R.id.btnSiguiente:
                // The button label doubles as the page state. "SIGUIENTE" means the data page is
                // showing. Any other label goes to guardarRegistro, except in edit mode.
                if (btnSiguiente.getText().equals("SIGUIENTE")) {
                    // The page switch happens only after validarPagina passes. On failure,
                    // validarPagina has already shown an alert listing the problem.
                    if (validarPagina()) {
                        animation = AnimationUtils.loadAnimation(this, R.anim.anim_entrar_derecha);
                        layoutDatos.setVisibility(View.GONE);
                        layoutAnimales.setVisibility(View.VISIBLE);
                        layoutAnimales.startAnimation(animation);
                        btnAnterior.setVisibility(View.VISIBLE);
                        btnSiguiente.setText("REGISTRAR");
                        punto2.setTextColor(getResources().getColor(R.color.colorButton));
                        punto1.setTextColor(getResources().getColor(R.color.FontGrey));
                        // In edit mode the label is blanked, so a later tap matches neither
                        // "SIGUIENTE" nor the save branch and does nothing.
                        if (editar){
                            btnSiguiente.setText("");
                        }
                    } else {
                        System.out.println("Faltan campos por completar");
                    }
                } else if (!editar) {
                    try {
                        guardarRegistro();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.btnAnterior:
                // Returns to the data page and restores the label, so the next tap validates again
                // before moving forward.
                animation = AnimationUtils.loadAnimation(this, R.anim.anim_entrar_derecha);
                layoutDatos.setVisibility(View.VISIBLE);
                layoutDatos.startAnimation(animation);
                layoutAnimales.setVisibility(View.GONE);
                btnAnterior.setVisibility(View.INVISIBLE);
                btnSiguiente.setText("SIGUIENTE");
                punto1.setTextColor(getResources().getColor(R.color.colorButton));
                punto2.setTextColor(getResources().getColor(R.color.FontGrey));
                break;
            case R.id.btnAgregar:
                try {
                    agregarAnimal();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sets compra from the checked radio, then checks the fields that type needs, in order. Only
     * the first failure is reported. For a compra with idProveedor "0", the alert says only that a
     * provider is missing; municipality, destination, lot, date and photo go unchecked until that
     * is fixed.
     */
    public boolean validarPagina() {
        boolean valido = true;
        String error = "";
        // Edit mode skips every check, so valido stays true and the page always advances.
        if (!editar) {
            if (opcionesGuia.getCheckedRadioButtonId() == R.id.radio_compra) {
                compra = 1;
            } else if (opcionesGuia.getCheckedRadioButtonId() == R.id.radio_venta) {
                compra = 2;
            } else if (opcionesGuia.getCheckedRadioButtonId() == R.id.radio_traslado) {
                compra = 0;
            }
            if (compra == 1) {
                // This and each later parseInt need numeric text in the id fields, which the
                // spinner listeners or reiniciarSpinners supply.
                valido = (Integer.parseInt(idProveedor) != 0);
                if (!valido) {
                    error += "Debe seleccionar un proveedor\n";
                }
                if (valido) {
                    valido = (Integer.parseInt(idMunicipio) != 0);
                    if (!valido) {
                        error += "No se ha seleccionado un municipio\n";
                    }
                }
                if (valido) {
                    valido = (Integer.parseInt(idDestino) != 0);
                    if (!valido) {
                        error += "No se ha seleccionado una finca de destino\n";
                    }
                }
                if (valido) {
                    valido = (Integer.parseInt(idLoteDestino) != 0);
                    if (!valido){
                        error += "No se ha seleccionado un potrero de destino\n";
                    }
                }
            } else if (compra == 2) {
                valido = (Integer.parseInt(idOrigen) != 0);
                if (!valido) {
                    error += "Debe seleccionar una finca de origen\n";
                }
                if (valido) {
                    valido = (Integer.parseInt(idMunicipio) != 0);
                    if (!valido) {
                        error += "Debe seleccionar un municipio\n";
                    }
                }
                if (valido) {
                    valido = (Integer.parseInt(idCliente) != 0);
                    if (!valido) {
                        error += "No se ha seleccionado un cliente\n";
                    }
                }
            } else {
                valido = (Integer.parseInt(idOrigen) != 0);
                if (!valido) {
                    error += "Debe seleccionar una finca de origen\n";
                }
                if (valido) {
                    valido = (Integer.parseInt(idDestino) != 0);
                    if (!valido) {
                        error += "No se ha seleccionado una finca de destino\n";
                    }
                }
                if (valido) {
                    valido = (Integer.parseInt(idLoteDestino) != 0);
                    if (!valido){
                        error += "No se ha seleccionado un potrero de destino\n";
                    }
                }
            }
            // Date and photo are checked for every type, but only when the type-specific checks
            // passed.
            if (valido) {
                valido = Util.validateBlank(tfFechaRegistro, this);
                if (!valido) {
                    error += "No se ha seleccionado una fecha\n";
                }
            }
            if (valido) {
                // nombreFoto is set only when a gallery copy or a camera capture succeeds, so this
                // requires a photo.
                valido = nombreFoto != null;
                if (!valido) {
                    error += "No se ha cargado la foto de la guia\n";
                }
            }
        }
        if (!valido) {
            Util.alert(this, "Errores", error);
        }
        return valido;
    }

    /**
     * Saving needs at least one animal. It writes the guide header first, reads back its local id,
     * then writes one detail row and one animal update per listed animal. Finally it returns to
     * ListadoGuiasActivity with registro true.
     */
    public void guardarRegistro() throws JSONException {
        Log.e("Guardar", "Guardar guia");
        if (animales != null && animales.size() > 0) {
            String fecha = tfFechaRegistro.getText().toString().trim();
            String consecutivo = tfConsecutivo.getText().toString().trim();
            String remision = tfRemision.getText().toString().trim();
            String vereda = tfVereda.getText().toString().trim();
            // Maps the spinner position to a stored code, and ponerDatos maps the code back.
            // Position 1 stores ZLCV. Position 3, or any other value, keeps the default ZAV.
            int cond = spinnerCondicionSanitaria.getSelectedItemPosition();
            String condicion = "ZAV";
            if (cond == 0){
                condicion = "ZLSV";
            } else if (cond == 1){
                condicion = "ZLCV";
            } else if (cond == 2){
                condicion = "ZP";
            }
            String fechaCreate = Util.fechaActual();
            String idTrab = "" + idTrabajador[0];
            String idEmpTrab = "" + idTrabajador[1];
            String idUsuarioTrab = "" + idTrabajador[0];

            JSONObject guia = new JSONObject();
            // Header, detail rows and animal updates are all written with idTabla 0, sync 0 and an
            // empty erroSync.
            guia.put("idTabla", 0);
            guia.put("foto", nombreFoto);
            guia.put("compra", compra);
            guia.put("fecha", fecha);
            guia.put("consecutivo", consecutivo);
            guia.put("noRemision", remision);
            guia.put("condicionSanitaria", condicion);
            guia.put("trabId", idTrab);
            guia.put("estId", 1);
            guia.put("empId", idEmpTrab);
            guia.put("fechaCreate", fechaCreate);
            guia.put("fechaUpdate", fechaCreate);
            guia.put("usuCreate", idUsuarioTrab);
            guia.put("usuUpdate", idUsuarioTrab);
            // Only the columns that apply to the type are put. Compra writes idCiudad, idProveedor
            // and idDestino; venta writes idOrigen, idCiudad and idCliente; traslado writes
            // idOrigen and idDestino.
            if (compra == 0) {
                guia.put("idOrigen", idOrigen);
                guia.put("idDestino", idDestino);
            } else if (compra == 1) {
                guia.put("idCiudad", idMunicipio);
                guia.put("idProveedor", idProveedor);
                guia.put("idDestino", idDestino);
            } else {
                guia.put("idOrigen", idOrigen);
                guia.put("idCiudad", idMunicipio);
                guia.put("idCliente", idCliente);
            }
            guia.put("idVehiculo", idVehiculo);
            guia.put("idConductor", idConductor);
            guia.put("sync", 0);
            guia.put("erroSync", "");
            guia.put("vereda", vereda);

            // The header is committed on its own because idGuiaFind must find the row before any
            // detail can reference it.
            String CadenaGuia = Util.CrearCadenaInsert(guia, "ttg_guias", null);

            ArrayList<String> list = new ArrayList<>();
            list.add(CadenaGuia);
            BBDD.commitPoolUpdate(list, this);

            list = new ArrayList<>();
            // Looks the guide up by consecutivo plus the fechaCreate just generated. If no row
            // matches, the result is "0", and each detail row would then carry idGuia "0".
            String idGuia = idGuiaFind(consecutivo, fechaCreate);
            Log.e("idGuia", idGuia);

            // Each animal adds two statements to one batch: a ttg_guiasdet row linking it to the
            // guide, and an update of its tmg_animales row.
            for (int i = 0; i < animales.size(); i++) {
                JSONObject guiaDetalle = new JSONObject();
                guiaDetalle.put("idTabla", 0);
                guiaDetalle.put("idAnimal", animales.get(i).get("id"));
                guiaDetalle.put("idGuia", idGuia);
                guiaDetalle.put("idPlantacion", animales.get(i).get("idPlantacion"));
                guiaDetalle.put("estId", 1);
                guiaDetalle.put("empId", idEmpTrab);
                guiaDetalle.put("fechaCreate", fechaCreate);
                guiaDetalle.put("fechaUpdate", fechaCreate);
                guiaDetalle.put("usuCreate", idUsuarioTrab);
                guiaDetalle.put("usuUpdate", idUsuarioTrab);
                guiaDetalle.put("sync", 0);
                guiaDetalle.put("erroSync", "");

                String insert = Util.CrearCadenaInsert(guiaDetalle, "ttg_guiasdet", null);
                list.add(insert);

                JSONObject animal = new JSONObject();
                animal.put("idTabla", animales.get(i).get("id"));
                animal.put("sync", 0);
                animal.put("erroSync", "");

                // Compra and traslado move the animal to the destination lot and plantation; with
                // idLoteDestino "5" and idDestino "7", the animal gets lotId 5 and idPlantacion 7.
                // Venta blanks both fields.
                if (compra == 0 || compra == 1) {
                    animal.put("lotId", idLoteDestino);
                    animal.put("idPlantacion", idDestino);
                } else if(compra == 2) {
                    animal.put("lotId", "");
                    animal.put("idPlantacion", "");
                }
                String animalAddUpdate = Util.CrearCadenaUpdate(animal, "tmg_animales", "idTabla", 0);
                list.add(animalAddUpdate);
            }
            // The details and animal updates go in one commit. FLAG_ACTIVITY_CLEAR_TOP clears the
            // activities above ListadoGuiasActivity, this form among them, when that activity is
            // already on the stack.
            BBDD.commitPoolUpdate(list, this);
            Intent intent = new Intent(this, ListadoGuiasActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("registro", true);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Util.alert(context, "Error", "No se han seleccionado animales para la guia");
        }
    }

    /**
     * Returns the _id of a ttg_guias row matching both values, as text, or "0" when none matches
     * or the database is not available.
     */
    public String idGuiaFind(String consecutivo, String fecha) {
        BBDD.DatabaseManager
                .initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String retorno = "0";
        String query;

        if (db != null) {
            db.beginTransaction();
            query = "SELECT _id FROM ttg_guias WHERE " + "consecutivo=? ";
            query += " AND fechaCreate = ? ";
            System.out.println(query);
            Cursor c1 = db.rawQuery(query, new String[]{consecutivo, fecha});
            // Every matching row is visited and the last one read wins. Two guides with the same
            // consecutivo and fechaCreate therefore resolve to whichever the cursor returns last.
            if (c1.moveToFirst()) {
                do {
                    // Obtenemos valor
                    retorno = c1.getString(0);

                } while (c1.moveToNext());
            }

            c1.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        // Balances the openDatabase call above.
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return retorno;
    }

    /**
     * Sets up a full-screen window without a title bar. It reads the edit flag and the guide JSON,
     * fills every spinner, attaches the listeners, generates a remission and, when editing, hands
     * off to ponerDatos.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_registrar_guia);
        Bundle extras = getIntent().getExtras();

        // Saved state takes precedence over intent extras. With neither present, guiaJSON is ""
        // and editar is false, which gives a blank new guide.
        if (savedInstanceState != null) {
            guiaJSON = savedInstanceState.getString("guia");
            editar = savedInstanceState.getBoolean("editar");
        } else {
            guiaJSON = extras != null ? extras.getString("guia") : "";
            editar = (Boolean) (extras != null ? extras.getBoolean("editar") : false);
        }
        idTrabajador = Util.recuperarDatosUsuario(this);
        animales = new ArrayList<>();
        fotos = new ArrayList<>();


        layoutDatos = findViewById(R.id.layoutDatosGenerales);
        layoutAnimales = findViewById(R.id.layoutAnimales);
        fotoGuia = findViewById(R.id.ivFotoGuia);
        opcionesGuia = findViewById(R.id.opcionesGuia);
        radio_compra = findViewById(R.id.radio_compra);
        radio_venta = findViewById(R.id.radio_venta);
        radio_traslado = findViewById(R.id.radio_traslado);
        tfFechaRegistro = findViewById(R.id.tfFecha);
        tfConsecutivo = findViewById(R.id.tfConsecutivo);

        layoutOrigen = findViewById(R.id.layoutOrigen);
        spinnerOrigen = findViewById(R.id.spinnerOrigen);

        layoutDestino = findViewById(R.id.layoutDestino);
        spinnerPlantacionDestino = findViewById(R.id.spinnerPlantacionDestino);
        spinnerLoteDestino = findViewById(R.id.spinnerLoteDestino);

        tfRemision = findViewById(R.id.tfRemision);
        spinnerCondicionSanitaria = findViewById(R.id.spinnerCondicionSanitaria);

        tilAnimal = findViewById(R.id.til5);
        tfAnimal = findViewById(R.id.tfAnimal);

        btnSiguiente = findViewById(R.id.btnSiguiente);
        btnAnterior = findViewById(R.id.btnAnterior);

        punto1 = findViewById(R.id.tvPunto1);
        punto2 = findViewById(R.id.tvPunto2);
        btnAgregar = findViewById(R.id.btnAgregar);

        layoutProveedor = findViewById(R.id.layoutProveedor);
        spinnerProveedor = findViewById(R.id.spinnerProveedor);

        layoutCliente = findViewById(R.id.layoutCliente);
        spinnerCliente = findViewById(R.id.spinnerCliente);

        layoutMunicipio = findViewById(R.id.layoutMunicipio);
        spinnerRegion = findViewById(R.id.spinnerRegion);
        spinnerMunicipio = findViewById(R.id.spinnerMunicipio);

        layoutVehiculo = findViewById(R.id.layoutVehiculo);
        spinnerVehiculo = findViewById(R.id.spinnerVehiculo);

        layoutConductor = findViewById(R.id.layoutConductor);
        spinnerConductor = findViewById(R.id.spinnerConductor);

        tilVereda = findViewById(R.id.til6);
        tfVereda = findViewById(R.id.tfVereda);

        // Rellenado de Spinners
        Util.rellenarSpinnerInicioVacioConNombre2(spinnerOrigen, "Plantacion", "idTabla", "nombre",
                this, "idTabla > 0 AND "
                + "empId" + " = " + idTrabajador[1] + " "
                , null, "-Selección-");

        // Origin and destination both list only plantations of the user's company,
        // idTrabajador[1], so one plantation can be picked as both.
        Util.rellenarSpinnerInicioVacioConNombre2(spinnerPlantacionDestino, "Plantacion", "idTabla", "nombre",
                this, "idTabla > 0 AND "
                + "empId" + " = " + idTrabajador[1] + " "
                , null, "-Selección-");

        Util.rellenarSpinnerInicioVacioConNombre2(spinnerProveedor, "Proveedor", "idTabla", "proNombre",
                this, "idTabla > 0 AND " + "empId" + " = " + idTrabajador[1] + " "
                , null, "-Selección-");

        Util.rellenarSpinnerInicioVacioConNombre(spinnerCliente, "Clientes", "_id", "nmCliente",
                RegistrarGuiaActivity.this,null , null, null,"-Selección-");

        Util.rellenarSpinnerInicioVacioConNombre(spinnerRegion, "Region", "_id", "nombre",
                RegistrarGuiaActivity.this,null , null, null,"-Selección-");

        // Vehicles and drivers are limited to rows whose estId is 1.
        Util.rellenarSpinnerInicioVacioConNombre(spinnerVehiculo, "Vehiculos", "_id", "placa",
                RegistrarGuiaActivity.this,"1" , "estId", null,"-Selección-");

        Util.rellenarSpinnerInicioVacioConNombre(spinnerConductor, "Trabajadores", "_id", "traNombre",
                RegistrarGuiaActivity.this,"1" , "estId" , null,"-Selección-");

        // Rellenado del spinner para las condiciones
        String[] condiciones = {"ZONA LIBRE SIN VACUNACIÓN", "ZONA LIBRE CON VACUNACIÓN", "ZONA DE PROTECCIÓN", "ZONA DE ALTA VIGILANCIA"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, condiciones);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCondicionSanitaria.setAdapter(adapter);

        // Listeners are attached after the adapters are set, and before ponerDatos makes its
        // selections.
        eventosComponentes();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewAnimales = (RecyclerView) findViewById(R.id.recyclerViewAnimalesGuia);
        recyclerViewAnimales.setLayoutManager(layoutManager);

        // A random 0 to 99 suffix follows the unformatted current date. A suffix of 7 gives
        // "Guia", then the date digits, then 7.
        Random r = new Random();
        int ver = r.nextInt(100);
        String remision = "Guia" + Util.fechaActualSinFormato() + ver;
        remi = remision;

        tfRemision.setText(remision);

        // Origin and client start hidden, matching what the compra handler shows.
        layoutOrigen.setVisibility(View.GONE);
        layoutCliente.setVisibility(View.GONE);


        // ponerDatos selects spinner items by name, so it must run after every spinner is filled.
        // A JSONException stops it partway and leaves the form partly filled.
        if (editar) {
            try {
                ponerDatos();
            } catch (JSONException e) {
            }
        }

        // The title is remi, which ponerDatos overwrites with noRemision when editing.
        Util.actionBar(getSupportActionBar(), remi, false);
    }

    /**
     * A grant does not relaunch the camera here. tomarFoto runs again only when the user taps the
     * photo view again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100){
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
            }
        }
    }

    /**
     * Fills the form from guiaJSON and makes every field read-only. Each stored id is resolved to
     * a display name with Util.queryDinamico, and the spinner item with that name is then
     * selected. The guide must contain consecutivo, noRemision, detalleGuia, foto, fecha, vereda,
     * condicionSanitaria and compra, or get throws JSONException.
     */
    public void ponerDatos() throws JSONException {
        guia = new JSONObject(guiaJSON);
        Util.actionBar(getSupportActionBar(), guia.get("consecutivo") + " - " + guia.get("noRemision"), false);
        System.out.println("GUIA "+ guia.toString());
        // detalleGuia is turned into text and parsed again, so it works whether the guide stores
        // an array or a JSON string.
        JSONArray detalle = new JSONArray(guia.get("detalleGuia").toString());
        for (int i = 0; i < detalle.length(); i++) {
            JSONObject animal = detalle.getJSONObject(i);
            // Detail entries without nombre are not listed.
            if (animal.has("nombre")) {
                animales.add(animal);
            }
        }
        listadoAnimalAdapterRecycler = new ListadoAnimalAdapterRecycler(this, animales, 1);
        recyclerViewAnimales.setAdapter(listadoAnimalAdapterRecycler);
        // Si tiene foto agrego a la vista
        if (!(guia.get("foto").equals(""))) {
            String ruta = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "SIAM" + File.separator + guia.get("foto");
            File file = new File(ruta);

            // Si el archivo existe lo procesa en un bitmap
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(ruta);
                fotoGuia.setImageBitmap(bitmap);
            }
            else {
                // De otro modo muestra el logo por defecto
                fotoGuia.setBackground(getResources().getDrawable(R.drawable.logo_siam_colores));
            }
        } else {
            fotoGuia.setBackground(getResources().getDrawable(R.drawable.logo_siam_colores));
        }

        tfFechaRegistro.setText(guia.get("fecha") + "");
        tfFechaRegistro.setFocusable(false);
        tfFechaRegistro.setClickable(false);
        tfFechaRegistro.setOnClickListener(null);


        tfConsecutivo.setText(guia.get("consecutivo") + "");
        tfConsecutivo.setFocusable(false);
        tfConsecutivo.setClickable(false);

        this.remi = guia.get("noRemision") + "";
        tfRemision.setText(remi);
        tfRemision.setFocusable(false);
        tfRemision.setClickable(false);
        tfVereda.setText(guia.get("vereda") + "");
        tfVereda.setFocusable(false);
        tfVereda.setClickable(false);

        // Setting nombreFoto keeps its null check from blocking navigation.
        nombreFoto = guia.get("foto") + "";

        opcionesGuia.setFocusable(false);
        opcionesGuia.setClickable(false);
        radio_traslado.setClickable(false);
        radio_compra.setClickable(false);
        radio_venta.setClickable(false);

        String valorOrigen = guia.has("idOrigen") ? guia.get("idOrigen") + "" : "0";
        // A JSON null becomes the text "null" after + "", so it is treated like a missing key. For
        // example, idOrigen null gives 0 and no lookup.
        int idOrigen = Integer.parseInt(valorOrigen.equals("null") ? "0" : valorOrigen);
        String nombreOrigen = "";
        if (idOrigen != 0) {
            // Takes column 0 of the first row returned, which assumes the plantation row exists
            // locally.
            ArrayList result = Util.queryDinamico("Plantacion", new String[]{"nombre"},
                    new String[] {"idTabla = " + guia.get("idOrigen")}, this);
            nombreOrigen = ((String[]) result.get(0))[0];
        }
        spinnerOrigen.setFocusable(false);
        spinnerOrigen.setClickable(false);

        String valorDestino = guia.has("idDestino") ? guia.get("idDestino") + "" : "0";
        int idDestino = Integer.parseInt(valorDestino.equals("null") ? "0" : valorDestino);
        String nombreDestino = "";
        if (idDestino != 0) {
            ArrayList result = Util.queryDinamico("Plantacion", new String[]{"nombre"},
                    new String[] {"idTabla = " + guia.get("idDestino")}, this);
            nombreDestino = ((String[]) result.get(0))[0];
        }
        spinnerPlantacionDestino.setFocusable(false);
        spinnerPlantacionDestino.setClickable(false);


        // The lot comes from the first raw detail entry, so detalleGuia must have at least one
        // element. getJSONObject(0) throws otherwise.
        String valorLote = detalle.getJSONObject(0).has("idLote") ?
                detalle.getJSONObject(0).get("idLote") + "" : "0";
        valorLote = valorLote.equals("null") ? "0" : valorLote;
        String nombreLoteDestino = "";
        // All lots are loaded without a plantation filter, because the destination listener skips
        // its filtered refill in edit mode.
        Util.rellenarSpinnerInicioVacioConNombre2(spinnerLoteDestino, "Lotes", "idTabla", "lotCodigo", this,
                "idTabla > 0 ", null, "-Selección-");
        int idLoteDestino = Integer.parseInt(valorLote);
        if (idLoteDestino != 0) {
            ArrayList result = Util.queryDinamico("Lotes", new String[]{"lotCodigo"},
                    new String[] {"idTabla = " + idLoteDestino}, this);
            nombreLoteDestino = ((String[]) result.get(0))[0];
        }
        spinnerLoteDestino.setFocusable(false);
        spinnerLoteDestino.setClickable(false);

        String valorProveedor = guia.has("idProveedor") ? guia.get("idProveedor") + "" : "0";
        int idProveedor = Integer.parseInt(valorProveedor.equals("null") ? "0" : valorProveedor);
        String nombreProveedor = "";
        if (idProveedor != 0) {
            ArrayList result = Util.queryDinamico("Proveedor", new String[]{"proNombre"},
                    new String[] {"idTabla = " + idProveedor}, this);
            nombreProveedor = ((String[]) result.get(0))[0];
        }
        spinnerProveedor.setFocusable(false);
        spinnerProveedor.setClickable(false);

        String valorCliente = guia.has("idCliente") ? guia.get("idCliente") + "" : "0";
        int idCliente = Integer.parseInt(valorCliente.equals("null") ? "0" : valorCliente);
        String nombreCliente = "";
        if (idCliente != 0) {
            ArrayList result = Util.queryDinamico("Clientes", new String[]{"nmCliente"},
                    new String[] {"_id = " + idCliente}, this);
            nombreCliente = ((String[]) result.get(0))[0];
        }
        spinnerCliente.setFocusable(false);
        spinnerCliente.setClickable(false);


        String valorVehiculo = guia.has("idVehiculo") ? guia.get("idVehiculo") + "" : "0";
        int idVehiculo = Integer.parseInt(valorVehiculo.equals("null") ? "0" : valorVehiculo);
        String placaVehiculo = "";
        if (idVehiculo != 0) {
            ArrayList result = Util.queryDinamico("Vehiculos", new String[]{"placa"},
                    new String[] {"_id = " + idVehiculo}, this);
            placaVehiculo = ((String[]) result.get(0))[0];
        }
        spinnerVehiculo.setFocusable(false);
        spinnerVehiculo.setClickable(false);

        String valorConductor = guia.has("idConductor") ? guia.get("idConductor") + "" : "0";
        int idConductor = Integer.parseInt(valorConductor.equals("null") ? "0" : valorConductor);
        String nombreConductor = "";
        if (idConductor != 0) {
            ArrayList result = Util.queryDinamico("Trabajadores", new String[]{"traNombre"},
                    new String[] {"_id = " + idConductor}, this);
            nombreConductor = ((String[]) result.get(0))[0];
        }
        spinnerConductor.setFocusable(false);
        spinnerConductor.setClickable(false);

        String valorMun = guia.has("idCiudad") ? guia.get("idCiudad") + "" : "0";
        valorMun = valorMun.equals("null") ? "0" : valorMun;
        String nombreMun = "";
        String nombreRegion = "";

        // All municipalities are loaded without a region filter, for the same reason as the lots.
        Util.rellenarSpinnerInicioVacioConNombre(spinnerMunicipio, "Municipio", "_id", "nombre",
                RegistrarGuiaActivity.this,null , null, null,"-Selección-");
        int idMun = Integer.parseInt(valorMun);
        if (idMun != 0) {
            // The region is not stored on the guide. It is found through the municipality's idReg
            // and then the Region row's nombre.
            ArrayList result = Util.queryDinamico("Municipio", new String[]{"nombre", "idReg"},
                    new String[] {"_id = " + guia.get("idCiudad")}, this);
            nombreMun = ((String[]) result.get(0))[0];
            int idReg = Integer.parseInt(((String[]) result.get(0))[1]);

            if (idReg != 0) {
                result = Util.queryDinamico("Region", new String[]{"nombre"},
                        new String[] {"_id = " + idReg}, this);
                nombreRegion = ((String[]) result.get(0))[0];
            }
        }
        spinnerMunicipio.setFocusable(false);
        spinnerMunicipio.setClickable(false);

        spinnerRegion.setFocusable(false);
        spinnerRegion.setClickable(false);

        // Condición sanitaria del spinner
        String condicion = guia.get("condicionSanitaria") + "";
        // Reverses the code mapping in guardarRegistro. Any other code is passed through unchanged
        // and matched as is.
        if(condicion.equals("ZLSV")) {
            condicion = "ZONA LIBRE SIN VACUNACIÓN";
        } else if (condicion.equals("ZLCV")){
            condicion = "ZONA LIBRE CON VACUNACIÓN";
        } else if (condicion.equals("ZP")){
            condicion = "ZONA DE PROTECCIÓN";
        } else if (condicion.equals("ZAV")){
            condicion = "ZONA DE ALTA VIGILANCIA";
        }
        spinnerCondicionSanitaria.setSelection(Util.obtenerPosicionItemDefinidos(spinnerCondicionSanitaria, condicion));
        spinnerCondicionSanitaria.setFocusable(false);
        spinnerCondicionSanitaria.setClickable(false);

        // Vehiculo del spinner
        spinnerVehiculo.setSelection(Util.obtenerPosicionItem(spinnerVehiculo, placaVehiculo));

        // Conductor del spinner
        spinnerConductor.setSelection(Util.obtenerPosicionItem(spinnerConductor, nombreConductor));

        // Se obtiene el tipo de guia que es
        int tipo = Integer.parseInt(guia.get("compra") + "");
        Log.e("Compra", tipo + "");
        // This repeats the visibility rules of the radio click handlers. opcionesGuia.check does
        // not fire those OnClickListeners, so reiniciarSpinners does not run and the selections
        // made here stand.
        if (tipo == 0) {
            // Traslado
            opcionesGuia.check(radio_traslado.getId());
            layoutOrigen.setVisibility(View.VISIBLE);
            layoutDestino.setVisibility(View.VISIBLE);

            layoutMunicipio.setVisibility(View.GONE);
            layoutProveedor.setVisibility(View.GONE);
            layoutCliente.setVisibility(View.GONE);
            tilVereda.setVisibility(View.GONE);

            spinnerOrigen.setSelection(Util.obtenerPosicionItem(spinnerOrigen, nombreOrigen));
            spinnerPlantacionDestino.setSelection(Util.obtenerPosicionItem(spinnerPlantacionDestino, nombreDestino));
            spinnerLoteDestino.setSelection(Util.obtenerPosicionItem(spinnerLoteDestino, nombreLoteDestino));
        } else if (tipo == 1) {
            // Compra
            opcionesGuia.check(radio_compra.getId());
            layoutProveedor.setVisibility(View.VISIBLE);
            layoutMunicipio.setVisibility(View.VISIBLE);
            layoutDestino.setVisibility(View.VISIBLE);
            tilVereda.setVisibility(View.VISIBLE);

            layoutCliente.setVisibility(View.GONE);
            layoutOrigen.setVisibility(View.GONE);


            spinnerMunicipio.setSelection(Util.obtenerPosicionItem(spinnerMunicipio, nombreMun));
            spinnerRegion.setSelection(Util.obtenerPosicionItem(spinnerRegion, nombreRegion));
            spinnerProveedor.setSelection(Util.obtenerPosicionItem(spinnerProveedor, nombreProveedor));

            spinnerPlantacionDestino.setSelection(Util.obtenerPosicionItem(spinnerPlantacionDestino, nombreDestino));
            spinnerLoteDestino.setSelection(Util.obtenerPosicionItem(spinnerLoteDestino, nombreLoteDestino));
        } else {
            // Venta

            opcionesGuia.check(radio_venta.getId());
            layoutOrigen.setVisibility(View.VISIBLE);
            layoutMunicipio.setVisibility(View.VISIBLE);
            layoutCliente.setVisibility(View.VISIBLE);
            tilVereda.setVisibility(View.VISIBLE);

            layoutProveedor.setVisibility(View.GONE);
            layoutDestino.setVisibility(View.GONE);

            spinnerOrigen.setSelection(Util.obtenerPosicionItem(spinnerOrigen, nombreOrigen));
            spinnerMunicipio.setSelection(Util.obtenerPosicionItem(spinnerMunicipio, nombreMun));
            spinnerRegion.setSelection(Util.obtenerPosicionItem(spinnerRegion, nombreRegion));
            spinnerCliente.setSelection(Util.obtenerPosicionItem(spinnerCliente, nombreCliente));
        }

        // Hiding the add controls keeps the animal list fixed while editing.
        btnAgregar.setVisibility(View.GONE);
        tilAnimal.setVisibility(View.GONE);
        tfAnimal.setVisibility(View.GONE);
    }

    /**
     * Moves the region, municipality, provider, client, origin, lot and destination spinners to
     * position 0. It also writes "0" into their ids at once, so validation treats them as unchosen
     * even before any listener fires. Vehicle, driver and condition are left alone.
     */
    public void reiniciarSpinners(){
        this.spinnerRegion.setSelection(0);
        this.spinnerMunicipio.setSelection(0);
        this.spinnerProveedor.setSelection(0);
        this.spinnerCliente.setSelection(0);
        this.spinnerOrigen.setSelection(0);
        this.spinnerLoteDestino.setSelection(0);
        this.spinnerPlantacionDestino.setSelection(0);

        this.idDestino = "0";
        this.idLoteDestino = "0";
        this.idOrigen = "0";
        this.idMunicipio = "0";
        this.idCliente = "0";
        this.idProveedor = "0";
    }

    /**
     * Runs only when validarPermisos reports both permissions granted. The name is epoch seconds
     * with no random part, so at 1000 seconds the file is ttGuia_1000.jpg. Two captures within one
     * second would share that name.
     */
    public void tomarFoto(){
        if (validarPermisos()) {
            nombreFoto = "ttGuia_" + Long.valueOf(System.currentTimeMillis() / 1000).toString() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(Environment.getExternalStorageDirectory(), "SIAM");//se crea una nueva carpeta
            file.mkdirs();
            path = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "SIAM" + File.separator + nombreFoto;//Associamos la ruta
            // FileProvider.getUriForFile needs a provider declared with the authority "provider"
            // that covers this folder, or it throws IllegalArgumentException. The capture's result
            // comes back as code 50.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "provider", image = new File(path)));//Archivo de salida de la camara
            startActivityForResult(intent, 50);
        }
    }
}
