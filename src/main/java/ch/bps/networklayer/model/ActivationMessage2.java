/*
 * Public-field pair of activationMessage2 and idTokenIstanza, both null until assigned.
 */
package ch.bps.networklayer.model;

public class ActivationMessage2 {

    public String activationMessage2;
    public String idTokenIstanza;
}
