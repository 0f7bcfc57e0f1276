// Stand-in for com.google.android.gms.maps.CameraUpdate: the served play-services-maps needs Google
// Play services, which no device here has. A camera move to a point.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

  /** Where the camera points after this update. */
  @NonNull
  final LatLng target;

  CameraUpdate(@NonNull LatLng target) {
    this.target = target;
  }
}
