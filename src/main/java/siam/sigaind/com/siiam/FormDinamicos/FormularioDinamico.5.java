package siam.sigaind.com.siiam.FormDinamicos;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import siam.sigaind.com.siiam.Encuestas.Mapa;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.General.CaptureBitmapView;
import siam.sigaind.com.siiam.General.Util;

/**
 * Activity that builds one input row per Campo into linearLayoutPreguntas, chosen by
 * campo.getTipo(), and keeps each answer widget in the maps below.
 */
public class FormularioDinamico extends AppCompatActivity {

    private LinearLayout linearLayoutPreguntas;
    private EditText campoFromLinea = null;
    private EditText linea;
    private int idCampoFrom;

    Context context = this;
    /**
     * Holds every Campo passed to editText(), including types the switch does not lay out. Lookups
     * depend on Campo's equals and hashCode.
     */
    private HashMap< Campo, EditText> respuestasEditText = new HashMap<>();
    /**
     * Keyed by the decimal string of campo.get_id(), for example "42". Only type 18 fields are put
     * here.
     */
    private HashMap< String, ImageView > respuestasImageView = new HashMap<>();
    /**
     * Uses the same key format as respuestasImageView. Only type 16 fields are put here.
     */
    private HashMap< String, ImageButton > respuestasImageButton = new HashMap<>();
    private CaptureBitmapView mSig;
    private ImageButton ButuImag;
    /**
     * Read when each field is built, so it must be set before editText() is called. Fields built
     * while it is false never get the change listener.
     */
    private boolean existenciaFormulas;

    /**
     * Adds one row for campo to linearLayoutPreguntas and registers its EditText in
     * respuestasEditText. Call it once per Campo, because a second call adds a second row and
     * replaces the map entry.
     */
    public void editText(Campo campo) {

        final LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(param);
        // The row, contantiner2 and the EditText all carry the same id. findViewById searches a
        // view before its children, so a lookup by this id from linearLayoutPreguntas returns the
        // row, not the EditText.
        row.setId(campo.get_id());

        final LinearLayout contantiner2 =new LinearLayout(this);
        contantiner2.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams parametro2= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        contantiner2.setLayoutParams(parametro2);
        contantiner2.setId(campo.get_id());

        final EditText editText = new EditText(this);
        editText.setId(campo.get_id());
        editText.setBackground(ContextCompat.getDrawable(context, 2131230823));

        // The listener fires after every edit with the full text. Here it only logs.
        if(existenciaFormulas)
        {
            editText.addTextChangedListener(new TextChangedListener<EditText>(editText)
            {
                @Override
                public void onTextChanged(EditText target, Editable s)
                {
                    Log.i("Prueba onChange","campo digitado: "+ s.toString());
                }
            });
        }

        ImageButton buttonConvertirHora = new ImageButton(this);
        ImageButton butonConvertirFecha = new ImageButton(this);

        // Types without a case (for example 6) build no row, yet still reach the
        // resprespuestasEditText.put below with a detached EditText.
        switch (campo.getTipo()) {
            case 1:
                buttonConvertirHora.setBackground(ContextCompat.getDrawable(context, 2131231007));
                buttonConvertirHora.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setWidth(350);
                editText.setHeight(30);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                butonConvertirFecha.setBackground(ContextCompat.getDrawable(context, 2131230936));
                butonConvertirFecha.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

                // pixels0 is always 0 because 0*scale+0.5 truncates to 0, so those columns get
                // their width only from their weight. pixelsDivider0 at density 2.0 is
                // (int)(2+1)=3 px of base width before weight is added.
                float scale0 = getResources().getDisplayMetrics().density;
                int pixels0 = (int) (0 * scale0 + 0.5f);
                int pixelsDivider0 = (int) (1 * scale0 + 1.0f);

                // Within the row, weights split the space left after base widths. In the manual
                // layout the weights are 5, 3 and 5, so the value column gets 3/13 of the leftover
                // space.
                TableLayout.LayoutParams param_columna_valor=new TableLayout.LayoutParams(pixels0,LinearLayout.LayoutParams.WRAP_CONTENT,3f);
                TableLayout.LayoutParams param_columna_extra=new TableLayout.LayoutParams(pixels0,LinearLayout.LayoutParams.WRAP_CONTENT,5.1f);
                TableLayout.LayoutParams param_columna_boton_hora=new TableLayout.LayoutParams(pixelsDivider0,LinearLayout.LayoutParams.WRAP_CONTENT,5f);
                TableLayout.LayoutParams param_columna_boton_fecha=new TableLayout.LayoutParams(pixelsDivider0,LinearLayout.LayoutParams.WRAP_CONTENT,5f);
                TableLayout.LayoutParams param_columna_valor_qr=new TableLayout.LayoutParams(pixelsDivider0,LinearLayout.LayoutParams.WRAP_CONTENT,0.9f);

                LinearLayout column_valor = new LinearLayout(this);
                column_valor.setOrientation(LinearLayout.VERTICAL);
                column_valor.setLayoutParams(param_columna_valor);

                LinearLayout column_extra = new LinearLayout(this);
                column_extra.setOrientation(LinearLayout.VERTICAL);
                column_extra.setLayoutParams(param_columna_extra);

                LinearLayout column_boton_hora = new LinearLayout(this);
                column_boton_hora.setOrientation(LinearLayout.VERTICAL);
                column_boton_hora.setLayoutParams(param_columna_boton_hora);

                LinearLayout column_boton_fecha = new LinearLayout(this);
                column_boton_fecha.setOrientation(LinearLayout.VERTICAL);
                column_boton_fecha.setLayoutParams(param_columna_boton_fecha);

                LinearLayout column_valor_qr = new LinearLayout(this);
                column_valor_qr.setOrientation(LinearLayout.VERTICAL);
                column_valor_qr.setLayoutParams(param_columna_valor_qr);

                // Stays 0 when getTablaForanea() is empty, is not JSON, or lacks "activarQR". In
                // all those cases the field remains typed by hand with the time and date buttons.
                int activarQRCampo=0;
                if(!campo.getTablaForanea().equals(""))
                {
                    try {
                        JsonObject formCampo = (JsonObject) new JsonParser().parse((campo.getTablaForanea()));
                        activarQRCampo = formCampo.get("activarQR").getAsInt();
                    }catch (Exception e){

                    }
                }

                Button qr_valor = new Button(this);
                qr_valor.setBackground(ContextCompat.getDrawable(context, 2131230948));
                qr_valor.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                qr_valor.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Reads linea when the button is tapped, not when it is built. linea is
                        // the EditText of the last type 17 field built, or null if none has been
                        // built yet. idCampoFrom records which field started the scan, before
                        // either the scanner or the permission request runs.
                        campoFromLinea=linea;
                        idCampoFrom=campo.get_id();
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED)
                        {
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrCampo();
                        }
                        else
                            PedirPermisoCamara();
                    }
                });

                // With QR on, the field is disabled so only a scan fills it. The time and date
                // buttons are created but never attached.
                if(activarQRCampo==1) {
                    editText.setEnabled(false);
                    column_valor_qr.addView(editText);
                    column_boton_hora.addView(qr_valor);
                    row.addView(column_valor_qr);
                    row.addView(column_boton_hora);
                } else {
                    editText.setEnabled(true);
                    column_valor.addView(editText);
                    column_boton_hora.addView(buttonConvertirHora);
                    column_boton_fecha.addView(butonConvertirFecha);
                    row.addView(column_boton_hora);
                    row.addView(column_valor);
                    row.addView(column_boton_fecha);
                }
                row.setGravity(Gravity.CENTER);
                linearLayoutPreguntas.addView(row);

                // The mode argument is 1 from the date button and 2 from the time button, both
                // acting on this field's EditText.
                butonConvertirFecha.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ModificarValorCampo(editText, 1);
                    }
                });
                buttonConvertirHora.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ModificarValorCampo(editText, 2);
                    }
                });
                break;
            case 2:
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                // setRawInputType only picks the keyboard. Unlike setInputType, it installs no key
                // listener, so the typed characters are not filtered.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;
            case 3:
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setRawInputType(InputType.TYPE_CLASS_DATETIME|InputType.TYPE_DATETIME_VARIATION_TIME);
                // Not focusable but clickable, so a tap opens the picker instead of the soft
                // keyboard. The text is then set only through Util.obtenerFecha.
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Util.obtenerFecha(editText,context);
                    }
                });

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;
            case 4:
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setRawInputType(InputType.TYPE_CLASS_DATETIME|InputType.TYPE_DATETIME_VARIATION_TIME);
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Util.obtenerFechaHora(editText,context);
                    }
                });

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;
            // Text field with an optional QR button. The same weight and width arithmetic as type
            // 1 applies: base width 0 for the text and 1*density+1 px for the button.
            case 5:

                float scale1 = getResources().getDisplayMetrics().density;
                int pixels = (int) (0 * scale1 + 0.5f);
                int widthDivider = 1;
                int pixelsDivider = (int) (widthDivider * scale1 + 1.0f);

                LinearLayout.LayoutParams parametroColumna_editText=new TableLayout.LayoutParams(pixels,LinearLayout.LayoutParams.WRAP_CONTENT,0.9f);
                LinearLayout.LayoutParams parametroColumna_image = new TableLayout.LayoutParams(pixelsDivider, LinearLayout.LayoutParams.WRAP_CONTENT,5f);
                LinearLayout column_text = new LinearLayout(this);
                column_text.setOrientation(LinearLayout.VERTICAL);
                column_text.setLayoutParams(parametroColumna_editText);
                LinearLayout column_qr = new LinearLayout(this);
                column_qr.setOrientation(LinearLayout.VERTICAL);
                column_qr.setLayoutParams(parametroColumna_image);

                // The same fallback to 0 as in type 1, on empty, non-JSON or missing "activarQR".
                int activarQRLote=0;
                if(!campo.getTablaForanea().equals(""))
                {
                    try {
                        JsonObject form = (JsonObject) new JsonParser().parse((campo.getTablaForanea()));
                        activarQRLote = form.get("activarQR").getAsInt();
                    }catch (Exception e){

                    }
                }

                Button qr_campo = new Button(this);
                Drawable imagen_qr_campo= ContextCompat.getDrawable(context, 2131230948);
                qr_campo.setBackground(imagen_qr_campo);
                qr_campo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                column_qr.addView(qr_campo);

                qr_campo.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Unlike types 1 and 17, this leaves campoFromLinea at whatever an earlier
                        // tap stored.
                        idCampoFrom=campo.get_id();
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED)
                        {
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrCampo();
                        }
                        else
                            PedirPermisoCamara();
                    }
                });

                editText.setLayoutParams(parametroColumna_editText);
                column_text.addView(editText);
                row.addView(column_text);
                // The QR column is attached only when activarQR is 1. Otherwise the button exists
                // but is never shown, and the field stays editable.
                if(activarQRLote==1) {
                    editText.setEnabled(false);
                    row.addView(column_qr);
                }
                row.setGravity(Gravity.CENTER_VERTICAL);
                linearLayoutPreguntas.addView(row);
                break;
            case 9:

                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Disabled, so the user cannot type here.
                editText.setEnabled(false);

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);




                break;

            case 12:

                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view) {

                        // Mapa is built only when checkPermissions() returns true. The instance is
                        // not kept.
                        if(checkPermissions())
                        {
                             Mapa mapa= new Mapa(context, editText);
                        }

                    }
                });

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;

            case 14:
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

                editText.setRawInputType(InputType.TYPE_DATETIME_VARIATION_TIME);
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Util.obtenerHora(editText,context);
                    }
                });

                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(editText);
                linearLayoutPreguntas.addView(row);
                break;
            case 16:
                /**Imagenes Button con ID de imagen**/

                float scale3 = getResources().getDisplayMetrics().density;
                int dpAsPixels3 = (int) (0 * scale3 + 0.5f);
                int widthDivider3 = 1;
                int pixelsDivider3 = (int) (widthDivider3 * scale3 + 1.0f);

                LinearLayout.LayoutParams param_columna_texto=new TableLayout.LayoutParams(dpAsPixels3,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
                LinearLayout.LayoutParams param_columna_btnImagen = new TableLayout.LayoutParams(pixelsDivider3, LinearLayout.LayoutParams.WRAP_CONTENT,3.2f);

                LinearLayout column_texto = new LinearLayout(this);
                column_texto.setOrientation(LinearLayout.VERTICAL);
                column_texto.setLayoutParams(param_columna_texto);

                LinearLayout column_btnimage = new LinearLayout(this);
                column_btnimage.setOrientation(LinearLayout.VERTICAL);
                column_btnimage.setLayoutParams(param_columna_btnImagen);
                editText.setEnabled(false);
                // This local shadows the ButuImag field. The listener and respuestasImageButton
                // get this local button, and the field is not assigned here.
                ImageButton ButuImag=new ImageButton(this);
                ButuImag.setId(campo.get_id());
                ButuImag.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                ButuImag.setBackground(ContextCompat.getDrawable(context, 2131231024));
                ButuImag.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Above API 30 the gallery check is READ_MEDIA_IMAGES, otherwise
                        // READ_EXTERNAL_STORAGE. CAMERA is required in both branches, and if
                        // either permission is missing, permission is requested instead.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                        {
                            if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED&&
                                    ContextCompat.checkSelfPermission(FormularioDinamico.this, READ_MEDIA_IMAGES)== PackageManager.PERMISSION_GRANTED)
                            {
                                addEventDatoAdjunto(editText,campo,ButuImag);
                            }else {
                                PedirPermisoCamaraFotos();
                            }
                        }
                        else {
                            if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED&&
                                    ContextCompat.checkSelfPermission(FormularioDinamico.this, READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
                            {
                                addEventDatoAdjunto(editText,campo,ButuImag);
                            }else {
                                PedirPermisoCamaraFotos();
                            }
                        }
                    }
                });
                column_texto.addView(editText);
                row.addView(column_texto);

                contantiner2.addView(ButuImag);
                row.addView(contantiner2);

                row.setGravity(Gravity.CENTER_VERTICAL);
                linearLayoutPreguntas.addView(row);

                // The decimal id string, matching the respuestasImageView key format.
                String key16 ="" + campo.get_id();
                respuestasImageButton.put(key16, ButuImag);
                break;
            case 17:
                /**Posicion geografica**/

                float scale = getResources().getDisplayMetrics().density;
                // dpAsPixels is always 0. At density 3.0, pixelsdivider is (int)(3+1)=4 px.
                int dpAsPixels = (int) (0 * scale + 0.5f);
                int widthDividerpx = 1;
                int pixelsdivider = (int) (widthDividerpx* scale + 1.0f);

                // The weights are 1, 1.5, 1, 1.3 and 1.3, a total of 6.1. For example, the
                // separator column gets 1.5/6.1 of the leftover width.
                TableLayout.LayoutParams parametroColumna_coorX=new TableLayout.LayoutParams(dpAsPixels,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
                TableLayout.LayoutParams parametroColumna_coorY=new TableLayout.LayoutParams(dpAsPixels,LinearLayout.LayoutParams.WRAP_CONTENT,1.5f);
                TableLayout.LayoutParams parametroColumna_coorZ=new TableLayout.LayoutParams(dpAsPixels,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
                TableLayout.LayoutParams parametroColumna_image=new TableLayout.LayoutParams(pixelsdivider, LinearLayout.LayoutParams.WRAP_CONTENT,1.3f);
                TableLayout.LayoutParams parametroColumna_qr_arbol=new TableLayout.LayoutParams(pixelsdivider, LinearLayout.LayoutParams.WRAP_CONTENT,1.3f);

                LinearLayout columna_coorX=new LinearLayout(this);
                columna_coorX.setOrientation(LinearLayout.VERTICAL);
                columna_coorX.setLayoutParams(parametroColumna_coorX);

                LinearLayout columna_coormed=new LinearLayout(this);
                columna_coormed.setOrientation(LinearLayout.VERTICAL);
                columna_coormed.setLayoutParams(parametroColumna_coorY);

                LinearLayout columna_coorY=new LinearLayout(this);
                columna_coorY.setOrientation(LinearLayout.VERTICAL);
                columna_coorY.setLayoutParams(parametroColumna_coorZ);

                LinearLayout columna_mapa=new LinearLayout(this);
                columna_mapa.setOrientation(LinearLayout.VERTICAL);
                columna_mapa.setLayoutParams(parametroColumna_image);

                LinearLayout columna_qr_arbol=new LinearLayout(this);
                columna_qr_arbol.setOrientation(LinearLayout.VERTICAL);
                columna_qr_arbol.setLayoutParams(parametroColumna_qr_arbol);

                Button mapa = new Button(this);

                Drawable icon_mapa= ContextCompat.getDrawable(context, 2131230981);
                mapa.setBackground(icon_mapa);
                columna_mapa.addView(mapa);

                Button qr_arbol = new Button(this);

                Drawable icon_arbol= ContextCompat.getDrawable(context, 2131230948);
                qr_arbol.setBackground(icon_arbol);
                qr_arbol.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                columna_qr_arbol.addView(qr_arbol);

                qr_arbol.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Records both inputs of this field, linea (first number) and idCampoFrom,
                        // before the scanner or the permission request. This type opens
                        // abrirLectorQrLote, not abrirLectorQrCampo.
                        campoFromLinea=linea;
                        idCampoFrom=campo.get_id();
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, CAMERA)== PackageManager.PERMISSION_GRANTED)
                        {
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrLote();
                        }
                        else
                            PedirPermisoCamara();
                    }
                });

                // Replaces the field for every type 17 field. After several are built, linea
                // refers only to the last one's first input, and types 1 and 17 read it at tap
                // time.
                linea = new EditText(this);

                TextView separador=new TextView(this);

                linea.setInputType(InputType.TYPE_CLASS_NUMBER);
                linea.setBackground(ContextCompat.getDrawable(context, 2131230823));

                columna_coorX.addView(linea);

                separador.setText("-");
                separador.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

                columna_coormed.addView(separador);

                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // This LayoutParams object is shared with columna_coorX, so changing it affects
                // both views.
                editText.setLayoutParams(parametroColumna_coorX);
                columna_coorY.addView(editText);

                row.addView(columna_coorX);
                row.addView(columna_coormed);
                row.addView(columna_coorY);
                row.addView(columna_mapa);
                row.addView(columna_qr_arbol);
                row.setGravity(Gravity.CENTER_VERTICAL);
                linearLayoutPreguntas.addView(row);

                mapa.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The map opens only with ACCESS_FINE_LOCATION. Otherwise permission is
                        // requested, and the map is not opened on this tap.
                        if (ContextCompat.checkSelfPermission(FormularioDinamico.this, ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED)
                        {
                            abrirMapaArboles(campo);
                        }else{
                            PedirPermisoUbicacion();
                        }
                    }
                });

                break;
            case 18:
                /**Firma**/
                float scale11 = getResources().getDisplayMetrics().density;
                int dpAsPixels11 = (int) (0 * scale11 + 0.5f);

                LinearLayout.LayoutParams parametro1=new TableLayout.LayoutParams(dpAsPixels11,LinearLayout.LayoutParams.WRAP_CONTENT,0.9f);
                LinearLayout.LayoutParams parametro_vertical=new TableLayout.LayoutParams(dpAsPixels11,LinearLayout.LayoutParams.WRAP_CONTENT,1f);

                LinearLayout contante_image = new LinearLayout(this);
                contante_image.setOrientation(LinearLayout.HORIZONTAL);
                contante_image.setLayoutParams(parametro1);

                LinearLayout contante_vertical = new LinearLayout(this);
                contante_vertical.setOrientation(LinearLayout.HORIZONTAL);
                contante_vertical.setLayoutParams(parametro_vertical);
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                // No soft keyboard and no focus, so the text changes only through code such as
                // capturarFirma.
                editText.setRawInputType(InputType.TYPE_NULL);

                ImageView imageView = new ImageView(this);
                imageView.setId(campo.get_id());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setBackground(ContextCompat.getDrawable(context, 2131230998));
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // A new dialog and a new CaptureBitmapView are made on every tap. mSig is
                        // overwritten each time and always refers to the most recently opened pad.
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(2131558713);
                        dialog.setTitle("Agregar Firma");

                        LinearLayout linearLayout = dialog.findViewById(2131363050);
                        mSig = new CaptureBitmapView(context,null);
                        linearLayout.addView(mSig);

                        Button bt_aceptarFirma=(Button)dialog.findViewById(2131362048);
                        // Reads mSig at accept time, then passes the ids of editText and
                        // imageView. Both equal campo.get_id().
                        bt_aceptarFirma.setOnClickListener(abc->
                        {
                            Bitmap bp_firma = mSig.getBitmap();
                            capturarFirma(editText.getId(),bp_firma,imageView.getId());
                            dialog.dismiss();
                        });

                        Button bt_limpiarFirma=(Button)dialog.findViewById(2131362487);
                        bt_limpiarFirma.setOnClickListener(abc->
                        {
                            // Clears only the drawing on the pad. The field and the image keep any
                            // signature accepted earlier.
                            mSig.ClearCanvas();
                        });

                        Button bt_canceFirma=(Button)dialog.findViewById(2131362021);
                        bt_canceFirma.setOnClickListener(abc->{
                            dialog.dismiss();
                        });
                        dialog.show();
                    }
                });
                contante_image.addView(imageView);
                contante_image.setGravity(Gravity.CENTER);
                contante_vertical.addView(editText);
                row.setOrientation(LinearLayout.VERTICAL);
                row.addView( contante_vertical);
                row.addView(contante_image);
                linearLayoutPreguntas.addView(row);

                // The decimal id string is the key, the same format as respuestasImageButton.
                String key = "" + campo.get_id();
                respuestasImageView.put(key, imageView);
                break;


            default:
                break;
        }

        // Runs for every type, and replaces any earlier entry for an equal Campo.
        respuestasEditText.put(campo, editText);
    }

    /**
     * TextWatcher adapter that hands the subclass the view it was built for. Only afterTextChanged
     * does work.
     */
    public abstract class TextChangedListener<T> implements TextWatcher
    {
        private T target;

        public TextChangedListener(T target)
        {
            this.target = target;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Forwards to the two-argument overload, so subclasses get the final text once per change
         * instead of the before and during callbacks.
         */
        @Override
        public void afterTextChanged(Editable s) {
            this.onTextChanged(target, s);
        }

        /**
         * This overload, not the four-argument TextWatcher one, is the one subclasses must
         * override. It takes the target and the edited text.
         */
        public abstract void onTextChanged(T target, Editable s);
    }
}
