// Stand-in for an image plane: buffer u(), row stride p(), pixel stride q().
package s;

import java.nio.ByteBuffer;

public final class t0_2 {
    public final ByteBuffer buffer;
    public final int rowStride;
    public final int pixelStride;

    public t0_2(ByteBuffer buffer, int rowStride, int pixelStride) {
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
    }

    public ByteBuffer u() {
        return this.buffer;
    }

    public int p() {
        return this.rowStride;
    }

    public int q() {
        return this.pixelStride;
    }
}
