// Stand-in for the player's decoder reuse evaluation.
package player;

public class FormatEvaluation {
}
