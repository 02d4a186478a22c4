// Stand-in for the Android image inside CameraX's image proxy: its format and planes.
package s;

public final class AndroidImageProxy {
    public final int format;
    public final PlaneProxy[] planes;

    public AndroidImageProxy(int format, PlaneProxy[] planes) {
        this.format = format;
        this.planes = planes;
    }

    public PlaneProxy[] getPlanes() {
        return this.planes;
    }

    public int getFormat() {
        return this.format;
    }
}
