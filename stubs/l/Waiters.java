// Stand-in for the camera library's pending capture result waits.
package l;

import java.util.HashSet;

public class Waiters {
    public final HashSet<Waiter> pending = new HashSet<>();
}
