// Stand-in for the camera library's observer registry.
package l;

import android.util.ArrayMap;

import java.util.HashSet;

public class Registry {
    public final HashSet<Object> pending = new HashSet<>();
    public final ArrayMap<Object, Object> observers = new ArrayMap<>();
}
