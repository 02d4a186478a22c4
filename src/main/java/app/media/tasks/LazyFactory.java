/*
 * Provides values on demand. Cases 0, 1 and 2 each instantiate the Class held in key through the
 * component registry with the stored build context. Any other case wraps the media source spec
 * carried by key in a SourceBinding.
 */
package app.media.tasks;

import support.SourceCarrier;

public final class LazyFactory implements provider.ValueProvider {
    public final int switchingField;
    public final Object key;
    public final factory.BuildContext context;

    /**
     * The video component is kept as the build context that every branch passes on.
     */
    public LazyFactory(Object key, video.VideoComponent videoComponent, int switchingField) {
        this.switchingField = switchingField;
        this.key = key;
        this.context = videoComponent;
    }

    @Override // provider.ValueProvider
    public final Object get() {
        switch (this.switchingField) {
            case 0:
                return ComponentRegistry.instantiate((Class) this.key, this.context);
            case 1:
                return ComponentRegistry.instantiate((Class) this.key, this.context);
            case 2:
                return ComponentRegistry.instantiate((Class) this.key, this.context);
            default:
                // A fresh SourceBinding is built on every get(); nothing is cached.
                source.MediaSourceSpec sourceSpec = (source.MediaSourceSpec) ((SourceCarrier) this.key).payload;
                factory.BuildContext buildContext = this.context;
                return new SourceBinding(buildContext, sourceSpec);
        }
    }
}
