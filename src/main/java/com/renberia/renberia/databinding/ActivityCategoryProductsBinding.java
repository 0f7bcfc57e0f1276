/*
 * Wraps the category product layout, R.layout.activity_category_products, in nine typed view
 * fields: five ImageView fields, a title text, the header ConstraintLayout and two RecyclerView
 * lists. The static inflate methods create the layout and pass its root to bind. bind finds each
 * view by ID and builds the object only when all nine are present; a missing view ends in a
 * NullPointerException naming its ID.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCategoryProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonCategory;

  @NonNull
  public final ImageView cartIconCategory;

  @NonNull
  public final TextView categoryTitleText;

  @NonNull
  public final ConstraintLayout headerSection;

  @NonNull
  public final ImageView logoTiendaCategory;

  @NonNull
  public final ImageView profileIconCategory;

  /**
   * recyclerViewCategorias and recyclerViewCategoriasHorizontal share a type, so only the argument
   * order in the constructor call keeps them from being swapped.
   */
  @NonNull
  public final RecyclerView recyclerViewCategorias;

  @NonNull
  public final RecyclerView recyclerViewCategoriasHorizontal;

  @NonNull
  public final ImageView searchIconCategory;

  /**
   * Private and called only from bind after every lookup succeeded, so none of the nine final
   * fields is ever null.
   */
  private ActivityCategoryProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButtonCategory, @NonNull ImageView cartIconCategory,
      @NonNull TextView categoryTitleText, @NonNull ConstraintLayout headerSection,
      @NonNull ImageView logoTiendaCategory, @NonNull ImageView profileIconCategory,
      @NonNull RecyclerView recyclerViewCategorias,
      @NonNull RecyclerView recyclerViewCategoriasHorizontal,
      @NonNull ImageView searchIconCategory) {
    this.rootView = rootView;
    this.backButtonCategory = backButtonCategory;
    this.cartIconCategory = cartIconCategory;
    this.categoryTitleText = categoryTitleText;
    this.headerSection = headerSection;
    this.logoTiendaCategory = logoTiendaCategory;
    this.profileIconCategory = profileIconCategory;
    this.recyclerViewCategorias = recyclerViewCategorias;
    this.recyclerViewCategoriasHorizontal = recyclerViewCategoriasHorizontal;
    this.searchIconCategory = searchIconCategory;
  }

  /**
   * Returns the root typed as LinearLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the root then gets no
   * layout parameters from any container.
   */
  @NonNull
  public static ActivityCategoryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it returns the new root. Attaching is then
   * done with addView, which throws a NullPointerException when attachToParent is true and parent
   * is null.
   */
  @NonNull
  public static ActivityCategoryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up IDs alphabetically, from back_button_category to search_icon_category, keeping the
   * current one in id. If recycler_view_categorias and search_icon_category were both missing, the
   * message would name recycler_view_categorias, the seventh lookup, since the first failure ends
   * the block.
   */
  @NonNull
  public static ActivityCategoryProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_button_category;
      ImageView backButtonCategory = ViewBindings.findChildViewById(rootView, id);
      if (backButtonCategory == null) {
        break missingId;
      }

      id = R.id.cart_icon_category;
      ImageView cartIconCategory = ViewBindings.findChildViewById(rootView, id);
      if (cartIconCategory == null) {
        break missingId;
      }

      id = R.id.category_title_text;
      TextView categoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      id = R.id.header_section;
      ConstraintLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.logo_tienda_category;
      ImageView logoTiendaCategory = ViewBindings.findChildViewById(rootView, id);
      if (logoTiendaCategory == null) {
        break missingId;
      }

      id = R.id.profile_icon_category;
      ImageView profileIconCategory = ViewBindings.findChildViewById(rootView, id);
      if (profileIconCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view_categorias;
      RecyclerView recyclerViewCategorias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategorias == null) {
        break missingId;
      }

      id = R.id.recycler_view_categorias_horizontal;
      RecyclerView recyclerViewCategoriasHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoriasHorizontal == null) {
        break missingId;
      }

      id = R.id.search_icon_category;
      ImageView searchIconCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchIconCategory == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityCategoryProductsBinding((LinearLayout) rootView, backButtonCategory,
          cartIconCategory, categoryTitleText, headerSection, logoTiendaCategory,
          profileIconCategory, recyclerViewCategorias, recyclerViewCategoriasHorizontal,
          searchIconCategory);
    }
    // For example, a missing header yields "Missing required view with ID:
    // com.renberia.renberia:id/header_section".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
