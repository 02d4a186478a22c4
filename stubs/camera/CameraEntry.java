// Stand-in for the camera library's registry entry of one camera, with its state source.
package camera;

public class CameraEntry {
    public final ObservableState stateSource = new ObservableState();

    public ObservableState getStateSource() {
        return this.stateSource;
    }
}
