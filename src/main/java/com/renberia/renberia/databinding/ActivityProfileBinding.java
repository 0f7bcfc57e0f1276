/*
 * Binds the activity_profile layout, rooted at a ScrollView, to ten final view fields so callers
 * can reach the card, the LinearLayout rows, the logout button and the header views directly.
 * Either inflate overload builds the tree and passes it to bind. bind looks up each id in a fixed
 * order and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. Instances hold no state
 * beyond these references.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a ScrollView; the cast in bind is what guarantees this
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButtonProfile;

  @NonNull
  public final CardView cardPedidos;

  @NonNull
  public final LinearLayout clickablePedidosArea;

  @NonNull
  public final ConstraintLayout headerSectionProfile;

  @NonNull
  public final ImageView logoTiendaProfile;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final LinearLayout optionAddresses;

  @NonNull
  public final LinearLayout optionSuggestions;

  @NonNull
  public final ImageView profileIconProfile;

  @NonNull
  public final TextView welcomeUserText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null once an
   * instance exists.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView backButtonProfile,
      @NonNull CardView cardPedidos, @NonNull LinearLayout clickablePedidosArea,
      @NonNull ConstraintLayout headerSectionProfile, @NonNull ImageView logoTiendaProfile,
      @NonNull Button logoutButton, @NonNull LinearLayout optionAddresses,
      @NonNull LinearLayout optionSuggestions, @NonNull ImageView profileIconProfile,
      @NonNull TextView welcomeUserText) {
    this.rootView = rootView;
    this.backButtonProfile = backButtonProfile;
    this.cardPedidos = cardPedidos;
    this.clickablePedidosArea = clickablePedidosArea;
    this.headerSectionProfile = headerSectionProfile;
    this.logoTiendaProfile = logoTiendaProfile;
    this.logoutButton = logoutButton;
    this.optionAddresses = optionAddresses;
    this.optionSuggestions = optionSuggestions;
    this.profileIconProfile = profileIconProfile;
    this.welcomeUserText = welcomeUserText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent, so the root gets no parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the ScrollView root itself; when
    // attachToParent is set, it is attached afterwards, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten ids are tried in the order below, and the first failure decides the message. For
    // example, if card_pedidos is absent, the break comes right after back_button_profile
    // succeeds, id still holds card_pedidos, and the remaining eight ids are never looked up.
    missingId: {
      id = R.id.back_button_profile;
      ImageView backButtonProfile = ViewBindings.findChildViewById(rootView, id);
      if (backButtonProfile == null) {
        break missingId;
      }

      id = R.id.card_pedidos;
      CardView cardPedidos = ViewBindings.findChildViewById(rootView, id);
      if (cardPedidos == null) {
        break missingId;
      }

      id = R.id.clickable_pedidos_area;
      LinearLayout clickablePedidosArea = ViewBindings.findChildViewById(rootView, id);
      if (clickablePedidosArea == null) {
        break missingId;
      }

      id = R.id.header_section_profile;
      ConstraintLayout headerSectionProfile = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionProfile == null) {
        break missingId;
      }

      id = R.id.logo_tienda_profile;
      ImageView logoTiendaProfile = ViewBindings.findChildViewById(rootView, id);
      if (logoTiendaProfile == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.option_addresses;
      LinearLayout optionAddresses = ViewBindings.findChildViewById(rootView, id);
      if (optionAddresses == null) {
        break missingId;
      }

      id = R.id.option_suggestions;
      LinearLayout optionSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (optionSuggestions == null) {
        break missingId;
      }

      id = R.id.profile_icon_profile;
      ImageView profileIconProfile = ViewBindings.findChildViewById(rootView, id);
      if (profileIconProfile == null) {
        break missingId;
      }

      id = R.id.welcome_user_text;
      TextView welcomeUserText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeUserText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ScrollView.
      return new ActivityProfileBinding((ScrollView) rootView, backButtonProfile, cardPedidos,
          clickablePedidosArea, headerSectionProfile, logoTiendaProfile, logoutButton,
          optionAddresses, optionSuggestions, profileIconProfile, welcomeUserText);
    }
    // Builds a readable package:type/entry name from the int id left by the break before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
