/*
 * Binds the item_category_horizontal layout, rooted at a LinearLayout, to its icon ImageView and
 * name TextView. Either inflate overload builds the tree and passes it to bind, which looks up
 * both ids in order. It returns a binding only when both exist; otherwise it throws a
 * NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renberia.renberia.R;

public final class ItemCategoryHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIconItem;

  @NonNull
  public final TextView categoryNameItem;

  private ItemCategoryHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIconItem, @NonNull TextView categoryNameItem) {
    this.rootView = rootView;
    this.categoryIconItem = categoryIconItem;
    this.categoryNameItem = categoryNameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the LinearLayout root itself reaches bind; attaching happens
    // below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If category_icon_item is missing, the name lookup is skipped, so the error names only the
    // icon id even when both views are absent.
    missingId: {
      id = R.id.category_icon_item;
      ImageView categoryIconItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconItem == null) {
        break missingId;
      }

      id = R.id.category_name_item;
      TextView categoryNameItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemCategoryHorizontalBinding((LinearLayout) rootView, categoryIconItem,
          categoryNameItem);
    }
    // Converts the int id left by the break into its package:type/entry name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
