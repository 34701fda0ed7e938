/*
 * Binds the views of the levantamiento_palmas layout, whose root is a TabHost, to typed final
 * fields so callers reach them without their own findViewById calls. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up every required child by ID in a
 * fixed order and calls the private constructor only once all of them are found. The first missing
 * child stops the lookup and is reported by resource name in a NullPointerException, so an
 * instance never holds a null field. getRoot returns the same TabHost object that the tabhost
 * field holds.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; every field is final and set once.
 */
public final class LevantamientoPalmasBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as TabHost because bind casts the given root to that type;
   * any other root view makes bind throw ClassCastException.
   */
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final EditText Latit;

  @NonNull
  public final EditText Longit;

  @NonNull
  public final Spinner cbmLote;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ListView informeLabores;

  @NonNull
  public final TextView labelCantidad;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final EditText linea;

  @NonNull
  public final EditText palma;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * Found under the framework ID android.R.id.tabcontent rather than an app ID, because TabHost
   * expects its content frame under that ID.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field and getRoot always return one instance.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView77;

  /**
   * Receives the root twice, as rootView and as tabhost. It only stores references and checks
   * nothing, so bind must resolve every argument first.
   */
  private LevantamientoPalmasBinding(@NonNull TabHost rootView, @NonNull EditText Latit,
      @NonNull EditText Longit, @NonNull Spinner cbmLote, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton4, @NonNull ListView informeLabores,
      @NonNull TextView labelCantidad, @NonNull LinearLayout layoutInformeRepor,
      @NonNull EditText linea, @NonNull EditText palma, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull TextView textView77) {
    this.rootView = rootView;
    this.Latit = Latit;
    this.Longit = Longit;
    this.cbmLote = cbmLote;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.informeLabores = informeLabores;
    this.labelCantidad = labelCantidad;
    this.layoutInformeRepor = layoutInformeRepor;
    this.linea = linea;
    this.palma = palma;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView77 = textView77;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static LevantamientoPalmasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params are built for that container. It always
   * passes false to the inflater and adds the view itself when attachToParent is true, so true
   * with a null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static LevantamientoPalmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.levantamiento_palmas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a failed lookup throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static LevantamientoPalmasBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, and break missingId jumps past the return to the throw
    // with that id still set. The exception therefore names the first absent view in the order
    // listed here. For example, if palma is missing and everything before it is present, the
    // message names R.id.palma and the later IDs are never checked.
    missingId: {
      id = R.id.Latit;
      // findChildViewById searches below rootView. The cast throws ClassCastException if a view
      // with this ID has another type.
      EditText Latit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (Latit == null) {
        break missingId;
      }

      id = R.id.Longit;
      EditText Longit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (Longit == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      Spinner cbmLote = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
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

      id = R.id.informe_labores;
      ListView informeLabores = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (informeLabores == null) {
        break missingId;
      }

      id = R.id.labelCantidad;
      TextView labelCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCantidad == null) {
        break missingId;
      }

      id = R.id.layout_informe_repor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.linea;
      EditText linea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      id = R.id.palma;
      EditText palma = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palma == null) {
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

      // The tab content frame and the tab strip use framework IDs because TabHost finds these two
      // children by android.R.id.tabcontent and android.R.id.tabs.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root itself is the TabHost, and this is the
      // same cast applied to rootView in the constructor call below.
      TabHost tabhost = (TabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      return new LevantamientoPalmasBinding((TabHost) rootView, Latit, Longit, cbmLote, imageButton3,
          imageButton4, informeLabores, labelCantidad, layoutInformeRepor, linea, palma, tab1, tab2,
          tabcontent, tabhost, tabs, textView4, textView5, textView7, textView77);
    }
    // Reached only through break. getResourceName turns the int ID into its package-qualified
    // resource name for the message, and it throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
