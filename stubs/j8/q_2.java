// Stand-in for the Kotlin empty list.
package j8;

import java.util.Collections;
import java.util.List;

public final class q_2 {
    public static final List W = Collections.emptyList();
}
