// Stand-in for the image loader's request entry.
package i7;

public class Entry {
    public Result result;
    public Runnable onChange;
}
