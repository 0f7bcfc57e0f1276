// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory: the served
// play-services-maps needs Google Play services, which no device here has.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapDescriptorFactory {

  private BitmapDescriptorFactory() {
  }

  @NonNull
  public static BitmapDescriptor fromBitmap(@NonNull Bitmap image) {
    return new BitmapDescriptor();
  }
}
