// Stand-in for androidx.viewbinding.ViewBindings: the viewbinding library is not served by the
// package registry; this does the same lookup as the real helper the binding classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Helpers for the generated binding classes. */
public final class ViewBindings {

  private ViewBindings() {
  }

  /**
   * Like findViewById on the root, but skips the root itself: each direct child of a ViewGroup root
   * is searched in turn with its own findViewById (which checks the child and its descendants).
   */
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    final ViewGroup rootViewGroup = (ViewGroup) rootView;
    final int childCount = rootViewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final T view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
