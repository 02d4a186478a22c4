// Stand-in for the player's analytics event time.
package analytics;

public final class EventStamp {
}
