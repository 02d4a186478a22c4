/*
 * Turns a geocoder Address into the map that the geocode reply carries. The map holds every
 * address line in index order, plus locality, admin area, postal code, country name and country
 * code, and any of these may be null. A null address gives null instead of a map.
 */
package a0;

import android.location.Address;

import java.util.ArrayList;
import java.util.HashMap;

/** Turns an address into the reply's map. */
public class LocationMapper {
    public final Object X;
    public final Object Y;

    /**
     * Only x and y are kept; z, type and flag are accepted and ignored.
     */
    public LocationMapper(Object x, Object y, Object z, int type, boolean flag) {
        this.X = x;
        this.Y = y;
    }

    public static Object fromAddress(Address address) {
        if (address == null) {
            return null;
        }
        ArrayList<String> lines = new ArrayList<>();
        // The bound is inclusive because getMaxAddressLineIndex returns the last index, and -1
        // when the address has no lines, which leaves the list empty.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("lines", lines);
        map.put("locality", address.getLocality());
        map.put("adminArea", address.getAdminArea());
        map.put("postalCode", address.getPostalCode());
        map.put("countryName", address.getCountryName());
        map.put("countryCode", address.getCountryCode());
        return map;
    }
}
