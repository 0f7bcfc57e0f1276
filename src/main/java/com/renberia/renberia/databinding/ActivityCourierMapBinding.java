/*
 * Gives typed, non-null access to the ten views of the activity_courier_map layout, whose root is
 * a ConstraintLayout. The inflate methods build the view tree from that layout and pass it to
 * bind. bind looks up each required child by id in a fixed order and fails on the first one that
 * is absent, and it can also be called directly on a tree inflated elsewhere. The resulting object
 * holds only references set once in the private constructor, so it neither creates nor changes the
 * views it exposes.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renberia.renberia.R;

public final class ActivityCourierMapBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is how the ViewBinding interface
   * exposes the top of the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FloatingActionButton centerOnMeButton;

  @NonNull
  public final Button finishOrderButton;

  @NonNull
  public final LinearLayout mapControls;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final CardView orderInfoCard;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final FloatingActionButton showRouteButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityCourierMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull FloatingActionButton centerOnMeButton,
      @NonNull Button finishOrderButton, @NonNull LinearLayout mapControls,
      @NonNull TextView orderIdText, @NonNull CardView orderInfoCard,
      @NonNull TextView orderStatusText, @NonNull FloatingActionButton showRouteButton,
      @NonNull TextView titleText, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.centerOnMeButton = centerOnMeButton;
    this.finishOrderButton = finishOrderButton;
    this.mapControls = mapControls;
    this.orderIdText = orderIdText;
    this.orderInfoCard = orderInfoCard;
    this.orderStatusText = orderStatusText;
    this.showRouteButton = showRouteButton;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached to nothing.
   */
  @NonNull
  public static ActivityCourierMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourierMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // while parent still supplies layout parameters. Attaching is done separately by addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_courier_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourierMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so it can be reported below.
    int id;
    // The first null stops all later lookups. If both order_id_text and top_bar were absent, id
    // would still hold R.id.order_id_text at the break, and only that name would be reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.center_on_me_button;
      FloatingActionButton centerOnMeButton = ViewBindings.findChildViewById(rootView, id);
      if (centerOnMeButton == null) {
        break missingId;
      }

      id = R.id.finish_order_button;
      Button finishOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (finishOrderButton == null) {
        break missingId;
      }

      id = R.id.map_controls;
      LinearLayout mapControls = ViewBindings.findChildViewById(rootView, id);
      if (mapControls == null) {
        break missingId;
      }

      id = R.id.order_id_text;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.order_info_card;
      CardView orderInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoCard == null) {
        break missingId;
      }

      id = R.id.order_status_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.show_route_button;
      FloatingActionButton showRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (showRouteButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityCourierMapBinding((ConstraintLayout) rootView, backButton,
          centerOnMeButton, finishOrderButton, mapControls, orderIdText, orderInfoCard,
          orderStatusText, showRouteButton, titleText, topBar);
    }
    // Reached only through a break, so id always names the first missing view. getResourceName
    // turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
