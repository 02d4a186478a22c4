// Stand-in for the player's condition variable: open() releases the threads that block on it.
package util;

public class OpenLatch extends android.os.ConditionVariable {
}
