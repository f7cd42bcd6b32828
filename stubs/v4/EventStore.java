// Stand-in for DataTransport's EventStore (an AAR-only library) under its renamed name: where events
// wait to be sent.
package v4;

public interface EventStore {
}
