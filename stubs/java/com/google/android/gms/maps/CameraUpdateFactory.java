// Stand-in for com.google.android.gms.maps.CameraUpdateFactory: the served play-services-maps needs
// Google Play services, which no device here has. Makes the stand-in CameraUpdates.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

  private CameraUpdateFactory() {
  }

  /** The zoom is accepted; the stand-in camera keeps only where it points. */
  @NonNull
  public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
    return new CameraUpdate(latLng);
  }

  /** Points at the centre of the bounds; the padding (px) is accepted. */
  @NonNull
  public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int padding) {
    return new CameraUpdate(bounds.getCenter());
  }
}
