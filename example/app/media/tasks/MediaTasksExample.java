/*
 * Posts a few DispatchTask jobs on media-player objects and prints what each job changed. A loader
 * receives a position source that has no duration, and a connectivity receiver asks the platform
 * for the active network. A video event dispatcher reports a frame size and a format to a
 * PlayerEngine. Finally the engine applies a two-source timeline positioned 0.5 s into the second
 * period. state builds every PlaybackState the example uses, with the period fixed to a non-nested
 * "main".
 */
package app.media.tasks;

import media.TimelineSnapshot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import player.*;

/** The media player's part: it posts a few jobs on its own objects and prints what changed. */
@RunWith(RobolectricTestRunner.class)
public class MediaTasksExample {
    @Test
    public void run() {
        // A loader learns of a source that knows no duration: it reports the loader's.
        SampleLoader loader = new SampleLoader();
        // A 90 s duration, which the loader reports for a source that has none.
        loader.durationUs = 90_000_000L;
        // The source returns the same unknown-duration value that SampleLoader checks for, so the
        // loader wraps it.
        new DispatchTask(0, loader, (source.PositionSource) () -> -9223372036854775807L).run();
        System.out.println("loader's source: " + loader.positionSource.getClass().getSimpleName() + ", duration " + loader.positionSource.getDurationUs() + " us");

        // The network type observer asks the platform for the active network.
        util.NetworkMonitor monitor = new util.NetworkMonitor(Runnable::run);
        new DispatchTask(11, new util.ConnectivityReceiver(0, monitor), RuntimeEnvironment.getApplication()).run();
        System.out.println("network type: " + monitor.networkType);

        // The video renderer reports a frame size and a format.
        PlayerEngine engine = new PlayerEngine(state(new TimelineSnapshot(), 0));
        video.VideoEventDispatcher videoEvents = new video.VideoEventDispatcher(new PlayerListenerAdapter(engine));
        new DispatchTask(16, videoEvents, new media.FrameSize(1920, 1080)).run();
        new DispatchTask(videoEvents, new media.TrackFormat(), new FormatEvaluation()).run();
        // The counts show how many events the frame-size and format reports sent to listeners and
        // to analytics.
        System.out.println("frame size: " + engine.currentFrameSize.width + "x" + engine.currentFrameSize.height + ", listener events " + engine.listenerSet.sent.size() + ", analytics events " + engine.analyticsDispatcher.sent.size());

        // The playback thread sends a new timeline of two sources, in the second period at 0.5 s.
        engine.sourceHolders.add(new SourceHolder());
        engine.sourceHolders.add(new SourceHolder());
        TimelineSnapshot first = new TimelineSnapshot(), second = new TimelineSnapshot();
        first.periodOffsetsUs.put("intro", 0L);
        second.periodOffsetsUs.put("main", 2_000_000L);
        engine.pendingUpdates = 1;
        // Position 500 000 us is the 0.5 s into the second period that the print reads from
        // lastApplied.
        new DispatchTask(19, engine, new events.PlaybackStateUpdate(state(new MultiTimeline(first, second), 500_000L), 1, true, 0)).run();
        System.out.println("applied: discontinuity " + engine.lastApplied[2] + " at " + engine.lastApplied[4] + " us; second source's timeline set: " + (engine.sourceHolders.get(1).timeline == second));
    }

    static PlaybackState state(TimelineSnapshot timeline, long positionUs) {
        // Index -1 marks a period that is not nested; the same position serves as both position
        // values.
        return new PlaybackState(timeline, new PeriodKey("main", -1), positionUs, positionUs);
    }
}
