// Stand-in for the camera library's observable state: it keeps its observers.
package camera;

import java.util.ArrayList;

public class ObservableState {
    public final ArrayList<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        this.observers.add(observer);
    }

    public void removeObserver(Object observer) {
        this.observers.remove(observer);
    }
}
