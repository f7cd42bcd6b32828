/*
 * Groups a list of user instances with a device notification identifier and an operating-system
 * type for a push identification request, and exposes all three through getters.
 */
package ch.bps.networklayer.request;

import ch.bps.networklayer.model.UtentiIstanze;

import java.util.List;

public class IdentificationPushRequest {

    private List<UtentiIstanze> utentiIstanze;

    private String identificativoDeviceNotifica;
    private String tipoSistemaOperativo;

    public IdentificationPushRequest(List<UtentiIstanze> utentiIstanze, String identificativoDeviceNotifica, String tipoSistemaOperativo) {
        this.utentiIstanze = utentiIstanze;
        this.identificativoDeviceNotifica = identificativoDeviceNotifica;
        this.tipoSistemaOperativo = tipoSistemaOperativo;
    }

    public String getIdentificativoDeviceNotifica() {
        return identificativoDeviceNotifica;
    }

    public String getTipoSistemaOperativo() {
        return tipoSistemaOperativo;
    }

    /**
     * Returns the list the constructor received, so changes made through it show both here and in
     * the caller's list.
     */
    public List<UtentiIstanze> getUtentiIstanze() {
        return utentiIstanze;
    }
}
