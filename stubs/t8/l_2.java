// Stand-in for the Kotlin one-argument function.
package t8;

public interface l_2 {
    Object a(Object value);
}
