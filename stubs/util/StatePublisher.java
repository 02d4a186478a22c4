// Stand-in for the task that publishes a shared state's value (the int picks the case).
package util;

public final class StatePublisher implements Runnable {
    public final common.SharedState state;
    public final Object value;
    public final int switchingField;

    public StatePublisher(common.SharedState state, Object value, int switchingField) {
        this.state = state;
        this.value = value;
        this.switchingField = switchingField;
    }

    @Override
    public void run() {
        this.state.published = this.value;
    }
}
