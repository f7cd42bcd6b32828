// Stand-in for DataTransport's WorkScheduler (an AAR-only library) under its renamed name: plans
// the next upload.
package transport;

public interface TransportConfig {
}
