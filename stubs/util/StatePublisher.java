// Stand-in for the task that publishes a value to a shared state.
package util;

public final class StatePublisher implements Runnable {
    public final common.SharedState state;
    public final Object value;

    public StatePublisher(common.SharedState state, Object value, int switchingField) {
        this.state = state;
        this.value = value;
    }

    @Override
    public void run() {
        this.state.published = this.value;
    }
}
