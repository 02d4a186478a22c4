// Stand-in for CameraX's image proxy: its image, size and info.
package s;

public final class ImageProxy {
    public final AndroidImageProxy image;
    public final int width;
    public final int height;
    public final Info imageInfo;
    public boolean closed;

    public ImageProxy(AndroidImageProxy image, int width, int height, Info info) {
        this.image = image;
        this.width = width;
        this.height = height;
        this.imageInfo = info;
    }

    /**
     * Only flags it; CameraX's proxies close the underlying image, freeing its buffer.
     */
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

        public int getRotationDegrees() {
            return this.rotation;
        }
    }
}
