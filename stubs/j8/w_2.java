// Stand-in for library helpers: the direct executor and an argument check.
package j8;

public final class w_2 {
    public static a0.a I() {
        return new a0.a();
    }

    public static void i(String message, boolean condition) {
        com.google.common.base.Preconditions.checkArgument(condition, message);
    }
}
