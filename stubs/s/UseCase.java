// Stand-in for CameraX's use case.
package s;

public interface UseCase {
}
