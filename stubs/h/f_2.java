// Stand-in for the lifecycle library's linked map: first entry W, last X, size Z.
package h;

public final class f_2 {
    public c_2 W;
    public c_2 X;
    public int Z;

    public c_2 b(Object key) {
        c_2 entry = this.W;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.Y;
        }
        return entry;
    }
}
