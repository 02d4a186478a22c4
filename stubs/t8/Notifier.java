// Stand-in for the Flutter engine's notifier: it runs the action registered under a name.
package t8;

import java.util.HashMap;

public class Notifier {
    public final HashMap<String, Runnable> actions = new HashMap<>();

    public void invokeAction(String name) {
        Runnable action = actions.get(name);
        if (action != null) {
            action.run();
        }
    }
}
