/*
 * Binds one search suggestion row, a LinearLayout holding an ImageView and a TextView. inflate
 * creates item_search_suggestion and hands the root to bind, which looks up the image and then the
 * text. If both are found it returns the binding; otherwise it throws with the name of the missing
 * id.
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

public final class ItemSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView suggestionImage;

  @NonNull
  public final TextView suggestionText;

  /**
   * Private, so rows are bound only through bind, and both fields are set only to views that were
   * found.
   */
  private ItemSearchSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView suggestionImage, @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.suggestionImage = suggestionImage;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so when suggestion_image is absent the message names it even
    // if suggestion_text is absent too.
    missingId: {
      id = R.id.suggestion_image;
      ImageView suggestionImage = ViewBindings.findChildViewById(rootView, id);
      if (suggestionImage == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      return new ItemSearchSuggestionBinding((LinearLayout) rootView, suggestionImage,
          suggestionText);
    }
    // getResourceName turns the int id into text of the form package:id/entry, giving the
    // exception a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
