// Stand-in for the Flutter engine's reply to a platform call: it keeps the value it is given.
package e7;

public class Delegate {
    public Object parent;
    public Object value;
    public boolean replied;

    public void accept(Object value) {
        this.replied = true;
        this.value = value;
    }
}
