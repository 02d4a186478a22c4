// Stand-in for the Kotlin collection helpers.
package j8;

import java.util.ArrayList;
import java.util.Arrays;

public class ArrayUtils {
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
