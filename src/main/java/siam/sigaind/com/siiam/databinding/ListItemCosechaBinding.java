/*
 * Binds the ten TextViews of the list_item_cosecha layout, rooted in a LinearLayout, to final
 * public fields. Both inflate overloads end in bind, which looks up each child by ID in
 * declaration order. bind stops at the first view not found and throws a NullPointerException
 * carrying its resource name. Only when every lookup succeeds does bind call the private
 * constructor, so callers never see a null field. One field is named id, which clashes with bind's
 * int id variable, so bind keeps that view in a local named id_.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ListItemCosechaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cargadores;

  @NonNull
  public final TextView cosecheros;

  @NonNull
  public final TextView fecha;

  /**
   * Holds the TextView found under R.id.id. Inside the static bind method, the name id refers to
   * the int being looked up, never to this field.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView lote;

  @NonNull
  public final TextView racimos;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Only stores the given views. The parameter id shadows the field, which is why the assignment
   * below writes this.id.
   */
  private ListItemCosechaBinding(@NonNull LinearLayout rootView, @NonNull TextView cargadores,
      @NonNull TextView cosecheros, @NonNull TextView fecha, @NonNull TextView id,
      @NonNull TextView lote, @NonNull TextView racimos, @NonNull TextView textView1,
      @NonNull TextView textView3, @NonNull TextView textView5, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.cargadores = cargadores;
    this.cosecheros = cosecheros;
    this.fecha = fecha;
    this.id = id;
    this.lote = lote;
    this.racimos = racimos;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ListItemCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView adds the root
    // and needs a non-null parent. bind runs afterwards, so a missing view throws after the root
    // is already inside parent.
    View root = inflater.inflate(R.layout.list_item_cosecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCosechaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id, looks the view up below rootView and breaks on null, leaving id set to
    // the failing view. For example, if fecha is absent, cargadores and cosecheros are found, the
    // break fires with id equal to R.id.fecha, and no later ID is checked.
    missingId: {
      id = R.id.cargadores;
      TextView cargadores = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cargadores == null) {
        break missingId;
      }

      id = R.id.cosecheros;
      TextView cosecheros = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cosecheros == null) {
        break missingId;
      }

      id = R.id.fecha;
      TextView fecha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      // Here id is the int variable, set to the resource ID R.id.id. The found view goes into id_
      // because a local named id already exists.
      id = R.id.id;
      TextView id_ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.lote;
      TextView lote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lote == null) {
        break missingId;
      }

      id = R.id.racimos;
      TextView racimos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (racimos == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      return new ListItemCosechaBinding((LinearLayout) rootView, cargadores, cosecheros, fecha,
          id_, lote, racimos, textView1, textView3, textView5, textView7);
    }
    // Only the break path reaches this line. The name lookup can itself throw
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
