// Stand-in for com.google.android.gms.maps.SupportMapFragment: the served play-services-maps needs
// Google Play services, which no device here has, so its map never calls onMapReady. This fragment
// shows a plain grey area with the text "Mapa" and hands out a stand-in GoogleMap once its view
// exists, posted to the main looper like the real one. It works as a <fragment android:name=...>
// tag in a layout and when added by a fragment transaction.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

  private final GoogleMap map = new GoogleMap();
  /** Callbacks that came before the view existed. */
  private final List<OnMapReadyCallback> pending = new ArrayList<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public SupportMapFragment() {
  }

  @NonNull
  public static SupportMapFragment newInstance() {
    return new SupportMapFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    FrameLayout area = new FrameLayout(inflater.getContext());
    area.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
    TextView label = new TextView(inflater.getContext());
    label.setText("Mapa");
    label.setTextColor(Color.DKGRAY);
    area.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    return area;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    for (OnMapReadyCallback callback : pending) {
      post(callback);
    }
    pending.clear();
  }

  /** Calls back with the map on the main looper, once this fragment has its view. */
  public void getMapAsync(@NonNull OnMapReadyCallback callback) {
    if (getView() != null) {
      post(callback);
    } else {
      pending.add(callback);
    }
  }

  private void post(OnMapReadyCallback callback) {
    mainHandler.post(() -> callback.onMapReady(map));
  }
}
