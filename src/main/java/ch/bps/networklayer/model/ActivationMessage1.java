/*
 * Public-field data holder: a serverEvidenceMessage plus two payloads, each held as Cifrato,
 * CifratoCounter and MAC strings.
 */
package ch.bps.networklayer.model;

public class ActivationMessage1 {

    public String serverEvidenceMessage;
    public String staticVectorCifrato;
    public String staticVectorCifratoCounter;
    public String staticVectorMAC;
    public String activationMessage1Cifrato;
    public String activationMessage1CifratoCounter;
    public String activationMessage1MAC;
}
