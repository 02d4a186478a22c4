// Stand-in for the preview view's implementation modes.
package n0;

public enum ImplementationMode {
    COMPATIBLE
}
