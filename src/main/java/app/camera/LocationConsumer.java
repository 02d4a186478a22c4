/*
 * Turns a Location delivered to a Consumer into a map with keys "lat" and "lon" and hands it to
 * result. A null location is passed on as null, not as an empty map.
 */
package app.camera;

import android.location.Location;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
  public final e7.Delegate result;

  public LocationConsumer(e7.Delegate result) {
    super();
    this.result = result;
  }

  @Override
  public final void accept(Object value) {
    Location location = (Location) value;
    Map map;
    if (location != null) {
      Pair latitude = new Pair("lat", location.getLatitude());
      Pair longitude = new Pair("lon", location.getLongitude());
      map = MapsKt.mapOf(new Pair[]{latitude, longitude});
    } else {
      map = null;
    }

    this.result.accept(map);
  }
}
