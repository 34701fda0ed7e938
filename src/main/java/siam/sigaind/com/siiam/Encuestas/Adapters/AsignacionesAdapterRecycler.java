/*
 * Shows survey assignments as cards in a RecyclerView, each with a name, a comment and a
 * colour-coded state, and lets the user open one or duplicate it. Opening packs the assignment's
 * ids, registro and estado into an Intent for EncuestaActivity. Duplicating asks for a comment in
 * a dialog, builds a fresh Asignacion from the chosen one, inserts it through BBDD, reads back its
 * row id and puts it at the top of the list. Binding, the click handlers and setFilter all share
 * the one list field, so swapping the list changes what later clicks read.
 */
package siam.sigaind.com.siiam.Encuestas.Adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Encuestas.EncuestaActivity;
import siam.sigaind.com.siiam.Encuestas.Modelos.Asignacion;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class AsignacionesAdapterRecycler extends RecyclerView.Adapter<AsignacionesAdapterRecycler.AsignacionesHolder> {

    /**
     * Held by reference from the constructor until setFilter replaces it with a private copy.
     * duplicarAsignacion inserts into it at index 0, so before any filter that insert also changes
     * the caller's list.
     */
    private ArrayList<Asignacion> asignaciones;
    private Context context;

    public AsignacionesAdapterRecycler(Context context, ArrayList<Asignacion> asignaciones){
        this.context=context;
        this.asignaciones = asignaciones;
    }

    /**
     * Caches the item_asignacion child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class AsignacionesHolder extends RecyclerView.ViewHolder{
        CardView cardAsignaciones;
        TextView tvNombre;
        TextView tvComentario;
        TextView tvEstado;
        View viewEstado;
        Button btnEntrar;
        Button btnDuplicar;

        AsignacionesHolder(View itemView){
            super(itemView);
            cardAsignaciones = (CardView) itemView.findViewById(R.id.cardAsignaciones);
            tvNombre = (TextView) itemView.findViewById(R.id.tvNombre);
            tvComentario = (TextView) itemView.findViewById(R.id.tvComentario);
            tvEstado = (TextView) itemView.findViewById(R.id.tvEstado);
            viewEstado = itemView.findViewById(R.id.viewEstado);
            btnEntrar = (Button) itemView.findViewById(R.id.btnEntrar);
            btnDuplicar = (Button) itemView.findViewById(R.id.btnDuplicar);
        }
    }

    @NonNull
    @Override
    public AsignacionesAdapterRecycler.AsignacionesHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_asignacion,viewGroup,false);
        return new AsignacionesHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AsignacionesHolder viewHolder, int pos) {
        // Uses the holder's adapter position rather than pos. The same index is captured by the
        // three click lambdas below, which read asignaciones only when clicked.
        int finalPosition = viewHolder.getAdapterPosition();
        viewHolder.tvNombre.setText(asignaciones.get(finalPosition).getEncuesta().getNombre());
        viewHolder.tvComentario.setText(asignaciones.get(finalPosition).getComentario());
        int estado = asignaciones.get(finalPosition).getEstado();
        // Estado 0 shows as Activo with a red bar and 1 as En curso with blue. Any other value,
        // such as 2 or -1, shows as Terminada with yellow.
        if (estado==0){
            viewHolder.tvEstado.setText("Estado: Activo");
            viewHolder.viewEstado.setBackgroundColor(Color.RED);
        }
        else if (estado==1){
            viewHolder.tvEstado.setText("Estado: En curso");
            viewHolder.viewEstado.setBackgroundColor(Color.BLUE);
        }
        else {
            viewHolder.tvEstado.setText("Estado: Terminada");
            viewHolder.viewEstado.setBackgroundColor(Color.YELLOW);
        }

        viewHolder.btnEntrar.setOnClickListener(v -> abrirEncuesta(finalPosition));
        viewHolder.cardAsignaciones.setOnClickListener(v -> abrirEncuesta(finalPosition));
        viewHolder.btnDuplicar.setOnClickListener(v -> duplicarAsignacion(asignaciones.get(finalPosition)));
    }

    /**
     * Reads the assignment at the captured index at click time. It starts EncuestaActivity with
     * the survey id, assignment id, registro and estado as extras under exactly these keys.
     */
    private void abrirEncuesta(int finalPosition) {
        int idEncuesta = asignaciones.get(finalPosition).getEncuesta().get_id();
        int idAsignacion = asignaciones.get(finalPosition).get_id();
        String registro = asignaciones.get(finalPosition).getRegistro();
        int estado = asignaciones.get(finalPosition).getEstado();

        Intent i = new Intent(context, EncuestaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("idEncuesta", idEncuesta);
        bundle.putInt("idAsignacion", idAsignacion);
        bundle.putString("registro", registro);
        bundle.putInt("estado", estado);
        i.putExtras(bundle);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an EncuestaActivity already in the back stack, removing
        // the activities above it, instead of stacking another copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    /**
     * Shows a dialog with one text field. Nothing is written unless the user presses OK, and
     * Cancelar only closes the dialog.
     */
    private void duplicarAsignacion(Asignacion asignacion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Ingrese un comentario");
                        // Set up the input
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        final EditText input = new EditText(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        input.setInputType(InputType.TYPE_CLASS_TEXT);

        // These margins are raw pixels, so the 16 left and right gap varies with screen density.
        lp.setMargins(16,0,16,0);
            input.setLayoutParams(lp);
        layout.addView(input);

        builder.setView(layout);

        // Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Here you get the input text from the EditText
                String comentario = input.getText().toString();
                // Index 0 supplies the worker, creator and updater ids, and index 1 supplies
                // setEmpId.
                int[] userData = Util.recuperarDatosUsuario(context);
                String fecha = Util.fechaActual();
                // columns and where are parallel arrays, matched by index. The new row is later
                // found by its real dates, comment, creation stamp and update stamp, all equal to
                // fecha except the comment.
                String[] columns = new String[] {"fecha_ini_real", "fecha_fin_real", "comentario", "fechaCreate", "fechaUpdate"};
                String[] where = new String[] {fecha, fecha, comentario, fecha, fecha};
                // The copy keeps the original's survey and planned dates and restarts everything
                // else: real dates set to now, estado 0, sync 0, an empty sync error and a new
                // registro. idTabla 0 and estId 1 are fixed values.
                Asignacion asignacionDuplicada = new Asignacion();
                asignacionDuplicada.setIdTabla(0);
                asignacionDuplicada.setTraId(userData[0]);
                asignacionDuplicada.setIdEncuesta(asignacion.getEncuesta().get_id());
                asignacionDuplicada.setEncuesta(asignacion.getEncuesta());
                asignacionDuplicada.setFecha_ini_encu(asignacion.getFecha_ini_encu());
                asignacionDuplicada.setFecha_fin_encu(asignacion.getFecha_fin_encu());
                asignacionDuplicada.setFecha_ini_real(fecha);
                asignacionDuplicada.setFecha_fin_real(fecha);
                asignacionDuplicada.setEstado(0);
                asignacionDuplicada.setComentario(comentario);
                asignacionDuplicada.setUsuCreate(userData[0]);
                asignacionDuplicada.setUsuUpdate(userData[0]);
                asignacionDuplicada.setFechaCreate(fecha);
                asignacionDuplicada.setFechaUpdate(fecha);
                asignacionDuplicada.setEstId(1);
                asignacionDuplicada.setEmpId(userData[1]);
                asignacionDuplicada.setSync(0);
                asignacionDuplicada.setErroSync("");
                asignacionDuplicada.setRegistro(generarNumeroTiquete());
                try {
                    // Builds an INSERT statement from the assignment's JSON for
                    // tt_encuesta_trabajador and commits it as a one-item batch.
                    String insert = Util.CrearCadenaInsert(asignacionDuplicada.getJSONAsignacion(),"tt_encuesta_trabajador",null);
                    ArrayList<String> array = new ArrayList<>();
                    array.add(insert);
                    BBDD.commitPoolUpdate(array, context);
                    // The object gets its row id only here, read back through the columns/where
                    // match after the commit. Opening the copy later passes this id as
                    // idAsignacion.
                    asignacionDuplicada.set_id(Util.findIdRegistro("tt_encuesta_trabajador",columns,where,context));
                    // Added at index 0 so the duplicate appears first. notifyDataSetChanged
                    // rebinds every row because all positions shift by one.
                    asignaciones.add(0,asignacionDuplicada);
                    notifyDataSetChanged();
                    InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Builds a registro by prefixing the worker id to characters cut from Util.fechaActual(). The
     * text is split on '-', and characters 2 and 3 of the first piece are joined with the second
     * and third pieces. That result is split on ':' and its first three pieces joined, then split
     * on a space and its first two pieces joined. The timestamp must have that many separators,
     * and a first piece of at least four characters, or an index exception is thrown.
     */
    public String generarNumeroTiquete() {
        String sNumeroTiquete;
        String[] arrayFecha,arrayHora,arrayMiliLimpia;
        String sFecha,sMilisegundo;
        String fechaHora = Util.fechaActual();
        arrayFecha = fechaHora.split("-");
        sFecha = arrayFecha[0].substring(2, 4)+arrayFecha[1]+arrayFecha[2];
        arrayHora = sFecha.split(":");
        sMilisegundo = arrayHora[0] + arrayHora[1] +arrayHora[2] ;
        arrayMiliLimpia = sMilisegundo.split(" ");
        sNumeroTiquete = arrayMiliLimpia[0]+arrayMiliLimpia[1];
        return Util.recuperarIdTrabajador(context) + sNumeroTiquete.trim();
    }

    @Override
    public int getItemCount() {
        return asignaciones.size();
    }

    /**
     * Replaces the list with a new copy of listAsignaciones, so later duplicates go into the copy
     * and not into the caller's list. All rows are then redrawn.
     */
    public void setFilter(ArrayList<Asignacion> listAsignaciones){
        asignaciones = new ArrayList<>();
        asignaciones.addAll(listAsignaciones);
        notifyDataSetChanged();
    }

}
