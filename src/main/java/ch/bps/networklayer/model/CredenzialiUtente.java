/*
 * Holds one password; with no getter or setter, it is fixed at construction.
 */
package ch.bps.networklayer.model;

public class CredenzialiUtente {

    private String password;

    public CredenzialiUtente(String password) { this.password = password; }
}
