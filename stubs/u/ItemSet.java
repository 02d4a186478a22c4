// Stand-in for the camera library's set of items.
package u;

import java.util.Collection;

public class ItemSet {
    public final Collection<?> items;

    public ItemSet(Collection<?> items) {
        this.items = items;
    }
}
