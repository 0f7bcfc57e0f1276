/*
 * Binds one step of an order status list: a ConstraintLayout with a status icon, title and time
 * TextViews, and two plain Views above and below the icon. The inflate methods inflate
 * order_status_step_item and pass the root to bind. bind finds all five children by id in a fixed
 * order and creates the binding only when every one exists. Callers then style each step through
 * the public fields.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class OrderStatusStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Typed as plain View, so the lookup is satisfied by whatever view type carries this id in the
   * layout.
   */
  @NonNull
  public final View statusLineBottom;

  @NonNull
  public final View statusLineTop;

  @NonNull
  public final TextView statusTime;

  @NonNull
  public final TextView statusTitle;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private OrderStatusStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusIcon, @NonNull View statusLineBottom, @NonNull View statusLineTop,
      @NonNull TextView statusTime, @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusLineBottom = statusLineBottom;
    this.statusLineTop = statusLineTop;
    this.statusTime = statusTime;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.order_status_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusStepItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run icon, bottom line, top line, time, title; the first null result breaks out with
    // id left on that view, and the remaining views are skipped.
    missingId: {
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_line_bottom;
      View statusLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (statusLineBottom == null) {
        break missingId;
      }

      id = R.id.status_line_top;
      View statusLineTop = ViewBindings.findChildViewById(rootView, id);
      if (statusLineTop == null) {
        break missingId;
      }

      id = R.id.status_time;
      TextView statusTime = ViewBindings.findChildViewById(rootView, id);
      if (statusTime == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new OrderStatusStepItemBinding((ConstraintLayout) rootView, statusIcon,
          statusLineBottom, statusLineTop, statusTime, statusTitle);
    }
    // Example: if status_line_top is missing, the icon and bottom line pass, the top-line check
    // breaks, and the message names status_line_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
