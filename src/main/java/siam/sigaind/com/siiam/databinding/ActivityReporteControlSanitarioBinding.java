/*
 * Binds the activity_reporte_control_sanitario layout to thirty-three typed final fields plus its
 * CoordinatorLayout root, covering a TabHost with its parts, four spinners, three text input
 * fields, an AutoCompleteTextView, a RecyclerView, a table, scroll containers and two floating
 * buttons. The inflate methods build the tree and delegate to bind. bind looks up every child by
 * id in one fixed sequence and passes the results positionally to the private constructor. Every
 * view is mandatory: the first id not found stops binding with a NullPointerException naming it. A
 * layout variant that drops any of these views therefore cannot be bound by this class.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteControlSanitarioBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete CoordinatorLayout type, so callers need
   * no cast to use it as a coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TableRow Cabecera;

  /**
   * Both floating buttons are the com.getbase library type, not the Material one; the layout must
   * declare that same class or the cast in bind fails.
   */
  @NonNull
  public final FloatingActionButton btnSaveCenso;

  @NonNull
  public final FloatingActionButton button2;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final LinearLayout layoutCalificar;

  @NonNull
  public final LinearLayout layoutDatos;

  @NonNull
  public final LinearLayout layoutEstadoControlSanitario;

  @NonNull
  public final LinearLayout layoutEstadoEnfermedad;

  @NonNull
  public final LinearLayout layoutProductos;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout1111;

  @NonNull
  public final TextView nomLote2;

  @NonNull
  public final RecyclerView recyclerProductos;

  @NonNull
  public final HorizontalScrollView scrollhorizontal;

  @NonNull
  public final ScrollView scrollvertical;

  @NonNull
  public final Spinner spinnerEnfermedad;

  @NonNull
  public final Spinner spinnerEstado;

  @NonNull
  public final Spinner spinnerEstadoControl;

  @NonNull
  public final Spinner spinnerTipoControl;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs use platform ids from android.R rather than the app's R, because
   * TabHost.setup finds its TabWidget and content FrameLayout by android.R.id.tabs and
   * android.R.id.tabcontent.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tablaEvaluar;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textViewTituloTab3;

  @NonNull
  public final TextInputEditText tfLinea;

  @NonNull
  public final TextInputEditText tfObservaciones;

  @NonNull
  public final TextInputEditText tfPalma;

  @NonNull
  public final TextView txtEstadoControlSani;

  /**
   * Typed as AutoCompleteTextView so a suggestions adapter can be attached directly; the layout
   * must declare that type.
   */
  @NonNull
  public final AutoCompleteTextView txtLote;

  /**
   * Parameter order mirrors the lookup order in bind, which is the only caller. Adding or
   * reordering a view means changing the field, this signature, the assignments and the return in
   * bind together. Same-typed neighbours such as the four Spinners or three TextInputEditTexts
   * would silently swap if the order slipped.
   */
  private ActivityReporteControlSanitarioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TableRow Cabecera, @NonNull FloatingActionButton btnSaveCenso,
      @NonNull FloatingActionButton button2, @NonNull FrameLayout fragment,
      @NonNull ImageButton imageButton7, @NonNull LinearLayout layoutCalificar,
      @NonNull LinearLayout layoutDatos, @NonNull LinearLayout layoutEstadoControlSanitario,
      @NonNull LinearLayout layoutEstadoEnfermedad, @NonNull LinearLayout layoutProductos,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout1111,
      @NonNull TextView nomLote2, @NonNull RecyclerView recyclerProductos,
      @NonNull HorizontalScrollView scrollhorizontal, @NonNull ScrollView scrollvertical,
      @NonNull Spinner spinnerEnfermedad, @NonNull Spinner spinnerEstado,
      @NonNull Spinner spinnerEstadoControl, @NonNull Spinner spinnerTipoControl,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TableLayout tablaEvaluar, @NonNull TabWidget tabs,
      @NonNull TextView textView23, @NonNull TextView textViewTituloTab3,
      @NonNull TextInputEditText tfLinea, @NonNull TextInputEditText tfObservaciones,
      @NonNull TextInputEditText tfPalma, @NonNull TextView txtEstadoControlSani,
      @NonNull AutoCompleteTextView txtLote) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.btnSaveCenso = btnSaveCenso;
    this.button2 = button2;
    this.fragment = fragment;
    this.imageButton7 = imageButton7;
    this.layoutCalificar = layoutCalificar;
    this.layoutDatos = layoutDatos;
    this.layoutEstadoControlSanitario = layoutEstadoControlSanitario;
    this.layoutEstadoEnfermedad = layoutEstadoEnfermedad;
    this.layoutProductos = layoutProductos;
    this.linearLayout1 = linearLayout1;
    this.linearLayout1111 = linearLayout1111;
    this.nomLote2 = nomLote2;
    this.recyclerProductos = recyclerProductos;
    this.scrollhorizontal = scrollhorizontal;
    this.scrollvertical = scrollvertical;
    this.spinnerEnfermedad = spinnerEnfermedad;
    this.spinnerEstado = spinnerEstado;
    this.spinnerEstadoControl = spinnerEstadoControl;
    this.spinnerTipoControl = spinnerTipoControl;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tablaEvaluar = tablaEvaluar;
    this.tabs = tabs;
    this.textView23 = textView23;
    this.textViewTituloTab3 = textViewTituloTab3;
    this.tfLinea = tfLinea;
    this.tfObservaciones = tfObservaciones;
    this.tfPalma = tfPalma;
    this.txtEstadoControlSani = txtEstadoControlSani;
    this.txtLote = txtLote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReporteControlSanitarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container; use the three-argument form when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReporteControlSanitarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false: passing true would make LayoutInflater return the parent instead of
    // the layout root, and bind must receive the root itself. The parent is still passed so layout
    // params are built for it.
    View root = inflater.inflate(R.layout.activity_reporte_control_sanitario, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws.
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so a missing or mistyped view fails here at
    // inflate time rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityReporteControlSanitarioBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed and the throw
    // below can name it.
    int id;
    // Each step sets id, fetches the child and breaks on null. A break skips past the constructor
    // call to the throw, so a partly filled binding is never built.
    missingId: {
      id = R.id.Cabecera;
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      // The layout id is btn_saveCenso while the field is btnSaveCenso; search the XML by the id.
      id = R.id.btn_saveCenso;
      FloatingActionButton btnSaveCenso = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCenso == null) {
        break missingId;
      }

      id = R.id.button2;
      FloatingActionButton button2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imageButton7;
      ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton7 == null) {
        break missingId;
      }

      id = R.id.layoutCalificar;
      LinearLayout layoutCalificar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCalificar == null) {
        break missingId;
      }

      id = R.id.layoutDatos;
      LinearLayout layoutDatos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDatos == null) {
        break missingId;
      }

      id = R.id.layoutEstadoControlSanitario;
      LinearLayout layoutEstadoControlSanitario = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEstadoControlSanitario == null) {
        break missingId;
      }

      id = R.id.layoutEstadoEnfermedad;
      LinearLayout layoutEstadoEnfermedad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEstadoEnfermedad == null) {
        break missingId;
      }

      id = R.id.layoutProductos;
      LinearLayout layoutProductos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProductos == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout1111;
      LinearLayout linearLayout1111 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1111 == null) {
        break missingId;
      }

      id = R.id.nomLote2;
      TextView nomLote2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLote2 == null) {
        break missingId;
      }

      id = R.id.recyclerProductos;
      RecyclerView recyclerProductos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductos == null) {
        break missingId;
      }

      id = R.id.scrollhorizontal;
      HorizontalScrollView scrollhorizontal = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollhorizontal == null) {
        break missingId;
      }

      id = R.id.scrollvertical;
      ScrollView scrollvertical = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollvertical == null) {
        break missingId;
      }

      id = R.id.spinnerEnfermedad;
      Spinner spinnerEnfermedad = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEnfermedad == null) {
        break missingId;
      }

      id = R.id.spinnerEstado;
      Spinner spinnerEstado = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstado == null) {
        break missingId;
      }

      id = R.id.spinnerEstadoControl;
      Spinner spinnerEstadoControl = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstadoControl == null) {
        break missingId;
      }

      id = R.id.spinnerTipoControl;
      Spinner spinnerTipoControl = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoControl == null) {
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

      // A platform id, like tabhost and tabs below. getResourceName resolves these too, so a
      // missing one is reported under the android package.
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

      id = R.id.tablaEvaluar;
      TableLayout tablaEvaluar = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablaEvaluar == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textViewTituloTab3;
      TextView textViewTituloTab3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTituloTab3 == null) {
        break missingId;
      }

      id = R.id.tfLinea;
      TextInputEditText tfLinea = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLinea == null) {
        break missingId;
      }

      id = R.id.tfObservaciones;
      TextInputEditText tfObservaciones = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfObservaciones == null) {
        break missingId;
      }

      id = R.id.tfPalma;
      TextInputEditText tfPalma = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfPalma == null) {
        break missingId;
      }

      id = R.id.txtEstadoControlSani;
      TextView txtEstadoControlSani = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEstadoControlSani == null) {
        break missingId;
      }

      id = R.id.txtLote;
      AutoCompleteTextView txtLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLote == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CoordinatorLayout; any other root
      // type throws ClassCastException even though all children were found.
      return new ActivityReporteControlSanitarioBinding((CoordinatorLayout) rootView, Cabecera,
          btnSaveCenso, button2, fragment, imageButton7, layoutCalificar, layoutDatos,
          layoutEstadoControlSanitario, layoutEstadoEnfermedad, layoutProductos, linearLayout1,
          linearLayout1111, nomLote2, recyclerProductos, scrollhorizontal, scrollvertical,
          spinnerEnfermedad, spinnerEstado, spinnerEstadoControl, spinnerTipoControl, tab1, tab2,
          tabcontent, tabhost, tablaEvaluar, tabs, textView23, textViewTituloTab3, tfLinea,
          tfObservaciones, tfPalma, txtEstadoControlSani, txtLote);
    }
    // Example: if the layout lacks spinnerEstado, the seventeen lookups before it succeed and id
    // is left at R.id.spinnerEstado. The message then reads Missing required view with ID:
    // followed by a name of the form package:id/spinnerEstado.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
