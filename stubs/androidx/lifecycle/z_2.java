// Stand-in for the lifecycle library's LiveData observer.
package androidx.lifecycle;

public interface z_2 {
    void a(Object value);
}
