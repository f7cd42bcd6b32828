/*
 * Mutable holder for a list of Item entries, each pairing codiceUtenteCifrato and idTokenIstanza
 * with the primario and preferenzaNotificaAttiva flags; the list and every Item field can be
 * replaced through setters.
 */
package ch.bps.networklayer.model;

import java.util.List;

public class AbilitazioneNotifica {

    /**
     * Stored by reference as passed, not copied, so later changes made through the caller's list
     * show up here; it may be null.
     */
    private List<Item> abilitazioneNotifica;

    public AbilitazioneNotifica(List<Item> abilitazioneNotifica) {

        this.abilitazioneNotifica = abilitazioneNotifica;
    }

    public List<Item> getAbilitazioneNotifica() {

        return abilitazioneNotifica;
    }

    public void setAbilitazioneNotifica(List<Item> abilitazioneNotifica) {

        this.abilitazioneNotifica = abilitazioneNotifica;
    }

    /**
     * Static nested class, so an Item can be built without an enclosing AbilitazioneNotifica
     * instance.
     */
    public static class Item {

        private String codiceUtenteCifrato;
        private String idTokenIstanza;
        /**
         * Primitive flags can never be null; any path that leaves them unset reads false.
         */
        private boolean primario;
        private boolean preferenzaNotificaAttiva;

        public Item(String codiceUtenteCifrato, String idTokenIstanza, boolean primario, boolean preferenzaNotificaAttiva) {

            this.codiceUtenteCifrato = codiceUtenteCifrato;
            this.idTokenIstanza = idTokenIstanza;
            this.primario = primario;
            this.preferenzaNotificaAttiva = preferenzaNotificaAttiva;
        }

        public String getCodiceUtenteCifrato() {

            return codiceUtenteCifrato;
        }

        public String getIdTokenIstanza() {

            return idTokenIstanza;
        }

        public boolean isPreferenzaNotificaAttiva() {

            return preferenzaNotificaAttiva;
        }

        public boolean isPrimario() {

            return primario;
        }

        public void setCodiceUtenteCifrato(String codiceUtenteCifrato) {

            this.codiceUtenteCifrato = codiceUtenteCifrato;
        }

        public void setIdTokenIstanza(String idTokenIstanza) {

            this.idTokenIstanza = idTokenIstanza;
        }

        public void setPreferenzaNotificaAttiva(boolean preferenzaNotificaAttiva) {

            this.preferenzaNotificaAttiva = preferenzaNotificaAttiva;
        }

        public void setPrimario(boolean primario) {

            this.primario = primario;
        }
    }
}
