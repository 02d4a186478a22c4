/*
 * Runs single DispatchTask cases on hand-built targets and prints the state each case leaves
 * behind. The cases activate a stream session and load a URI, refresh the camera list from the
 * shadow CameraManager, pass a controller's completed update request on to a waiting caller, and
 * drop an inactive use case. run is called on the test thread, so each print directly follows its
 * case. Every case number needs the targets and argument types that DispatchTask expects for it.
 */
package app.dispatch;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** A caller of the posted jobs: builds the targets, runs a few tasks and prints what changed. */
@RunWith(RobolectricTestRunner.class)
public class DispatchExample {
    @Test
    public void run() throws Exception {
        // Cases 0 and 1: a stream session is set active, then loads a URI at once.
        Uri uri = Uri.parse("rtsp://camera.local/stream");
        // The session is registered under the URI with a load already pending before case 0 looks
        // it up.
        StreamRegistry registry = new StreamRegistry();
        d2.StreamSession session = new d2.StreamSession();
        session.loadPending = true;
        registry.state.entries.put(uri, session);
        new DispatchTask(0, new StreamTask(registry), new StreamRequest(uri)).run();
        new DispatchTask(1, session, uri).run();
        System.out.println("session active=" + session.active + " loadPending=" + session.loadPending + " loaded=" + session.loadedUri);

        // Case 26: the camera list is refreshed from the CameraManager.
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // Two cameras with empty characteristics are enough for the id list that case 26 reads
        // through CameraIdSource.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        f4.PresenceSource presence = new f4.PresenceSource(new m.CameraIdSource(manager));
        t0.Completer completer = new t0.Completer();
        // The completer and its future point at each other, so completing one finishes the other;
        // isDone is printed afterwards to show whether case 26 completed it.
        completer.future = new t0.SafeFuture(completer);
        new DispatchTask(26, presence, completer).run();
        for (Object camera : presence.cameras) {
            System.out.println("camera entry ids=" + ((s.CameraEntry) camera).ids);
        }
        System.out.println("completer done=" + completer.future.isDone());

        // Case 20: the controller's wait for its update id reaches the caller once the request completes.
        l.Controller controller = new l.Controller();
        controller.updateId = 3;
        t0.Completer caller = new t0.Completer();
        caller.future = new t0.SafeFuture(caller);
        new DispatchTask(20, controller, caller).run();
        // Case 20 queues a request on the controller instead of answering at once, so the caller
        // is still not done when it is printed here.
        l.UpdateRequest request = controller.requests.get(0);
        System.out.println("queued " + request.completer.tag + ", caller done=" + caller.future.isDone());
        // Completing the queued request's completer is what finishes the caller; get then returns
        // without blocking.
        request.completer.set("session updated");
        System.out.println("caller got: " + caller.future.get());

        // Case 25: a use case goes inactive; unretained, it is dropped and the registry refreshes.
        l.UseCaseRegistry useCases = new l.UseCaseRegistry();
        // Both entries start active, so only the one named in case 25 can change.
        for (String name : new String[] {"Preview", "ImageAnalysis"}) {
            y.UseCaseEntry entry = new y.UseCaseEntry();
            entry.active = true;
            useCases.state.useCases.put(name, entry);
        }
        new DispatchTask(25, useCases, "ImageAnalysis").run();
        System.out.println("use cases=" + useCases.state.useCases.keySet() + " active=" + useCases.activeNames);
    }
}
