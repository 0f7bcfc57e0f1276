/*
 * Binds the activity_order_history layout, whose root is a LinearLayout, to a header with a back
 * button and title, an empty-state text and a RecyclerView. inflate builds the tree and defers to
 * bind, which checks the five required children in a fixed order and throws naming the first
 * missing id. Once built, the binding only exposes these references and changes nothing on the
 * views.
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

public final class ActivityOrderHistoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type the cast in bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonHistory;

  @NonNull
  public final TextView emptyHistoryTextView;

  @NonNull
  public final ConstraintLayout headerHistory;

  @NonNull
  public final RecyclerView orderHistoryRecyclerView;

  @NonNull
  public final TextView titleHistory;

  /**
   * Called only from bind once all five views are resolved, so each stored reference is non-null.
   */
  private ActivityOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButtonHistory, @NonNull TextView emptyHistoryTextView,
      @NonNull ConstraintLayout headerHistory, @NonNull RecyclerView orderHistoryRecyclerView,
      @NonNull TextView titleHistory) {
    this.rootView = rootView;
    this.backButtonHistory = backButtonHistory;
    this.emptyHistoryTextView = emptyHistoryTextView;
    this.headerHistory = headerHistory;
    this.orderHistoryRecyclerView = orderHistoryRecyclerView;
    this.titleHistory = titleHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's root. The parent is used only for
    // layout parameters, and addView attaches the root when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.back_button_history;
      ImageView backButtonHistory = ViewBindings.findChildViewById(rootView, id);
      if (backButtonHistory == null) {
        break missingId;
      }

      // The empty-state text and the list are both required. bind sets neither one's visibility,
      // so choosing between them is left to the caller.
      id = R.id.empty_history_text_view;
      TextView emptyHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryTextView == null) {
        break missingId;
      }

      id = R.id.header_history;
      ConstraintLayout headerHistory = ViewBindings.findChildViewById(rootView, id);
      if (headerHistory == null) {
        break missingId;
      }

      id = R.id.order_history_recycler_view;
      RecyclerView orderHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_history;
      TextView titleHistory = ViewBindings.findChildViewById(rootView, id);
      if (titleHistory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even after all
      // lookups succeed.
      return new ActivityOrderHistoryBinding((LinearLayout) rootView, backButtonHistory,
          emptyHistoryTextView, headerHistory, orderHistoryRecyclerView, titleHistory);
    }
    // id holds the first id whose lookup returned null, shown by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
