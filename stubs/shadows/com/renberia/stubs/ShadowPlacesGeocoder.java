// Stand-in for the device's geocoder (android.location.Geocoder) under Robolectric: there is no
// geocoding service here (the blocking getFromLocationName has no Robolectric shadow and waits
// ~15 s, then throws), so this shadow answers from a small list of places in /places.json
// (stubs/data): colonias around the store's point and one place far away.
// Registered by src/test/resources/robolectric.properties: shadows=com.renberia.stubs.ShadowPlacesGeocoder
package com.renberia.stubs;

import android.location.Address;
import android.location.Geocoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class ShadowPlacesGeocoder {

  /** Reverse geocoding answers only within this distance of a known place. */
  private static final double REVERSE_RADIUS_KM = 2.0;

  private static List<JSONObject> places;

  /**
   * The places whose colonia name appears in locationName (ignoring case and accents), in file
   * order, at most maxResults; empty when none does.
   */
  @Implementation
  protected List<Address> getFromLocationName(String locationName, int maxResults)
      throws IOException {
    String query = normalize(locationName);
    List<Address> result = new ArrayList<>();
    for (JSONObject place : places()) {
      if (result.size() >= maxResults) {
        break;
      }
      if (query.contains(normalize(place.optString("colonia")))) {
        result.add(toAddress(place, place.optDouble("lat"), place.optDouble("lng")));
      }
    }
    return result;
  }

  /** The nearest place's address at the given point if it is within 2 km; else empty. */
  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults)
      throws IOException {
    JSONObject nearest = null;
    double nearestKm = Double.MAX_VALUE;
    for (JSONObject place : places()) {
      double km = distanceKm(latitude, longitude, place.optDouble("lat"), place.optDouble("lng"));
      if (km < nearestKm) {
        nearestKm = km;
        nearest = place;
      }
    }
    List<Address> result = new ArrayList<>();
    if (nearest != null && nearestKm <= REVERSE_RADIUS_KM && maxResults > 0) {
      result.add(toAddress(nearest, latitude, longitude));
    }
    return result;
  }

  private static Address toAddress(JSONObject place, double latitude, double longitude) {
    Address address = new Address(Locale.getDefault());
    address.setLatitude(latitude);
    address.setLongitude(longitude);
    address.setThoroughfare(place.optString("street"));
    address.setSubThoroughfare(place.optString("number"));
    address.setSubLocality(place.optString("colonia"));
    address.setLocality(place.optString("city"));
    address.setAdminArea(place.optString("state"));
    address.setPostalCode(place.optString("zip"));
    return address;
  }

  private static synchronized List<JSONObject> places() throws IOException {
    if (places == null) {
      try (InputStream in = ShadowPlacesGeocoder.class.getResourceAsStream("/places.json")) {
        if (in == null) {
          throw new IOException("places.json is not on the class path");
        }
        JSONArray array = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
            .getJSONArray("places");
        List<JSONObject> loaded = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
          loaded.add(array.getJSONObject(i));
        }
        places = loaded;
      } catch (JSONException e) {
        throw new IOException("places.json: " + e.getMessage(), e);
      }
    }
    return places;
  }

  /** Lower case, no accents, single spaces: "Ciudad  Cuauhtémoc" -> "ciudad cuauhtemoc". */
  private static String normalize(String text) {
    if (text == null) {
      return "";
    }
    return Normalizer.normalize(text, Normalizer.Form.NFD)
        .replaceAll("\\p{M}", "")
        .replaceAll("\\s+", " ")
        .toLowerCase(Locale.ROOT)
        .trim();
  }

  private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
        * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}
