// Stand-in for the camera library's camera identifier entry.
package s;

public class CameraEntry {
    public final Object ids;

    public CameraEntry(Object ids, Object details) {
        this.ids = ids;
    }
}
