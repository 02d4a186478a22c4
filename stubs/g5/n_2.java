// Stand-in for a library's size limit holder.
package g5;

public final class n_2 {
    public n_2(int limit) {
    }
}
