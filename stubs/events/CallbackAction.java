// Stand-in for the player's analytics callback action.
package events;

public final class CallbackAction {
    public final player.DecoderStatistics statistics;

    public CallbackAction(analytics.EventStamp stamp, player.DecoderStatistics statistics, int switchingField) {
        this.statistics = statistics;
    }
}
