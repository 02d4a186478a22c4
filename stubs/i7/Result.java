// Stand-in for the image loader's request result.
package i7;

public class Result {
    public Runnable onStart;
    public app.camera.Holder handle;
    public Object key;

    public Object id() {
        return key;
    }
}
