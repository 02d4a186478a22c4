// Stand-in for LiveData's observer wrapper.
package androidx.lifecycle;

public class v_2 {
    public final z_2 a;
    public final LifecycleOwner owner;

    public v_2(LifecycleOwner owner, z_2 observer) {
        this.owner = owner;
        this.a = observer;
    }

    public boolean c(LifecycleOwner owner) {
        return this.owner == owner;
    }

    // An observer hears changes while its owner is at least started.
    public void d(Object value) {
        if (this.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.a.a(value);
        }
    }
}
