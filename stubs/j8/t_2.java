// Stand-in for the Kotlin map-of helper.
package j8;

import java.util.LinkedHashMap;
import java.util.Map;

public final class t_2 {
    public static Map M(i8.b_2[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (i8.b_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
