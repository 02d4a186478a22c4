// Stand-in for the camera library's GL renderer: its state and the surfaces it draws to.
package g0;

import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextureSource {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public int textureName;
    public final ArrayList<Surface> registered = new ArrayList<>();

    /**
     * Only appends here, so a surface can be listed twice; the library's renderer first checks it
     * is initialized and on its GL thread, and ignores a surface already registered.
     */
    public void registerSurface(Surface surface) {
        registered.add(surface);
    }
}
