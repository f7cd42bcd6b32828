// Stand-in for Firebase's inject Provider.
package provide;

public interface ValueProvider<T> {
    T get();
}
