// Stand-in for com.google.android.gms.maps.model.MarkerOptions: the served play-services-maps needs
// Google Play services, which no device here has. Builder of a marker for the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MarkerOptions {

  LatLng position;
  @Nullable
  String title;
  boolean draggable;

  public MarkerOptions() {
  }

  @NonNull
  public MarkerOptions position(@NonNull LatLng position) {
    this.position = position;
    return this;
  }

  @NonNull
  public MarkerOptions title(@Nullable String title) {
    this.title = title;
    return this;
  }

  /** Accepted; the stand-in map draws nothing. */
  @NonNull
  public MarkerOptions icon(@Nullable BitmapDescriptor icon) {
    return this;
  }

  @NonNull
  public MarkerOptions draggable(boolean draggable) {
    this.draggable = draggable;
    return this;
  }
}
