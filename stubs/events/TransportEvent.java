// Stand-in for DataTransport's EventInternal (an AAR-only library) under its renamed name: one stored
// telemetry event with its transport name and payload.
package events;

public class TransportEvent {
    public final String transportName;
    public final byte[] payload;

    public TransportEvent(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }
}
