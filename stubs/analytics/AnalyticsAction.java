// Stand-in for the player's analytics event action (the int picks what it reports).
package analytics;

public final class AnalyticsAction {
    public final int switchingField;

    public AnalyticsAction(int switchingField) {
        this.switchingField = switchingField;
    }
}
