// Stand-in for the camera library's capture session controller: its update id, queued requests and observers.
package l;

import java.util.ArrayList;

public class Controller {
    public long updateId;
    public final ArrayList<UpdateRequest> requests = new ArrayList<>();
    public final Registry registry = new Registry();

    public long currentUpdateId() {
        return updateId;
    }

    public void enqueue(UpdateRequest request) {
        requests.add(request);
    }
}
