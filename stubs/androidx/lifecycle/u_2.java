// Stand-in for LiveData's lifecycle-bound observer.
package androidx.lifecycle;

public final class u_2 extends v_2 implements LifecycleObserver {
    public u_2(w_2 liveData, LifecycleOwner owner, z_2 observer) {
        super(owner, observer);
    }
}
