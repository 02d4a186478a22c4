// Stand-in for the listenable future type.
package m6;

import com.google.common.util.concurrent.ListenableFuture;

public interface b_2 extends ListenableFuture {
}
