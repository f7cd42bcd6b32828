// Stand-in for javax.inject's Provider as DataTransport's generated factories use it (renamed): hands
// out an instance on each call.
package di;

public interface InstanceProvider {
    Object get();
}
