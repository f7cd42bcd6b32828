// Stand-in for DataTransport's BackendResponse (an AAR-only library): the outcome of sending a batch.
package com.google.android.datatransport.runtime.backends;

public final class BackendResponse {
    public enum Status { OK, TRANSIENT_ERROR, FATAL_ERROR, INVALID_PAYLOAD }

    public final Status status;
    public final long nextRequestWaitMillis;

    public BackendResponse(Status status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
