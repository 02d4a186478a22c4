/*
 * Forwards each location update to result as a map with keys "lat" and "lon", the same shape
 * LocationConsumer produces. It has no null branch, because onLocationChanged always reads from
 * the location it is given.
 */
package app.camera;

import android.location.Location;
import android.location.LocationListener;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class LocationUpdateListener implements LocationListener {
  public final e7.Delegate result;

  public LocationUpdateListener(e7.Delegate result) {
    super();
    this.result = result;
  }

  @Override
  public final void onLocationChanged(Location location) {
    Pair latitude = new Pair("lat", location.getLatitude());
    Pair longitude = new Pair("lon", location.getLongitude());
    Map map = MapsKt.mapOf(new Pair[]{latitude, longitude});
    this.result.accept(map);
  }
}
