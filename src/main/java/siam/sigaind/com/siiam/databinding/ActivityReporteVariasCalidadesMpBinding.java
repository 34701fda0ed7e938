/*
 * Binds the inflated activity_reporte_varias_calidades_mp layout to typed fields. The inflate
 * methods build the view tree and hand its root to bind. bind looks up eighteen descendant views
 * by id, casts each one to its declared widget type, and passes them with the root to the private
 * constructor. Callers can either inflate here or inflate elsewhere and call bind. Either way,
 * every listed view must exist under the root, or bind throws before any instance is created.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and non-null once bind returns, so callers can dereference the fields without checks.
 */
public final class ActivityReporteVariasCalidadesMpBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is the same object bind received. It stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button BtnRegistrar;

  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final ImageView imagenView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final EditText tfMuestra;

  /**
   * Typed as the material TextInputEditText, unlike tfMuestra, which is a plain EditText. The view
   * with this id must be that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText tfObservacion;

  @NonNull
  public final TextView tvConsecutivo;

  @NonNull
  public final TextView tvEvaluacion;

  @NonNull
  public final TextView tvMateriaPrima;

  private ActivityReporteVariasCalidadesMpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button BtnRegistrar, @NonNull TableRow Cabecera,
      @NonNull HorizontalScrollView activityHorizontalView1, @NonNull ImageView imagenView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutTabla,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TableLayout tabla, @NonNull TabWidget tabs,
      @NonNull TextView textView111, @NonNull EditText tfMuestra,
      @NonNull TextInputEditText tfObservacion, @NonNull TextView tvConsecutivo,
      @NonNull TextView tvEvaluacion, @NonNull TextView tvMateriaPrima) {
    this.rootView = rootView;
    this.BtnRegistrar = BtnRegistrar;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.imagenView = imagenView;
    this.linearLayout = linearLayout;
    this.linearLayoutTabla = linearLayoutTabla;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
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
    // Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityReporteVariasCalidadesMpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. No parent-based layout parameters are created for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReporteVariasCalidadesMpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root rather than the parent,
    // and bind needs that root. A given parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_reporte_varias_calidades_mp, parent, false);
    // Attaching happens by hand after inflation. With attachToParent true the parent must be
    // non-null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReporteVariasCalidadesMpBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break its value names exactly the view that was not
    // found.
    int id;
    // The labeled block is the single failure exit. Any null lookup breaks out to the throw after
    // the block, and full success returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If several ids are absent, only
      // the earliest one in this sequence is reported.
      id = R.id.BtnRegistrar;
      // findChildViewById searches below the root and returns null when nothing matches. A match
      // of another class makes this cast throw ClassCastException instead.
      Button BtnRegistrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (BtnRegistrar == null) {
        break missingId;
      }

      id = R.id.Cabecera;
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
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

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // These three ids come from android.R rather than the app's R. TabHost locates its tab
      // widget and content frame by android.R.id.tabs and android.R.id.tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = (TabHost) ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.tfMuestra;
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

      // Reached only after all eighteen lookups succeed. The root cast requires the layout's top
      // element to be a CoordinatorLayout, or it throws ClassCastException.
      return new ActivityReporteVariasCalidadesMpBinding((CoordinatorLayout) rootView, BtnRegistrar,
          Cabecera, activityHorizontalView1, imagenView, linearLayout, linearLayoutTabla, tab1,
          tab2, tabcontent, tabhost, tabla, tabs, textView111, tfMuestra, tfObservacion,
          tvConsecutivo, tvEvaluacion, tvMateriaPrima);
    }
    // Converts the numeric id into its package:type/entry name. For example, a missing tfMuestra
    // yields a name ending in :id/tfMuestra.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it. The failure surfaces at
    // bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
