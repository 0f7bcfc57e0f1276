// Stand-in for androidx.databinding.DataBindingUtil: the data binding runtime is not served by the
// package registry. Like the real one, it builds bindings through DataBinderMapperImpl, the mapper
// the data binding compiler generates into the app (here src/main/java/androidx/databinding).
package androidx.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/** Entry point of the data binding runtime: default component and binding lookup by layout. */
public final class DataBindingUtil {

  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  @Nullable
  private static Object sDefaultComponent = null;

  private DataBindingUtil() {
  }

  /** The component passed when the caller gives none; the app sets none, so this is null. */
  @Nullable
  public static Object getDefaultComponent() {
    return sDefaultComponent;
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(@Nullable Object bindingComponent, View root,
      int layoutId) {
    return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
  }
}
