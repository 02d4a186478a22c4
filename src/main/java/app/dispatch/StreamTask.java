/*
 * Wraps the registry passed to the constructor in a new Owner as its state. Both fields are typed
 * Object, so any registry fits and callers cast it back.
 */
package app.dispatch;

/** A posted stream job: its payload is the owner whose state is the stream registry. */
public final class StreamTask {
    public final Owner payload;

    public StreamTask(Object registry) {
        this.payload = new Owner(registry);
    }

    public static final class Owner {
        public final Object state;

        public Owner(Object state) {
            this.state = state;
        }
    }
}
