/*
 * Pairs a build context with a media source spec; both are final and set only in the constructor.
 */
package app.media.tasks;

/** A media source spec bound to the context that builds it. */
public final class SourceBinding {
    public final factory.BuildContext context;
    public final source.MediaSourceSpec spec;

    public SourceBinding(factory.BuildContext context, source.MediaSourceSpec spec) {
        this.context = context;
        this.spec = spec;
    }
}
