// Stand-in for the player's assertion helper.
package checks;

public final class Checks {
    public static void checkState(boolean expression) {
        com.google.common.base.Preconditions.checkState(expression);
    }
}
