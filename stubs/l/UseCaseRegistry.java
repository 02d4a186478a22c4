// Stand-in for the camera library's use-case attach state: it keeps the use cases and lists the active ones on refresh.
package l;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class UseCaseRegistry {
    public final State state = new State();
    public final ArrayList<String> activeNames = new ArrayList<>();

    public void log(String message, Throwable error) {
        Log.d("UseCaseRegistry", message, error);
    }

    public void refresh() {
        activeNames.clear();
        for (Map.Entry<String, y.UseCaseEntry> entry : state.useCases.entrySet()) {
            if (entry.getValue().active) {
                activeNames.add(entry.getKey());
            }
        }
    }

    public static class State {
        public final LinkedHashMap<String, y.UseCaseEntry> useCases = new LinkedHashMap<>();
    }
}
