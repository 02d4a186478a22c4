// Stand-in for the media player's stream session.
package d2;

import android.net.Uri;

public class StreamSession {
    public boolean active;
    public boolean loadPending;
    public Uri loadedUri;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void loadImmediately(Uri uri) {
        this.loadedUri = uri;
    }
}
