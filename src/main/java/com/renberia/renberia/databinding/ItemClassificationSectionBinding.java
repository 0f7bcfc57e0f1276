/*
 * Wraps one classification section, a LinearLayout with a title TextView and a RecyclerView, so
 * callers read the children from final fields instead of looking them up again. Either inflate
 * overload inflates item_classification_section and hands the root to bind, which resolves both
 * ids and creates the instance.
 */
package com.renberia.renberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ItemClassificationSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classificationTitle;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  /**
   * Reachable only through bind, which calls it only once both lookups returned non-null views.
   */
  private ItemClassificationSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classificationTitle, @NonNull RecyclerView recyclerViewProducts) {
    this.rootView = rootView;
    this.classificationTitle = classificationTitle;
    this.recyclerViewProducts = recyclerViewProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting it use the
    // parent's layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_classification_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check jumps past the return to the throw below, with id still holding the view that
    // was being sought.
    missingId: {
      id = R.id.classification_title;
      TextView classificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (classificationTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_products;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      return new ItemClassificationSectionBinding((LinearLayout) rootView, classificationTitle,
          recyclerViewProducts);
    }
    // Example: if the layout has the title but no recycler_view_products, id stays at
    // R.id.recycler_view_products and the message ends with that id's name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
