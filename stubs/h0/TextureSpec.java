// Stand-in for the camera library's dual-texture GL renderer: its state and the surfaces it draws to.
package h0;

import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextureSpec {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public int textureA;
    public int textureB;
    public final ArrayList<Surface> registered = new ArrayList<>();

    /**
     * Only appends here, so duplicates can appear; the library's renderer checks initialization
     * and the GL thread first and skips a surface already registered.
     */
    public void registerSurface(Surface surface) {
        registered.add(surface);
    }
}
