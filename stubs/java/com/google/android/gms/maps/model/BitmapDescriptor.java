// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor: the served play-services-maps
// needs Google Play services, which no device here has. A marker image; the stand-in map draws
// nothing, so it keeps nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

  BitmapDescriptor() {
  }
}
