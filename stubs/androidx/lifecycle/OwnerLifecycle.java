// Stand-in for the lifecycle library's lifecycle: its state and its observers.
package androidx.lifecycle;

import java.util.ArrayList;

public final class OwnerLifecycle {
    public j_2 c = j_2.INITIALIZED;
    public final ArrayList<Object> observers = new ArrayList<>();

    public void a(u_2 observer) {
        this.observers.add(observer);
    }
}
