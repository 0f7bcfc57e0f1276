/*
 * Binds the cart layout, R.layout.activity_cart, to fourteen typed view fields: a back
 * ImageButton, two ConstraintLayout sections, the items RecyclerView, an empty-cart text, a
 * shipping text, a title, a payment button and label and value TextView pairs for subtotal, iva
 * and total. inflate builds the layout and passes its root to bind. bind looks each view up by ID
 * and constructs the object only when every one is present; otherwise it throws a
 * NullPointerException that names the first missing ID. Unlike the address and category bindings,
 * the root here is a ConstraintLayout, and the resource IDs use the same camelCase spellings as
 * the fields.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButtonCart;

  /**
   * bottomSummaryLayout and topBarLayout are containers inside the root that are bound as their
   * own fields, so a whole section can be reached through one reference.
   */
  @NonNull
  public final ConstraintLayout bottomSummaryLayout;

  @NonNull
  public final RecyclerView cartItemsRecyclerView;

  @NonNull
  public final TextView emptyCartTextView;

  @NonNull
  public final TextView ivaLabel;

  @NonNull
  public final TextView ivaValue;

  @NonNull
  public final Button proceedToPaymentButton;

  @NonNull
  public final TextView shippingInfoTextView;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  /**
   * Nine parameters are TextView, so the compiler cannot catch two of them being swapped; the
   * alphabetical order here must match the argument order in the call inside bind.
   */
  private ActivityCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButtonCart, @NonNull ConstraintLayout bottomSummaryLayout,
      @NonNull RecyclerView cartItemsRecyclerView, @NonNull TextView emptyCartTextView,
      @NonNull TextView ivaLabel, @NonNull TextView ivaValue, @NonNull Button proceedToPaymentButton,
      @NonNull TextView shippingInfoTextView, @NonNull TextView subtotalLabel,
      @NonNull TextView subtotalValue, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout topBarLayout, @NonNull TextView totalLabel,
      @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.backButtonCart = backButtonCart;
    this.bottomSummaryLayout = bottomSummaryLayout;
    this.cartItemsRecyclerView = cartItemsRecyclerView;
    this.emptyCartTextView = emptyCartTextView;
    this.ivaLabel = ivaLabel;
    this.ivaValue = ivaValue;
    this.proceedToPaymentButton = proceedToPaymentButton;
    this.shippingInfoTextView = shippingInfoTextView;
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.titleTextView = titleTextView;
    this.topBarLayout = topBarLayout;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so no cast is
   * needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is the layout's root, which bind needs to search and
   * cast. When attachToParent is true, the root is then added to parent, which must not be null.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked alphabetically, from backButtonCart to totalValue, and id keeps the one being
   * sought. If ivaLabel and totalLabel are both absent, the exception names ivaLabel, the fifth
   * lookup, because the block is left at the first failure and totalLabel is never reached.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this block skips the constructor call and goes straight to building the
    // error message from id.
    missingId: {
      id = R.id.backButtonCart;
      ImageButton backButtonCart = ViewBindings.findChildViewById(rootView, id);
      if (backButtonCart == null) {
        break missingId;
      }

      id = R.id.bottomSummaryLayout;
      ConstraintLayout bottomSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSummaryLayout == null) {
        break missingId;
      }

      id = R.id.cartItemsRecyclerView;
      RecyclerView cartItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyCartTextView;
      TextView emptyCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartTextView == null) {
        break missingId;
      }

      id = R.id.ivaLabel;
      TextView ivaLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivaLabel == null) {
        break missingId;
      }

      id = R.id.ivaValue;
      TextView ivaValue = ViewBindings.findChildViewById(rootView, id);
      if (ivaValue == null) {
        break missingId;
      }

      id = R.id.proceedToPaymentButton;
      Button proceedToPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPaymentButton == null) {
        break missingId;
      }

      id = R.id.shippingInfoTextView;
      TextView shippingInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoTextView == null) {
        break missingId;
      }

      id = R.id.subtotalLabel;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotalValue;
      TextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even when every child was found.
      return new ActivityCartBinding((ConstraintLayout) rootView, backButtonCart,
          bottomSummaryLayout, cartItemsRecyclerView, emptyCartTextView, ivaLabel, ivaValue,
          proceedToPaymentButton, shippingInfoTextView, subtotalLabel, subtotalValue, titleTextView,
          topBarLayout, totalLabel, totalValue);
    }
    // getResourceName gives package:type/entry, so a missing total line yields "Missing required
    // view with ID: com.renberia.renberia:id/totalValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
