// Stand-in for androidx.databinding.DataBinderMapper: the data binding runtime is not served by the
// package registry. The app's generated DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/** Maps a layout id to the generated binding class of that layout. */
public abstract class DataBinderMapper {
  /** The binding for view inflated from layoutId, or null if layoutId is not a data binding layout. */
  @Nullable
  public abstract ViewDataBinding getDataBinder(@Nullable Object bindingComponent, View view,
      int layoutId);
}
