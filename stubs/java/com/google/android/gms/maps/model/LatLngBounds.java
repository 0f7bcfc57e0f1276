// Stand-in for com.google.android.gms.maps.model.LatLngBounds: the served play-services-maps needs
// Google Play services, which no device here has. A latitude/longitude box (no antimeridian case).
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

public final class LatLngBounds {

  @NonNull
  public final LatLng southwest;
  @NonNull
  public final LatLng northeast;

  public LatLngBounds(@NonNull LatLng southwest, @NonNull LatLng northeast) {
    this.southwest = southwest;
    this.northeast = northeast;
  }

  @NonNull
  public LatLng getCenter() {
    return new LatLng((southwest.latitude + northeast.latitude) / 2,
        (southwest.longitude + northeast.longitude) / 2);
  }

  /** Grows a box around the included points. */
  public static final class Builder {

    private double south = Double.POSITIVE_INFINITY;
    private double north = Double.NEGATIVE_INFINITY;
    private double west = Double.POSITIVE_INFINITY;
    private double east = Double.NEGATIVE_INFINITY;

    public Builder() {
    }

    @NonNull
    public Builder include(@NonNull LatLng point) {
      south = Math.min(south, point.latitude);
      north = Math.max(north, point.latitude);
      west = Math.min(west, point.longitude);
      east = Math.max(east, point.longitude);
      return this;
    }

    /** Throws IllegalStateException when no point was included (the app catches it). */
    @NonNull
    public LatLngBounds build() {
      if (Double.isInfinite(south)) {
        throw new IllegalStateException("Sin puntos para el recuadro");
      }
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
