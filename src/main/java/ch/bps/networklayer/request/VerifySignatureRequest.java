/*
 * Bundles the user's credentials, a second activation message and an instance signature into one
 * request body, with values set only through the constructor.
 */
package ch.bps.networklayer.request;

import ch.bps.networklayer.model.CredenzialiUtente;

public class VerifySignatureRequest {

    private CredenzialiUtente credenzialiUtente;

    private String activationMessage2;

    private String signatureIstanza;

    public VerifySignatureRequest(CredenzialiUtente credenzialiUtente, String activationMessage2, String signatureIstanza) {
        this.credenzialiUtente = credenzialiUtente;
        this.activationMessage2 = activationMessage2;
        this.signatureIstanza = signatureIstanza;
    }
}
