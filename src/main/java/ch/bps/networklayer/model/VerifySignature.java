/*
 * Public-field holder for one codiceConferma string, null until assigned.
 */
package ch.bps.networklayer.model;

public class VerifySignature {

    public String codiceConferma;

}
