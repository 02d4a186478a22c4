// Stand-in for the Kotlin helper that closes a stream after an error.
package s;

import java.io.Closeable;
import java.io.IOException;

public final class c_2 {
    public static void d(Closeable closeable, Throwable cause) throws IOException {
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable error) {
            cause.addSuppressed(error);
        }
    }
}
