/*
 * Returns a value chosen by switchingField. Case 0 treats value as a Class and creates a new
 * instance through its public no-argument constructor on each call. Case 1 returns value as a
 * config entry, and any other case returns it as an extension.
 */
package app.media.tasks;

public final class InstanceSupplier implements provider.ValueProvider {
    public final Object value;
    public final int switchingField;

    public InstanceSupplier(int switchingField, Object value) {
        this.switchingField = switchingField;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.switchingField) {
            case 0:
                try {
                    return (Extension) ((Class) this.value).getConstructor(null).newInstance(null);
                } catch (Exception e) {
                    // Any reflective failure, including a constructor that throws, is rethrown as
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
            case 1:
                return (config.ConfigEntry) this.value;
            default:
                return (Extension) this.value;
        }
    }
}
