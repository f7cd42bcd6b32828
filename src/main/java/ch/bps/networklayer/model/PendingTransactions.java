/*
 * Wraps a list of Transaction entries that is read-only after construction; each entry holds
 * titolo, messaggio, idTokenIstanza, an id and a list of parametriFirmaCifrati.
 */
package ch.bps.networklayer.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PendingTransactions {

    /**
     * Kept by reference as given, with no setter; it may be null.
     */
    private List<Transaction> notifichePendenti;

    public PendingTransactions(List<Transaction> notifichePendenti) {

        this.notifichePendenti = notifichePendenti;
    }

    public List<Transaction> getNotifichePendenti() {

        return notifichePendenti;
    }

    /**
     * Non-static inner class: code outside must build it through an enclosing instance, for
     * example outer.new Transaction(...).
     */
    public class Transaction {

        private String titolo;
        private String messaggio;
        private String idTokenIstanza;
        /**
         * The JSON key idRichiestaAutenticazione fills idTransazione, so the name in code differs
         * from the wire name.
         */
        @SerializedName(value = "idRichiestaAutenticazione")
        private String idTransazione;
        private List<String> parametriFirmaCifrati;

        public Transaction(String titolo, String messaggio, String idTokenIstanza, String idTransazione, List<String> parametriFirmaCifrati) {

            this.titolo = titolo;
            this.messaggio = messaggio;
            this.idTokenIstanza = idTokenIstanza;
            this.idTransazione = idTransazione;
            this.parametriFirmaCifrati = parametriFirmaCifrati;
        }

        public String getIdTokenIstanza() {

            return idTokenIstanza;
        }

        public String getIdTransazione() {

            return idTransazione;
        }

        public String getMessaggio() {

            return messaggio;
        }

        public List<String> getParametriFirmaCifrati() {

            return parametriFirmaCifrati;
        }

        public String getTitolo() {

            return titolo;
        }
    }
}
