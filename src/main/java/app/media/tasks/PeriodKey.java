/*
 * A value key whose equality and hash combine uid, compared with Objects.equals so a null uid
 * works, and nestedIndex. ("main", -1) is therefore not nested and is unequal to ("main", 0),
 * although both share a uid.
 */
package app.media.tasks;

import java.util.Objects;

/** Names a period of a timeline; a nested period (an inserted part) has an index other than -1. */
public final class PeriodKey {
    public final Object uid;
    public final int nestedIndex;

    public PeriodKey(Object uid, int nestedIndex) {
        this.uid = uid;
        this.nestedIndex = nestedIndex;
    }

    public boolean isNested() {
        return this.nestedIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PeriodKey && Objects.equals(this.uid, ((PeriodKey) other).uid) && this.nestedIndex == ((PeriodKey) other).nestedIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.uid, this.nestedIndex);
    }
}
