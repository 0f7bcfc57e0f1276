// Stand-in for com.google.android.gms.maps.OnMapReadyCallback: the served play-services-maps needs
// Google Play services, which no device here has, so its map never becomes ready. This plain
// stand-in of the maps classes the app calls takes its place.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
  void onMapReady(@NonNull GoogleMap googleMap);
}
