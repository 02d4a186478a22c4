/*
 * When run, sends a null reply through the stored result, which lets the reply be posted as a
 * task. The type argument is ignored.
 */
package f6;

/** Type 1: replies null (a geocoder error). */
public final class b_2 implements Runnable {
    public final e7.Delegate result;

    public b_2(e7.Delegate result, int type) {
        this.result = result;
    }

    @Override
    public void run() {
        this.result.accept(null);
    }
}
