// Stand-in for the camera library's camera manager wrapper.
package m;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class CameraIdSource {
    public final CameraManager manager;

    public CameraIdSource(CameraManager manager) {
        this.manager = manager;
    }

    public String[] getCameraIdList() throws CameraException {
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }
}
