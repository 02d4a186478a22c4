// Stand-in for CameraX's use case group: the use cases and the effects.
package f4;

public final class b_2 {
    public final Object useCases;
    public final Object effects;

    public b_2(Object useCases, Object effects) {
        this.useCases = useCases;
        this.effects = effects;
    }
}
