// Stand-in for an image plane: its buffer, row stride and pixel stride.
package s;

import java.nio.ByteBuffer;

public final class PlaneProxy {
    public final ByteBuffer buffer;
    public final int rowStride;
    public final int pixelStride;

    public PlaneProxy(ByteBuffer buffer, int rowStride, int pixelStride) {
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
    }

    public ByteBuffer getBuffer() {
        return this.buffer;
    }

    public int getRowStride() {
        return this.rowStride;
    }

    public int getPixelStride() {
        return this.pixelStride;
    }
}
