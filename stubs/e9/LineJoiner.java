// Stand-in for a string joiner: the parts with the separator between them.
package e9;

import java.util.List;

public final class LineJoiner {
    public final Object separator;

    public LineJoiner(Object separator) {
        this.separator = separator;
    }

    public String join(List parts) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            text.append(i == 0 ? "" : separator).append(parts.get(i));
        }
        return text.toString();
    }
}
