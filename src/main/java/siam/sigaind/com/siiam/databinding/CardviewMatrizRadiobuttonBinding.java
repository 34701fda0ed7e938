/*
 * Binds a card layout whose root CardView holds a scroll view, a linear layout and a justified
 * text view from an external library. bind casts the root, looks up the three children in order,
 * and throws naming the first one absent.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.codesgood.views.JustifiedTextView;

import siam.sigaind.com.siiam.R;

public final class CardviewMatrizRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView cardViewMatriz;

  @NonNull
  public final LinearLayout lLayout;

  /**
   * JustifiedTextView comes from an external library; the layout must declare lbl_pregunta with
   * that class or the cast in bind fails.
   */
  @NonNull
  public final JustifiedTextView lblPregunta;

  @NonNull
  public final ScrollView scrollView;

  private CardviewMatrizRadiobuttonBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewMatriz, @NonNull LinearLayout lLayout,
      @NonNull JustifiedTextView lblPregunta, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.cardViewMatriz = cardViewMatriz;
    this.lLayout = lLayout;
    this.lblPregunta = lblPregunta;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMatrizRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMatrizRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_matriz_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMatrizRadiobuttonBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the missing view.
    missingId: {
      // Throws ClassCastException if the root is not a CardView.
      CardView cardViewMatriz = (CardView) rootView;

      id = R.id.lLayout;
      LinearLayout lLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lLayout == null) {
        break missingId;
      }

      id = R.id.lbl_pregunta;
      JustifiedTextView lblPregunta = (JustifiedTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPregunta == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Returned only after lLayout, lbl_pregunta and scrollView are all found.
      return new CardviewMatrizRadiobuttonBinding((CardView) rootView, cardViewMatriz, lLayout,
          lblPregunta, scrollView);
    }
    // Resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
