// Stand-in for CameraX's options bundle.
package y;

import java.util.HashMap;

public final class l1 {
    public final HashMap<Object, Object> a = new HashMap<>();

    public void p(Object key, Object value) {
        this.a.put(key, value);
    }

    // A copy of the bundle.
    public static l1 d(l1 bundle) {
        l1 copy = new l1();
        copy.a.putAll(bundle.a);
        return copy;
    }
}
