// Stand-in for the camera library's session update tag.
package l;

public class UpdateSession {
}
