/*
 * Declares three discard states and a constructor that does nothing.
 */
package app.media.tasks;

public enum DiscardMode {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING;

    DiscardMode(){

    }
}
