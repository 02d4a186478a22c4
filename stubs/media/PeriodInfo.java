// Stand-in for the player's period details, filled in by a timeline.
package media;

public final class PeriodInfo {
    public int index;
    public long offsetUs;
}
