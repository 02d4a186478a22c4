/*
 * Calls the class's public constructor that takes a BuildContext. Any failure, including a missing
 * constructor, denied access or an exception thrown by the constructor, is rethrown as
 * IllegalStateException with the original as its cause.
 */
package app.media.tasks;

/** Builds the player's components by class, each from the build context. */
public final class ComponentRegistry {
    public static Object instantiate(Class componentClass, factory.BuildContext context) {
        try {
            return componentClass.getConstructor(factory.BuildContext.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
