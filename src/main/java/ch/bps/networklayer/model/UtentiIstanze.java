/*
 * Public-field pair linking codiceUtenteCifrato with idTokenIstanza; both start null.
 */
package ch.bps.networklayer.model;

public class UtentiIstanze {

    public String codiceUtenteCifrato;
    public String idTokenIstanza;
}
