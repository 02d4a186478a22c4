// Stand-in for the Flutter engine's method call result.
package e7;

public class k_2 extends Delegate {
    public void d(Object value) {
        accept(value);
    }
}
