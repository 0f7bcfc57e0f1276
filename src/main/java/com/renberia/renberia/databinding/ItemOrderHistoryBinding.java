/*
 * Gives typed access to the four text fields of one order-history card: date, id, status and
 * total, all under a CardView root. The inflate overloads inflate item_order_history and delegate
 * to bind. bind resolves the four TextViews in a fixed order and constructs the binding only if
 * every one is present. A missing view ends in a NullPointerException naming its id.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView orderDateTextView;

  @NonNull
  public final TextView orderIdTextView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final TextView orderTotalTextView;

  /**
   * Only bind calls this, and only after each of the four lookups succeeded, so none of the public
   * fields is ever null.
   */
  private ItemOrderHistoryBinding(@NonNull CardView rootView, @NonNull TextView orderDateTextView,
      @NonNull TextView orderIdTextView, @NonNull TextView orderStatusTextView,
      @NonNull TextView orderTotalTextView) {
    this.rootView = rootView;
    this.orderDateTextView = orderDateTextView;
    this.orderIdTextView = orderIdTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTotalTextView = orderTotalTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false even when a parent is given: the parent only supplies layout
    // params here, and the optional addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The views are checked in the order date, id, status, total; the first null one breaks out
    // with id pointing at it, and later views are not looked up.
    missingId: {
      id = R.id.order_date_text_view;
      TextView orderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextView == null) {
        break missingId;
      }

      id = R.id.order_id_text_view;
      TextView orderIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTextView == null) {
        break missingId;
      }

      id = R.id.order_status_text_view;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.order_total_text_view;
      TextView orderTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTextView == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout must have a CardView at its top or this throws
      // ClassCastException.
      return new ItemOrderHistoryBinding((CardView) rootView, orderDateTextView, orderIdTextView,
          orderStatusTextView, orderTotalTextView);
    }
    // Example: with order_status_text_view absent, date and id pass, the status check breaks out,
    // and the message names order_status_text_view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
