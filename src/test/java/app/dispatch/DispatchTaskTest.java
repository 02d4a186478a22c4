/*
 * Checks DispatchTask, a runnable that picks a branch from an integer code and applies it to a
 * target object with a payload. Each test builds targets with public fields set by hand and runs
 * one or more codes through run. It then asserts on the fields or callbacks that branch should
 * have touched. Tests share no state. Several rely on Robolectric shadows for the surface, camera
 * manager and capture-result classes.
 */
package app.dispatch;

import static android.hardware.camera2.CaptureResult.CONTROL_AE_STATE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.util.Size;
import android.view.Surface;
import java.util.*;
import java.util.concurrent.atomic.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Runs the task on the test thread, so an exception from the chosen branch reaches
     * assertThrows directly.
     */
    static void run(int type, Object target, Object payload) {
        new DispatchTask(type, target, payload).run();
    }

    /**
     * Links the completer and its SafeFuture both ways before a task gets the completer; tests
     * read the outcome only through c.future.get().
     */
    static t0.Completer completer() {
        var c = new t0.Completer();
        c.future = new t0.SafeFuture(c);
        return c;
    }

    /**
     * The primary flag decides which texture slot h0.Controller fills in primaryAndSecondary; the
     * 4x3 size is not asserted anywhere.
     */
    static s.SurfaceRequest request(boolean primary) {
        return new s.SurfaceRequest(new Size(4, 3), primary);
    }

    /**
     * SurfaceTexture has no public getter for its frame-available listener, so the private handler
     * field is read instead; a non-null value means a listener was set.
     */
    static boolean listens(SurfaceTexture t) {
        return ReflectionHelpers.getField(t, "mOnFrameAvailableHandler") != null;
    }

    @Test
    public void streamSession() {
        Uri uri = Uri.parse("rtsp://cam/1");
        var registry = new StreamRegistry();
        var session = new d2.StreamSession();
        // The session is reachable only through the registry map, so code 0 must find it by uri
        // before it can mark it active.
        registry.state.entries.put(uri, session);
        run(0, new StreamTask(registry), new StreamRequest(uri));
        assertTrue(session.active);
        // Setting loadPending first lets the next assertion prove that code 1 clears it while also
        // recording the uri.
        session.loadPending = true;
        run(1, session, uri);
        assertFalse(session.loadPending);
        assertEquals(uri, session.loadedUri);
    }

    @Test
    public void delegatesAndAction() {
        e7.Delegate parent = new e7.Delegate(), child = new e7.Delegate(), once = new e7.Delegate();
        child.parent = parent;
        // The value lands in parent.value rather than child's, so code 2 forwards to the parent
        // delegate.
        run(2, child, "a");
        run(5, once, "b");
        // This delegate throws from accept, and the test still reaches its assertion, so code 5
        // must not let that exception escape.
        run(5, new e7.Delegate() {
            @Override public void accept(Object value) {
                throw new IllegalStateException();
            }
        }, "c");
        var action = new s1.Action();
        // 99 matches no other branch here; the payload ends up in a list held by the Action.
        run(99, action, "d");
        assertEquals(List.of("a", "b", List.of("d")), List.of(parent.value, once.value, action.accepted));
    }

    @Test
    public void drainer() {
        var sink = new f2.Sink();
        var queue = new f2.Queue();
        sink.buffered.add("s");
        queue.items.add("q");
        List<Object> seen = new ArrayList<>();
        var action = new s1.Action() {
            public void accept(Object value) {
                seen.addAll(List.of(Thread.holdsLock(queue.lock), queue.items.isEmpty(), sink.written));
            }
        };
        // The payload is itself a task, code 99 around the recording action, run by the drainer.
        // The recorded values show the drainer's order. It holds queue.lock while the nested task
        // runs, and the queue is empty by then. The sink has written only its buffered "s", so the
        // queued "q" is dropped, not written.
        run(3, new f2.Drainer(sink, queue), new DispatchTask(99, action, null));
        assertEquals(List.of(true, true, List.of("s")), seen);
    }

    @Test
    public void snapshot() {
        var snapshot = new f2.Snapshot();
        // The int timeout 50 comes back widened to 50L, followed by an int 0, so the list
        // comparison depends on both element types.
        snapshot.timeout = 50;
        var frame = new s2.Frame();
        run(4, snapshot, frame);
        assertEquals(Arrays.asList(frame, 50L, 0), snapshot.pendingResult.get());
    }

    @Test
    public void outputSurface() {
        var c = new g0.SurfaceController();
        var c2 = new h0.Controller();
        g0.Output o = new g0.Output(), o2 = new g0.Output();
        // Codes 6 and 10 do the same work for two controller types: register the output's surface
        // with the spec and map the output to that surface.
        run(6, c, o);
        run(10, c2, o2);
        assertEquals(List.of(o.surface), c.spec.registered);
        assertEquals(Map.of(o, o.surface), c.surfaces);
        assertEquals(List.of(o2.surface), c2.spec.registered);
        assertEquals(Map.of(o2, o2.surface), c2.surfaces);
    }

    @Test
    public void successResult() {
        var consumer = new d1.Consumer();
        var output = new g0.Output();
        // The payload is an AtomicReference to the consumer, and the result handed to it carries
        // the target output.
        run(8, output, new AtomicReference<>(consumer));
        assertSame(output, consumer.accepted.get(0).output);
    }

    @Test
    public void surfaceRequest() {
        var c = new g0.SurfaceController();
        // Both preconditions are needed: an initialized spec and a glThread equal to the calling
        // thread; failedGlChecks shows each one alone causes a throw.
        c.spec.initialized.set(true);
        c.spec.glThread = Thread.currentThread();
        s.SurfaceRequest r = request(true);
        run(7, c, r);
        // The callback attached as the request's result listener owns the SurfaceTexture, which
        // also backs the Surface given to the request, and that texture has a frame listener.
        SurfaceTexture texture = ((g0.SurfaceCallback) r.resultListener).surfaceTexture;
        assertSame(texture, shadowOf(r.surface).getSurfaceTexture());
        assertTrue(listens(texture));
        assertEquals(1, c.activeRequests);
    }

    @Test
    public void primaryAndSecondary() {
        var c = new h0.Controller();
        c.spec.initialized.set(true);
        c.spec.glThread = Thread.currentThread();
        s.SurfaceRequest primary = request(true), secondary = request(false);
        // The same code serves both requests; the primary flag sends the first to frontTexture and
        // the second to backTexture.
        run(9, c, primary);
        run(9, c, secondary);
        assertSame(c.frontTexture, shadowOf(primary.surface).getSurfaceTexture());
        assertSame(c.backTexture, shadowOf(secondary.surface).getSurfaceTexture());
        // Only the back texture gets a frame-available listener.
        assertFalse(listens(c.frontTexture));
        assertTrue(listens(c.backTexture));
    }

    @Test
    public void failedGlChecks() {
        var c = new g0.SurfaceController();
        var c2 = new h0.Controller();
        s.SurfaceRequest r = request(true);
        c.spec.glThread = c2.spec.glThread = Thread.currentThread();
        // First pair: the specs are not initialized, though the thread matches.
        assertThrows(IllegalStateException.class, () -> run(7, c, r));
        assertThrows(IllegalStateException.class, () -> run(9, c2, r));
        c.spec.initialized.set(true);
        c2.spec.initialized.set(true);
        // Second pair: initialized, but glThread is a thread that is not the caller.
        c.spec.glThread = c2.spec.glThread = new Thread();
        assertThrows(IllegalStateException.class, () -> run(7, c, r));
        assertThrows(IllegalStateException.class, () -> run(9, c2, r));
        assertNull(r.surface);
        // All four calls threw, and every one still left its controller's activeRequests raised, 2
        // + 2 = 4; none of them set r.surface.
        assertEquals(4, c.activeRequests + c2.activeRequests);
    }

    @Test
    public void releaseOrder() {
        List<Boolean> valid = new ArrayList<>();
        Surface[] surface = new Surface[1];
        // release() is overridden to record whether the surface is still valid at the moment the
        // texture is released.
        var texture = new SurfaceTexture(1) {
            public void release() {
                valid.add(surface[0].isValid());
            }
        };
        surface[0] = new Surface(texture);
        run(24, surface[0], texture);
        // A single false means code 24 released the surface before the texture, and released the
        // texture exactly once.
        assertEquals(List.of(false), valid);
    }

    @Test
    public void notifierAndDispatcher() {
        var notifier = new t8.Notifier();
        List<Object> seen = new ArrayList<>();
        notifier.actions.put("refresh", () -> seen.add("refresh"));
        // Code 13 runs the notifier action keyed by the payload string.
        run(13, notifier, "refresh");
        var dispatcher = new y.ResultDispatcher();
        dispatcher.listeners.add(seen::add);
        var event = new y.Event();
        // Code 23 hands the event to every listener, after the refresh entry already in seen.
        run(23, dispatcher, event);
        assertEquals(List.of("refresh", event), seen);
    }

    @Test
    public void pendingEntry() {
        var entry = new i7.Entry();
        var result = new i7.Result();
        List<Object> seen = new ArrayList<>();
        // Both callbacks record entry.result at the moment they run.
        result.onStart = () -> seen.add(entry.result);
        entry.onChange = () -> seen.add(entry.result);
        // The recorded null and then result show that the result's onStart runs before the entry
        // stores it, and onChange runs after.
        run(18, entry, result);
        assertEquals(Arrays.asList(null, result), seen);
    }

    /**
     * Builds an entry whose result is keyed by id and holds a Source whose active flag decides, in
     * requestQueue, whether code 19 drops the entry from indexById.
     */
    static i7.Entry entry(Object id, boolean live) {
        var e = new i7.Entry();
        e.result = new i7.Result();
        e.result.key = id;
        e.result.handle = new app.camera.Holder(1);
        var source = new i7.Source();
        source.active = live;
        e.result.handle.value = source;
        return e;
    }

    @Test
    public void requestQueue() {
        var queue = new i7.RequestQueue();
        i7.Entry entry = entry("id", false), other = new i7.Entry();
        queue.pending.add(entry);
        queue.active.add(other);
        queue.indexById.put("id", entry);
        // Inactive entry: it moves from pending to active and leaves the index. Scheduling then
        // lists it ahead of the entry that was already active.
        run(19, queue, entry);
        assertEquals(Set.of(entry, other), queue.active);
        assertTrue(queue.pending.isEmpty() && queue.indexById.isEmpty());
        assertEquals(List.of(entry, other), queue.scheduled);
        i7.Entry live = entry("live", true);
        queue.indexById.put("live", live);
        run(19, queue, live);
        // An active source keeps its index entry under code 19.
        assertSame(live, queue.indexById.get("live"));
    }

    @Test
    public void controllerWait() throws Exception {
        var controller = new l.Controller();
        controller.updateId = 7;
        t0.Completer caller = completer();
        // Code 20 enqueues an UpdateRequest whose completer is tagged with the controller's
        // updateId, 7 here.
        run(20, controller, caller);
        l.UpdateRequest request = controller.requests.get(0);
        assertEquals("waitForSessionUpdateId:7", request.completer.tag);
        // Completing the enqueued request forwards "updated" to the caller's future.
        request.completer.set("updated");
        assertEquals("updated", caller.future.get());
    }

    @Test
    public void failuresReachCompleters() throws Exception {
        var error = new RuntimeException();
        t0.Completer waiter = completer(), lister = completer();
        // When enqueue throws, code 20 fails the caller's future with that exception as the cause
        // of what get() throws.
        run(20, new l.Controller() {
            public void enqueue(l.UpdateRequest request) {
                throw error;
            }
        }, waiter);
        assertSame(error, assertThrows(Exception.class, waiter.future::get).getCause());
        var cause = new m.CameraException(error);
        // The id list call throws a CameraException; code 26 stores a failure wrapping it and
        // fails the caller's future with that stored failure.
        var presence = new f4.PresenceSource(new m.CameraIdSource(null) {
            public String[] getCameraIdList() throws m.CameraException {
                throw cause;
            }
        });
        run(26, presence, lister);
        assertSame(cause, presence.failure.getCause());
        assertSame(presence.failure, assertThrows(Exception.class, lister.future::get).getCause());
    }

    @Test
    public void observerRemoved() {
        var controller = new l.Controller();
        l.Registry registry = controller.registry;
        y.Observer observer = new y.Observer(), other = new y.Observer();
        registry.pending.add(observer);
        registry.observers.put(observer, "a");
        registry.observers.put(other, "b");
        // Code 21 removes the observer from pending and from the observers map, leaving the other
        // observer registered.
        run(21, controller, observer);
        assertTrue(registry.pending.isEmpty());
        assertEquals(Set.of(other), registry.observers.keySet());
    }

    @Test
    public void matchingWaiters() {
        // The next line sets AE state 2 on the shadow, so one waiter expects a match and the
        // other, expecting 3, does not.
        TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
        ((ShadowCaptureResult) Shadow.extract(result)).set(CONTROL_AE_STATE, 2);
        var waiters = new l.Waiters();
        var miss = new l.Waiter(CONTROL_AE_STATE, 3);
        waiters.pending.addAll(List.of(new l.Waiter(CONTROL_AE_STATE, 2), miss));
        // Code 22 removes only the waiter whose expected value matches the result.
        run(22, waiters, result);
        assertEquals(Set.of(miss), waiters.pending);
    }

    @Test
    public void useCaseInactive() {
        var registry = new l.UseCaseRegistry();
        // All three use cases start active, and only "b" is marked retained.
        for (String name : List.of("a", "b", "c")) {
            var e = new y.UseCaseEntry();
            e.active = true;
            e.retained = name.equals("b");
            registry.state.useCases.put(name, e);
        }
        // "a" is removed, "b" stays in the map because it is retained but drops out of
        // activeNames, and the unknown "x" changes nothing.
        run(25, registry, "a");
        run(25, registry, "b");
        run(25, registry, "x");
        // Comparing keySet with a list relies on the map keeping insertion order.
        assertEquals(List.of("b", "c"), new ArrayList<>(registry.state.useCases.keySet()));
        assertEquals(List.of("c"), registry.activeNames);
    }

    @Test
    public void cameraList() throws Exception {
        // A shadow camera manager with one camera "0" gives code 26 a real id list to read.
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        var presence = new f4.PresenceSource(new m.CameraIdSource(manager));
        t0.Completer caller = completer();
        // Code 26 builds a CameraEntry from the ids, and the caller's future receives the same
        // cameras list object.
        run(26, presence, caller);
        assertEquals(List.of("0"), ((s.CameraEntry) presence.cameras.get(0)).ids);
        assertSame(presence.cameras, caller.future.get());
    }

    @Test
    public void pipelineStop() {
        var pipeline = new s.Pipeline();
        var message = new i2.Message();
        var flag = new AtomicBoolean(true);
        message.payload = flag;
        // Code 27 stops the pipeline and clears the AtomicBoolean carried in the message payload.
        run(27, pipeline, message);
        assertTrue(pipeline.stopped);
        assertFalse(flag.get());
    }

    @Test
    public void itemSetNeedsSource() {
        // A source wrapping a d0.CameraSource passes; a PresenceSource built on null makes code 28
        // throw NullPointerException.
        var items = new u.ItemSet(List.of("0"));
        run(28, items, new f4.PresenceSource(new d0.CameraSource()));
        assertThrows(NullPointerException.class, () -> run(28, items, new f4.PresenceSource(null)));
    }
}
