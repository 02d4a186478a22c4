// Stand-in for the camera library's settable future.
package t0;

import com.google.common.util.concurrent.AbstractFuture;

public class ResolvableFuture extends AbstractFuture<Object> {
}
