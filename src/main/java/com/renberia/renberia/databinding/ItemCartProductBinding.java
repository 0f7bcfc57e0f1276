/*
 * Binds the item_cart_product layout, rooted at a CardView, to nine final fields: three
 * ImageButtons, four TextViews, an ImageView and the LinearLayout that holds the quantity
 * controls. Either inflate overload creates the tree and passes it to bind. bind resolves every id
 * in a fixed order and constructs the binding only once all are found. The first missing id ends
 * the search with a NullPointerException that names it. The binding holds only these references,
 * so the caller must set texts, images and click listeners on them.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ItemCartProductBinding implements ViewBinding {
  /**
   * Private CardView root returned by getRoot; bind's cast fixes its type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton minusButton;

  @NonNull
  public final ImageButton plusButton;

  @NonNull
  public final TextView productDescriptionTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPriceTextView;

  /**
   * Bound by its own id, separately from minusButton, plusButton and quantityTextView; bind does
   * not check how these views are nested.
   */
  @NonNull
  public final LinearLayout quantityControlsLayout;

  @NonNull
  public final TextView quantityTextView;

  /**
   * Called only from bind after all nine lookups succeed, so no public field is ever null.
   */
  private ItemCartProductBinding(@NonNull CardView rootView, @NonNull ImageButton deleteButton,
      @NonNull ImageButton minusButton, @NonNull ImageButton plusButton,
      @NonNull TextView productDescriptionTextView, @NonNull ImageView productImageView,
      @NonNull TextView productNameTextView, @NonNull TextView productPriceTextView,
      @NonNull LinearLayout quantityControlsLayout, @NonNull TextView quantityTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.productDescriptionTextView = productDescriptionTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.quantityControlsLayout = quantityControlsLayout;
    this.quantityTextView = quantityTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CardView root; addView attaches it
    // afterwards only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, if minusButton exists but plusButton does not,
    // id holds R.id.plusButton at the break and the last six lookups never run.
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.productDescriptionTextView;
      TextView productDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.quantityControlsLayout;
      LinearLayout quantityControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityControlsLayout == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a CardView.
      return new ItemCartProductBinding((CardView) rootView, deleteButton, minusButton, plusButton,
          productDescriptionTextView, productImageView, productNameTextView, productPriceTextView,
          quantityControlsLayout, quantityTextView);
    }
    // Turns the int id saved before the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
