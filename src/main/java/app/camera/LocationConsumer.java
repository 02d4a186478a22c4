package app.camera;

import android.location.Location;

import j8.t_2;

import java.util.Map;
import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
  public final e7.k_2 result;

  public LocationConsumer(e7.k_2 result) {
    super();
    this.result = result;
  }

  @Override
  public final void accept(Object value) {
    Location location = (Location) value;
    Map map;
    // A null location sends null instead of a map. Otherwise the map holds "lat" and "lon" in
    // degrees.
    if (location != null) {
      i8.b_2 latitude = new i8.b_2("lat", (Double) location.getLatitude());
      i8.b_2 longitude = new i8.b_2("lon", (Double) location.getLongitude());
      map = t_2.M(new i8.b_2[]{latitude, longitude});
    } else {
      map = null;
    }

    this.result.d(map);
  }
}
