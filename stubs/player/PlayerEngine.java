// Stand-in for the player: the state its posted jobs read and write; it keeps each state applied.
package player;

import java.util.ArrayList;
import java.util.function.Consumer;

public class PlayerEngine {
    public final analytics.AnalyticsDispatcher analyticsDispatcher = new analytics.AnalyticsDispatcher();
    public final ListenerSet listenerSet = new ListenerSet();
    public final ArrayList<SourceHolder> sourceHolders = new ArrayList<>();
    public final media.PeriodInfo scratchPeriod = new media.PeriodInfo();
    public Consumer<RenderEvent> videoFrameListener;
    public media.TrackFormat currentVideoFormat;
    public media.FrameSize currentFrameSize;
    public PlaybackState playbackState;
    public int pendingUpdates;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    public int maskingIndex = -1;
    public long maskingPosition;
    public Object[] lastApplied;

    public PlayerEngine(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    public int currentIndex() {
        if (this.playbackState.timeline.isEmpty()) {
            return this.maskingIndex;
        }
        this.playbackState.timeline.getPeriod(this.playbackState.periodKey.uid, this.scratchPeriod);
        return this.scratchPeriod.index;
    }

    /**
     * Only stores the state and its arguments; ExoPlayer's own version also compares it with the
     * old state and notifies listeners of the changes.
     */
    public void applyPlaybackState(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int discontinuityIndex) {
        this.playbackState = state;
        this.lastApplied = new Object[]{state, timelineChangeReason, positionDiscontinuity, discontinuityReason, discontinuityPositionUs, discontinuityIndex};
    }
}
