/*
 * Shows survey matrix questions in a RecyclerView. Each row is one Pregunta, drawn as a card whose
 * input widgets depend on tipo: drop-down lists, one radio group, text fields or check boxes, with
 * one widget per entry of opciones. The holder constructor builds these widgets once per card.
 * Each onBindViewHolder then tags them with the row's idSubpregunta and column number, restores
 * their state from the Pregunta's Respuesta value, and installs listeners that write every change
 * back into that value. Cards are reused for other rows, so the check box, radio and text binds
 * detach the previous listeners before resetting widgets; otherwise the reset would overwrite the
 * answer of the row the card showed before.
 */
package siam.sigaind.com.siiam.Encuestas.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.codesgood.views.JustifiedTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import siam.sigaind.com.siiam.Encuestas.Modelos.Pregunta;
import siam.sigaind.com.siiam.Encuestas.Modelos.Respuesta;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * The adapter stores no answers itself. All answers live in the Pregunta objects of the list
 * passed in, and the listeners mutate those objects in place through setRespuesta and setValor.
 */
public class PreguntaMatrizAdapterRecycler extends RecyclerView.Adapter<PreguntaMatrizAdapterRecycler.MatrizHolder>{

    private Context context;
    private List<Pregunta> preguntas;
    /**
     * Column labels. Every row gets one widget per entry, and every row uses the same set.
     */
    private String[] opciones;
    /**
     * Chooses the widget kind in both the holder constructor and onBindViewHolder. It must not be
     * null because it is the subject of a String switch, and a value matching none of the four
     * cases leaves each card with only its question label.
     */
    private String tipo;
    /**
     * Read only for matrizSeleccion. Entry i is a ';'-separated list of choices for the spinner of
     * column i, so it needs at least as many entries as opciones.
     */
    private String[] valores;
    /**
     * Holds the watcher that the last bind attached to each EditText, shared by all holders, so
     * the next bind can detach exactly that instance. Each bind replaces the entry for a field, so
     * the map holds at most one watcher per field.
     */
    private final Map<EditText, TextWatcher> watchers = new HashMap<>();

    public PreguntaMatrizAdapterRecycler(Context context, List<Pregunta> listPreguntas, String[] opciones, String tipo, String[] valores ) {
        this.context = context;
        this.preguntas = listPreguntas;
        this.opciones = opciones;
        this.tipo = tipo;
        this.valores = valores;
    }

    @NonNull
    @Override
    public MatrizHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cardview_matriz, parent, false);

        // Widgets are created here once per holder, not once per row, because the holder is later
        // bound to other positions.
        return new MatrizHolder(view, context, opciones, tipo, valores);
    }

    @Override
    public void onBindViewHolder(@NonNull MatrizHolder holder, int position) {

        final int pos = holder.getAdapterPosition();
        Pregunta pregunta = preguntas.get(pos);

        holder.lblPregunta.setText(pregunta.getPregunta());

        // Uses the same tipo as the constructor, so the list handed on is the one that was built;
        // the other three widget lists of the holder stay null.
        switch (tipo) {
            case "matrizSeleccion":
                funcionalidadSpinners(holder.spinnerList, pregunta);
                break;
            case "matrizElegir":
                funcionalidadRadios(holder.radioGroupList, pregunta);
                break;
            case "matrizAbiertas":
                funcionalidadEditText(holder.editTextList, pregunta);
                break;
            case "matrizMarcar":
                funcionalidadChecks(holder.checkBoxList, pregunta);
                break;
        }
    }

    /**
     * Each box is tagged "<idSubpregunta>-<n>" with n counted from 1, so id 7 gives "7-1", "7-2"
     * and so on. A box is checked only when some ';'-separated part of the stored value equals its
     * tag exactly or ends with '\' and its tag, so "7-1;7-3" checks the first and third boxes.
     */
    private void funcionalidadChecks(List<CheckBox> checkBoxList, final Pregunta pregunta) {

        for (int i = 0; i < checkBoxList.size(); i++) {
            CheckBox box = checkBoxList.get(i);
            // Detaching first keeps setChecked below from firing the previous bind's listener,
            // which holds another row's Pregunta and would overwrite that row's answer.
            box.setOnCheckedChangeListener(null);
            box.setChecked(false);
            int valorTag = i + 1;
            String tag = pregunta.getIdSubpregunta() + "-" + valorTag;
            box.setTag(tag);

            if(pregunta.getRespuesta() != null) {
                String respuestaActual = pregunta.getRespuesta().getValor();
                String[] partes = respuestaActual.split(";");
                for (String part : partes ) {

                    if (part.equals(tag) || part.endsWith("\\" + tag)) {
                        box.setChecked(true);
                        break;
                    }
                }

            }

        }

        // Right after restoring, the value is rewritten in long form from the boxes now checked.
        // For example, stored "7-1;7-3" with boxes A, B, C and question Q becomes "Q:
        // A\true\7-1;Q: C\true\7-3;". With nothing checked the value becomes empty, and a
        // Respuesta is created if the row had none.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checkBoxList.size(); i++) {

            CheckBox checkBox = checkBoxList.get(i);

            if (checkBox.isChecked()) {
                sb.append(pregunta.getPregunta());
                sb.append(": ");
                sb.append(checkBox.getText());
                sb.append("\\true\\");
                sb.append(checkBox.getTag());
                sb.append(";");
            }
        }
        if (pregunta.getRespuesta() != null) {
            pregunta.getRespuesta().setValor(sb.toString());
        }
        else {
            Respuesta nuevaRespuesta = new Respuesta();
            nuevaRespuesta.setValor(sb.toString());
            pregunta.setRespuesta(nuevaRespuesta);
        }

        // Each box gets its own listener, but every listener rebuilds the whole value from all
        // boxes, so the parts follow box order rather than click order.
        for (int i = 0; i < checkBoxList.size(); i++) {

            CheckBox checkBox = checkBoxList.get(i);

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < checkBoxList.size(); i++) {

                        CheckBox checkBox = checkBoxList.get(i);

                        if (checkBox.isChecked()) {
                            sb.append(pregunta.getPregunta());
                            sb.append(": ");
                            sb.append(checkBox.getText());
                            sb.append("\\true\\");
                            sb.append(checkBox.getTag());
                            sb.append(";");
                        }
                    }
                    if (pregunta.getRespuesta() != null) {
                        pregunta.getRespuesta().setValor(sb.toString());
                    }
                    else {
                        Respuesta nuevaRespuesta = new Respuesta();
                        nuevaRespuesta.setValor(sb.toString());
                        pregunta.setRespuesta(nuevaRespuesta);
                    }
                }
            });

        }

    }

    /**
     * Keeps free-text answers as one "<text>\<tag>;" part per field; for instance "Blue\7-1;\7-2;"
     * is a filled first field and an empty second one. On restore, each part is split on a single
     * backslash (the regex literal matches one), and the text on the left goes into the field
     * whose tag equals the right side. An empty text still splits into an empty string and the
     * tag.
     */
    private void funcionalidadEditText(List<EditText> editTextsList, final Pregunta pregunta) {

        for (int i = 0; i < editTextsList.size(); i++) {
            EditText editText = editTextsList.get(i);
            TextWatcher anterior = watchers.remove(editText);
            if (anterior != null) {
                editText.removeTextChangedListener(anterior);
            }
            // The field is cleared only after its old watcher is gone, so neither this reset nor
            // the restore below writes into any Pregunta.
            editText.setText("");
            int valorTag = i + 1;
            String tag = pregunta.getIdSubpregunta() + "-" + valorTag;
            editText.setTag(tag);

            if(pregunta.getRespuesta() != null) {
                String respuestaActual = pregunta.getRespuesta().getValor();
                String[] partes = respuestaActual.split(";");
                for (String part : partes ) {

                    String valor = part.split("\\\\")[1];
                    String texto = part.split("\\\\")[0];

                    if (valor.equals(editText.getTag())) {
                        editText.setText(texto);
                        break;
                    }
                }

            }

        }

        // Appends ';' to the stored value on each bind. String.split drops trailing empty strings,
        // so these extra separators add no parts when the value is read again.
        if(pregunta.getRespuesta() != null) {
            String respuestaActual = pregunta.getRespuesta().getValor();
            String nuevoString = respuestaActual + ";";
            pregunta.getRespuesta().setValor(nuevoString);
        }

        for (int i = 0; i < editTextsList.size(); i++) {
            EditText editText = editTextsList.get(i);

            // addTextChangedListener adds a watcher rather than replacing one, so the watcher
            // from the previous bind of this holder is removed before restoring.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Any keystroke rebuilds the whole value from every field. As a result, every
                    // field, even an empty one, gets a part, and the parts come in tag order.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < editTextsList.size(); i++) {
                        EditText textView = editTextsList.get(i);
                        sb.append(textView.getText().toString());
                        sb.append("\\");
                        sb.append(textView.getTag());
                        sb.append(";");

                    }
                    if (pregunta.getRespuesta() != null) {
                        pregunta.getRespuesta().setValor(sb.toString());
                    }
                    else {
                        Respuesta nuevaRespuesta = new Respuesta();
                        nuevaRespuesta.setValor(sb.toString());
                        pregunta.setRespuesta(nuevaRespuesta);
                    }
                }
            };
            // The watcher is kept in watchers so the next bind of this card can remove this exact
            // instance.
            editText.addTextChangedListener(watcher);
            watchers.put(editText, watcher);

        }

    }

    /**
     * Buttons are tagged by child index from 1, like the other types. Restore matches when the
     * whole stored value equals one tag, such as "7-2", or ends with '\' and that tag. The matching
     * button is checked, and the value is replaced by the long form "<pregunta>: <text>\true\<tag>".
     */
    private void funcionalidadRadios(List<RadioGroup> radioGroupList, Pregunta pregunta) {

        for (int i = 0; i < radioGroupList.size(); i++) {
            RadioGroup radioGroup = radioGroupList.get(i);
            // The listener is detached before clearCheck and before the restore's setChecked, so
            // neither of them calls the previous row's listener.
            radioGroup.setOnCheckedChangeListener(null);
            radioGroup.clearCheck();

            // dibujarRadioButtons puts every option in a single group, so the outer loop runs once
            // and j is the column index.
            int childCount = radioGroup.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View v = radioGroup.getChildAt(j);
                if (v instanceof RadioButton) {
                    RadioButton button = (RadioButton) v;
                    int valorTag = j + 1;
                    button.setTag(pregunta.getIdSubpregunta() + "-" + valorTag);

                    if (pregunta.getRespuesta() != null) {
                        String valorActual = pregunta.getRespuesta().getValor();
                        if (button.getTag().equals(valorActual) || valorActual.endsWith("\\" + button.getTag())) {
                            button.setChecked(true);
                            String opcion = (String) button.getText();
                            String resultado = pregunta.getPregunta() + ": " + opcion + "\\true\\" + button.getTag();
                            pregunta.getRespuesta().setValor(resultado);
                        }
                    }
                }
            }

        }

        for (int i = 0; i < radioGroupList.size(); i++) {
            final RadioGroup radioGroup = radioGroupList.get(i);

            // A group reports only the newly checked button, so the value holds a single part and
            // is overwritten on each change. For example, choosing the third option of question Q
            // labelled No gives "Q: No\true\7-3".
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // This will get the radiobutton that has changed in its check state
                    RadioButton checkedRadioButton = (RadioButton)group.getChildAt(group.indexOfChild(group.findViewById(checkedId)));

                    String opcion = (String) checkedRadioButton.getText();
                    String resultado = pregunta.getPregunta() + ": " + opcion + "\\true\\" + checkedRadioButton.getTag();

                    if (pregunta.getRespuesta() != null) {
                        pregunta.getRespuesta().setValor(resultado);
                    }
                    else {
                        Respuesta nuevaRespuesta = new Respuesta();
                        nuevaRespuesta.setValor(resultado);
                        pregunta.setRespuesta(nuevaRespuesta);
                    }
                }
            });

        }

    }

    /**
     * Keeps one "<selected item>\<tag>;" part per spinner, for instance "Low\7-1;High\7-2;". On
     * restore, each part is split at the backslash, the item text is looked up with
     * Util.obtenerPosicionItemDefinidos, and the position it returns is selected. A spinner whose
     * tag matches no part keeps whatever selection it already had.
     */
    private void funcionalidadSpinners(List<Spinner> spinnerList, final Pregunta pregunta) {

        for (int i = 0; i < spinnerList.size(); i++) {
            Spinner spinner = spinnerList.get(i);
            int valorTag = i + 1;
            String tag = pregunta.getIdSubpregunta() + "-" + valorTag;
            spinner.setTag(tag);

            if(pregunta.getRespuesta() != null) {
                String respuestaActual = pregunta.getRespuesta().getValor();
                String[] partes = respuestaActual.split(";");
                for (String part : partes ) {

                    String valor = part.split("\\\\")[1];
                    String texto = part.split("\\\\")[0];

                    if (valor.equals(spinner.getTag())) {
                        int posicion = Util.obtenerPosicionItemDefinidos(spinner, texto);
                        spinner.setSelection(posicion);
                        break;
                    }
                }

            }

        }

        // Same trailing ';' append as for the text fields.
        if(pregunta.getRespuesta() != null) {
            String respuestaActual = pregunta.getRespuesta().getValor();
            String nuevoString = respuestaActual + ";";
            pregunta.getRespuesta().setValor(nuevoString);
        }

        for (int i = 0; i < spinnerList.size(); i++) {
            Spinner spinner = spinnerList.get(i);

            // setOnItemSelectedListener replaces the listener from the previous bind. That is why
            // spinners need no map of listeners, unlike the text watchers, where
            // addTextChangedListener accumulates.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    // Rebuilds the value from every spinner's current selection, so a change in
                    // one column writes all columns. Each selected item is appended through
                    // String.valueOf.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < spinnerList.size(); i++) {
                        Spinner spinner = spinnerList.get(i);
                        sb.append(spinner.getSelectedItem());
                        sb.append("\\");
                        sb.append(spinner.getTag());
                        sb.append(";");

                    }
                    if (pregunta.getRespuesta() != null) {
                        pregunta.getRespuesta().setValor(sb.toString());
                    }
                    else {
                        Respuesta nuevaRespuesta = new Respuesta();
                        nuevaRespuesta.setValor(sb.toString());
                        pregunta.setRespuesta(nuevaRespuesta);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return preguntas.size();
    }

    /**
     * Returns the same array given to the constructor, which holders read when they build their
     * widgets.
     */
    public String[] getOpciones() {
        return opciones;
    }

    /**
     * Holds the card's fixed views plus the widget list for one tipo. Only the list for that tipo
     * is created; onBindViewHolder reads that list and the other three stay null.
     */
    static class MatrizHolder extends RecyclerView.ViewHolder {

        CardView cardViewMatriz;

        JustifiedTextView lblPregunta;
        ScrollView scrollView;
        LinearLayout lLayout;
        List<Spinner> spinnerList;
        List<RadioGroup> radioGroupList;
        List<EditText> editTextList;
        List<CheckBox> checkBoxList;

        /**
         * Finds the fixed views of cardview_matriz. The generated widgets are then added into its
         * layout container, lLayout, in option order.
         */
        MatrizHolder(View itemView, Context context, String[] opciones, String tipo, String[] valores) {
            super(itemView);

            cardViewMatriz = itemView.findViewById(R.id.cardViewEncuesta);
            lblPregunta = itemView.findViewById(R.id.lblItem);
            scrollView = itemView.findViewById(R.id.scrollView);
            lLayout = itemView.findViewById(R.id.layout);

            switch (tipo) {
                case "matrizSeleccion":
                    dibujarSpinners(context, opciones, valores);
                    break;
                case "matrizElegir":
                    dibujarRadioButtons(context, opciones);
                    break;
                case "matrizAbiertas":
                    dibujarEditText(context, opciones);
                    break;
                case "matrizMarcar":
                    dibujarCheckBoxs(context, opciones);
                    break;
            }

        }

        void dibujarSpinners(Context context, String[] opciones, String[] valores) {

            spinnerList = new ArrayList<>();
            // Each option becomes a horizontal row: a bold label taking 35% of the width and a
            // dialog-mode spinner taking 65%. The split comes from zero widths with weights 0.35
            // and 0.65.
            for (int i = 0; i < opciones.length; i++) {

                // valores[i] holds the choices for column i; for example "Low;Mid;High" gives a
                // spinner with three items in that order.
                String valoresSplitted[] = valores[i].split(";");

                // Layout padre
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(params);

                TextView textView = new TextView(context);
                textView.setText(opciones[i]);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setTextAppearance(context, android.R.style.TextAppearance_Medium);

                List<String> valuesList = new ArrayList<>();
                Collections.addAll(valuesList, valoresSplitted);

                // Initializing an ArrayAdapter
                Spinner spinner = new Spinner(context, Spinner.MODE_DIALOG);
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_item, valuesList);
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(spinnerArrayAdapter);
                spinner.setBackground(ContextCompat.getDrawable(context, R.drawable.editext_design_colores));

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.35);
                textView.setLayoutParams(params1);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.65);
                spinner.setLayoutParams(params2);

                linearLayout.addView(textView);
                linearLayout.addView(spinner);

                lLayout.addView(linearLayout);

                spinnerList.add(spinner);

            }

        }

        void dibujarRadioButtons(Context context, String[] opciones) {

            radioGroupList = new ArrayList<>();

            // All options share one RadioGroup, so checking one unchecks the rest. The button ids
            // are the option indices 0 to n-1, which the group's listener receives as checkedId.
            RadioButton[] radioButtons = new RadioButton[opciones.length];
            RadioGroup ll = new RadioGroup(context);
            ll.setOrientation(RadioGroup.VERTICAL);

            for (int i = 0; i < opciones.length; i++) {
                radioButtons[i] = new RadioButton(context);
                radioButtons[i].setText(opciones[i]);
                radioButtons[i].setId(i);
                ll.addView(radioButtons[i]);
            }
            // The method adds a single group, so radioGroupList has one entry.
            radioGroupList.add(ll);

            lLayout.addView(ll);

        }

        /**
         * Builds the same 35/65 label-and-field row as the spinners. The option text also serves
         * as the field's hint.
         */
        void dibujarEditText(Context context, String[] opciones) {

            editTextList = new ArrayList<>();
            for (int i = 0; i < opciones.length; i++) {

                // Layout padre
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(params);

                TextView textView = new TextView(context);
                textView.setText(opciones[i]);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setTextAppearance(context, android.R.style.TextAppearance_Medium);

                EditText editText = new EditText(context);
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_design1));
                editText.setHint(opciones[i]);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.35);
                textView.setLayoutParams(params1);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.65);
                editText.setLayoutParams(params2);

                linearLayout.addView(textView);
                linearLayout.addView(editText);

                lLayout.addView(linearLayout);

                editTextList.add(editText);

            }

        }

        /**
         * Check boxes go straight into the container with no separate label column; each box's own
         * text is its option, and that text later appears in the stored long form.
         */
        void dibujarCheckBoxs(Context context, String[] opciones) {

            checkBoxList = new ArrayList<>();
            for (String opcion : opciones) {

                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(opcion);

                checkBoxList.add(checkBox);
                lLayout.addView(checkBox);

            }

        }
    }

}
