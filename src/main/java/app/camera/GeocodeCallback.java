/*
 * Passes Geocoder callbacks on as tasks posted to the Handler held in handler.X. An error posts an
 * f6.b_2 task built from result and ignores the message; a result posts a DispatchTask carrying
 * result, handler and the address list.
 */
package app.camera;

import android.location.Geocoder.GeocodeListener;
import android.os.Handler;

import app.dispatch.DispatchTask;

import java.util.List;

public final class GeocodeCallback implements GeocodeListener {

    public final a0.e_2 handler;

    public final e7.Delegate result;

    public GeocodeCallback(a0.e_2 handler, e7.Delegate result) {
        this.handler = handler;
        this.result = result;
    }

    public final void onError(final String message) {
        ((Handler) this.handler.X).post(new f6.b_2(this.result, 1));

    }

    public final void onGeocode(final List list) {
        ((Handler) this.handler.X).post(new DispatchTask(this.result, this.handler, list));
    }
}
