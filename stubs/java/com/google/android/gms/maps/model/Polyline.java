// Stand-in for com.google.android.gms.maps.model.Polyline: the served play-services-maps needs
// Google Play services, which no device here has. A line kept by the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

  private final List<LatLng> points;
  private final Runnable onRemove;

  /** Made by the stand-in GoogleMap.addPolyline; onRemove takes the line off that map. */
  public Polyline(@NonNull PolylineOptions options, @NonNull Runnable onRemove) {
    this.points = new ArrayList<>(options.points);
    this.onRemove = onRemove;
  }

  @NonNull
  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  public void remove() {
    onRemove.run();
  }
}
