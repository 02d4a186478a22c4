// Stand-in for LiveData: a value and its observers.
package androidx.lifecycle;

import android.os.Looper;

public class w_2 {
    public final h.f_2 b = new h.f_2();
    public Object value;

    public static void a(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    public Object d() {
        return this.value;
    }

    // Sets the value and tells the observers.
    public void e(Object value) {
        this.value = value;
        for (h.c_2 entry = this.b.W; entry != null; entry = entry.Y) {
            ((v_2) entry.X).d(value);
        }
    }
}
