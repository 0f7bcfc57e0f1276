/*
 * Holds typed references to the views of the activity_product_detail layout, whose root is a
 * LinearLayout, so callers reach sixteen child views through final fields instead of repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required id under that root and calls the private constructor only when every lookup succeeds. A
 * missing id ends the call with a NullPointerException naming that id, so any binding that is
 * returned has every field set. The object keeps no other state; it is a fixed set of the views
 * found when bind ran.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonDetail;

  @NonNull
  public final Button buttonAddToCartDetail;

  @NonNull
  public final ImageButton buttonQuantityMinus;

  @NonNull
  public final ImageButton buttonQuantityPlus;

  @NonNull
  public final ImageView cartIconDetail;

  @NonNull
  public final ConstraintLayout headerSectionDetail;

  @NonNull
  public final ImageView logoTiendaDetail;

  @NonNull
  public final TextView productDetailDescription;

  @NonNull
  public final ImageView productDetailImage;

  @NonNull
  public final TextView productDetailName;

  @NonNull
  public final TextView productDetailPrice;

  @NonNull
  public final TextView productDetailStock;

  @NonNull
  public final ImageView profileIconDetail;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on it, so
   * the caller has to do that before items appear.
   */
  @NonNull
  public final RecyclerView recommendedProductsRecycler;

  @NonNull
  public final TextView recommendedProductsTitle;

  @NonNull
  public final TextView textQuantity;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * checks nothing itself, relying on bind having already rejected every null.
   */
  private ActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButtonDetail, @NonNull Button buttonAddToCartDetail,
      @NonNull ImageButton buttonQuantityMinus, @NonNull ImageButton buttonQuantityPlus,
      @NonNull ImageView cartIconDetail, @NonNull ConstraintLayout headerSectionDetail,
      @NonNull ImageView logoTiendaDetail, @NonNull TextView productDetailDescription,
      @NonNull ImageView productDetailImage, @NonNull TextView productDetailName,
      @NonNull TextView productDetailPrice, @NonNull TextView productDetailStock,
      @NonNull ImageView profileIconDetail, @NonNull RecyclerView recommendedProductsRecycler,
      @NonNull TextView recommendedProductsTitle, @NonNull TextView textQuantity) {
    this.rootView = rootView;
    this.backButtonDetail = backButtonDetail;
    this.buttonAddToCartDetail = buttonAddToCartDetail;
    this.buttonQuantityMinus = buttonQuantityMinus;
    this.buttonQuantityPlus = buttonQuantityPlus;
    this.cartIconDetail = cartIconDetail;
    this.headerSectionDetail = headerSectionDetail;
    this.logoTiendaDetail = logoTiendaDetail;
    this.productDetailDescription = productDetailDescription;
    this.productDetailImage = productDetailImage;
    this.productDetailName = productDetailName;
    this.productDetailPrice = productDetailPrice;
    this.productDetailStock = productDetailStock;
    this.profileIconDetail = profileIconDetail;
    this.recommendedProductsRecycler = recommendedProductsRecycler;
    this.recommendedProductsTitle = recommendedProductsTitle;
    this.textQuantity = textQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater builds no
   * LayoutParams from the root's layout_ attributes, so those wait until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent serves only to build LayoutParams and inflate
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
    // reported. For example, if both product_detail_price and text_quantity are absent, id is left
    // at product_detail_price and text_quantity is never searched.
    missingId: {
      id = R.id.back_button_detail;
      // findChildViewById searches below the root rather than the root itself, and its generic
      // result is assigned to a typed local, so a view of another class under this id fails with
      // ClassCastException instead of null.
      ImageView backButtonDetail = ViewBindings.findChildViewById(rootView, id);
      if (backButtonDetail == null) {
        break missingId;
      }

      id = R.id.button_add_to_cart_detail;
      Button buttonAddToCartDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCartDetail == null) {
        break missingId;
      }

      id = R.id.button_quantity_minus;
      ImageButton buttonQuantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuantityMinus == null) {
        break missingId;
      }

      id = R.id.button_quantity_plus;
      ImageButton buttonQuantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuantityPlus == null) {
        break missingId;
      }

      id = R.id.cart_icon_detail;
      ImageView cartIconDetail = ViewBindings.findChildViewById(rootView, id);
      if (cartIconDetail == null) {
        break missingId;
      }

      id = R.id.header_section_detail;
      ConstraintLayout headerSectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionDetail == null) {
        break missingId;
      }

      id = R.id.logo_tienda_detail;
      ImageView logoTiendaDetail = ViewBindings.findChildViewById(rootView, id);
      if (logoTiendaDetail == null) {
        break missingId;
      }

      id = R.id.product_detail_description;
      TextView productDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDetailDescription == null) {
        break missingId;
      }

      id = R.id.product_detail_image;
      ImageView productDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailImage == null) {
        break missingId;
      }

      id = R.id.product_detail_name;
      TextView productDetailName = ViewBindings.findChildViewById(rootView, id);
      if (productDetailName == null) {
        break missingId;
      }

      id = R.id.product_detail_price;
      TextView productDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPrice == null) {
        break missingId;
      }

      id = R.id.product_detail_stock;
      TextView productDetailStock = ViewBindings.findChildViewById(rootView, id);
      if (productDetailStock == null) {
        break missingId;
      }

      id = R.id.profile_icon_detail;
      ImageView profileIconDetail = ViewBindings.findChildViewById(rootView, id);
      if (profileIconDetail == null) {
        break missingId;
      }

      id = R.id.recommended_products_recycler;
      RecyclerView recommendedProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProductsRecycler == null) {
        break missingId;
      }

      id = R.id.recommended_products_title;
      TextView recommendedProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProductsTitle == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast requires the bound root to be
      // a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityProductDetailBinding((LinearLayout) rootView, backButtonDetail,
          buttonAddToCartDetail, buttonQuantityMinus, buttonQuantityPlus, cartIconDetail,
          headerSectionDetail, logoTiendaDetail, productDetailDescription, productDetailImage,
          productDetailName, productDetailPrice, productDetailStock, profileIconDetail,
          recommendedProductsRecycler, recommendedProductsTitle, textQuantity);
    }
    // Runs only after a break; getResourceName turns the saved int into its package:type/entry
    // name, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
