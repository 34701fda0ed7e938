/*
 * Gives typed access to the views of the filtro_censos layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id, casts it to its
 * widget class and hands them all to the private constructor. The first missing child stops
 * binding with a NullPointerException that names its id. All fields are final, so a binding stays
 * tied to the one tree it was made from.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class FiltroCensosBinding implements ViewBinding {
  /**
   * The root of the bound tree; the public layout field refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Spinner cbmCenso;

  @NonNull
  public final Spinner cbmLote;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Button pickDate;

  @NonNull
  public final ScrollView scrollvertical;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null.
   */
  private FiltroCensosBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Spinner cbmCenso, @NonNull Spinner cbmLote,
      @NonNull TextView dateDisplay, @NonNull LinearLayout layout, @NonNull LinearLayout layout2,
      @NonNull LinearLayout linearLayout3, @NonNull Button pickDate,
      @NonNull ScrollView scrollvertical, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.cbmCenso = cbmCenso;
    this.cbmLote = cbmLote;
    this.dateDisplay = dateDisplay;
    this.layout = layout;
    this.layout2 = layout2;
    this.linearLayout3 = linearLayout3;
    this.pickDate = pickDate;
    this.scrollvertical = scrollvertical;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltroCensosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltroCensosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching stays
    // false here and is done in the next step, so the view is not added twice.
    View root = inflater.inflate(R.layout.filtro_censos, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltroCensosBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing child in this order. If cbm_lote and date_display are both absent, the block stops
    // at cbm_lote and only that one is reported.
    missingId: {
      id = R.id.button_1;
      // A view with this id but another widget class throws ClassCastException here instead of
      // reaching the null check.
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cbm_censo;
      Spinner cbmCenso = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmCenso == null) {
        break missingId;
      }

      id = R.id.cbm_lote;
      Spinner cbmLote = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.date_display;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      // This is the root itself, taken by cast and not by lookup, so it cannot trigger the
      // missing-view path. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.scrollvertical;
      ScrollView scrollvertical = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollvertical == null) {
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

      return new FiltroCensosBinding((LinearLayout) rootView, button1, button2, cbmCenso, cbmLote,
          dateDisplay, layout, layout2, linearLayout3, pickDate, scrollvertical, textView3,
          textView4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/cbm_lote, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
