/*
 * Carries an OTP, an instance token id and an authentication channel for authorizing a
 * transaction, optionally with a list of signature parameters, and exposes all four through
 * getters.
 */
package ch.bps.networklayer.request;

import java.util.List;

public class AuthorizeTransactionRequest {
    private String idTokenIstanza;
    /**
     * Stays null when the three-argument constructor is used, so readers of
     * getParametriFirmaCifrati must handle null.
     */
    private List<String> parametriFirmaCifrati;
    private String canaleAutenticazione;
    private String otp;

    public AuthorizeTransactionRequest(String otp, String idTokenIstanza, String canaleAutenticazione) {
        this.otp = otp;
        this.idTokenIstanza = idTokenIstanza;
        this.canaleAutenticazione = canaleAutenticazione;
    }

    public AuthorizeTransactionRequest(String otp, String idTokenIstanza, List<String> parametriFirmaCifrati, String canaleAutenticazione) {
        this.otp = otp;
        this.idTokenIstanza = idTokenIstanza;
        this.parametriFirmaCifrati = parametriFirmaCifrati;
        this.canaleAutenticazione = canaleAutenticazione;
    }

    public String getCanaleAutenticazione() {
        return canaleAutenticazione;
    }

    public String getIdTokenIstanza() {
        return idTokenIstanza;
    }

    public String getOtp() {
        return otp;
    }

    /**
     * Returns the list reference passed in, not a copy.
     */
    public List<String> getParametriFirmaCifrati() {
        return parametriFirmaCifrati;
    }
}
