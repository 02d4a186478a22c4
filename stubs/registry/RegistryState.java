// Stand-in for the camera library's registry of camera entries and its size.
package registry;

import java.util.ArrayList;

public class RegistryState {
    public final Object lock = new Object();
    public final ArrayList<Object> activeEntries = new ArrayList<>();
    public final ArrayList<Object> pendingEntries = new ArrayList<>();
    public final ArrayList<Object> openEntries = new ArrayList<>();
    public final ArrayList<Object> closedEntries = new ArrayList<>();
    public int size;
}
