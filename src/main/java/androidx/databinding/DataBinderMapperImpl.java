// What the data binding compiler would generate for this app (there is no Gradle build here to run
// it): the mapper that DataBindingUtil uses to turn a layout id into its binding. The app has one
// data binding layout, activity_payment_webview.
package androidx.databinding;

import android.view.View;

import com.renberia.renberia.R;
import com.renberia.renberia.databinding.ActivityPaymentWebviewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.activity_payment_webview) {
      return new ActivityPaymentWebviewBindingImpl(bindingComponent, view);
    }
    return null;
  }
}
