// Stand-in for the player's context from which its components are built.
package factory;

public class BuildContext {
}
