/*
 * Holds an error code and message from a response; the fields are public, so getters and direct
 * access see the same values.
 */
package ch.bps.networklayer.response;

public class PopSoErrorResponse {
    public Long codiceErrore;
    public String messaggioErrore;

    public Long getCodiceErrore() {
        return codiceErrore;
    }

    public String getMessaggioErrore() {
        return messaggioErrore;
    }
}
