/*
 * Only stores the controller it is given; it has no behaviour of its own.
 */
package app.camera;

/** Joins a preview to the controller that takes its output requests. */
public final class PreviewAttachment {
    public final Object controller;

    public PreviewAttachment(Object controller) {
        this.controller = controller;
    }
}
