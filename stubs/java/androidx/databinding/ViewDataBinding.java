// Stand-in for androidx.databinding.ViewDataBinding: the data binding runtime is not served by the
// package registry. This keeps only what the app's ActivityPaymentWebviewBinding and the generated
// ActivityPaymentWebviewBindingImpl call: inflate, bind, mapBindings and the abstract hooks.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** Base class of the bindings the data binding compiler generates for a layout. */
public abstract class ViewDataBinding implements ViewBinding {

  private static final String LAYOUT_TAG_PREFIX = "layout/";
  private static final String BINDING_TAG_PREFIX = "binding_";

  private final View mRoot;

  /** The component and the field count are not kept: the app's binding reads neither. */
  protected ViewDataBinding(@Nullable Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  /** The outermost view of the layout this binding was made for. */
  @NonNull
  @Override
  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /** Inflates layoutId and builds its binding through the generated mapper. */
  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent && parent != null) {
      // inflate returned the parent; the layout's root is the child just added.
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return (T) DataBindingUtil.bind(bindingComponent, view, layoutId);
  }

  protected static ViewDataBinding bind(@Nullable Object bindingComponent, View root, int layoutId) {
    return DataBindingUtil.bind(bindingComponent, root, layoutId);
  }

  /**
   * Collects the layout's bound views into an array of numBindings: a view tagged
   * "layout/<name>_N" or "binding_N" goes to [N], a view whose id is in viewsWithIds goes to the
   * index stored for that id. The root of a plain layout (which the data binding compiler would
   * have tagged "layout/<name>_0") goes to [0].
   */
  protected static Object[] mapBindings(@Nullable Object bindingComponent, View root,
      int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings,
      @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
    int index = -1;
    Object tag = view.getTag();
    if (tag instanceof String) {
      String tagString = (String) tag;
      if (tagString.startsWith(LAYOUT_TAG_PREFIX)) {
        int underscore = tagString.lastIndexOf('_');
        index = parseIndex(tagString.substring(underscore + 1));
      } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
        index = parseIndex(tagString.substring(BINDING_TAG_PREFIX.length()));
      }
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index < 0 && isRoot) {
      index = 0;
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static int parseIndex(String digits) {
    try {
      return Integer.parseInt(digits);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** Included layouts of a layout; the app's only data binding layout has none. */
  protected static class IncludedLayouts {
  }
}
