// Stand-in for a library's size limit holder.
package g5;

public final class n_2 {
    public final int a;

    public n_2(int limit) {
        this.a = limit;
    }
}
