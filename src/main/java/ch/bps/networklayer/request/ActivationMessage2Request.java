/*
 * Pairs the user's credentials with a device code for a second activation request, with values set
 * only through the constructor and no getters.
 */
package ch.bps.networklayer.request;

import ch.bps.networklayer.model.CredenzialiUtente;

public class ActivationMessage2Request {

    private CredenzialiUtente credenzialiUtente;

    private String codiceDispositivo;

    public ActivationMessage2Request(CredenzialiUtente credenzialiUtente, String codiceDispositivo) {
        this.credenzialiUtente = credenzialiUtente;
        this.codiceDispositivo = codiceDispositivo;
    }
}
