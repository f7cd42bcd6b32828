package gms.client;

/**
 * What a client asks the service broker for: a service by id, for a calling package.
 */
public final class BrokerRequest {
    public final int serviceId;
    public final String callingPackage;

    public BrokerRequest(int serviceId, String callingPackage) {
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
    }
}
