// Stand-in for the camera library's use-case attach state entry.
package y;

public class UseCaseEntry {
    public boolean active;
    public boolean retained;
}
