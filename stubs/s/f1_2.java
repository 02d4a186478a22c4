// Stand-in for CameraX's image proxy: width b0, height c0, image X, info a0.
package s;

public final class f1_2 {
    public final u0_2 X;
    public final int b0;
    public final int c0;
    public final Info a0;
    public boolean closed;

    public f1_2(u0_2 image, int width, int height, Info info) {
        this.X = image;
        this.b0 = width;
        this.c0 = height;
        this.a0 = info;
    }

    public void close() {
        this.closed = true;
    }

    public static final class Info {
        public final long timestamp;
        public final int rotation;

        public Info(long timestamp, int rotation) {
            this.timestamp = timestamp;
            this.rotation = rotation;
        }

        public int d() {
            return this.rotation;
        }
    }
}
