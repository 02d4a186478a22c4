/*
 * Carries the URI whose registry entry a stream job should act on.
 */
package app.dispatch;

import android.net.Uri;

/** A request for the stream at a URI. */
public final class StreamRequest {
    public final Uri uri;

    public StreamRequest(Uri uri) {
        this.uri = uri;
    }
}
