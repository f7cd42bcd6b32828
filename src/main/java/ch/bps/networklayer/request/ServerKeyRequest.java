/*
 * Wraps only the user's credentials in a request body, set once through the constructor with no
 * getter.
 */
package ch.bps.networklayer.request;

import ch.bps.networklayer.model.CredenzialiUtente;

public class ServerKeyRequest {
    private CredenzialiUtente credenzialiUtente;

    public ServerKeyRequest(CredenzialiUtente credenzialiUtente) {
        this.credenzialiUtente = credenzialiUtente;
    }

}
