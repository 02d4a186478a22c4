// Stand-in for the lifecycle library's linked map entry.
package h;

public final class c_2 {
    public final Object key;
    public final Object X;
    public c_2 Y;
    public c_2 Z;

    public c_2(Object key, Object value) {
        this.key = key;
        this.X = value;
    }
}
