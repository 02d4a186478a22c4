// Stand-in for the player's holder of a source payload.
package support;

public class SourceCarrier {
    public final Object payload;

    public SourceCarrier(Object payload) {
        this.payload = payload;
    }
}
