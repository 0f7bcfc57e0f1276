/*
 * Gives typed access to the views of the address list screen: an add button, a RecyclerView, a
 * back image, an empty-state text, a header and a title. The inflate methods build
 * R.layout.activity_addresses and hand the new view to bind, which finds all six views by ID in a
 * fixed order before calling the private constructor. If any one is absent, bind throws a
 * NullPointerException naming it instead of returning a partly filled object.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewAddressButton;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  @NonNull
  public final ImageView backButtonAddresses;

  @NonNull
  public final TextView emptyAddressesTextView;

  @NonNull
  public final ConstraintLayout headerAddresses;

  @NonNull
  public final TextView titleAddresses;

  /**
   * Only bind calls this, after every lookup returned non-null, so each final field holds a view
   * for the life of the object.
   */
  private ActivityAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNewAddressButton, @NonNull RecyclerView addressesRecyclerView,
      @NonNull ImageView backButtonAddresses, @NonNull TextView emptyAddressesTextView,
      @NonNull ConstraintLayout headerAddresses, @NonNull TextView titleAddresses) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.addressesRecyclerView = addressesRecyclerView;
    this.backButtonAddresses = backButtonAddresses;
    this.emptyAddressesTextView = emptyAddressesTextView;
    this.headerAddresses = headerAddresses;
    this.titleAddresses = titleAddresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the new root rather than parent, which
   * bind needs. Attaching then happens through addView, which requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and id always holds the ID currently being
   * sought. If both the empty-state text and the title are missing, the message names
   * empty_addresses_text_view, because it is checked fourth and title_addresses sixth.
   */
  @NonNull
  public static ActivityAddressesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_new_address_button;
      Button addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.addresses_recycler_view;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.back_button_addresses;
      ImageView backButtonAddresses = ViewBindings.findChildViewById(rootView, id);
      if (backButtonAddresses == null) {
        break missingId;
      }

      id = R.id.empty_addresses_text_view;
      TextView emptyAddressesTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressesTextView == null) {
        break missingId;
      }

      id = R.id.header_addresses;
      ConstraintLayout headerAddresses = ViewBindings.findChildViewById(rootView, id);
      if (headerAddresses == null) {
        break missingId;
      }

      id = R.id.title_addresses;
      TextView titleAddresses = ViewBindings.findChildViewById(rootView, id);
      if (titleAddresses == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires rootView to be a LinearLayout,
      // or it throws ClassCastException.
      return new ActivityAddressesBinding((LinearLayout) rootView, addNewAddressButton,
          addressesRecyclerView, backButtonAddresses, emptyAddressesTextView, headerAddresses,
          titleAddresses);
    }
    // For example, a missing list yields "Missing required view with ID:
    // com.renberia.renberia:id/addresses_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
