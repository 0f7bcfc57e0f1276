// Stand-in for androidx.viewbinding.ViewBinding: the viewbinding library is not served by the
// package registry, so this small copy of the interface the binding classes implement takes its place.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class: it holds the root view of the layout it was bound to. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
