/*
 * Binds the views of the activity_reporte_calidad_mp layout to typed final fields, so an activity
 * reaches its button, image, text fields and labels through one object. Either inflate method
 * builds the tree and hands it to bind. bind finds each child by id in a fixed order and passes
 * them positionally to the private constructor. All nine views are required: the first one not
 * found stops binding with a NullPointerException that names its id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteCalidadMpBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button BtnRegistrar;

  @NonNull
  public final ImageView imagenView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText tfMuestra;

  @NonNull
  public final TextInputEditText tfObservacion;

  @NonNull
  public final TextView tvConsecutivo;

  @NonNull
  public final TextView tvEvaluacion;

  @NonNull
  public final TextView tvMateriaPrima;

  @NonNull
  public final TextView textView111;

  /**
   * Parameters follow bind's lookup order, which puts textView111 before tfMuestra, unlike the
   * field declarations; bind is the only caller, so a new view needs matching edits in both.
   */
  private ActivityReporteCalidadMpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button BtnRegistrar, @NonNull ImageView imagenView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView111,
      @NonNull EditText tfMuestra, @NonNull TextInputEditText tfObservacion,
      @NonNull TextView tvConsecutivo, @NonNull TextView tvEvaluacion,
      @NonNull TextView tvMateriaPrima) {
    this.rootView = rootView;
    this.BtnRegistrar = BtnRegistrar;
    this.imagenView = imagenView;
    this.linearLayout = linearLayout;
    this.textView111 = textView111;
    this.tfMuestra = tfMuestra;
    this.tfObservacion = tfObservacion;
    this.tvConsecutivo = tvConsecutivo;
    this.tvEvaluacion = tvEvaluacion;
    this.tvMateriaPrima = tvMateriaPrima;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReporteCalidadMpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReporteCalidadMpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so LayoutInflater returns the layout root itself rather than the
    // parent, which is what bind needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_reporte_calidad_mp, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReporteCalidadMpBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor call, so a partly filled
    // binding is never built.
    missingId: {
      id = R.id.BtnRegistrar;
      Button BtnRegistrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (BtnRegistrar == null) {
        break missingId;
      }

      id = R.id.imagenView;
      ImageView imagenView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      // The layout id is tf_muestra while the field is tfMuestra; search the XML by the id.
      id = R.id.tf_muestra;
      EditText tfMuestra = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfMuestra == null) {
        break missingId;
      }

      id = R.id.tfObservacion;
      TextInputEditText tfObservacion = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfObservacion == null) {
        break missingId;
      }

      id = R.id.tvConsecutivo;
      TextView tvConsecutivo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutivo == null) {
        break missingId;
      }

      id = R.id.tvEvaluacion;
      TextView tvEvaluacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluacion == null) {
        break missingId;
      }

      id = R.id.tvMateriaPrima;
      TextView tvMateriaPrima = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMateriaPrima == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root type
      // throws ClassCastException.
      return new ActivityReporteCalidadMpBinding((CoordinatorLayout) rootView, BtnRegistrar,
          imagenView, linearLayout, textView111, tfMuestra, tfObservacion, tvConsecutivo,
          tvEvaluacion, tvMateriaPrima);
    }
    // Example: if tvEvaluacion is absent, seven lookups succeed, id stays R.id.tvEvaluacion, and
    // the message ends with a name of the form package:id/tvEvaluacion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
