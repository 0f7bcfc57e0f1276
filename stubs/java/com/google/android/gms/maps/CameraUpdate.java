// Stand-in for com.google.android.gms.maps.CameraUpdate: the served play-services-maps needs Google
// Play services, which no device here has. A camera move: a point and zoom, or bounds to fit.
package com.google.android.gms.maps;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

  @Nullable
  private final LatLng target;
  private final float zoom;
  @Nullable
  private final LatLngBounds bounds;

  CameraUpdate(@Nullable LatLng target, float zoom, @Nullable LatLngBounds bounds) {
    this.target = target;
    this.zoom = zoom;
    this.bounds = bounds;
  }

  /**
   * The camera after this update. Bounds are centred, with a zoom at which their larger span
   * (in degrees) about fills one 256 dp tile width, 2 to 21 like the real map's range.
   */
  CameraPosition apply() {
    if (bounds == null) {
      return new CameraPosition(target, zoom);
    }
    double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
        bounds.northeast.longitude - bounds.southwest.longitude);
    double fit = span <= 0 ? 21 : Math.log(360.0 / span) / Math.log(2);
    return new CameraPosition(bounds.getCenter(), (float) Math.max(2, Math.min(21, fit)));
  }
}
