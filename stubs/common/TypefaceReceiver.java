// Stand-in for the receiver of a loaded typeface.
package common;

import android.graphics.Typeface;

public class TypefaceReceiver {
    public Typeface typeface;

    public void deliver(Typeface typeface) {
        this.typeface = typeface;
    }
}
