package siam.sigaind.com.siiam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * The type Customer trabajador binding.
 */
public final class CustomerTrabajadorBinding implements ViewBinding {
  /**
   * The layout root is itself a TextView, not a container.
   */
  @NonNull
  private final TextView rootView;

  /**
   * The Customer name label.
   */
  @NonNull
  public final TextView customerNameLabel;

  /**
   * When built by bind, both arguments are the same view.
   */
  private CustomerTrabajadorBinding(@NonNull TextView rootView,
      @NonNull TextView customerNameLabel) {
    this.rootView = rootView;
    this.customerNameLabel = customerNameLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate customer trabajador binding.
   *
   * @param inflater the inflater
   * @return the customer trabajador binding
   */
  @NonNull
  public static CustomerTrabajadorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent: detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate customer trabajador binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the customer trabajador binding
   */
  @NonNull
  public static CustomerTrabajadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_trabajador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind customer trabajador binding.
   *
   * @param rootView the root view
   * @return the customer trabajador binding
   */
  @NonNull
  public static CustomerTrabajadorBinding bind(@NonNull View rootView) {
    // The runtime does not enforce @NonNull, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself, so no child lookup is needed, and customerNameLabel and
    // getRoot() return the same object.
    TextView customerNameLabel = (TextView) rootView;

    return new CustomerTrabajadorBinding((TextView) rootView, customerNameLabel);
  }
}
