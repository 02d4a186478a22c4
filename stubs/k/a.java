// Stand-in for CameraX's config builder (4: image analysis, 6: preview).
package k;

public final class a {
    public final y.l1 b = new y.l1();

    public a(int type) {
    }
}
