// Stand-in for the dependency library's provider of a value.
package provider;

public interface ValueProvider {
    Object get();
}
