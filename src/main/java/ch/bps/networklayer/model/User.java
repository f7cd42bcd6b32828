/*
 * Single public field codiceUtenteCifrato, null until assigned.
 */
package ch.bps.networklayer.model;

public class User {

    public String codiceUtenteCifrato;
}
