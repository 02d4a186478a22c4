// Stand-in for the preview view's scale types.
package n0;

public enum h_2 {
    FILL_CENTER
}
