/*
 * Holds direct references to the views of the address form layout, so callers can reach its text
 * fields, buttons, switch and map container without their own lookups. The two inflate methods
 * build the layout from R.layout.activity_address_form and pass the resulting view to bind. bind
 * looks up each of sixteen child views by ID and calls the private constructor only when all of
 * them are found. A view that cannot be found stops construction with a NullPointerException
 * naming its ID, so an instance never exists with a null field.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renberia.renberia.R;

public final class ActivityAddressFormBinding implements ViewBinding {
  /**
   * The outermost view of the layout, typed as LinearLayout to match the cast in bind; it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonAddressForm;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText cityEditText;

  /**
   * Typed as the AppCompat SwitchCompat rather than the platform Switch, so code reading its state
   * works with this class.
   */
  @NonNull
  public final SwitchCompat defaultAddressSwitch;

  @NonNull
  public final TextInputEditText exteriorNumberEditText;

  @NonNull
  public final ConstraintLayout headerAddressForm;

  @NonNull
  public final TextInputEditText interiorNumberEditText;

  /**
   * A plain FrameLayout container; nothing in this class places content inside it.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextInputEditText neighborhoodEditText;

  @NonNull
  public final TextInputEditText referencesEditText;

  @NonNull
  public final Button saveAddressButton;

  @NonNull
  public final Button searchOnMapButton;

  @NonNull
  public final TextInputEditText stateEditText;

  @NonNull
  public final TextInputEditText streetEditText;

  @NonNull
  public final TextView titleAddressForm;

  @NonNull
  public final TextInputEditText zipCodeEditText;

  /**
   * Private, so instances come only from bind, which passes a view it has already checked for null
   * for every parameter. The sixteen parameters follow the alphabetical order of the fields, and
   * the call in bind must keep that same order.
   */
  private ActivityAddressFormBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButtonAddressForm, @NonNull Button cancelButton,
      @NonNull TextInputEditText cityEditText, @NonNull SwitchCompat defaultAddressSwitch,
      @NonNull TextInputEditText exteriorNumberEditText,
      @NonNull ConstraintLayout headerAddressForm,
      @NonNull TextInputEditText interiorNumberEditText, @NonNull FrameLayout mapContainer,
      @NonNull TextInputEditText neighborhoodEditText, @NonNull TextInputEditText referencesEditText,
      @NonNull Button saveAddressButton, @NonNull Button searchOnMapButton,
      @NonNull TextInputEditText stateEditText, @NonNull TextInputEditText streetEditText,
      @NonNull TextView titleAddressForm, @NonNull TextInputEditText zipCodeEditText) {
    this.rootView = rootView;
    this.backButtonAddressForm = backButtonAddressForm;
    this.cancelButton = cancelButton;
    this.cityEditText = cityEditText;
    this.defaultAddressSwitch = defaultAddressSwitch;
    this.exteriorNumberEditText = exteriorNumberEditText;
    this.headerAddressForm = headerAddressForm;
    this.interiorNumberEditText = interiorNumberEditText;
    this.mapContainer = mapContainer;
    this.neighborhoodEditText = neighborhoodEditText;
    this.referencesEditText = referencesEditText;
    this.saveAddressButton = saveAddressButton;
    this.searchOnMapButton = searchOnMapButton;
    this.stateEditText = stateEditText;
    this.streetEditText = streetEditText;
    this.titleAddressForm = titleAddressForm;
    this.zipCodeEditText = zipCodeEditText;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers can use
   * the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; with no parent, the
   * root's layout attributes from the XML are not turned into layout parameters of any container.
   */
  @NonNull
  public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and adds the view by hand afterward, so bind receives
   * the inflated root itself; LayoutInflater.inflate with attachToRoot true would return parent
   * instead.
   */
  @NonNull
  public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater build layout parameters for the root that suit
    // parent, even though the root is not attached yet.
    View root = inflater.inflate(R.layout.activity_address_form, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in alphabetical order of their IDs and keeps the ID of the one being looked
   * up in id, so after a failed lookup that ID names the first absent view. For example, if both
   * city_edit_text and zip_code_edit_text are missing, the exception names city_edit_text, which
   * is checked third, while the zip code field is checked last.
   */
  @NonNull
  public static ActivityAddressFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: break missingId jumps past the return to the exception code, so the
    // constructor runs only when every lookup succeeded.
    missingId: {
      id = R.id.back_button_address_form;
      ImageView backButtonAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (backButtonAddressForm == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.city_edit_text;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.default_address_switch;
      SwitchCompat defaultAddressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressSwitch == null) {
        break missingId;
      }

      id = R.id.exterior_number_edit_text;
      TextInputEditText exteriorNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (exteriorNumberEditText == null) {
        break missingId;
      }

      id = R.id.header_address_form;
      ConstraintLayout headerAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (headerAddressForm == null) {
        break missingId;
      }

      id = R.id.interior_number_edit_text;
      TextInputEditText interiorNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (interiorNumberEditText == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.neighborhood_edit_text;
      TextInputEditText neighborhoodEditText = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodEditText == null) {
        break missingId;
      }

      id = R.id.references_edit_text;
      TextInputEditText referencesEditText = ViewBindings.findChildViewById(rootView, id);
      if (referencesEditText == null) {
        break missingId;
      }

      id = R.id.save_address_button;
      Button saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButton == null) {
        break missingId;
      }

      id = R.id.search_on_map_button;
      Button searchOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOnMapButton == null) {
        break missingId;
      }

      id = R.id.state_edit_text;
      TextInputEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.street_edit_text;
      TextInputEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.title_address_form;
      TextView titleAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (titleAddressForm == null) {
        break missingId;
      }

      id = R.id.zip_code_edit_text;
      TextInputEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned a view; the cast throws ClassCastException
      // if rootView itself is not a LinearLayout.
      return new ActivityAddressFormBinding((LinearLayout) rootView, backButtonAddressForm,
          cancelButton, cityEditText, defaultAddressSwitch, exteriorNumberEditText,
          headerAddressForm, interiorNumberEditText, mapContainer, neighborhoodEditText,
          referencesEditText, saveAddressButton, searchOnMapButton, stateEditText, streetEditText,
          titleAddressForm, zipCodeEditText);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into
    // package:type/entry form, so a missing cancel button yields "Missing required view with ID:
    // com.renberia.renberia:id/cancel_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
