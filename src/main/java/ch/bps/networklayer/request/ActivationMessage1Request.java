/*
 * Bundles the user's credentials with the client's public key and evidence message into one
 * activation request body, with values set only through the constructor and no getters.
 */
package ch.bps.networklayer.request;

import ch.bps.networklayer.model.CredenzialiUtente;

public class ActivationMessage1Request {

    private CredenzialiUtente credenzialiUtente;

    private String chiavePubblicaClient;

    private String clientEvidenceMessage;

    public ActivationMessage1Request(CredenzialiUtente credenzialiUtente, String chiavePubblicaClient, String clientEvidenceMessage) {
        this.credenzialiUtente = credenzialiUtente;
        this.chiavePubblicaClient = chiavePubblicaClient;
        this.clientEvidenceMessage = clientEvidenceMessage;
    }
}
