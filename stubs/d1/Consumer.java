// Stand-in for the camera library's result consumer: it keeps what it accepts.
package d1;

import java.util.ArrayList;

public class Consumer {
    public final ArrayList<s.SuccessResult> accepted = new ArrayList<>();

    public void accept(s.SuccessResult result) {
        accepted.add(result);
    }
}
