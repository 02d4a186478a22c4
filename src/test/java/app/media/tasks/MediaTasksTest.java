/*
 * Checks the media DispatchTask, which dispatches an integer code to player, camera, preview,
 * network, power, analytics and provider targets. Each test sets up targets with hand-filled
 * fields, runs codes through run and asserts on the resulting fields and callbacks. Tests that
 * cross threads, such as the latch, handler thread, executor and wake lock, join or poll with
 * bounded waits so a missing hand-off fails rather than hangs.
 */
package app.media.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Typeface;
import android.media.metrics.*;
import android.net.*;
import android.os.*;
import camera.*;
import capture.*;
import java.util.*;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import player.*;

@RunWith(RobolectricTestRunner.class)
public class MediaTasksTest {
    static void run(int c, Object r, Object a) {
        new DispatchTask(c, r, a).run();
    }

    static Context ctx() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * Code 0 keeps a source with its own duration unchanged.
     */
    @Test
    public void loaderKeepsReadySource() {
        var l = new SampleLoader();
        l.durationUs = 7;
        source.PositionSource p = () -> 5;
        run(0, l, p);
        assertSame(p, l.positionSource);
        // For this value, the stored source afterwards reports the loader's durationUs of 7 in
        // place of the source's own value.
        run(0, l, (source.PositionSource) () -> -9223372036854775807L);
        assertEquals(7, l.positionSource.getDurationUs());
    }

    @Test
    public void outputRequestsHandled() {
        var got = new ArrayList<>();
        var q = new OutputRequest();
        // The preview attachment hands the request to its controller's consumer, which is why got
        // starts with q.
        run(1, new app.camera.PreviewAttachment(new preview.PreviewController(got::add)), q);
        var h = new OutputRequestHandler();
        run(8, h, q);
        var t = new preview.SurfaceRequestTracker();
        t.activeRequest = q;
        t.pendingCleanup = () -> got.add(t);
        // A request other than the active one leaves activeRequest set and skips the cleanup.
        run(2, t, new OutputRequest());
        assertTrue(got.get(0) == q && h.handled.get(0) == q && t.activeRequest == q);
        // The matching request clears activeRequest and runs pendingCleanup, so got grows to two
        // items.
        run(2, t, q);
        assertTrue(t.activeRequest == null && got.size() == 2);
    }

    @Test
    public void sessionEventsAndSurfaces() {
        var cb = new SessionStateCallback();
        Object t = new work.SessionTask(), e = new SessionEvent();
        // Codes 4 and 7 both record their target into the callback's events, in call order.
        run(4, t, cb);
        run(7, e, cb);
        assertEquals(List.of(t, e), cb.events);
        OutputSurface a = new OutputSurface(), b = new OutputSurface(), c = new OutputSurface();
        // Code 6 releases the target and the payload; a null payload still releases the target.
        run(6, a, b);
        run(6, c, null);
        assertTrue(a.released && b.released && c.released);
    }

    @Test
    public void audioManagerBeforeLatch() throws Exception {
        var latch = new util.OpenLatch();
        var seen = new Object[1];
        // The worker reads the audio manager only after the latch opens, so code 3 must store the
        // manager before opening the latch.
        var w = new Thread(() -> { latch.block(); seen[0] = audio.AudioServices.audioManager; });
        w.start();
        run(3, ctx(), latch);
        w.join(5000);
        assertSame(ctx().getSystemService("audio"), seen[0]);
    }

    @Test
    public void threadOwnerStops() throws Exception {
        var o = new CameraThreadOwner();
        var r = o.sessionState.entries;
        r.closedEntries.add(1);
        r.size = 1;
        o.sessionState.tracker.add(3);
        o.handlerThread = new HandlerThread("c");
        o.handlerThread.start();
        var ex = new SerialExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
        o.executor = ex;
        futures.CompletionHandle d = new futures.CompletionHandle(), d2 = new futures.CompletionHandle();
        // A fully populated owner is cleared: closed entries emptied, size zeroed, tracker summed
        // to 0, executor shut down, thread quit and handle completed.
        run(5, o, d);
        // A fresh owner with no thread or executor still completes its handle.
        run(5, new CameraThreadOwner(), d2);
        o.handlerThread.join(5000);
        assertTrue(r.closedEntries.isEmpty() && r.size == 0 && o.sessionState.tracker.sum() == 0 && ex.delegate.isShutdown());
        assertTrue(!o.handlerThread.isAlive() && d.future.isDone() && d2.future.isDone());
    }

    @Test
    public void sharedStatePublished() throws Exception {
        var s = state(new Handler(Looper.getMainLooper()));
        // The transform runs at once, but publishing is posted to the looper, so it shows only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, s.published);
        var t = new HandlerThread("x");
        t.start();
        var h = new Handler(t.getLooper());
        t.quit();
        t.join();
        // The looper has quit, so the post fails and published stays null.
        assertNull(state(h).published);
    }

    static common.SharedState state(Handler h) {
        var s = new common.SharedState();
        s.value = 2;
        s.dispatcher = new util.LoopingHandler(h);
        // Code 9 applies the transform to value right away, 2 × 10 = 20, before anything is
        // posted.
        run(9, s, (StateTransform) v -> (int) v * 10);
        assertEquals(20, s.value);
        return s;
    }

    @Test
    public void networkType() {
        var m = new util.NetworkMonitor(Runnable::run);
        var c = ctx();
        run(10, m, c);
        // Code 10 registered a receiver, so this broadcast updates networkType.
        c.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, m.networkType);
        var tm = shadowOf(c.getSystemService(android.telephony.TelephonyManager.class));
        tm.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 3));
        // A mobile network with subtype 13 and this display info yields 10.
        assertEquals(10, type(0, 13, c));
        tm.setTelephonyDisplayInfo(""); // registering now throws
        assertEquals(5, type(6, 0, c));
    }

    static int type(int type, int subtype, Context c) {
        shadowOf(c.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, true));
        var m = new util.NetworkMonitor(Runnable::run);
        // Code 11 hands the context to a receiver, which sets the monitor's networkType.
        run(11, new util.ConnectivityReceiver(0, m), c);
        return m.networkType;
    }

    @Test
    public void wakeLockRelease() throws Exception {
        var h = new power.WakeLockHolder();
        h.wakeLock = ctx().getSystemService(PowerManager.class).newWakeLock(1, "t");
        h.wakeLock.acquire();
        var f = new java.util.concurrent.atomic.AtomicBoolean();
        // A false flag leaves the wake lock held.
        run(12, new util.WakeLockScheduler(h), f);
        assertTrue(h.wakeLock.isHeld());
        f.set(true);
        run(12, new util.WakeLockScheduler(h), f);
        // The release happens off the test thread, so the lock is polled for up to 500 × 10 ms.
        for (int i = 0; i < 500 && h.wakeLock.isHeld(); i++) Thread.sleep(10);
        assertFalse(h.wakeLock.isHeld());
    }

    @Test
    public void videoEvents() {
        var e = new PlayerEngine(null);
        var d = new video.VideoEventDispatcher(new PlayerListenerAdapter(e));
        var z = new FrameSize(4, 3);
        var r = new RenderEvent();
        var got = new ArrayList<>();
        var v = new video.VideoComponent();
        v.output = new video.VideoOutput(got::add);
        e.videoFrameListener = got::add;
        // Code 14 passes the size to the component's output; code 15 passes the render event to
        // the engine's frame listener.
        run(14, v, z);
        run(15, d, r);
        // Code 16 stores the size on the engine and sends a listener event 25 carrying a
        // FrameSizeEvent.
        run(16, d, z);
        var s = e.listenerSet.sent.get(0);
        assertTrue(got.equals(List.of(z, r)) && e.currentFrameSize == z && s[0].equals(25) && ((FrameSizeEvent) s[1]).frameSize == z);
        var f = new TrackFormat();
        // This constructor takes no code; it stores the format as the engine's current video
        // format.
        new DispatchTask(d, f, null).run();
        assertSame(f, e.currentVideoFormat);
        var st = new DecoderStatistics();
        // Code 18 clears the format and sends two analytics events, 1017 and then 1020, the second
        // carrying the statistics.
        run(18, d, st);
        var a = e.analyticsDispatcher.sent;
        assertTrue(e.currentVideoFormat == null && a.get(0)[1].equals(1017) && a.get(1)[1].equals(1020) && ((events.CallbackAction) a.get(1)[2]).statistics == st);
    }

    static TimelineSnapshot tl(Object uid, long offsetUs) {
        var t = new TimelineSnapshot();
        t.periodOffsetsUs.put(uid, offsetUs);
        return t;
    }

    static PlaybackState st(TimelineSnapshot t, long pos) {
        return new PlaybackState(t, new PeriodKey("a", -1), pos, pos);
    }

    static void update(PlayerEngine e, PlaybackState s, int ops, boolean disc) {
        // Packs the state with an operation count, a discontinuity flag and 4, which reaches
        // lastApplied unchanged.
        run(19, e, new events.PlaybackStateUpdate(s, ops, disc, 4));
    }

    @Test
    public void stateUpdate() {
        var e = new PlayerEngine(st(tl("a", 0), 0));
        e.sourceHolders.addAll(List.of(new SourceHolder(), new SourceHolder()));
        var b = tl("a", 2_000_000);
        var s = st(new MultiTimeline(tl("c", 0), b), 500_000);
        // Three updates are outstanding, so applying two ops leaves 3 − 2 = 1 and nothing is
        // applied yet.
        e.pendingUpdates = 3;
        update(e, s, 2, true);
        assertTrue(e.pendingUpdates == 1 && e.hasPendingDiscontinuity && e.lastApplied == null);
        // The last op brings the count to 0 and applies. Holder 1 takes timeline b. The remembered
        // discontinuity shows as true in lastApplied, and the flag is cleared.
        update(e, s, 1, false);
        assertTrue(b == e.sourceHolders.get(1).timeline && !e.hasPendingDiscontinuity);
        // The position is shifted by period "a"'s offset in b: 500,000 + 2,000,000 = 2,500,000.
        assertArrayEquals(new Object[]{s, 1, true, 4, 2_500_000L, 0}, e.lastApplied);
        e.maskingIndex = 2;
        // A masked index is reset to -1. With no offset for "a", the position 7 passes through
        // unchanged.
        update(e, st(new TimelineSnapshot(), 7), 0, true);
        assertTrue(e.maskingIndex == -1 && e.lastApplied[4].equals(7L));
        // A timeline with one child, against two source holders, is rejected with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> update(e, st(new MultiTimeline(b), 3), 0, false));
    }

    @Test
    public void typefaceAndMetrics() {
        var t = new common.TypefaceReceiver();
        run(20, t, Typeface.DEFAULT);
        assertSame(Typeface.DEFAULT, t.typeface);
        var m = new analytics.MetricsReporter();
        List<Object> ev = List.of(new TrackChangeEvent.Builder(2).build(), new NetworkEvent.Builder().build(), new PlaybackErrorEvent.Builder().setException(new Exception()).build(), new PlaybackMetrics.Builder().build(), new PlaybackStateEvent.Builder().build());
        // Codes 21 to 25 each forward one metrics event kind to the playback session, and the
        // reported list keeps that order.
        for (int i = 0; i < 5; i++) run(21 + i, m, ev.get(i));
        assertEquals(ev, m.playbackSession.reported);
    }

    @Test
    public void cameraObserversAndUsers() {
        CameraClient u = new CameraClient(), u2 = new CameraClient();
        androidx.lifecycle.z_2 o = v -> {};
        u.cameraInfo.cameraState.addObserver(o);
        // Code 26 removes the observer from the client's camera state.
        run(26, u, o);
        var en = new CameraEntry();
        var so = new StateObserver();
        run(27, en, so);
        assertTrue(u.cameraInfo.cameraState.observers.isEmpty() && en.stateSource.observers.get(0) == so);
        var t = new SurfaceUseTracker();
        var d = t.completion = new futures.CompletionHandle();
        t.completionFuture = d.future;
        t.activeUsers.addAll(List.of(u, u2));
        // Code 28 removes one user, and the completion stays pending while u2 remains.
        run(28, t, u);
        assertFalse(d.future.isDone());
        // Removing the last user completes the handle and clears both the handle and its future.
        run(28, t, u2);
        assertTrue(d.future.isDone() && t.completion == null && t.completionFuture == null);
    }

    @Test
    public void surfaceTermination() {
        SurfaceHandle h = new SurfaceHandle(), b = new SurfaceHandle();
        SurfaceHandle.activeCount.set(2);
        SurfaceHandle.totalCount.set(3);
        h.terminationFuture.complete(null);
        // The counts read 2 active, 3 total, yet the trace shows 1 used, so the active count is
        // decremented before the trace is formatted.
        run(99, h, "st");
        assertEquals("Surface terminated[total_surfaces=3, used_surfaces=1]", h.trace);
        b.closed = true;
        b.terminationFuture.completeExceptionally(new Exception());
        // A closed handle whose termination failed throws; the message gives its state, and the
        // second DeferrableSurface log entry ends with the payload on its own line.
        var x = assertThrows(IllegalArgumentException.class, () -> run(-1, b, "st"));
        assertTrue(x.getMessage().contains("[closed: true, use_count: 0]") && ShadowLog.getLogsForTag("DeferrableSurface").get(1).msg.endsWith("\nst"));
    }

    @Test
    public void providers() {
        // Index 0 builds a new instance of the given class, while indexes 1 and 2 return the
        // object passed in.
        Object a = new InstanceSupplier(0, Extension.class).get(), c = new config.ConfigEntry();
        assertThrows(IllegalStateException.class, () -> new InstanceSupplier(0, Part.class).get());
        assertTrue(new InstanceSupplier(1, c).get() == c && new InstanceSupplier(2, a).get() == a);
        var v = new video.VideoComponent();
        // Indexes 0 to 2 all build a Part around the given component as its context.
        for (int i = 0; i < 3; i++) assertSame(v, ((Part) new LazyFactory(Part.class, v, i).get()).context());
        var m = new source.MediaSourceSpec();
        // Index 3 builds a SourceBinding from the carrier's spec and the same context.
        var sb = (SourceBinding) new LazyFactory(new support.SourceCarrier(m), v, 3).get();
        assertTrue(sb.context == v && sb.spec == m);
    }

    /**
     * A record with only the one-argument canonical constructor, so it has no no-argument
     * constructor; InstanceSupplier index 0 rejects it, while LazyFactory builds it around a
     * context.
     */
    public record Part(factory.BuildContext context) {
    }
}
