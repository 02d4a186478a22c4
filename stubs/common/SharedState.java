// Stand-in for a shared value that is published through its dispatcher.
package common;

public class SharedState {
    public Object value;
    public Object dispatcher;
    public Object published;
}
