/*
 * Packs many different deferred actions into one Runnable. A constructor records a case number and
 * two untyped objects, and run() switches on that number, casts the objects to the types that case
 * expects and performs the action. Each case reads the shared state it touches when run()
 * executes, not when the task is built. The cases cover camera surface and session teardown,
 * connectivity and wake-lock handling, player state and video event delivery, and metrics
 * reporting. Case 12 builds and starts a case-13 task itself, so one task can launch another on a
 * new thread.
 */
package app.media.tasks;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(): 0 to 28 have their own cases, and every other value falls to
     * the default surface-termination branch.
     */
    public final int switchingField;
    /**
     * First operand, usually the object acted on. run() casts it per case, so a type that does not
     * match the case number fails with ClassCastException when the task runs, not when it is
     * built.
     */
    public final Object receiver;
    /**
     * Second operand, cast per case like receiver. Case 6 accepts null here and then releases only
     * the first surface.
     */
    public final Object argument;

    /**
     * Always yields a case-17 task that records the dispatcher and the track format for the format
     * update in run().
     */
    public DispatchTask(video.VideoEventDispatcher eventDispatcher, media.TrackFormat trackFormat, player.FormatEvaluation formatEvaluation) {

        this.switchingField = 17;
        this.receiver = eventDispatcher;
        this.argument = trackFormat;
    }

    /**
     * General constructor. The caller must pair switchingField with a receiver and an argument of
     * the types that case casts to.
     */
    public DispatchTask(int switchingField, Object receiver, Object argument) {
        this.switchingField = switchingField;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Case 28 drops one camera client from the tracker's user set. Removal and the emptiness check
     * share the tracker's lock, so no user can be added between them, and the completion is
     * signalled with null only when the set ends up empty.
     */
    private final void releaseUser() {
        camera.SurfaceUseTracker useTracker = (camera.SurfaceUseTracker) this.receiver;
        camera.CameraClient cameraClient = (camera.CameraClient) this.argument;
        synchronized (useTracker.lock) {
            useTracker.activeUsers.remove(cameraClient);
            // The last user is gone: complete and drop the pending completion.
            if (useTracker.activeUsers.isEmpty()) {
                useTracker.completion.set(null);
                useTracker.completion = null;
                useTracker.completionFuture = null;
            }
        }
    }

    /**
     * Case 18 sends analytics event 1020, stamped for the period the tracker currently holds,
     * carrying the decoder statistics. It then clears the engine's current video format, so the
     * event is sent before the field is reset.
     */
    private final void clearVideoFormat() {
        video.VideoEventDispatcher eventDispatcher = (video.VideoEventDispatcher) this.receiver;
        player.DecoderStatistics decoderStatistics = (player.DecoderStatistics) this.argument;
        // Synchronizes with writers of the statistics before they are handed on.
        synchronized (decoderStatistics) {
        }
        player.PlayerListenerAdapter listenerAdapter = eventDispatcher.listenerAdapter;
        String platformTag = util.Platform.tag;
        player.PlayerEngine engine = listenerAdapter.owner;
        analytics.AnalyticsDispatcher analyticsDispatcher = engine.analyticsDispatcher;
        analytics.EventStamp eventStamp = analyticsDispatcher.eventStampFor((PeriodKey) analyticsDispatcher.periodTracker.currentPeriod);
        analyticsDispatcher.send(eventStamp, 1020, new events.CallbackAction(eventStamp, decoderStatistics, 28));
        engine.currentVideoFormat = null;
    }

    @Override
    public final void run() {

        // Each case casts receiver and argument to its own types and returns. The cases share
        // nothing except what the cast objects hold.
        switch (this.switchingField) {
            case 0:
                ((SampleLoader) this.receiver).onPositionSourceReady((source.PositionSource) this.argument);
                return;
            // Case 1 hands the output request to the controller's request sink on whatever thread
            // runs the task.
            case 1:
                app.camera.PreviewAttachment previewAttachment = (app.camera.PreviewAttachment) this.receiver;
                capture.OutputRequest outputRequest = (capture.OutputRequest) this.argument;
                ((preview.PreviewController) previewAttachment.controller).requestSink.accept(outputRequest);
                return;
            case 2:
                preview.SurfaceRequestTracker requestTracker = (preview.SurfaceRequestTracker) this.receiver;
                capture.OutputRequest finishedRequest = (capture.OutputRequest) this.argument;
                capture.OutputRequest activeRequest = requestTracker.activeRequest;
                // Identity comparison: only the request that is currently active is cleared. A
                // late finish for an older request leaves the newer request and its resolution in
                // place.
                if (activeRequest != null && activeRequest == finishedRequest) {
                    requestTracker.activeRequest = null;
                    requestTracker.activeResolution = null;
                }
                // Any pending cleanup runs once and is then dropped, whether or not the finished
                // request was the active one.
                support.CleanupTask pendingCleanup = requestTracker.pendingCleanup;
                if (pendingCleanup != null) {
                    pendingCleanup.perform();
                    requestTracker.pendingCleanup = null;
                    return;
                }
                return;
            case 3:
                Context context = (Context) this.receiver;
                util.OpenLatch openLatch = (util.OpenLatch) this.argument;
                // The static audio manager is assigned before the latch opens, so anything
                // released by the latch finds it already set.
                audio.AudioServices.audioManager = (AudioManager) context.getSystemService("audio");
                openLatch.open();
                return;
            // Cases 4 and 7 pass a session task or a session event to the same callback method.
            case 4:
                work.SessionTask sessionTask = (work.SessionTask) this.receiver;
                ((camera.SessionStateCallback) this.argument).onSessionEvent(sessionTask);
                return;
            case 5:
                capture.CameraThreadOwner threadOwner = (capture.CameraThreadOwner) this.receiver;
                futures.CompletionHandle completionHandle = (futures.CompletionHandle) this.argument;
                support.SessionStateStore stateStore = threadOwner.sessionState;
                registry.RegistryState registryState = stateStore.entries;
                // All four collections and the size are reset together under the registry lock, so
                // no reader holding that lock sees a half-cleared registry.
                synchronized (registryState.lock) {
                    registryState.activeEntries.clear();
                    registryState.pendingEntries.clear();
                    registryState.openEntries.clear();
                    registryState.closedEntries.clear();
                    registryState.size = 0;
                }
                stateStore.tracker.reset();
                // Executor shutdown and the thread quit happen only when a handler thread exists.
                // An executor of any other type is left running, and only the thread is quit.
                if (threadOwner.handlerThread != null) {
                    Executor executor = threadOwner.executor;
                    if (executor instanceof capture.SerialExecutor) {
                        final capture.SerialExecutor serialExecutor = (capture.SerialExecutor) executor;
                        final Object lock = serialExecutor.lock;
                        // The shutdown state is checked under the executor's lock, so callers
                        // holding that lock request shutdown at most once.
                        synchronized (lock) {
                            if (!serialExecutor.delegate.isShutdown()) {
                                serialExecutor.delegate.shutdown();
                            }
                        }
                    }
                    threadOwner.handlerThread.quit();
                }
                // The handle is set only after the registry, tracker, executor and thread are torn
                // down, so whoever waits on it sees the teardown finished.
                completionHandle.set(null);
                return;
            case 6:
                capture.OutputSurface outputSurface = (capture.OutputSurface) this.receiver;
                capture.OutputSurface nextSurface = (capture.OutputSurface) this.argument;
                // The first surface is always released; the second one is optional.
                outputSurface.release();
                if (nextSurface != null) {
                    nextSurface.release();
                    return;
                }
                return;
            case 7:
                capture.SessionEvent sessionEvent = (capture.SessionEvent) this.receiver;
                ((camera.SessionStateCallback) this.argument).onSessionEvent(sessionEvent);
                return;
            case 8:
                ((capture.OutputRequestHandler) this.receiver).handle((capture.OutputRequest) this.argument);
                return;
            case 9:
                common.SharedState sharedState = (common.SharedState) this.receiver;
                // The transform's result is stored before anything is published. For example, a
                // transform that adds one to 4 leaves 5 in sharedState.value even when no
                // publisher is posted.
                Object updatedValue = sharedState.value = ((player.StateTransform) this.argument).apply(sharedState.value);
                util.StatePublisher statePublisher = new util.StatePublisher(sharedState, updatedValue, 1);
                util.LoopingHandler loopingHandler = (util.LoopingHandler) sharedState.dispatcher;
                // If the handler's looper thread has died, the new value stays stored but no
                // StatePublisher is posted.
                if (!loopingHandler.handler.getLooper().getThread().isAlive()) {
                    return;
                }
                loopingHandler.post(statePublisher);
                return;
            case 10:
                util.NetworkMonitor networkMonitor = (util.NetworkMonitor) this.receiver;
                Context context2 = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Each run registers a new receiver, so running this task twice registers two
                // receivers for the same broadcast.
                context2.registerReceiver(new util.ConnectivityReceiver(0, networkMonitor), intentFilter);
                return;
            case 11:
                util.ConnectivityReceiver connectivityReceiver = (util.ConnectivityReceiver) this.receiver;
                Context context3 = (Context) this.argument;
                util.NetworkMonitor monitor = (util.NetworkMonitor) connectivityReceiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService("connectivity");
                // Map the active network to a network type constant.
                int networkType = 1;
                if (connectivityManager == null) {
                    networkType = 0;
                } else {
                    NetworkInfo activeNetworkInfo = null;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        networkType = 0;
                    }
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // Type 1 maps to 2, type 6 to 5 and type 9 to 7. Types 0, 4 and 5 go on to
                        // the subtype table, and any other connected type gives 8.
                        int type = activeNetworkInfo.getType();
                        if (type == 1) {
                            networkType = 2;
                        } else if (type == 6) {
                            networkType = 5;
                        } else if (type == 9) {
                            networkType = 7;
                        } else if (type != 0 && type != 4 && type != 5) {
                            networkType = 8;
                        } else {
                            // Subtypes 1 and 2 give 3, 13 gives 5 and 18 gives 2. The listed
                            // values from 3 to 17 give 4, while 16 is not listed and falls to 6
                            // like any unknown subtype. For example, subtype 13 ends as 5 and then
                            // takes the SDK 31 path below.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    // Subtype 20 gives 9 only on SDK 29 or later; older releases
                                    // report 0 for it.
                                    networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                        }
                    }
                }
                // On SDK 31 or later, a result of 5 is not reported here. A telephony callback is
                // registered and then unregistered at once, and 5 is reported directly only if
                // that throws. Every other result, and 5 on older SDKs, goes straight to
                // updateNetworkType.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService("phone");
                        util.TelephonyDisplayCallback displayCallback = new util.TelephonyDisplayCallback(monitor);
                        telephonyManager.registerTelephonyCallback(monitor.callbackExecutor, displayCallback);
                        telephonyManager.unregisterTelephonyCallback(displayCallback);
                    } catch (RuntimeException e) {
                        monitor.updateNetworkType(5);
                    }
                } else {
                    monitor.updateNetworkType(networkType);
                }
                return;
            case 12:
                util.WakeLockScheduler wakeLockScheduler = (util.WakeLockScheduler) this.receiver;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                power.WakeLockHolder wakeLockHolder = wakeLockScheduler.holder;
                // getClass() throws NullPointerException when the holder is null, so a missing
                // holder fails here before any thread starts.
                wakeLockHolder.getClass();
                // With the flag false, the task ends without starting a thread.
                if (!atomicBoolean.get()) {
                    return;
                }
                // The release runs as a case-13 task on a new thread that shares the same holder
                // and flag, so the calling thread does not perform it.
                new Thread(new DispatchTask(13, wakeLockHolder, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                return;
            case 13:
                power.WakeLockHolder lockHolder = (power.WakeLockHolder) this.receiver;
                AtomicBoolean releaseFlag = (AtomicBoolean) this.argument;
                // The flag is read again under the holder's lock because it can change between
                // case 12's check and this thread running. The wake lock is released only if the
                // flag is still set and a lock is present.
                synchronized (lockHolder) {
                    if (releaseFlag.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lockHolder.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 14:
                ((video.VideoOutput) ((video.VideoComponent) this.receiver).output).sizeListener.onFrameSizeChanged((media.FrameSize) this.argument);
                return;
            case 15:
                player.PlayerListenerAdapter renderAdapter = ((video.VideoEventDispatcher) this.receiver).listenerAdapter;
                player.RenderEvent renderEvent = (player.RenderEvent) this.argument;
                String platformTag = util.Platform.tag;
                player.PlayerEngine renderEngine = renderAdapter.owner;
                // Render events reach the engine's frame listener through a static helper.
                video.VideoComponent.dispatchRender(renderEngine.videoFrameListener, renderEvent);
                return;
            case 16:
                player.PlayerListenerAdapter sizeAdapter = ((video.VideoEventDispatcher) this.receiver).listenerAdapter;
                media.FrameSize newFrameSize = (media.FrameSize) this.argument;
                String platformTagForSize = util.Platform.tag;
                player.PlayerEngine sizeEngine = sizeAdapter.owner;
                // The engine records the size before listeners get event 25, so a listener reading
                // currentFrameSize sees the new value.
                sizeEngine.currentFrameSize = newFrameSize;
                sizeEngine.listenerSet.sendEvent(25, new player.FrameSizeEvent(newFrameSize));
                return;
            case 17:
                player.PlayerListenerAdapter formatAdapter = ((video.VideoEventDispatcher) this.receiver).listenerAdapter;
                media.TrackFormat trackFormat = (media.TrackFormat) this.argument;
                String platformTagForFormat = util.Platform.tag;
                player.PlayerEngine formatEngine = formatAdapter.owner;
                // The format is stored before analytics event 1017 is sent, the reverse of case
                // 18, which sends first and clears afterwards.
                formatEngine.currentVideoFormat = trackFormat;
                analytics.AnalyticsDispatcher formatAnalytics = formatEngine.analyticsDispatcher;
                formatAnalytics.send(formatAnalytics.latestEventStamp(), 1017, new analytics.AnalyticsAction(13));
                return;
            case 18:
                clearVideoFormat();
                return;
            case 19:
                player.PlayerEngine playerEngine = (player.PlayerEngine) this.receiver;
                events.PlaybackStateUpdate stateUpdate = (events.PlaybackStateUpdate) this.argument;
                // Case 19 counts down pending updates. For example, with 3 pending, an update
                // covering 2 leaves 1 and applies nothing; the next update covering 1 reaches 0
                // and applies its state. Only the update that brings the count to zero is applied.
                int pendingBefore = playerEngine.pendingUpdates;
                int operationCount = stateUpdate.operationCount;
                int remainingUpdates = pendingBefore - operationCount;
                playerEngine.pendingUpdates = remainingUpdates;
                // A discontinuity flag set by any counted update is kept until the update that
                // reaches zero, and the latest reason wins.
                if (stateUpdate.hasDiscontinuity) {
                    playerEngine.pendingDiscontinuityReason = stateUpdate.discontinuityReason;
                    playerEngine.hasPendingDiscontinuity = true;
                }
                if (remainingUpdates == 0) {
                    media.TimelineSnapshot newTimeline = ((player.PlaybackState) stateUpdate.state).timeline;
                    // Going from a non-empty timeline to an empty one resets the masking index to
                    // -1 and the masking position to 0.
                    if (!playerEngine.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playerEngine.maskingIndex = -1;
                        playerEngine.maskingPosition = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List<media.TimelineSnapshot> timelines = Arrays.asList(((player.MultiTimeline) newTimeline).parts);
                        // The new timeline must have one part per source holder, in the same
                        // order. A mismatch fails the state check before any holder is updated.
                        checks.Checks.checkState(timelines.size() == playerEngine.sourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            player.SourceHolder sourceHolder = (player.SourceHolder) playerEngine.sourceHolders.get(index);
                            media.TimelineSnapshot timeline = timelines.get(index);
                            sourceHolder.timeline = timeline;
                        }
                    }
                    boolean hasPendingDiscontinuity = playerEngine.hasPendingDiscontinuity;
                    // These defaults are passed on unchanged when no position discontinuity is
                    // reported.
                    long discontinuityPosition = -9223372036854775807L;
                    int discontinuityIndex = -1;
                    boolean positionDiscontinuity = false;
                    if (hasPendingDiscontinuity) {
                        // Both timelines being empty, or the same period key with the new position
                        // equal to the last one, suppresses the report. For example, the same
                        // period at 2000000 against a last position of 2000000 reports nothing,
                        // while 2500000 reports a discontinuity.
                        boolean bothEmpty = ((player.PlaybackState) stateUpdate.state).timeline.isEmpty() && playerEngine.playbackState.timeline.isEmpty();
                        boolean samePeriod = ((player.PlaybackState) stateUpdate.state).periodKey.equals(playerEngine.playbackState.periodKey);
                        boolean samePosition = ((player.PlaybackState) stateUpdate.state).positionUs == playerEngine.playbackState.lastPositionUs;
                        // A discontinuity is reported unless nothing observable changed.
                        positionDiscontinuity = !(bothEmpty || (samePeriod && samePosition));
                        if (positionDiscontinuity) {
                            discontinuityIndex = playerEngine.currentIndex();
                            // With an empty timeline or a nested period key, the raw position is
                            // used. Otherwise the period's offset is added, so position 5000000
                            // plus offsetUs 1000000 gives 6000000.
                            if (newTimeline.isEmpty() || ((player.PlaybackState) stateUpdate.state).periodKey.isNested()) {
                                discontinuityPosition = ((player.PlaybackState) stateUpdate.state).positionUs;
                            } else {
                                player.PlaybackState playbackState = (player.PlaybackState) stateUpdate.state;
                                PeriodKey periodKey = playbackState.periodKey;
                                long positionUs = playbackState.positionUs;
                                Object periodUid = periodKey.uid;
                                // The engine's scratch period is refilled by getPeriod, so no new
                                // period object is made per update.
                                media.PeriodInfo periodInfo = playerEngine.scratchPeriod;
                                newTimeline.getPeriod(periodUid, periodInfo);
                                discontinuityPosition = positionUs + periodInfo.offsetUs;
                            }
                        }
                    }
                    // The flag is cleared before applyPlaybackState, so a later update starts with
                    // no pending discontinuity. The reason field is not reset and is passed as
                    // last set.
                    playerEngine.hasPendingDiscontinuity = false;
                    playerEngine.applyPlaybackState((player.PlaybackState) stateUpdate.state, 1, positionDiscontinuity, playerEngine.pendingDiscontinuityReason, discontinuityPosition, discontinuityIndex);
                    return;
                }
                return;
            case 20:
                ((common.TypefaceReceiver) this.receiver).deliver((Typeface) this.argument);
                return;
            // Cases 21 to 25 each forward one platform metrics event to the reporter's playback
            // session, using the report method for that event type.
            case 21:
                ((analytics.MetricsReporter) this.receiver).playbackSession.reportTrackChangeEvent((TrackChangeEvent) this.argument);
                return;
            case 22:
                ((analytics.MetricsReporter) this.receiver).playbackSession.reportNetworkEvent((NetworkEvent) this.argument);
                return;
            case 23:
                ((analytics.MetricsReporter) this.receiver).playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent) this.argument);
                return;
            case 24:
                ((analytics.MetricsReporter) this.receiver).playbackSession.reportPlaybackMetrics((PlaybackMetrics) this.argument);
                return;
            case 25:
                ((analytics.MetricsReporter) this.receiver).playbackSession.reportPlaybackStateEvent((PlaybackStateEvent) this.argument);
                return;
            // Case 26 removes a lifecycle observer from the client's camera state; case 27 adds a
            // state observer to the entry's state source.
            case 26:
                camera.CameraClient cameraClient = (camera.CameraClient) this.receiver;
                androidx.lifecycle.z_2 lifecycleObserver = (androidx.lifecycle.z_2) this.argument;
                cameraClient.getCameraInfo().getCameraState().removeObserver(lifecycleObserver);
                return;
            case 27:
                camera.CameraEntry cameraEntry = (camera.CameraEntry) this.receiver;
                camera.StateObserver stateObserver = (camera.StateObserver) this.argument;
                cameraEntry.getStateSource().addObserver(stateObserver);
                return;
            case 28:
                releaseUser();
                return;
            default:
                // The default case blocks on the surface's termination future. On normal
                // completion it decrements the global active count and traces both counts. On any
                // exception it logs the stack trace passed as argument and throws
                // IllegalArgumentException, so the active count drops only when termination
                // succeeds.
                camera.SurfaceHandle surfaceHandle = (camera.SurfaceHandle) this.receiver;
                String stackTrace = (String) this.argument;
                try {
                    surfaceHandle.terminationFuture.get();
                    surfaceHandle.traceUseCount(camera.SurfaceHandle.activeCount.decrementAndGet(), camera.SurfaceHandle.totalCount.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    logging.Logger.report("DeferrableSurface", "Unexpected surface termination for " + surfaceHandle + "\nStack Trace:\n" + stackTrace);
                    // The closed flag and use count are read under the surface's lock, so the
                    // message shows a consistent pair.
                    synchronized (surfaceHandle.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surfaceHandle, surfaceHandle.closed, Integer.valueOf(surfaceHandle.useCount)), e);
                    }
                }
        }
    }
}
