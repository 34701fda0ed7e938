/*
 * Gives typed, non-null handles to the views of the programacion_obras_contra layout, whose root
 * is a DrawerLayout. Both inflate overloads end in bind, and callers can also pass an already
 * inflated tree to bind directly. bind resolves every child id in a fixed order and only then
 * calls the private constructor, so an instance exists only when the whole tree is present. The
 * fields are final, so one instance stays tied to one view tree for its whole life. A missing
 * child stops binding with a NullPointerException that names that child's id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * The constructor is private, so instances come only from bind, and each public field is
 * guaranteed non-null once an instance exists.
 */
public final class ProgramacionObrasContraBinding {
  /**
   * Exposed through getRoot. bind casts the given view to DrawerLayout only at its final step,
   * after every child lookup has succeeded, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner cbmContratista;

  @NonNull
  public final Spinner cbmLabor;

  @NonNull
  public final Spinner cbmLote;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final EditText ha;

  /**
   * Both imageButton fields are FloatingActionButton from the com.getbase library, not the
   * platform ImageButton, so code that uses them must go through that library's API.
   */
  @NonNull
  public final FloatingActionButton imageButton3;

  @NonNull
  public final FloatingActionButton imageButton4;

  @NonNull
  public final ListView informeLabores;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView ordenId;

  @NonNull
  public final EditText palmas;

  @NonNull
  public final Button pickDate;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs are bound under the framework ids android.R.id.tabcontent,
   * tabhost and tabs. TabHost.setup() looks up its tab widget and content frame by those same ids,
   * so renaming them in the layout would break the tab setup as well as this binding.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView txtIdLabor;

  @NonNull
  public final TextView txtIdLote;

  /**
   * Only stores the references. No checks run here because bind has already rejected every null
   * before calling it.
   */
  private ProgramacionObrasContraBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner cbmContratista, @NonNull Spinner cbmLabor, @NonNull Spinner cbmLote,
      @NonNull TextView dateDisplay, @NonNull EditText ha,
      @NonNull FloatingActionButton imageButton3, @NonNull FloatingActionButton imageButton4,
      @NonNull ListView informeLabores, @NonNull LinearLayout layoutInformeRepor,
      @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayout3,
      @NonNull TextView ordenId, @NonNull EditText palmas, @NonNull Button pickDate,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView44, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull TextView txtIdLabor, @NonNull TextView txtIdLote) {
    this.rootView = rootView;
    this.cbmContratista = cbmContratista;
    this.cbmLabor = cbmLabor;
    this.cbmLote = cbmLote;
    this.dateDisplay = dateDisplay;
    this.ha = ha;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.informeLabores = informeLabores;
    this.layoutInformeRepor = layoutInformeRepor;
    this.leftDrawer = leftDrawer;
    this.linearLayout3 = linearLayout3;
    this.ordenId = ordenId;
    this.palmas = palmas;
    this.pickDate = pickDate;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView44 = textView44;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.txtIdLabor = txtIdLabor;
    this.txtIdLote = txtIdLote;
  }

  /**
   * Returns the same view passed to bind, typed as DrawerLayout so callers can use drawer methods
   * without a cast.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramacionObrasContraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramacionObrasContraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than the parent. The parent still supplies the layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.programacion_obras_contra, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramacionObrasContraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, past the return, to the error code
    // below. id is set just before each lookup, so after a break it holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.cbmContratista;
      // If a view exists under this id but has another class, this cast throws a
      // ClassCastException instead of the missing-view error. The same holds for every lookup
      // below.
      Spinner cbmContratista = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmContratista == null) {
        break missingId;
      }

      id = R.id.cbmLabor;
      Spinner cbmLabor = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLabor == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      Spinner cbmLote = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.ha;
      EditText ha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ha == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      FloatingActionButton imageButton3 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      FloatingActionButton imageButton4 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.informe_labores;
      ListView informeLabores = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (informeLabores == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ordenId;
      TextView ordenId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ordenId == null) {
        break missingId;
      }

      id = R.id.palmas;
      EditText palmas = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palmas == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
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

      // This id comes from the framework's android.R class, not the app's R, unlike the lookups
      // above it.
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

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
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

      // Reached only after all 26 child lookups succeed. The cast of rootView is the last check
      // and can still throw if the root is not a DrawerLayout.
      return new ProgramacionObrasContraBinding((DrawerLayout) rootView, cbmContratista, cbmLabor,
          cbmLote, dateDisplay, ha, imageButton3, imageButton4, informeLabores, layoutInformeRepor,
          leftDrawer, linearLayout3, ordenId, palmas, pickDate, tab1, tab2, tabcontent, tabhost,
          tabs, textView3, textView4, textView44, textView50, textView51, txtIdLabor, txtIdLote);
    }
    // Example: if the layout lacks palmas, id still holds R.id.palmas. getResourceName returns the
    // full package:type/entry name ending in id/palmas, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
