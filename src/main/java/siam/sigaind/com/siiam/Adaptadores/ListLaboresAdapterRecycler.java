/*
 * Shows a list of labors inside a dialog and, when a row is tapped, pushes the chosen labor into
 * form views owned by the calling screen. The constructor receives the combo box, two labels for
 * the hidden id and control type, and fifteen labels, inputs and layouts, all held by reference,
 * so the adapter changes the caller's form directly. A tap writes the labor text, id and control
 * type, then validarTipoControl shows or hides the round and hectare inputs for that type, and
 * finally the dialog closes. setFilter swaps in a new list when the list is filtered.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.Clases.Labores;
import siam.sigaind.com.siiam.R;

public class ListLaboresAdapterRecycler extends RecyclerView.Adapter{
    /**
     * Rows on display; setFilter replaces this reference with a fresh copy.
     */
    private List<Labores> labores;
    private Dialog dialog;
    private AutoCompleteTextView cmbLabor;
    /**
     * Views of the calling screen; the adapter only writes text or visibility to them and never
     * creates them.
     */
    private TextView lblIdLabor,lblTipoControl,textViewHectareasActuales, textViewRonda,textViewRondaHectarea
            ,textViewRondaPalmas,textViewRondaHec;
    private EditText RondaHidrica,RondaHectarea, RondaPalma,RondaHidricaHec,hectareasActuales;
    private LinearLayout layoutTipoControl,layoutCanRonda,layoutTipoControlRhH,layoutTCRPal, layoutTCRHec;

    /**
     * Forwards the generic bind to the typed overload; the cast holds because onCreateViewHolder
     * only builds TablaHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((TablaHolder) holder, position);
    }

    static class TablaHolder extends RecyclerView.ViewHolder
    {
        TextView lblL, lblUM, lblUP ;
        /**
         * The row container that takes the tap; the three labels only display data.
         */
        TableRow filaDato;

        TablaHolder(View view)
        {
            super(view);

            lblL = view.findViewById(R.id.lblL);
            lblUM = view.findViewById(R.id.lblUM);
            lblUP = view.findViewById(R.id.lblUP);

            filaDato=view.findViewById(R.id.filaDato);
        }
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final TablaHolder holder, final int position)
    {
        int pos = holder.getAdapterPosition();
        // The click lambda below captures this entry, so each rebind replaces the listener with
        // one for the row's current labor.
        final Labores labores = this.labores.get(pos);
        // The row shows "code - name", the same text the combo box receives on tap.
        holder.lblL.setText(labores.getLabCodigo()+" - "+labores.getLabNombre());
        holder.lblUM.setText(labores.getUniNombre());
        holder.lblUP.setText(labores.getUniProNombre());

        // Order on tap: the combo text, id and control type are written first, validarTipoControl
        // then adjusts the form, and the dialog is dismissed last.
        holder.filaDato.setOnClickListener(view -> {
            cmbLabor.setText(labores.getLabCodigo()+" - "+labores.getLabNombre());
            lblIdLabor.setText(""+labores.get_id());
            lblTipoControl.setText(""+labores.getTcoId());
            // Uses the same control type just written to lblTipoControl, so the label and the
            // visible fields match.
            validarTipoControl(labores.getTcoId());
            dialog.dismiss();
        });
    }

    @NonNull
    @Override
    public TablaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labor, parent, false);
        return new TablaHolder(v);
    }

    /**
     * Every argument is stored as given, with no checks; validarTipoControl later relies on all
     * fifteen visibility views being present.
     */
    public ListLaboresAdapterRecycler(List<Labores> labores, AutoCompleteTextView cmbLabor,
                                      TextView lblIdLabor,TextView lblTipoControl, Dialog dialog,
                                      LinearLayout layoutTipoControl,
                                      TextView textViewRonda,EditText RondaHidrica,
                                      LinearLayout layoutTCRHec,LinearLayout layoutTCRPal,
                                      LinearLayout layoutCanRonda,TextView textViewRondaHectarea,TextView textViewRondaPalmas,EditText RondaHectarea,
                                      EditText RondaPalma,TextView textViewRondaHec,EditText RondaHidricaHec,LinearLayout layoutTipoControlRhH,
                                      TextView textViewHectareasActuales, EditText hectareasActuales){
        this.labores = labores;
        this.cmbLabor = cmbLabor;
        this.dialog = dialog;
        this.lblIdLabor = lblIdLabor;
        this.lblTipoControl = lblTipoControl;
        this.layoutTipoControl = layoutTipoControl;
        this.layoutTCRHec = layoutTCRHec;
        this.layoutTCRPal= layoutTCRPal;
        this.textViewRonda = textViewRonda;
        this.RondaHidrica = RondaHidrica;
        this.layoutCanRonda = layoutCanRonda;
        this.textViewRondaHectarea = textViewRondaHectarea;
        this.textViewRondaPalmas = textViewRondaPalmas;
        this.RondaHectarea = RondaHectarea;
        this.RondaPalma = RondaPalma;
        this.textViewRondaHec = textViewRondaHec;
        this.RondaHidricaHec = RondaHidricaHec;
        this.layoutTipoControlRhH = layoutTipoControlRhH;
        this.textViewHectareasActuales = textViewHectareasActuales;
        this.hectareasActuales = hectareasActuales;
    }
    public int getItemCount() {
        return labores.size();
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Position as view type gives each row its own type, so holders are only reused for the same
     * position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter, then redraws every row; the Labores objects themselves stay shared.
     */
    public void setFilter(List<Labores> labores)
    {
        this.labores = new ArrayList<>();
        this.labores.addAll(labores);
        notifyDataSetChanged();
    }

    /**
     * Sets the visibility of the fifteen form views for a control type; every branch, default
     * included, assigns all fifteen, so the result does not depend on the labor picked before.
     * Type 10 shows the current-hectares pair, layoutCanRonda, layoutTipoControl, textViewRonda
     * and RondaHidrica. Type 11 hides current hectares and shows the RondaHectarea group. Type 12
     * shows current hectares and the RondaPalma group. Type 13 hides current hectares and shows
     * RondaHectarea with the RondaHidricaHec group. Any other value shows only the
     * current-hectares pair.
     */
    public void validarTipoControl(Integer tipoControl)
    {
        try {

            // Switching on an Integer unboxes it, so a null type throws before any view changes.
            switch (tipoControl)
            {
                case 10://ControlTributario
                    textViewHectareasActuales.setVisibility(View.VISIBLE);
                    hectareasActuales.setVisibility(View.VISIBLE);

                    layoutTCRHec.setVisibility(View.GONE);
                    textViewRondaHectarea.setVisibility(View.GONE);
                    RondaHectarea.setVisibility(View.GONE);

                    layoutTCRPal.setVisibility(View.GONE);
                    textViewRondaPalmas.setVisibility(View.GONE);
                    RondaPalma.setVisibility(View.GONE);

                    layoutCanRonda.setVisibility(View.VISIBLE);
                    layoutTipoControl.setVisibility(View.VISIBLE);
                    textViewRonda.setVisibility(View.VISIBLE);
                    RondaHidrica.setVisibility(View.VISIBLE);
                    layoutTipoControlRhH.setVisibility(View.GONE);
                    RondaHidricaHec.setVisibility(View.GONE);
                    textViewRondaHec.setVisibility(View.GONE);
                    break;
                case 11://ControlHectarea
                    textViewHectareasActuales.setVisibility(View.GONE);
                    hectareasActuales.setVisibility(View.GONE);

                    layoutTCRPal.setVisibility(View.GONE);
                    textViewRondaPalmas.setVisibility(View.GONE);
                    RondaPalma.setVisibility(View.GONE);


                    layoutCanRonda.setVisibility(View.GONE);
                    layoutTipoControl.setVisibility(View.GONE);
                    textViewRonda.setVisibility(View.GONE);
                    RondaHidrica.setVisibility(View.GONE);

                    layoutTCRHec.setVisibility(View.VISIBLE);
                    // layoutCanRonda was set GONE a few lines above; this later VISIBLE is the
                    // value that stays.
                    layoutCanRonda.setVisibility(View.VISIBLE);
                    textViewRondaHectarea.setVisibility(View.VISIBLE);
                    RondaHectarea.setVisibility(View.VISIBLE);
                    layoutTipoControlRhH.setVisibility(View.GONE);
                    RondaHidricaHec.setVisibility(View.GONE);
                    textViewRondaHec.setVisibility(View.GONE);
                    break;
                case 12://ControlPalma
                    textViewHectareasActuales.setVisibility(View.VISIBLE);
                    hectareasActuales.setVisibility(View.VISIBLE);

                    layoutTipoControl.setVisibility(View.GONE);
                    textViewRonda.setVisibility(View.GONE);
                    RondaHidrica.setVisibility(View.GONE);

                    layoutTCRHec.setVisibility(View.GONE);
                    textViewRondaHectarea.setVisibility(View.GONE);
                    RondaHectarea.setVisibility(View.GONE);
                    layoutCanRonda.setVisibility(View.GONE);

                    layoutTCRPal.setVisibility(View.VISIBLE);
                    // As in case 11, layoutCanRonda was set GONE above and ends VISIBLE here.
                    layoutCanRonda.setVisibility(View.VISIBLE);
                    textViewRondaPalmas.setVisibility(View.VISIBLE);
                    RondaPalma.setVisibility(View.VISIBLE);
                    layoutTipoControlRhH.setVisibility(View.GONE);
                    RondaHidricaHec.setVisibility(View.GONE);
                    textViewRondaHec.setVisibility(View.GONE);
                    break;
                case 13://LineaBase Hidrica
                    textViewHectareasActuales.setVisibility(View.GONE);
                    hectareasActuales.setVisibility(View.GONE);

                    layoutTipoControl.setVisibility(View.GONE);
                    textViewRonda.setVisibility(View.GONE);
                    RondaHidrica.setVisibility(View.GONE);/*campo de ronda a control tributario*/

                    textViewRondaHectarea.setVisibility(View.VISIBLE);
                    RondaHectarea.setVisibility(View.VISIBLE);
                    // Unlike case 11, layoutTCRHec stays GONE here while textViewRondaHectarea and
                    // RondaHectarea are set VISIBLE.
                    layoutTCRHec.setVisibility(View.GONE);
                    layoutCanRonda.setVisibility(View.VISIBLE);/*layout ronda*/

                    layoutTCRPal.setVisibility(View.GONE);
                    textViewRondaPalmas.setVisibility(View.GONE);
                    RondaPalma.setVisibility(View.GONE);

                    layoutTipoControlRhH.setVisibility(View.VISIBLE);
                    RondaHidricaHec.setVisibility(View.VISIBLE);
                    textViewRondaHec.setVisibility(View.VISIBLE);
                    break;
                // Covers every value other than 10 to 13: all round and hydric views are hidden
                // and only the current-hectares pair is shown.
                default:
                    layoutTipoControl.setVisibility(View.GONE);
                    textViewRonda.setVisibility(View.GONE);
                    RondaHidrica.setVisibility(View.GONE);/*campo de ronda a control tributario*/
                    layoutTCRHec.setVisibility(View.GONE);
                    textViewRondaHectarea.setVisibility(View.GONE);
                    RondaHectarea.setVisibility(View.GONE);
                    layoutTCRPal.setVisibility(View.GONE);
                    textViewRondaPalmas.setVisibility(View.GONE);
                    RondaPalma.setVisibility(View.GONE);
                    layoutCanRonda.setVisibility(View.GONE);/*layout ronda*/
                    layoutTCRPal.setVisibility(View.GONE);
                    layoutTipoControlRhH.setVisibility(View.GONE);
                    RondaHidricaHec.setVisibility(View.GONE);
                    textViewRondaHec.setVisibility(View.GONE);
                    textViewHectareasActuales.setVisibility(View.VISIBLE);
                    hectareasActuales.setVisibility(View.VISIBLE);

                    break;

            }
        }catch (Exception e){
            // Any exception, such as unboxing a null type or calling setVisibility on a null view,
            // stops the branch where it happened, so the views after that point keep their old
            // visibility; the exception is only logged at info level.
            Log.i("Error: "," "+e);

        }
    }
}
