// Stand-in for com.google.android.gms.maps.UiSettings: the served play-services-maps needs Google
// Play services, which no device here has. Keeps the two switches the app sets (real defaults:
// zoom controls off, compass on).
package com.google.android.gms.maps;

public class UiSettings {

  private boolean zoomControlsEnabled = false;
  private boolean compassEnabled = true;

  UiSettings() {
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }

  public boolean isZoomControlsEnabled() {
    return zoomControlsEnabled;
  }

  public void setCompassEnabled(boolean enabled) {
    compassEnabled = enabled;
  }

  public boolean isCompassEnabled() {
    return compassEnabled;
  }
}
