// Stand-in for com.google.android.gms.maps.model.Marker: the served play-services-maps needs Google
// Play services, which no device here has. A marker kept by the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Marker {

  private LatLng position;
  @Nullable
  private final String title;
  private final boolean draggable;
  private final Runnable onRemove;

  /** Made by the stand-in GoogleMap.addMarker; onRemove takes the marker off that map. */
  public Marker(@NonNull MarkerOptions options, @NonNull Runnable onRemove) {
    this.position = options.position;
    this.title = options.title;
    this.draggable = options.draggable;
    this.onRemove = onRemove;
  }

  @NonNull
  public LatLng getPosition() {
    return position;
  }

  public void setPosition(@NonNull LatLng position) {
    this.position = position;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public boolean isDraggable() {
    return draggable;
  }

  public void remove() {
    onRemove.run();
  }
}
