package app.camera;

import android.location.Location;
import android.location.LocationListener;

import j8.t_2;

import java.util.Map;

public final class LocationUpdateListener implements LocationListener {
  public final e7.k_2 result;

  public LocationUpdateListener(e7.k_2 result) {
    super();
    this.result = result;
  }

  @Override
  public final void onLocationChanged(Location location) {
    // The location is not null-checked. Every update sends a fresh map with "lat" and "lon".
    i8.b_2 latitude = new i8.b_2("lat", (Double) location.getLatitude());
    i8.b_2 longitude = new i8.b_2("lon", (Double) location.getLongitude());
    Map map = t_2.M(new i8.b_2[]{latitude, longitude});
    this.result.d(map);
  }
}
