// Stand-in for LiveData's lifecycle-bound observer.
package androidx.lifecycle;

public final class u_2 extends v_2 {
    public u_2(w_2 liveData, p_2 owner, z_2 observer) {
        super(owner, observer);
    }
}
