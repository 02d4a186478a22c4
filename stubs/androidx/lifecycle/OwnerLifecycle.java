// Stand-in for the lifecycle library's lifecycle registry: its state and its observers.
package androidx.lifecycle;

import java.util.ArrayList;

public final class OwnerLifecycle extends Lifecycle {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only stores the observer, whereas LifecycleRegistry also moves a new observer up to the
        // current state.
        this.observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        this.observers.remove(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return this.state;
    }
}
