/*
 * Shows a list of product JSON objects as rows of name, dose and unit with a checkbox, and writes
 * each checkbox click back into the same object under "aplica". The list is held by reference, not
 * copied, so whoever passed it in sees the selections directly. Rows are inflated from
 * rv_productos_control_white in onCreateViewHolder and filled by the typed onBindViewHolder
 * overload, to which the framework's generic bind call forwards.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;

public class ProductosControlAdapterRecycler extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<JSONObject> productosControl;

    public ProductosControlAdapterRecycler(Context context, ArrayList<JSONObject> productosControl) {
        this.context = context;
        this.productosControl = productosControl;

    }

    @Override
    public int getItemCount() {
        return productosControl.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ProductosControlHolder.
        onBindViewHolder((ProductosControlHolder) holder, position);
    }

    public void onBindViewHolder(final ProductosControlHolder holder, int i) {
        final int finalPosition = i;
        // Resets the check state from the data on every bind, so a recycled row never keeps the
        // previous item's tick; a missing "aplica" reads as unchecked.
        holder.checkBox.setChecked(productosControl.get(finalPosition).optBoolean("aplica", false));


        // get throws JSONException on a missing key, and the catch then leaves the remaining
        // labels and the click listener unset for this bind. Concatenating with an empty string
        // turns any JSON value, numbers included, into text.
        try {
            holder.textoProducto.setText(productosControl.get(finalPosition).get("nombreProducto") + "");
            holder.textoDosis.setText(productosControl.get(finalPosition).get("dosis") + "");
            holder.textoUnidad.setText(productosControl.get(finalPosition).get("nombreUnidad") + "");

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the state after the click has already toggled it, so the stored flag
                    // matches what the user now sees.
                    boolean isChecked = holder.checkBox.isChecked();
                    try {
                        if (isChecked) {
                            productosControl.get(finalPosition).put("aplica", true);

                        } else {
                            productosControl.get(finalPosition).put("aplica", false);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    @Override
    public ProductosControlHolder onCreateViewHolder(ViewGroup parent, int viewType) {



        View itemviev = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_productos_control_white, parent, false);

        return new ProductosControlHolder(itemviev);

    }

    class ProductosControlHolder extends RecyclerView.ViewHolder {


        TextView textoDosis;
        TextView textoProducto;
        TextView textoUnidad;
        TableRow filaDato;
        CheckBox checkBox;

        ProductosControlHolder(View v) {
            super(v);

            filaDato = v.findViewById(R.id.recTableRowUsuario);
            textoProducto=v.findViewById(R.id.viewProducto);
            textoDosis= v.findViewById(R.id.viewDosis);
            textoUnidad= v.findViewById(R.id.viewUnidad);
            checkBox=v.findViewById(R.id.checkbox);




        }
    }




}
