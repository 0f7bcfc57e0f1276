// Stand-in for com.google.android.gms.maps.model.CameraPosition: the served play-services-maps
// needs Google Play services, which no device here has. Where the stand-in map's camera points.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

public final class CameraPosition {

  @NonNull
  public final LatLng target;

  public CameraPosition(@NonNull LatLng target) {
    this.target = target;
  }
}
