// Stand-in for LiveData's observer wrapper.
package androidx.lifecycle;

public class v_2 {
    public final z_2 a;
    public final p_2 owner;

    public v_2(p_2 owner, z_2 observer) {
        this.owner = owner;
        this.a = observer;
    }

    public boolean c(p_2 owner) {
        return this.owner == owner;
    }

    // An observer hears changes while its owner is at least started.
    public void d(Object value) {
        if (this.owner.a().c.compareTo(j_2.STARTED) >= 0) {
            this.a.a(value);
        }
    }
}
