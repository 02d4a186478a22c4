// Stand-in for the tracing library's label helper.
package a0;

public final class l_2 {
    // Trace labels are limited to 127 characters.
    public static String N(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
