/*
 * Holds direct references to the views of one category section: a LinearLayout root with a title
 * TextView and a RecyclerView. Both inflate overloads inflate the item_category_section layout and
 * pass its root to bind, which finds each child by id and builds the object. bind also accepts a
 * root that was inflated elsewhere, as long as it has the same children.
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

public final class ItemCategorySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView recyclerViewClassifications;

  private ItemCategorySectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RecyclerView recyclerViewClassifications) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.recyclerViewClassifications = recyclerViewClassifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it can build the root with the parent's layout params without
    // attaching it; attaching happens just below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_category_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first child not found: the
    // title is checked before the list.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_classifications;
      RecyclerView recyclerViewClassifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClassifications == null) {
        break missingId;
      }

      return new ItemCategorySectionBinding((LinearLayout) rootView, categoryTitle,
          recyclerViewClassifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
