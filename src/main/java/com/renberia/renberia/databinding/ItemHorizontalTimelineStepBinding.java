/*
 * Binds one horizontal timeline step, a LinearLayout holding an icon ImageView and a label
 * TextView. inflate builds item_horizontal_timeline_step and passes the root to bind, which looks
 * up the icon and then the text by id. It returns the binding only when both exist, and otherwise
 * throws with the name of the first missing id.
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

public final class ItemHorizontalTimelineStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final TextView stepText;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private ItemHorizontalTimelineStepBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stepIcon, @NonNull TextView stepText) {
    this.rootView = rootView;
    this.stepIcon = stepIcon;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalTimelineStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalTimelineStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the inflater gets false; if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_horizontal_timeline_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalTimelineStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so leaving the block early reports exactly the view that
    // was absent; step_icon is checked before step_text.
    missingId: {
      id = R.id.step_icon;
      ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new ItemHorizontalTimelineStepBinding((LinearLayout) rootView, stepIcon, stepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
