// Stand-in for the image loader's result source.
package i7;

public class Source {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
