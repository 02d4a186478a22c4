// Stand-in for the Kotlin unit value.
package i8;

public final class h_2 {
    public static final h_2 a = new h_2();
}
