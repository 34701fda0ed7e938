/*
 * Opens a plain Dialog as soon as it is constructed. It edits one animal's JSON in place, so the
 * caller sees the changes through the same object. operacion picks the mode: "reportePeso" and
 * "reporteLeche" show a single number field, and any other value shows the product spinner with a
 * description. On accept the input is checked, written into the JSON and summarised into campo. A
 * failed check keeps the dialog open.
 */
package siam.sigaind.com.siiam.Ganaderia.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * Dialog opened from a row of RegistrarProcesosAdapterRecycler to enter one animal's new weight,
 * milk yield or supply. The value is written into the animal's JSON (nuevoPeso, produccionLeche or
 * idProductos/nombreProducto/descripcion), which RegistrarProcesoGeneralActivity.guardarRegistros
 * reads, and shown in the row's field. Saving an empty value clears the entry.
 */
public class ProcesosDialog {

    public ProcesosDialog(final Context context, final JSONObject animal, final EditText campo, final String operacion) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.modal_procesos_animal);

        final TextView textoPesoLeche = dialog.findViewById(R.id.textoPesoLeche);
        final EditText tfPesoLeche = dialog.findViewById(R.id.tfPesoLeche);
        final LinearLayout layoutInsumos = dialog.findViewById(R.id.layoutInsumos);
        final Spinner spinnerInsumo = dialog.findViewById(R.id.spinnerInsumoAnimal);
        final EditText tfDescripcionInsumo = dialog.findViewById(R.id.tfDescripcionInsumo);
        Button btnAceptar = dialog.findViewById(R.id.btnAceptar);

        // Any operation other than the two report names is treated as a supply, including an
        // unexpected string.
        final boolean esInsumo = !operacion.equals("reportePeso") && !operacion.equals("reporteLeche");
        if (esInsumo) {
            textoPesoLeche.setVisibility(View.GONE);
            tfPesoLeche.setVisibility(View.GONE);
            layoutInsumos.setVisibility(View.VISIBLE);
            Util.rellenarSpinnerInicioVacioConNombre(spinnerInsumo, "ProductoQuimico", "_id", "proNombre", context, null, "null", null, "Seleccionar");
            tfDescripcionInsumo.setText(animal.optString("descripcion", ""));
            String nombreProducto = animal.optString("nombreProducto", "");
            // The previous product is restored only when a name was saved before; it is matched by
            // its name through Util.obtenerPosicionItem.
            if (!nombreProducto.equals("")) {
                spinnerInsumo.setSelection(Util.obtenerPosicionItem(spinnerInsumo, nombreProducto));
            }
        } else {
            layoutInsumos.setVisibility(View.GONE);
            if (operacion.equals("reporteLeche")) {
                textoPesoLeche.setText("Producción leche (Litros):");
                tfPesoLeche.setText(animal.optString("produccionLeche", ""));
            } else {
                textoPesoLeche.setText("Nuevo peso (Kg):");
                tfPesoLeche.setText(animal.optString("nuevoPeso", ""));
            }
        }

        btnAceptar.setOnClickListener(v -> {
            try {
                if (esInsumo) {
                    // The selected item is a Cursor whose column 0 is read as the product id and
                    // column 1 as its name. With no selection, the id falls back to "0".
                    Cursor item = (Cursor) spinnerInsumo.getSelectedItem();
                    String idProducto = item != null ? item.getString(0) : "0";
                    // A null id or "0" clears all three supply keys and the row field, so an
                    // earlier supply is removed.
                    if (idProducto == null || idProducto.equals("0")) {
                        animal.put("idProductos", "");
                        animal.put("nombreProducto", "");
                        animal.put("descripcion", "");
                        campo.setText("");
                    } else {
                        String nombre = item.getString(1);
                        String descripcion = tfDescripcionInsumo.getText().toString().trim();
                        animal.put("idProductos", idProducto);
                        animal.put("nombreProducto", nombre);
                        animal.put("descripcion", descripcion);
                        // For example, name "P" with description "2 ml" shows "P, 2 ml"; an empty
                        // description still leaves the trailing ", ".
                        campo.setText(nombre + ", " + descripcion);
                    }
                } else {
                    String valor = tfPesoLeche.getText().toString().trim();
                    // An empty value skips the check and clears the stored number. Text that does
                    // not parse, or a value of 0 or less such as "0" or "-3", shows a toast and
                    // returns before dismiss. "12.5" passes.
                    if (!valor.equals("")) {
                        try {
                            if (Double.parseDouble(valor) <= 0) throw new NumberFormatException();
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, "Digite un valor mayor a cero", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (operacion.equals("reporteLeche")) {
                        animal.put("produccionLeche", valor);
                        // The value is stored exactly as typed; only the row text gets a unit,
                        // e.g. "12.5" becomes "12.5 Lts".
                        campo.setText(valor.equals("") ? "" : valor + " Lts");
                    } else {
                        animal.put("nuevoPeso", valor);
                        campo.setText(valor.equals("") ? "" : valor + " Kg");
                    }
                }
                dialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        dialog.show();
    }
}
