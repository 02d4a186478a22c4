/*
 * Routes the host's lifecycle and method calls onto a single CameraCapture. Attaching to the
 * engine creates the capture and the geocoder; the activity and the event sink are then stored on
 * the capture. onMethodCall picks a branch by method name and replies through result, either
 * directly or later from a callback on the main thread. onAttachedToEngine must run first, because
 * every other method reads capture. Only one capture is pending at a time: a new request takes the
 * place of the old one, and each is limited by a 3 s timeout task.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;

import app.dispatch.DispatchTask;

import java.util.Map;

/** The plug-in's entry point: the class the Flutter host calls. */
public final class CameraPlugin {
    public CameraCapture capture;
    public Geocoder geocoder;

    // Attached with the application context.
    public void onAttachedToEngine(Context context) {
        this.capture = new CameraCapture(context);
        // The capture is also published through a static field, so code that has no plug-in
        // reference can reach the latest instance.
        CameraCapture.instance = this.capture;
        this.geocoder = new Geocoder(context);
    }

    // The host's view factory: each view shows the camera preview.
    public io.flutter.plugin.platform.PlatformView create(Context context, int viewId, Object args) {
        return new PreviewPlatformView(context, this.capture);
    }

    public void onAttachedToActivity(Activity activity) {
        this.capture.activity = activity;
    }

    // The sensor stream.
    public void onListen(Object args, y7.StateHolder events) {
        // The sink is stored before isRunning is set, so the analyzer never sees running without a
        // sink from this call.
        this.capture.sensorState = events;
        this.capture.isRunning = true;
    }

    public void onCancel(Object args) {
        // isRunning is cleared before the sink. A frame that read the flag just before the cancel
        // still finds the sink null and emits nothing, because the analyzer reads the sink once.
        this.capture.isRunning = false;
        this.capture.sensorState = null;
    }

    public void onMethodCall(String method, Map args, e7.Delegate result) {
        CameraCapture capture = this.capture;
        // The location service is looked up on every call, including calls that never use it.
        LocationManager locations = (LocationManager) capture.context.getSystemService(Context.LOCATION_SERVICE);
        switch (method) {
            case "initialize":
                capture.initialize(new MethodHandler(result, 0));
                return;
            case "capture": {
                MethodHandler handler = new MethodHandler(result, 1);
                MethodHandler replaced;
                // The same lock guards the analyzer's take-and-clear, so a frame and a new request
                // never both claim one handler.
                synchronized (capture.captureLock) {
                    replaced = capture.captureCallback;
                    capture.captureCallback = handler;
                }
                // A capture still waiting for a frame is answered null, as its timeout would.
                if (replaced != null) {
                    replaced.invoke(null);
                }
                // Replies null unless a frame took the callback first.
                capture.mainHandler.postDelayed(new DispatchTask(11, capture, handler), 3000L);
                return;
            }
            case "setZoom":
                // Any Number is accepted for the ratio; a missing key throws NullPointerException
                // on the unboxing.
                capture.zoomRatio = ((Number) args.get("ratio")).doubleValue();
                // Only Boolean.TRUE counts as manual; a missing or null value means automatic.
                capture.isZoomManual = Boolean.TRUE.equals(args.get("manual"));
                // updateZoom runs on the main thread after this call has already replied, so the
                // zoom changes only once the looper idles.
                capture.mainHandler.post(capture::updateZoom);
                result.accept(null);
                return;
            case "setRegion": {
                RectF region = null;
                if (args != null) {
                    float left = ((Number) args.get("left")).floatValue();
                    float top = ((Number) args.get("top")).floatValue();
                    // The region is kept as left, top, right, bottom fractions; for example left
                    // 0.25, top 0.25, width 0.5 and height 0.5 give (0.25, 0.25, 0.75, 0.75).
                    region = new RectF(left, top, left + ((Number) args.get("width")).floatValue(),
                            top + ((Number) args.get("height")).floatValue());
                }
                // The region is written under regionLock, the lock the frame analysis uses to read
                // it.
                synchronized (capture.regionLock) {
                    capture.regionOfInterest = region;
                }
                result.accept(null);
                return;
            }
            case "location":
                // A one-shot request whose consumer runs on the main executor and replies with the
                // fix.
                locations.getCurrentLocation(LocationManager.GPS_PROVIDER, null,
                        capture.context.getMainExecutor(), new LocationConsumer(result));
                return;
            case "watchLocation":
                // A minimum time of 0 and a minimum distance of 0 pass on every update, and the
                // same result receives each one, so its value follows the latest fix.
                locations.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f,
                        new LocationUpdateListener(result), Looper.getMainLooper());
                return;
            case "geocode":
                // At most one address is asked for, and the reply comes asynchronously through
                // GeocodeCallback instead of as a return value.
                this.geocoder.getFromLocation(((Number) args.get("lat")).doubleValue(),
                        ((Number) args.get("lon")).doubleValue(), 1,
                        new GeocodeCallback(new a0.e_2(capture.mainHandler, null, null, 0, false), result));
                return;
        }
    }
}
