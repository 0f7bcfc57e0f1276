// Stand-in for com.google.android.gms.maps.GoogleMap: the served play-services-maps needs Google
// Play services, which no device here has. This map draws nothing; it keeps its markers, polylines,
// camera, UI settings and marker drag listener, so the app's map code runs and can be checked.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

  /** Called while the user drags a draggable marker. */
  public interface OnMarkerDragListener {
    void onMarkerDragStart(@NonNull Marker marker);

    void onMarkerDrag(@NonNull Marker marker);

    void onMarkerDragEnd(@NonNull Marker marker);
  }

  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0));
  @Nullable
  private OnMarkerDragListener markerDragListener;

  GoogleMap() {
  }

  @NonNull
  public UiSettings getUiSettings() {
    return uiSettings;
  }

  @NonNull
  public Marker addMarker(@NonNull MarkerOptions options) {
    Marker[] added = new Marker[1];
    added[0] = new Marker(options, () -> markers.remove(added[0]));
    markers.add(added[0]);
    return added[0];
  }

  @NonNull
  public Polyline addPolyline(@NonNull PolylineOptions options) {
    Polyline[] added = new Polyline[1];
    added[0] = new Polyline(options, () -> polylines.remove(added[0]));
    polylines.add(added[0]);
    return added[0];
  }

  public void moveCamera(@NonNull CameraUpdate update) {
    cameraPosition = new CameraPosition(update.target);
  }

  /** No animation here: the camera is where the update puts it right away. */
  public void animateCamera(@NonNull CameraUpdate update) {
    moveCamera(update);
  }

  @NonNull
  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void setOnMarkerDragListener(@Nullable OnMarkerDragListener listener) {
    markerDragListener = listener;
  }

  // --- Stand-in only (no such members in the real GoogleMap): what a test looks at or does. ---

  /** The markers on the map, oldest first. */
  @NonNull
  public List<Marker> getMarkers() {
    return Collections.unmodifiableList(new ArrayList<>(markers));
  }

  /** The polylines on the map, oldest first. */
  @NonNull
  public List<Polyline> getPolylines() {
    return Collections.unmodifiableList(new ArrayList<>(polylines));
  }

  /**
   * What the user's drag does: for a draggable marker on this map, calls the drag listener's
   * start, moves the marker to {@code to}, then calls drag and end. Other markers don't move.
   */
  public void dragMarker(@NonNull Marker marker, @NonNull LatLng to) {
    if (!marker.isDraggable() || !markers.contains(marker)) {
      return;
    }
    OnMarkerDragListener listener = markerDragListener;
    if (listener != null) {
      listener.onMarkerDragStart(marker);
    }
    marker.setPosition(to);
    if (listener != null) {
      listener.onMarkerDrag(marker);
      listener.onMarkerDragEnd(marker);
    }
  }
}
