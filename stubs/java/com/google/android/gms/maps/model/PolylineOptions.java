// Stand-in for com.google.android.gms.maps.model.PolylineOptions: the served play-services-maps
// needs Google Play services, which no device here has. Builder of a line for the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

  final List<LatLng> points = new ArrayList<>();

  public PolylineOptions() {
  }

  // Colour, width and geodesic are accepted; the stand-in map draws nothing.

  @NonNull
  public PolylineOptions color(int color) {
    return this;
  }

  @NonNull
  public PolylineOptions width(float width) {
    return this;
  }

  @NonNull
  public PolylineOptions geodesic(boolean geodesic) {
    return this;
  }

  @NonNull
  public PolylineOptions add(@NonNull LatLng point) {
    points.add(point);
    return this;
  }
}
