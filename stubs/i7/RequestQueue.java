// Stand-in for the image loader's request queue: it keeps its entries and the order it schedules them in.
package i7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class RequestQueue {
    public final HashSet<Entry> active = new HashSet<>();
    public final HashSet<Entry> pending = new HashSet<>();
    public final HashMap<Object, Entry> indexById = new HashMap<>();
    public final ArrayList<Entry> scheduled = new ArrayList<>();

    public void schedule(Entry entry) {
        scheduled.add(entry);
    }
}
