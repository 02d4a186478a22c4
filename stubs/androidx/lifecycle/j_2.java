// Stand-in for the lifecycle library's lifecycle states.
package androidx.lifecycle;

public enum j_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
