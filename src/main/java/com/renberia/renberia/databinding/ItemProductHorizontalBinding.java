/*
 * Binds one horizontal product card: a CardView root containing two ImageViews, one for the
 * add-to-cart control and one for the product picture, plus name and price TextViews. inflate
 * creates item_product_horizontal and passes the root to bind. bind fetches each child by id in a
 * fixed order and builds the binding once all four are found. The public final fields then let
 * adapter code set content without further lookups.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ItemProductHorizontalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addToCartHorizontal;

  @NonNull
  public final ImageView productImageHorizontal;

  @NonNull
  public final TextView productNameHorizontal;

  @NonNull
  public final TextView productPriceHorizontal;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views.
   */
  private ItemProductHorizontalBinding(@NonNull CardView rootView,
      @NonNull ImageView addToCartHorizontal, @NonNull ImageView productImageHorizontal,
      @NonNull TextView productNameHorizontal, @NonNull TextView productPriceHorizontal) {
    this.rootView = rootView;
    this.addToCartHorizontal = addToCartHorizontal;
    this.productImageHorizontal = productImageHorizontal;
    this.productNameHorizontal = productNameHorizontal;
    this.productPriceHorizontal = productPriceHorizontal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the caller decides via attachToParent; choosing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_product_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run as add-to-cart image, product image, name, then price; a miss breaks out at
    // once, leaving id on that child for the error message.
    missingId: {
      id = R.id.add_to_cart_horizontal;
      ImageView addToCartHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (addToCartHorizontal == null) {
        break missingId;
      }

      id = R.id.product_image_horizontal;
      ImageView productImageHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (productImageHorizontal == null) {
        break missingId;
      }

      id = R.id.product_name_horizontal;
      TextView productNameHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (productNameHorizontal == null) {
        break missingId;
      }

      id = R.id.product_price_horizontal;
      TextView productPriceHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (productPriceHorizontal == null) {
        break missingId;
      }

      // Needs a CardView root; a layout with another root type throws ClassCastException here.
      return new ItemProductHorizontalBinding((CardView) rootView, addToCartHorizontal,
          productImageHorizontal, productNameHorizontal, productPriceHorizontal);
    }
    // Example: if only product_name_horizontal is missing, the two image checks pass, the name
    // check breaks, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
