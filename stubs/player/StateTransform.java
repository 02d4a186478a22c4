// Stand-in for the player's function that makes a state's next value.
package player;

public interface StateTransform {
    Object apply(Object value);
}
