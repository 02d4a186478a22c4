// Stand-in for the Kotlin joinToString helper: a set bit of the mask takes that argument's default.
package j8;

public class Joiner {
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        CharSequence sep = (mask & 1) != 0 ? ", " : separator;
        StringBuilder out = new StringBuilder((mask & 2) != 0 ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                out.append(sep);
            }
            out.append(item);
        }
        return out.append((mask & 4) != 0 ? "" : postfix).toString();
    }
}
