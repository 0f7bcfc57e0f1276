/*
 * Binds the item_address layout, rooted at a CardView, to six final fields: two TextViews and four
 * ImageViews, among them the views whose ids name edit, delete and default. Either inflate
 * overload builds the tree and hands it to bind. bind looks up the six ids in order and builds the
 * binding only if all exist; otherwise it throws a NullPointerException naming the first missing
 * id. The parent overload lets a row take its parent's LayoutParams without being added to that
 * parent.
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

public final class ItemAddressBinding implements ViewBinding {
  /**
   * Private CardView root, exposed through getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressNeighborhoodCityText;

  @NonNull
  public final TextView addressStreetText;

  @NonNull
  public final ImageView defaultAddressIndicator;

  @NonNull
  public final ImageView deleteAddressButton;

  @NonNull
  public final ImageView editAddressButton;

  /**
   * Reached only from bind with six non-null views, so every public field is set for the life of
   * the instance.
   */
  private ItemAddressBinding(@NonNull CardView rootView, @NonNull ImageView addressIcon,
      @NonNull TextView addressNeighborhoodCityText, @NonNull TextView addressStreetText,
      @NonNull ImageView defaultAddressIndicator, @NonNull ImageView deleteAddressButton,
      @NonNull ImageView editAddressButton) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressNeighborhoodCityText = addressNeighborhoodCityText;
    this.addressStreetText = addressStreetText;
    this.defaultAddressIndicator = defaultAddressIndicator;
    this.deleteAddressButton = deleteAddressButton;
    this.editAddressButton = editAddressButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row parent-based LayoutParams while
   * leaving it detached, which suits a container that adds the view itself later.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error. For example, if default_address_indicator is missing, the first
    // three lookups succeed, the break leaves id at default_address_indicator, and the delete and
    // edit ids are never searched.
    missingId: {
      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_neighborhood_city_text;
      TextView addressNeighborhoodCityText = ViewBindings.findChildViewById(rootView, id);
      if (addressNeighborhoodCityText == null) {
        break missingId;
      }

      id = R.id.address_street_text;
      TextView addressStreetText = ViewBindings.findChildViewById(rootView, id);
      if (addressStreetText == null) {
        break missingId;
      }

      id = R.id.default_address_indicator;
      ImageView defaultAddressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressIndicator == null) {
        break missingId;
      }

      id = R.id.delete_address_button;
      ImageView deleteAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddressButton == null) {
        break missingId;
      }

      id = R.id.edit_address_button;
      ImageView editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CardView.
      return new ItemAddressBinding((CardView) rootView, addressIcon, addressNeighborhoodCityText,
          addressStreetText, defaultAddressIndicator, deleteAddressButton, editAddressButton);
    }
    // The int id left by the break becomes a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
