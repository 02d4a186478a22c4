// Stand-in for the Flutter engine's event sink handed to a stream listener.
package y7;

public class g_2 extends StateHolder {
}
