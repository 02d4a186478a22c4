// Stand-in for the Kotlin list-of helper.
package j8;

import java.util.Arrays;
import java.util.List;

public final class h_2 {
    public static List N(Object[] items) {
        return Arrays.asList(items);
    }
}
