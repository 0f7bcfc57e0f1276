/*
 * Holds typed references to the fifteen views of the order status screen, so callers do not have
 * to look each one up themselves. Both inflate overloads build the tree from the
 * activity_order_status layout and hand its root to bind. bind finds every required child by id,
 * in alphabetical order of field name. It stops with a NullPointerException that names the first
 * absent id; otherwise it passes all of them to the private constructor. Every field is final and
 * set once, and getRoot returns the ConstraintLayout the caller displays.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ActivityOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonOrder;

  @NonNull
  public final Button contactStoreButton;

  @NonNull
  public final ImageView courierCallButton;

  @NonNull
  public final ImageView courierChatButton;

  @NonNull
  public final CardView courierInfoCard;

  @NonNull
  public final TextView courierName;

  @NonNull
  public final ImageView courierProfileImage;

  @NonNull
  public final TextView courierRating;

  @NonNull
  public final TextView deliveryMaxTime;

  @NonNull
  public final TextView estimatedArrivalTime;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final RecyclerView horizontalTimelineRecyclerView;

  @NonNull
  public final LinearLayout statusInfoOverlay;

  @NonNull
  public final ConstraintLayout topBarOverlay;

  @NonNull
  public final TextView topStatusText;

  /**
   * Private, so instances come only from bind after all fifteen lookups have succeeded. Several
   * parameters share the type TextView or ImageView, so swapping two arguments would still compile
   * but bind the wrong views; the order must match the call in bind.
   */
  private ActivityOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonOrder, @NonNull Button contactStoreButton,
      @NonNull ImageView courierCallButton, @NonNull ImageView courierChatButton,
      @NonNull CardView courierInfoCard, @NonNull TextView courierName,
      @NonNull ImageView courierProfileImage, @NonNull TextView courierRating,
      @NonNull TextView deliveryMaxTime, @NonNull TextView estimatedArrivalTime,
      @NonNull TextView helpButton, @NonNull RecyclerView horizontalTimelineRecyclerView,
      @NonNull LinearLayout statusInfoOverlay, @NonNull ConstraintLayout topBarOverlay,
      @NonNull TextView topStatusText) {
    this.rootView = rootView;
    this.backButtonOrder = backButtonOrder;
    this.contactStoreButton = contactStoreButton;
    this.courierCallButton = courierCallButton;
    this.courierChatButton = courierChatButton;
    this.courierInfoCard = courierInfoCard;
    this.courierName = courierName;
    this.courierProfileImage = courierProfileImage;
    this.courierRating = courierRating;
    this.deliveryMaxTime = deliveryMaxTime;
    this.estimatedArrivalTime = estimatedArrivalTime;
    this.helpButton = helpButton;
    this.horizontalTimelineRecyclerView = horizontalTimelineRecyclerView;
    this.statusInfoOverlay = statusInfoOverlay;
    this.topBarOverlay = topBarOverlay;
    this.topStatusText = topStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element have no container to be
    // resolved against. Use the three-argument form when the view will sit inside a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // while leaving attachment to the next step. This keeps bind receiving the layout's own root;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id naming the
    // first view that was not found, and the code after the block reports it. Lookups after the
    // first missing view never run, so only one absent id is ever reported.
    missingId: {
      id = R.id.back_button_order;
      // The result is assigned to the declared type. An element that carries this id but is of an
      // incompatible class fails here with a ClassCastException rather than a null.
      ImageView backButtonOrder = ViewBindings.findChildViewById(rootView, id);
      if (backButtonOrder == null) {
        break missingId;
      }

      id = R.id.contact_store_button;
      Button contactStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (contactStoreButton == null) {
        break missingId;
      }

      id = R.id.courier_call_button;
      ImageView courierCallButton = ViewBindings.findChildViewById(rootView, id);
      if (courierCallButton == null) {
        break missingId;
      }

      id = R.id.courier_chat_button;
      ImageView courierChatButton = ViewBindings.findChildViewById(rootView, id);
      if (courierChatButton == null) {
        break missingId;
      }

      id = R.id.courier_info_card;
      CardView courierInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (courierInfoCard == null) {
        break missingId;
      }

      id = R.id.courier_name;
      TextView courierName = ViewBindings.findChildViewById(rootView, id);
      if (courierName == null) {
        break missingId;
      }

      id = R.id.courier_profile_image;
      ImageView courierProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (courierProfileImage == null) {
        break missingId;
      }

      id = R.id.courier_rating;
      TextView courierRating = ViewBindings.findChildViewById(rootView, id);
      if (courierRating == null) {
        break missingId;
      }

      id = R.id.delivery_max_time;
      TextView deliveryMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMaxTime == null) {
        break missingId;
      }

      id = R.id.estimated_arrival_time;
      TextView estimatedArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (estimatedArrivalTime == null) {
        break missingId;
      }

      id = R.id.help_button;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.horizontal_timeline_recycler_view;
      RecyclerView horizontalTimelineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTimelineRecyclerView == null) {
        break missingId;
      }

      id = R.id.status_info_overlay;
      LinearLayout statusInfoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoOverlay == null) {
        break missingId;
      }

      id = R.id.top_bar_overlay;
      ConstraintLayout topBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topBarOverlay == null) {
        break missingId;
      }

      id = R.id.top_status_text;
      TextView topStatusText = ViewBindings.findChildViewById(rootView, id);
      if (topStatusText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root throws ClassCastException even
      // when every child was found.
      return new ActivityOrderStatusBinding((ConstraintLayout) rootView, backButtonOrder,
          contactStoreButton, courierCallButton, courierChatButton, courierInfoCard, courierName,
          courierProfileImage, courierRating, deliveryMaxTime, estimatedArrivalTime, helpButton,
          horizontalTimelineRecyclerView, statusInfoOverlay, topBarOverlay, topStatusText);
    }
    // Reached only through a break. If courier_rating were absent, id would hold
    // R.id.courier_rating, and getResourceName would give a package-qualified name of the form
    // package:id/courier_rating, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
