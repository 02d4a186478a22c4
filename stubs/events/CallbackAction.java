// Stand-in for the player's analytics callback action (the int picks the listener call).
package events;

public final class CallbackAction {
    public final analytics.EventStamp stamp;
    public final player.DecoderStatistics statistics;
    public final int switchingField;

    public CallbackAction(analytics.EventStamp stamp, player.DecoderStatistics statistics, int switchingField) {
        this.stamp = stamp;
        this.statistics = statistics;
        this.switchingField = switchingField;
    }
}
