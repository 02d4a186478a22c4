// Stand-in for the preview view's scale types.
package n0;

public enum ScaleType {
    FILL_CENTER
}
