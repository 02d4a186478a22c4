// Stand-in for the player's analytics event action.
package analytics;

public final class AnalyticsAction {
    public AnalyticsAction(int switchingField) {
    }
}
