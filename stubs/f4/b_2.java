// Stand-in for CameraX's use case group.
package f4;

public final class b_2 {
    public b_2(Object useCases, Object effects) {
    }
}
