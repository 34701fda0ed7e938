/*
 * Wraps the view tree of the reporte_cosecha_detalle layout, whose root is a TabHost, in one
 * object holding a typed reference to each named view, including the tab strip and the tab content
 * frame. Both inflate methods end in bind, which looks up every view by id in a fixed order and
 * builds the object only when all are found, so no field of a returned binding is null. The first
 * missing id ends the lookups and is reported by resource name in a NullPointerException.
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

import siam.sigaind.com.siiam.R;

/**
 * Built only through bind because the constructor is private; each public field is final and
 * refers to a view inside the tree returned by getRoot.
 */
public final class ReporteCosechaDetalleBinding {
  /**
   * The TabHost at the top of the tree, the same object that the tabhost field holds.
   */
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final ImageButton ImageButton01;

  @NonNull
  public final ImageButton ImageButton10;

  @NonNull
  public final ListView ListAlce;

  @NonNull
  public final ListView ListDescargue;

  @NonNull
  public final EditText NumRacimos;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final ListView listCosecha;

  @NonNull
  public final Button pickDate;

  @NonNull
  public final Spinner spnLaborAlce;

  @NonNull
  public final Spinner spnLaborCosecha;

  @NonNull
  public final Spinner spnLaborDescargue;

  @NonNull
  public final Spinner spnLotes;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * Found under the platform id android.R.id.tabcontent rather than an app id; TabHost expects its
   * content frame and tab widget to carry these platform ids.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Set by casting the root in bind, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  /**
   * Assigns each argument to its field without checks; bind is the only caller and passes only
   * non-null views.
   */
  private ReporteCosechaDetalleBinding(@NonNull TabHost rootView,
      @NonNull ImageButton ImageButton01, @NonNull ImageButton ImageButton10,
      @NonNull ListView ListAlce, @NonNull ListView ListDescargue, @NonNull EditText NumRacimos,
      @NonNull TextView dateDisplay, @NonNull ImageButton imageButton1,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton5, @NonNull LinearLayout layoutInformeRepor,
      @NonNull ListView listCosecha, @NonNull Button pickDate, @NonNull Spinner spnLaborAlce,
      @NonNull Spinner spnLaborCosecha, @NonNull Spinner spnLaborDescargue,
      @NonNull Spinner spnLotes, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TextView textView1, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.ImageButton01 = ImageButton01;
    this.ImageButton10 = ImageButton10;
    this.ListAlce = ListAlce;
    this.ListDescargue = ListDescargue;
    this.NumRacimos = NumRacimos;
    this.dateDisplay = dateDisplay;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton5 = imageButton5;
    this.layoutInformeRepor = layoutInformeRepor;
    this.listCosecha = listCosecha;
    this.pickDate = pickDate;
    this.spnLaborAlce = spnLaborAlce;
    this.spnLaborCosecha = spnLaborCosecha;
    this.spnLaborDescargue = spnLaborDescargue;
    this.spnLotes = spnLotes;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.textView1 = textView1;
    this.textView3 = textView3;
  }

  /**
   * Returns the TabHost root, for setting as content or adding to a parent.
   */
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root receives no parent-based
   * layout parameters.
   */
  @NonNull
  public static ReporteCosechaDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporteCosechaDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that this method controls attachment; parent, if
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.reporte_cosecha_detalle, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 23 child views by id in the listed order, plus the root as tabhost, and fails on the
   * first one that is absent. Order matters only for which id is reported: with both tab1 and tab2
   * absent, the exception names tab1 because its lookup comes first.
   */
  @NonNull
  public static ReporteCosechaDetalleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out of this labelled block so the constructor call is skipped, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.ImageButton01;
      ImageButton ImageButton01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageButton01 == null) {
        break missingId;
      }

      id = R.id.ImageButton10;
      ImageButton ImageButton10 = ViewBindings.findChildViewById(rootView, id);
      if (ImageButton10 == null) {
        break missingId;
      }

      id = R.id.ListAlce;
      ListView ListAlce = ViewBindings.findChildViewById(rootView, id);
      if (ListAlce == null) {
        break missingId;
      }

      id = R.id.ListDescargue;
      ListView ListDescargue = ViewBindings.findChildViewById(rootView, id);
      if (ListDescargue == null) {
        break missingId;
      }

      id = R.id.NumRacimos;
      EditText NumRacimos = ViewBindings.findChildViewById(rootView, id);
      if (NumRacimos == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton5;
      ImageButton imageButton5 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.listCosecha;
      ListView listCosecha = ViewBindings.findChildViewById(rootView, id);
      if (listCosecha == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.spnLaborAlce;
      Spinner spnLaborAlce = ViewBindings.findChildViewById(rootView, id);
      if (spnLaborAlce == null) {
        break missingId;
      }

      id = R.id.spnLaborCosecha;
      Spinner spnLaborCosecha = ViewBindings.findChildViewById(rootView, id);
      if (spnLaborCosecha == null) {
        break missingId;
      }

      id = R.id.spnLaborDescargue;
      Spinner spnLaborDescargue = ViewBindings.findChildViewById(rootView, id);
      if (spnLaborDescargue == null) {
        break missingId;
      }

      id = R.id.spnLotes;
      Spinner spnLotes = ViewBindings.findChildViewById(rootView, id);
      if (spnLotes == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // The two tab container views use platform ids, so on failure the reported name comes from
      // the android package rather than this app's.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The root is taken as the TabHost directly; if bind was given another view type, this cast
      // throws ClassCastException after the earlier lookups succeed.
      TabHost tabhost = (TabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so all arguments are non-null.
      return new ReporteCosechaDetalleBinding((TabHost) rootView, ImageButton01, ImageButton10,
          ListAlce, ListDescargue, NumRacimos, dateDisplay, imageButton1, imageButton2, imageButton3,
          imageButton5, layoutInformeRepor, listCosecha, pickDate, spnLaborAlce, spnLaborCosecha,
          spnLaborDescargue, spnLotes, tab1, tab2, tabcontent, tabhost, tabs, textView1, textView3);
    }
    // Resolves the stored id to its package:type/entry name, so the message names the missing view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
