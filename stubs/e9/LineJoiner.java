// Stand-in for a string joiner: the parts with the separator between them.
package e9;

import java.util.List;

public final class LineJoiner {
    public final Object separator;

    public LineJoiner(Object separator) {
        this.separator = separator;
    }

    public String join(List parts) {
        return com.google.common.base.Joiner.on(String.valueOf(separator)).join(parts);
    }
}
