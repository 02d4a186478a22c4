// Stand-in for the image inside CameraX's image proxy.
package s;

public final class u0_2 {
    public final int format;
    public final t0_2[] planes;

    public u0_2(int format, t0_2[] planes) {
        this.format = format;
        this.planes = planes;
    }

    public t0_2[] a() {
        return this.planes;
    }

    public int getFormat() {
        return this.format;
    }
}
