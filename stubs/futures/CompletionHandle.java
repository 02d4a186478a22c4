// Stand-in for the futures library's completer: setting it completes its future.
package futures;

import com.google.common.util.concurrent.SettableFuture;

public class CompletionHandle {
    public final SettableFuture<Object> future = SettableFuture.create();

    /**
     * Returns nothing here, unlike the library's completer, whose set reports whether this call
     * completed the future.
     */
    public void set(Object value) {
        this.future.set(value);
    }
}
