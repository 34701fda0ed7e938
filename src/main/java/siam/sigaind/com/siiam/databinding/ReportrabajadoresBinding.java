/*
 * Binds the reportrabajadores layout, whose root is a TabHost, and exposes its required views as
 * final typed fields. Both inflate overloads build the tree and pass its root to bind. bind looks
 * the views up by id one at a time, casts each to its field type and passes them all to the
 * private constructor. Two lookups use the platform ids android.R.id.tabcontent and
 * android.R.id.tabs; every other lookup uses an app id. Any null lookup aborts with a
 * NullPointerException naming the first missing id, and tabhost and getRoot both yield the root
 * itself.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * Instances come only from bind because the constructor is private. The final fields keep the same
 * view references for the life of the binding.
 */
public final class ReportrabajadoresBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to TabHost, so a root of another type ends in
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final Button addTrabajadores;

  @NonNull
  public final Button button12;

  /**
   * Like cantidad and txtHorasTrabajadas, this is bound as EditText, so a view with this id that
   * is only a TextView fails its cast in bind.
   */
  @NonNull
  public final EditText cantProducto;

  @NonNull
  public final EditText cantidad;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ListView informeLabores;

  @NonNull
  public final LinearLayout layoutInformeReport;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final ListView listProductos;

  @NonNull
  public final ListView listTrabaj;

  @NonNull
  public final TextView nomLabor;

  @NonNull
  public final TextView nomLabor2;

  @NonNull
  public final TextView nomLote2;

  @NonNull
  public final TextView ordenId;

  @NonNull
  public final Button pickDate;

  @NonNull
  public final Spinner spnLotes;

  @NonNull
  public final Spinner spnProducto;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab4;

  /**
   * Found under the platform id android.R.id.tabcontent; TabHost itself locates its content frame
   * by this id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * The same object as rootView, since bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final TabHost tabhost;

  /**
   * Found under the platform id android.R.id.tabs, which TabHost uses to locate its tab strip.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final EditText txtHorasTrabajadas;

  @NonNull
  public final TextView txtIdLabor;

  @NonNull
  public final TextView txtIdLote;

  /**
   * Stores only views that bind has already found and null-checked. The arguments are positional,
   * and many share a type, so they must stay in the order of the parameters.
   */
  private ReportrabajadoresBinding(@NonNull TabHost rootView, @NonNull Button addTrabajadores,
      @NonNull Button button12, @NonNull EditText cantProducto, @NonNull EditText cantidad,
      @NonNull TextView dateDisplay, @NonNull ImageButton imageButton1,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton4, @NonNull ImageButton imageButton5,
      @NonNull ListView informeLabores, @NonNull LinearLayout layoutInformeReport,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout17,
      @NonNull ListView listProductos, @NonNull ListView listTrabaj, @NonNull TextView nomLabor,
      @NonNull TextView nomLabor2, @NonNull TextView nomLote2, @NonNull TextView ordenId,
      @NonNull Button pickDate, @NonNull Spinner spnLotes, @NonNull Spinner spnProducto,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab4,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TextView textView1, @NonNull TextView textView120, @NonNull TextView textView2,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView5,
      @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull EditText txtHorasTrabajadas, @NonNull TextView txtIdLabor,
      @NonNull TextView txtIdLote) {
    this.rootView = rootView;
    this.addTrabajadores = addTrabajadores;
    this.button12 = button12;
    this.cantProducto = cantProducto;
    this.cantidad = cantidad;
    this.dateDisplay = dateDisplay;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.informeLabores = informeLabores;
    this.layoutInformeReport = layoutInformeReport;
    this.linearLayout1 = linearLayout1;
    this.linearLayout17 = linearLayout17;
    this.listProductos = listProductos;
    this.listTrabaj = listTrabaj;
    this.nomLabor = nomLabor;
    this.nomLabor2 = nomLabor2;
    this.nomLote2 = nomLote2;
    this.ordenId = ordenId;
    this.pickDate = pickDate;
    this.spnLotes = spnLotes;
    this.spnProducto = spnProducto;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab4 = tab4;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.textView1 = textView1;
    this.textView120 = textView120;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView5 = textView5;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.txtHorasTrabajadas = txtHorasTrabajadas;
    this.txtIdLabor = txtIdLabor;
    this.txtIdLote = txtIdLote;
  }

  /**
   * Narrows the View returned under the ViewBinding interface to TabHost, so callers can use tab
   * methods without a cast.
   */
  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the root gets no layout parameters from a container and is
   * placed in no hierarchy.
   */
  @NonNull
  public static ReportrabajadoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false; a null parent with true
   * fails at addView with NullPointerException.
   */
  @NonNull
  public static ReportrabajadoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater derive layout parameters from parent
    // without adding the view. The explicit addView below is then the single attach step, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.reportrabajadores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id against rootView in one pass and returns on the first complete set. A view
   * found under the right id but of another class fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public static ReportrabajadoresBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookups run in the order of the field names sorted as strings, for example cantProducto
    // before cantidad. When several views are missing, only the first in this sequence is
    // reported.
    missingId: {
      id = R.id.addTrabajadores;
      Button addTrabajadores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addTrabajadores == null) {
        break missingId;
      }

      id = R.id.button12;
      Button button12 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.cantProducto;
      EditText cantProducto = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantProducto == null) {
        break missingId;
      }

      id = R.id.cantidad;
      EditText cantidad = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantidad == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      // The five image buttons are checked one by one. A gap at imageButton3 stops the block there
      // and leaves imageButton4 and imageButton5 unchecked.
      id = R.id.imageButton1;
      ImageButton imageButton1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.imageButton5;
      ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = R.id.informeLabores;
      ListView informeLabores = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (informeLabores == null) {
        break missingId;
      }

      id = R.id.layoutInformeReport;
      LinearLayout layoutInformeReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeReport == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.listProductos;
      ListView listProductos = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listProductos == null) {
        break missingId;
      }

      id = R.id.listTrabaj;
      ListView listTrabaj = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listTrabaj == null) {
        break missingId;
      }

      id = R.id.nomLabor;
      TextView nomLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLabor == null) {
        break missingId;
      }

      id = R.id.nomLabor2;
      TextView nomLabor2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLabor2 == null) {
        break missingId;
      }

      id = R.id.nomLote2;
      TextView nomLote2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLote2 == null) {
        break missingId;
      }

      id = R.id.ordenId;
      TextView ordenId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ordenId == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.spnLotes;
      Spinner spnLotes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLotes == null) {
        break missingId;
      }

      id = R.id.spnProducto;
      Spinner spnProducto = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnProducto == null) {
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

      id = R.id.tab4;
      LinearLayout tab4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // Platform id, looked up the same way as app ids; a missing content frame is reported here
      // before any textView lookup runs.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // Taken by cast, not lookup, so this step cannot leave the block; it runs only after every
      // earlier lookup has succeeded.
      TabHost tabhost = (TabHost) rootView;

      // Platform id for the tab strip. It is checked after the root cast, so a non-TabHost root
      // fails before this lookup.
      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // String ordering places textView120 before textView2, so if both are absent, textView120 is
      // the one named.
      id = R.id.textView120;
      TextView textView120 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.txtHorasTrabajadas;
      EditText txtHorasTrabajadas = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtHorasTrabajadas == null) {
        break missingId;
      }

      id = R.id.txtIdLabor;
      TextView txtIdLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLabor == null) {
        break missingId;
      }

      id = R.id.txtIdLote;
      TextView txtIdLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLote == null) {
        break missingId;
      }

      // The root is cast once more for the rootView parameter, giving the same object already held
      // in tabhost.
      return new ReportrabajadoresBinding((TabHost) rootView, addTrabajadores, button12, cantProducto,
          cantidad, dateDisplay, imageButton1, imageButton2, imageButton3, imageButton4, imageButton5,
          informeLabores, layoutInformeReport, linearLayout1, linearLayout17, listProductos,
          listTrabaj, nomLabor, nomLabor2, nomLote2, ordenId, pickDate, spnLotes, spnProducto, tab1,
          tab2, tab4, tabcontent, tabhost, tabs, textView1, textView120, textView2, textView22,
          textView23, textView5, textView50, textView51, txtHorasTrabajadas, txtIdLabor, txtIdLote);
    }
    // Only a break reaches this line, so id is the first missing one. getResourceName also
    // resolves platform ids: a missing tab strip yields android:id/tabs in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
