/*
 * Builds a request carrying an instance token id, an authentication channel and an authentication
 * type, turning the enum argument into a string for the stored field.
 */
package ch.bps.networklayer.request;

public class PassaAManualeRequest {
    private String idTokenIstanza;
    private String canaleAutenticazione;
    private String tipoAutenticazione;

    public PassaAManualeRequest(String idTokenIstanza, String canaleAutenticazione, TipoAutenticazione tipoAutenticazione) {
        this.idTokenIstanza = idTokenIstanza;
        this.canaleAutenticazione = canaleAutenticazione;
        // Each constant maps to a string equal to its own name, for example OTP_FIRMA gives
        // "OTP_FIRMA"; a null argument makes this switch throw NullPointerException.
        switch(tipoAutenticazione) {
            case OTP_PLUS: this.tipoAutenticazione = "OTP_PLUS";
                break;
            case OTP_FIRMA: this.tipoAutenticazione = "OTP_FIRMA";
                break;
            case OTP_STANDARD: this.tipoAutenticazione = "OTP_STANDARD";
                break;
            default: break;
        }
    }

    public String getCanaleAutenticazione() {
        return canaleAutenticazione;
    }

    public String getIdTokenIstanza() {
        return idTokenIstanza;
    }

    public String getTipoAutenticazione() {
        return tipoAutenticazione;
    }

    public enum TipoAutenticazione {
        OTP_PLUS,
        OTP_FIRMA,
        OTP_STANDARD
    }
}
