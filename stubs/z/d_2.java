// Stand-in for the Kotlin range helpers.
package z;

public final class d_2 {
    // Clamps to 0..max.
    public static int g(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    // Clamps to 0..1.
    public static float f(float value) {
        return Math.max(0f, Math.min(value, 1f));
    }
}
