// Stand-in for the camera library's camera identifier entry.
package s;

public class CameraEntry {
    public final Object ids;
    public final Object details;

    public CameraEntry(Object ids, Object details) {
        this.ids = ids;
        this.details = details;
    }
}
