/*
 * Public-field holder for chiavePubblica, salt, sessionID, location and a nullable Long timestamp.
 */
package ch.bps.networklayer.model;

public class ServerKey {

    public String chiavePubblica;
    public String salt;
    public String sessionID;
    public String location;
    public Long timestamp;
}
